/*
 * Plays a weather scene in which one or both characters walk right across a darkened land
 * background under a grid of animated rain tiles. loadContent decides from the stored character
 * choice and stage which characters appear, tints the background once, and lays rain tiles over
 * the area from the background's corner to the screen's far edges. update animates the tiles and
 * walks the characters, and the screen exits when any present character passes the right edge or
 * fire is pressed. draw layers background, characters, rain, paper frame and transition fade in
 * that order.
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

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class RainScreen extends GameScreen {
	private Image paperTopImage, paperMidImage, paperBotImage;
	private Image bgrImage;
	protected GameSprite[] weatherSprite;
	GameSprite piSprite, poSprite;
	Image pipoShad;
	int keyLand;
	
	public RainScreen(int keyLand) {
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
		
		bgrImage = Lands.getBgrImage(keyLand);
		pipoShad = loadImage(51);
		int curChar = screenManager.store.getInt(strings.CHAR_SLTD);
		int curStage = screenManager.store.getInt(strings.STAGE);
		// piSprite appears when pi is chosen or the stage is at most 4 or at least 17; poSprite
		// uses 24 as its upper bound. Po chosen at stage 10 shows only po, at stage 20 pi joins,
		// at stage 3 both show.
		if ((curChar==ChooseCharacterScreen.PI_SELECTED) || (curStage<=4) || (curStage>=17)) {
			// generate piSprite
			piSprite = new GameSprite(loadImage(46), 6, 1);
			piSprite.setTimeSequence(150);
			// Starts pi on frame 2, so pi and po are out of step in their walk cycles.
			piSprite.setFrame(2);
			piSprite.setPositionFoot(bgr_x, bgr_y + bgrImage.getHeight() - 42);
		}
		if ((curChar==ChooseCharacterScreen.PO_SELECTED) || (curStage<=4) || (curStage>=24)) {
			// generate poSprite
			poSprite = new GameSprite(loadImage(47), 6, 1);
			poSprite.setTimeSequence(150);
			// Po starts 23 pixels further left, which is x 0 with bgr_x 23, and its foot is 7
			// pixels higher, so it reads as walking behind pi.
			poSprite.setPositionFoot(bgr_x - 23, bgr_y + bgrImage.getHeight() - 49);
		}
		// draw dark filter on init
		Graphics g = bgrImage.getGraphics();
		// The tint is painted into the background image itself, so draw needs no per-frame
		// overlay.
		Drawer.drawBg(g, 0, 0, bgrImage.getWidth(), bgrImage.getHeight(), 0x40000000);

		// generate rain Sprite
		GameSprite sprite = new GameSprite(loadImage(45),7,1);
		sprite.setTimeSequence(30);
		// The +1 covers the leftover strip: width 240 minus 23 is 217, and with 32-pixel tiles
		// 217/32 is 6, giving 7 columns.
		int cols = (_width-bgr_x)/sprite.getWidth()+1;
		int rows = (_height-bgr_y)/sprite.getHeight()+1;
		weatherSprite = new GameSprite[cols*rows];
		for (int i=0; i < weatherSprite.length; i++) {
			// Each tile is its own sprite built from the template, so each can hold its own
			// position.
			weatherSprite[i] = new GameSprite(sprite);
			// Tiles are laid out row by row. With cols 7, i = 8 lands in column 1, row 1.
			weatherSprite[i].setPosition(i%cols*sprite.getWidth()+bgr_x, i/cols*sprite.getHeight()+bgr_y);
		}
	}
	
	@Override
	public void handleInput(Input input, int frameTime) {
		if (input.isFirePrd()) {
			exitScreen();
		}
	}
	
	public void update(int frameTime, boolean isCoveredByOtherScreen) {
		// animate the rain tiles
		for (int i=0;i<weatherSprite.length;i++) {
			weatherSprite[i].updateFrame(frameTime, true);
		}
		if (piSprite != null) {
			piSprite.updateFrame(frameTime, true);
			piSprite.move(20, 0, frameTime);
			// Both sprites move at the same speed and pi starts 23 pixels ahead, so when both are
			// shown pi reaches the edge first and ends the scene.
			if (piSprite.getX()>_width)
				exitScreen();
		}
		if (poSprite != null) {
			poSprite.updateFrame(frameTime, true);
			poSprite.move(20, 0, frameTime);
			if (poSprite.getX()>_width)
				exitScreen();
		}
	}
	
	public void draw(Graphics g, int frameTime) {
		g.drawImage(bgrImage, bgr_x, bgr_y, 0);
		// Characters are drawn before the rain so the rain falls in front of them.
		drawPiPo(g);
		for (int i=0;i<weatherSprite.length;i++) {
			weatherSprite[i].paint(g);
		}
		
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
	 * Draws poSprite first and piSprite over it, each with its shadow.
	 */
	protected void drawPiPo(Graphics g) {
		if (poSprite != null) {
			poSprite.paint(g);
			g.drawImage(pipoShad, poSprite.getX(),
					poSprite.getFootY() - pipoShad.getHeight() / 2, 0);
		}
		if (piSprite!=null) {
			piSprite.paint(g);
			g.drawImage(pipoShad, piSprite.getX(),
					piSprite.getFootY() - pipoShad.getHeight() / 2, 0);
		}
	}
}
