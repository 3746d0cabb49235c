/*
 * Sprite that advances frames by elapsed time rather than per call, and moves by pixels per second
 * while keeping the leftover fraction between calls. The position helpers place it by its centre
 * or its foot.
 */
package com.rennevex.components;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A sprite cut from a cols x rows grid of frames, animated by time.
 */
public class GameSprite extends Sprite {

	public static final int DEFAULT_TIME_SEQUENCE = 80;

	/** Milliseconds a frame is shown. */
	private int timeSequence = DEFAULT_TIME_SEQUENCE;
	private int frameCounter;
	/** The last looping update went past the last frame. */
	private boolean looped;
	/** Fractions of a pixel moved, in pixel-milliseconds. */
	private int restX, restY;

	public GameSprite(Image image, int cols, int rows) {
		// Example: a 96x64 image with 4 cols and 2 rows gives 24x32 frames, 8 in all.
		super(image, image.getWidth() / cols, image.getHeight() / rows);
	}

	/** A copy with the same frames, sequence, current frame and timing. */
	public GameSprite(GameSprite s) {
		super(s);
		timeSequence = s.timeSequence;
		// looped and the movement remainders are not copied and start at 0.
		frameCounter = s.frameCounter;
	}

	public static GameSprite newSprite(Image image, int cols, int rows) {
		return new GameSprite(image, cols, rows);
	}

	public void setTimeSequence(int ms) {
		timeSequence = ms;
	}

	/**
	 * Moves the animation on by frameTime. Without loop it stops on the last frame of the
	 * sequence.
	 */
	public void updateFrame(int frameTime, boolean loop) {
		looped = false;
		frameCounter += frameTime;
		// Example: timeSequence 80 and frameTime 200 advance two frames and keep 40 ms.
		// timeSequence must be above 0, or this loop never ends.
		while (frameCounter >= timeSequence) {
			frameCounter -= timeSequence;
			if (isLastFrame()) {
				if (!loop) {
					// On the last frame without loop, the leftover time is dropped.
					frameCounter = 0;
					return;
				}
				looped = true;
			}
			nextFrame();
		}
	}

	public boolean isLastFrame() {
		return getFrame() == getFrameSequenceLength() - 1;
	}

	/** The last looping updateFrame went from the last frame back to the first. */
	public boolean isLastFrameWhenLooping() {
		return looped;
	}

	/** Back to the first frame. */
	public void reset() {
		setFrame(0);
		frameCounter = 0;
	}

	/** Moves at vx, vy pixels per second over frameTime, keeping the fraction for later. */
	public void move(int vx, int vy, int frameTime) {
		restX += vx * frameTime;
		restY += vy * frameTime;
		// Example: 50 px/s over 30 ms gives 1500, so the sprite moves 1 px now and keeps 500.
		// Integer division and % keep the sign, so negative speeds work the same way.
		move(restX / 1000, restY / 1000);
		restX %= 1000;
		restY %= 1000;
	}

	/** Paints the sprite centred on its position. */
	public void paintCenter(Graphics g) {
		int x = getX(), y = getY();
		// The position is shifted only for the paint and then put back, so the stored position
		// stays the centre.
		setPosition(x - getWidth() / 2, y - getHeight() / 2);
		paint(g);
		setPosition(x, y);
	}

	/** Places the sprite with its left edge at x and its bottom at footY. */
	public void setPositionFoot(int x, int footY) {
		setPosition(x, footY - getHeight());
	}

	public int getFootY() {
		return getY() + getHeight();
	}

	public int getLeftX() {
		return getX();
	}
}
