/*
 * Draws text centred on screen with a pulsing alpha. The constructor wraps the text to two thirds
 * of the screen width and caches half line widths. Each draw advances a counter that bounces
 * between MIN_TIME and time, then turns it into an alpha byte ORed into the colours.
 */
package com.rennevex.util;

import com.rennevex.GameScreen;

import javax.microedition.lcdui.Graphics;

public class BlinkingText {

	protected byte[][] texts;
	protected int[] widths;
	protected int timeCounter;

	public final int time;

	public static final int MIN_TIME = 800;
	protected int dir = 1;

	public BlinkingText(byte[] text, int time) {

		texts = PFont.breakString(text, GameScreen.width() * 2 / 3);
		this.time = time + MIN_TIME;

		// half widths, used to center each line
		widths = new int[texts.length];
		for (int i = 0; i < widths.length; i++)
			widths[i] = PFont.getStringWidth(texts[i]) / 2;

	}

	protected int[] x;
	protected int[] y;

	public void draw(Graphics g, int frameTime, int colorOut, int colorIn) {

		update(frameTime);
		// The ratio runs from MIN_TIME/time to 1, for example 800/1200 to 1 when 400 is passed in.
		// The result is shifted into bits 24 to 31, so passed colours need a zero top byte.
		int trans = (int) (MathExt.sqr((float) timeCounter / time) * 0xff) << 24;
		colorOut |= trans;
		colorIn |= trans;

		final int cx = GameScreen.width() / 2;
		final int cy = (GameScreen.height() - texts.length * PFont.HEIGHT) / 2;

		for (int i = 0; i < texts.length; i++) {

			PFont.drawString(g, cx - widths[i],
			        cy + i * PFont.HEIGHT, texts[i], colorOut, colorIn);

		}

	}

	private void update(int frameTime) {

		// The counter starts at 0, so the first update clamps it up to MIN_TIME. After that, dir
		// flips at each bound.
		timeCounter += dir * frameTime;

		if (timeCounter > time) {

			timeCounter = time;
			dir = -1;

		} else if (timeCounter < MIN_TIME) {

			timeCounter = MIN_TIME;
			dir = 1;

		}

	}

	public void draw(Graphics g, int frameTime, int color) {

		update(frameTime);
		int trans = (int) (MathExt.sqr((float) timeCounter / time) * 0xff) << 24;
		color |= trans;

		final int cx = GameScreen.width() / 2;
		final int cy = (GameScreen.height() - texts.length * PFont.HEIGHT) / 2;

		for (int i = 0; i < texts.length; i++) {

			PFont.drawString(g, cx - widths[i],
			        cy + i * PFont.HEIGHT, texts[i], color);

		}

	}

}
