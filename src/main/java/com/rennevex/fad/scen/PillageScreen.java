/*
 * Plays a short scene in which the selected character walks right across a land background toward
 * a group of robber images, then the view partly darkens and the screen exits by itself.
 * initialize opens the shared asset jar that every loadImage call in loadContent reads from. draw,
 * not update, advances the walk and runs the meeting timers, so the scene only moves while it is
 * drawn; a fire press exits at any time.
 */
package com.rennevex.fad.scen;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Store;
import com.rennevex.components.GameSprite;
import com.rennevex.fad.HelpDraw;
import com.rennevex.fad.stag.Lands;
import com.rennevex.fad.strings;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PillageScreen extends GameScreen {
	private Image paperTopImage, paperMidImage, paperBotImage;
	private Image bgrImage;
	protected Image robImage;
	GameSprite pipoSprite;
	Image pipoShad;

	int keyLand = 6;

	public PillageScreen(int keyLand) {
		this.keyLand = keyLand;
	}

	@Override
	public void initialize() throws Exception {
		super.initialize();
		transitionOffTime = 500;
		transitionOnTime = 500;
		asset = Store.loadJar(strings.SHARE_FILE);
	}

	@Override
	public void loadContent() throws Exception {
		super.loadContent();
		try {
			paperTopImage = loadImage(0);
			paperBotImage = loadImage(1);
			paperMidImage = loadImage(2);
			pipoShad = loadImage(51);

			bgrImage = Lands.getBgrImage(keyLand);
			// Road line the sprite stands on, 42 pixels above the background's bottom edge; a
			// 150-pixel-high background at bgr_y 8 gives road_y 116.
			road_y = bgr_y + bgrImage.getHeight() - 42;

			if (screenManager.store.getInt(strings.CHAR_SLTD) == ChooseCharacterScreen.PO_SELECTED) {
				// po
				pipoSprite = new GameSprite(loadImage(47), 6, 1);
			} else {
				// pi
				pipoSprite = new GameSprite(loadImage(46), 6, 1);
			}
			pipoSprite.setTimeSequence(150);
			pipoSprite.setPositionFoot(bgr_x, road_y);

			// init robber flyer
			robImage = loadImage(57);

			// Robbers sit 90 pixels in from the right edge, their bottom 6 pixels above the road;
			// width 240 and a 40-pixel image give rob_x 110.
			rob_x = _width - robImage.getWidth() - 90;
			rob_y = road_y - robImage.getHeight() - 6;
		} catch (Exception e) {
		}

	}

	@Override
	public void handleInput(Input input, int ms) {
		if (input.isFirePrd()) {
			exitScreen();
		}
	}

	int walkSpeed = 20;

	public void update(int ms, boolean isCoveredByOtherScreen) {
	}

	public void draw(Graphics g, int frameTime) {
		g.drawImage(bgrImage, bgr_x, bgr_y, 0);

		// Meeting starts once the sprite's right edge is within 10 pixels of rob_x; with rob_x 110
		// and a 30-pixel sprite, at x above 70.
		if (pipoSprite.getX() > rob_x - pipoSprite.getWidth() - 10) {
			// fade partway in front of the robbers, then wait before leaving
			fadeCounter += frameTime;
			// Clamping at 400 of FADE_TIME 600 holds the fade at about two thirds, and only then
			// does the 2000 ms wait begin.
			if (fadeCounter > 400) {
				fadeCounter = 400;
				meetCounter += frameTime;
				// isExiting keeps exitScreen from being called again on every later frame of the
				// wait.
				if (meetCounter > 2000 && !isExiting()) {
					exitScreen();
				}
			}
			drawFade(g, 0, fadeCounter / (float) FADE_TIME);
			pipoSprite.setFrame(0);
		} else {
			pipoSprite.updateFrame(frameTime, true);
			pipoSprite.move(walkSpeed, 0, frameTime);
		}
		drawPiPo(g);

		HelpDraw.drawPaper(g, paperTopImage, paperBotImage, paperMidImage, screenManager.screenType);
		switch (screenState) {
		case SCREEN_TRANSITION_ON:
		case SCREEN_TRANSITION_OFF:
			drawFade(g, 0);
			break;
		}
	}

	int bgr_x = 23, bgr_y = 8;
	int road_y, rob_x, rob_y;
	int fadeCounter, meetCounter;

	final static int FADE_TIME = 600;

	protected void drawPiPo(Graphics g) {
		// Two copies offset 10 pixels left and right and 10 pixels up are drawn first, so the
		// centre robber overlaps them.
		g.drawImage(robImage, rob_x + 10, rob_y - 10, 0);
		g.drawImage(robImage, rob_x - 10, rob_y - 10, 0);
		g.drawImage(robImage, rob_x, rob_y, 0);

		pipoSprite.paint(g);

		// Shadow is centred vertically on the foot line and drawn after the sprite, so it covers
		// its feet.
		g.drawImage(pipoShad, pipoSprite.getX(), pipoSprite.getFootY() - pipoShad.getHeight() / 2, 0);
	}
}
