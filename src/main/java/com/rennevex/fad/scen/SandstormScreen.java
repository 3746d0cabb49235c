/*
 * Plays a weather scene in which one or both characters walk right across a sand-tinted land
 * background while random sand grains flicker over the whole screen. loadContent picks which
 * characters appear from the stored character choice and stage, using the same stage bounds as the
 * rain and snow scenes, and paints the tint into the background once. update walks the characters
 * at half the speed used in the rain and snow scenes. drawPiPo scatters a fresh set of grains
 * every frame, so no grain positions are kept between frames; a fire press exits at any time.
 */
package com.rennevex.fad.scen;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Store;
import com.rennevex.components.GameSprite;
import com.rennevex.fad.HelpDraw;
import com.rennevex.fad.stag.Lands;
import com.rennevex.fad.strings;
import com.rennevex.util.Drawer;
import com.rennevex.util.ImageTool;
import com.rennevex.util.Util;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SandstormScreen extends GameScreen {
	private Image paperTopImage, paperMidImage, paperBotImage;
	private Image bgrImage, sand;
	GameSprite piSprite, poSprite;
	Image pipoShad;

	int keyLand = 14;

	public SandstormScreen(int keyLand) {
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

		paperTopImage = loadImage(0);
		paperBotImage = loadImage(1);
		paperMidImage = loadImage(2);

		pipoShad = loadImage(51);

		bgrImage = Lands.getBgrImage(keyLand);

		// draw sand-coloured filter on init
		Graphics g = bgrImage.getGraphics();
		// Tint goes into the background image once at load, so draw does not repeat it each frame.
		Drawer.drawBg(g, 0, 0, bgrImage.getWidth(), bgrImage.getHeight(), 0x80934300);

		int curChar = screenManager.store.getInt(strings.CHAR_SLTD);
		int curStage = screenManager.store.getInt(strings.STAGE);
		if ((curChar == ChooseCharacterScreen.PI_SELECTED) || (curStage <= 4) || (curStage >= 17)) {
			// generate piSprite
			piSprite = new GameSprite(loadImage(46), 6, 1);
			piSprite.setTimeSequence(150);
			piSprite.setFrame(2);
			piSprite.setPositionFoot(bgr_x, bgr_y + bgrImage.getHeight() - 42);
		}
		if ((curChar == ChooseCharacterScreen.PO_SELECTED) || (curStage <= 4) || (curStage >= 24)) {
			// generate poSprite
			poSprite = new GameSprite(loadImage(47), 6, 1);
			poSprite.setTimeSequence(150);
			// Po starts 23 pixels left of pi with its foot 7 pixels higher, placing it behind pi.
			poSprite.setPositionFoot(bgr_x - 23, bgr_y + bgrImage.getHeight() - 49);
		}
		sand = ImageTool.createImage(2, 2);
		g = sand.getGraphics();
		g.setColor(0xdca000);
		g.fillRect(0, 0, 1, 1);
	}

	/**
	 * Grains drawn per frame; drawing time in drawPiPo grows linearly with this count.
	 */
	int totalSands = 600;

	@Override
	public void handleInput(Input input, int frameTime) {
		if (input.isFirePrd()) {
			exitScreen();
		}
	}

	public void update(int frameTime, boolean isCoveredByOtherScreen) {
		if (piSprite != null) {
			piSprite.updateFrame(frameTime, true);
			// Both characters move at 10, half the rain and snow walking speed, so the scene lasts
			// longer.
			piSprite.move(10, 0, frameTime);
		}
		if (poSprite != null) {
			poSprite.updateFrame(frameTime, true);
			poSprite.move(10, 0, frameTime);
			// Only poSprite's position is checked here; when it passes _width the screen exits.
			if (poSprite.getX() > _width)
				exitScreen();
		}

	}

	public void draw(Graphics g, int frameTime) {
		g.drawImage(bgrImage, bgr_x, bgr_y, 0);
		drawPiPo(g);

		HelpDraw.drawPaper(g, paperTopImage, paperBotImage, paperMidImage, screenManager.screenType);
		switch (screenState) {
		case SCREEN_TRANSITION_ON:
		case SCREEN_TRANSITION_OFF:
			drawFade(g, 0);
			break;
		}
	}

	@Override
	public void finalize() {
		super.finalize();
	}

	int bgr_x = 23, bgr_y = 8;

	/**
	 * Draws poSprite first and piSprite over it, each with its shadow, then
	 * scatters sand grains over the whole screen.
	 */
	protected void drawPiPo(Graphics g) {
		if (poSprite != null) {
			poSprite.paint(g);
			g.drawImage(pipoShad, poSprite.getX(), poSprite.getFootY() - pipoShad.getHeight() / 2, 0);
		}
		if (piSprite != null) {
			piSprite.paint(g);
			g.drawImage(pipoShad, piSprite.getX(), piSprite.getFootY() - pipoShad.getHeight() / 2, 0);
		}
		// now draw sand
		g.setColor(0xdca000);
		for (int i = 0; i < totalSands; i++) {
			// New random coordinates on each call make the grains jump every frame, which gives
			// the storm its flicker.
			int x = Util.RANDOM.nextInt(_width);
			int y = Util.RANDOM.nextInt(_height);
			// A line from a point to itself plots a single pixel.
			g.drawLine(x, y, x, y);
		}
	}
}
