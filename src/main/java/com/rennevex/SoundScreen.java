/*
 * The sound choice screen: it sets the music volume to 100 or 0 and exits, without starting any
 * music itself.
 */
package com.rennevex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Asks whether to play sound: up and down pick on or off, fire confirms; soft left is on, soft
 * right is off. The choice sets the music volume.
 */
public class SoundScreen extends GameScreen {

	public static final int VOLUME_ON = 100;

	private static final String QUESTION = "Bật âm thanh?";
	private static final String[] CHOICES = { "Có", "Không" };

	private int selected;

	public void initialize() throws Exception {
		super.initialize();
		transitionOnTime = transitionOffTime = 300;
	}

	public void handleInput(Input input, int frameTime) {
		if (input.isUpPrd() || input.isDownPrd()) {
			// selected is 0 for the first choice, which means on, and 1 for off; either arrow
			// toggles it.
			selected = 1 - selected;
		} else if (input.isFirePrd()) {
			choose(selected == 0);
		} else if (input.isSoftLeftPrd()) {
			choose(true);
		} else if (input.isSoftRightPrd()) {
			choose(false);
		}
	}

	private void choose(boolean on) {
		// setVolume's result is not used, so starting the music is left to what runs next.
		screenManager.music.setVolume(on ? VOLUME_ON : 0);
		exitScreen();
	}

	public void draw(Graphics g, int frameTime) {
		fillScreen(g, 0xFF000000);
		Font font = Font.getDefaultFont();
		g.setFont(font);
		g.setColor(0xFFFFFF);
		// With a 16 px font the question sits 32 px above the centre, and the choices sit at the
		// centre and 24 px below it.
		g.drawString(QUESTION, _width / 2, _height / 2 - font.getHeight() * 2, Graphics.HCENTER | Graphics.TOP);
		for (int i = 0; i < CHOICES.length; i++) {
			g.setColor(i == selected ? 0xFFCC00 : 0x808080);
			g.drawString(CHOICES[i], _width / 2, _height / 2 + i * font.getHeight() * 3 / 2, Graphics.HCENTER | Graphics.TOP);
		}
		g.setColor(0xFFFFFF);
		g.drawString(CHOICES[0], 2, _height - 2, Graphics.LEFT | Graphics.BOTTOM);
		g.drawString(CHOICES[1], _width - 2, _height - 2, Graphics.RIGHT | Graphics.BOTTOM);
		// A black overlay at alpha transitionPos fades the screen in and out.
		drawFade(g, 0);
	}
}
