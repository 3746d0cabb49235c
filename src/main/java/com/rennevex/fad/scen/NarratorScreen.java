/*
 * Scrolls a narration text upward through a translucent box over the intro background, one to two
 * pixels per frame depending on elapsed time. When the last line has scrolled past the top of the
 * box, or the player presses fire or right soft key, the queued nextScreen (if any) is added and
 * this screen exits; the left soft key drops all screens and returns to the menu.
 */
package com.rennevex.fad.scen;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Store;
import com.rennevex.fad.MenuScreen;
import com.rennevex.fad.stag.Lands;
import com.rennevex.fad.strings;
import com.rennevex.util.Drawer;
import com.rennevex.util.ImageTool;
import com.rennevex.util.PFont;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class NarratorScreen extends GameScreen {
	protected byte[][] intro;
	protected Image bgrImage;
	protected Image nextBtnImage;
	protected Image backBtnImage;

	protected int y;
	protected int tran_bg_x;
	protected int tran_bg_y;
	protected int tran_bg_w = 170;
	protected int tran_bg_h;

	private int timeIntroCounter;
	private int key;
	private GameScreen nextScreen;
	protected boolean playString = true;

	public NarratorScreen(int key, GameScreen nextScreen) {
		super();
		this.key = key;
		this.nextScreen = nextScreen;
	}

	public void initialize() throws Exception {
		super.initialize();
		transitionOnTime = 500;
		transitionOffTime = 500;
		asset = Store.loadJar(strings.SHARE_FILE);
		intro = PFont.breakString(asset.getString(key), tran_bg_w - 10,
				Store.ENC_UTF8);
		// The box holds one line fewer than the text, limited to 102 to 160 px, and is then
		// centred on screen.
		tran_bg_h = PFont.HEIGHT * (intro.length - 1);
		if (tran_bg_h > 160)
			tran_bg_h = 160;
		else if (tran_bg_h < 102)
			tran_bg_h = 102;
		tran_bg_y = (_height - tran_bg_h) / 2;
		tran_bg_x = (_width - tran_bg_w) / 2;
		// The text starts just below the box, so it scrolls into view from the bottom.
		y = tran_bg_y + tran_bg_h;
	}

	public void loadContent() throws Exception {
		super.loadContent();
		bgrImage = ImageTool.createImage(_width, _height);
		Graphics g = bgrImage.getGraphics();
		g.drawImage(Lands.getIntroBgrImage(screenManager.screenType),
				0, 0, 0);
		Drawer.drawBg(g, tran_bg_x, tran_bg_y, tran_bg_w, tran_bg_h,
				0x88361800);
		nextBtnImage = loadImage(29);
		// Image 29 is a strip of four frames; frame 0 is used as the back button and frame 3 as
		// the next button.
		backBtnImage = ImageTool.getImageByFrame(nextBtnImage, 4, 1, 0);
		nextBtnImage = ImageTool.getImageByFrame(nextBtnImage, 4, 1, 3);
	}

	public void handleInput(Input input, int frameTime) {
		if (input.isSoftRightPrd()
				|| input.isFirePrd()) {
			if (nextScreen != null)
				screenManager.addScreen(nextScreen);
			exitScreen();
		} else if (input.isSoftLeftPrd()) {
			// A stage's narration has its lead-in screens and board queued after it.
			screenManager.removeAllScreens();
			screenManager.addScreen(new MenuScreen());
			exitScreen();
		}
	}

	public void update(int frameTime, boolean otherScreenHasFocus) {
		// The bottom of the last line has passed above the top of the box; isExiting keeps this
		// from queuing nextScreen again on later frames.
		if (!isExiting() && y + intro.length * PFont.HEIGHT < tran_bg_y) {
			if (nextScreen != null)
				screenManager.addScreen(nextScreen);
			screenManager.cancelOneDraw();
			exitScreen();
		}
	}

	public void draw(Graphics g, int frameTime) {
		drawBackground(g, frameTime);
		drawButtons(g, frameTime);

		if (playString) {
			timeIntroCounter += frameTime;
			g.setClip(tran_bg_x, tran_bg_y, tran_bg_w, tran_bg_h);
			for (int i = 0; i < intro.length; i++) {
				int yy = y + i * PFont.HEIGHT;
				if (tran_bg_y - PFont.HEIGHT < yy && yy < tran_bg_y + tran_bg_h) {
					PFont.drawString(g, tran_bg_x + 5, yy, intro[i],
							0x00000000, PFont.COLOR_WHITE);
				}
			}
			// Each 40 ms of accumulated time moves the text up 1 px, with at most 2 px per frame
			// and the rest carried over; frames of 50 ms leave remainders 10, 20, 30 and then 80
			// moves 2 px.
			if (timeIntroCounter >= 40 * 2) {
				timeIntroCounter -= 40 * 2;
				y -= 2;
			} else if (timeIntroCounter >= 40) {
				timeIntroCounter -= 40;
				--y;
			}
		}

		switch (screenState) {
		case SCREEN_TRANSITION_ON:
		case SCREEN_TRANSITION_OFF:
			screenManager.restoreClipping();
			Drawer.drawBg(
					g,
					0,
					0,
					_width,
					_height,
					(int) (transitionPos * 255.0f) << 24);
			break;
		}
	}

	protected void drawBackground(Graphics g, int frameTime) {
		g.drawImage(bgrImage, 0, 0, 0);
	}

	protected void drawButtons(Graphics g, int frameTime) {
		g.drawImage(backBtnImage, 0, _height - backBtnImage.getHeight(),
				0);
		g.drawImage(nextBtnImage, _width - nextBtnImage.getWidth(), _height
				- nextBtnImage.getHeight(), 0);
	}

	public void finalize() {
		bgrImage = null;
		backBtnImage = null;
		nextBtnImage = null;
	}
}
