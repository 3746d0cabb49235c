/*
 * Title card that counts its own shown time in update and exits by itself, fading over 300 ms each
 * way.
 */
package com.rennevex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The first screen: the game's title, leaving by itself after SHOW_TIME or on any key.
 */
public class SplashScreen extends GameScreen {

	public static final int SHOW_TIME = 2000;

	private int shownTime;

	public void initialize() throws Exception {
		super.initialize();
		transitionOnTime = transitionOffTime = 300;
	}

	public void handleInput(Input input, int frameTime) {
		if (input.isSomeKeyPrd() || input.isTouchUp())
			exitScreen();
	}

	public void update(int frameTime, boolean covered) {
		// update runs from the first frame, so the fade in is part of the 2000 ms; further
		// exitScreen calls change nothing.
		shownTime += frameTime;
		if (shownTime > SHOW_TIME)
			exitScreen();
	}

	public void draw(Graphics g, int frameTime) {
		fillScreen(g, 0xFF000000);
		g.setColor(0xFFFFFF);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE));
		g.drawString("Faith & Destin", _width / 2, _height / 2, Graphics.HCENTER | Graphics.BASELINE);
		drawFade(g, 0);
	}
}
