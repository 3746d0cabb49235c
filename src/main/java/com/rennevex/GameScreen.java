/*
 * Base screen whose state the ScreenManager drives each frame: it calls updateTransition, then
 * update and draw, and removes the screen once updateTransition reports it fully off.
 * transitionPos runs from 1 to 0 while the screen comes on and back to 1 while it exits, and
 * subclasses read it, or its square tranPos2, to fade or slide. finalize drops the loaded content
 * but keeps initialized, so a screen queued again gets loadContent again but not initialize.
 */
package com.rennevex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Base of every screen. The ScreenManager moves transitionPos from 1 (fully off) to 0 (fully on)
 * over transitionOnTime, then the screen is active; after exitScreen() it moves back to 1 over
 * transitionOffTime and the screen is removed.
 */
public abstract class GameScreen {

	public static final int SCREEN_TRANSITION_ON = 1;
	public static final int SCREEN_ACTIVE = 2;
	public static final int SCREEN_TRANSITION_OFF = 4;

	/** Canvas size, set by the ScreenManager before any screen is built. */
	static int screenWidth, screenHeight;

	public ScreenManager screenManager;

	protected Store asset;
	/**
	 * Copied from the static size when the object is built, so a screen made before the
	 * ScreenManager would get 0 by 0.
	 */
	protected int _width = screenWidth, _height = screenHeight;
	protected int transitionOnTime, transitionOffTime;
	/** 1 = fully off, 0 = fully on. */
	protected float transitionPos = 1;
	/** transitionPos squared, the eased value. */
	protected float tranPos2 = 1;
	protected int screenState = SCREEN_TRANSITION_ON;
	protected boolean initialized, loaded;

	/** Input is ignored until this many ms have passed since the screen became current. */
	int timeCancelInput;

	public static int width() {
		return screenWidth;
	}

	public static int height() {
		return screenHeight;
	}

	public void initialize() throws Exception {
		initialized = true;
	}

	public void loadContent() throws Exception {
		loaded = true;
	}

	public void handleInput(Input input, int frameTime) {
	}

	public void update(int frameTime, boolean covered) {
	}

	public abstract void draw(Graphics g, int frameTime);

	/** Releases the content; loadContent runs again when the screen becomes current again. */
	public void finalize() {
		asset = null;
		loaded = false;
	}

	/** Starts the transition off; the manager removes the screen when it is done. */
	public void exitScreen() {
		if (screenState != SCREEN_TRANSITION_OFF) {
			screenState = SCREEN_TRANSITION_OFF;
			// With no off time the screen is fully off at once, and the next updateTransition
			// reports it done. If this is called during the transition on, the fade goes back from
			// its current position.
			if (transitionOffTime <= 0)
				transitionPos = 1;
		}
	}

	public boolean isExiting() {
		return screenState == SCREEN_TRANSITION_OFF;
	}

	public void setTimeCancelInput(int ms) {
		timeCancelInput = ms;
	}

	public Image loadImage(int key) throws Exception {
		return Image.createImage(asset.getString(key));
	}

	/** Fills the screen with color at alpha transitionPos. */
	public void drawFade(Graphics g, int color) {
		drawFade(g, color, transitionPos);
	}

	public void drawFade(Graphics g, int color, float alpha) {
		// alpha 1 gives 0xFF and alpha 0.5 gives 127 (0x7F); alpha 0 makes drawBg draw nothing.
		fillScreen(g, ((int) (alpha * 255) << 24) | (color & 0xFFFFFF));
	}

	public void fillScreen(Graphics g, int argb) {
		com.rennevex.util.Drawer.drawBg(g, 0, 0, _width, _height, argb);
	}

	public ScreenManager getScreenManager() {
		return screenManager;
	}

	/** Called when the game is paused or closed while this screen is current. */
	public void onExitGame() {
	}

	/** Moves the transition on by frameTime; returns true once a screen that exits is fully off. */
	boolean updateTransition(int frameTime) {
		if (screenState == SCREEN_TRANSITION_ON) {
			// Example: with transitionOnTime 300 and 50 ms frames, pos goes 1, 0.83, 0.67 and so
			// on, reaching 0 in six frames; tranPos2 after the first frame is about 0.69.
			transitionPos = transitionOnTime <= 0 ? 0 : transitionPos - (float) frameTime / transitionOnTime;
			if (transitionPos <= 0) {
				transitionPos = 0;
				screenState = SCREEN_ACTIVE;
			}
		} else if (screenState == SCREEN_TRANSITION_OFF) {
			transitionPos = transitionOffTime <= 0 ? 1 : transitionPos + (float) frameTime / transitionOffTime;
			if (transitionPos >= 1)
				transitionPos = 1;
		}
		tranPos2 = transitionPos * transitionPos;
		return screenState == SCREEN_TRANSITION_OFF && transitionPos >= 1;
	}
}
