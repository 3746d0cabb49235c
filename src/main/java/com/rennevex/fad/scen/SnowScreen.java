/*
 * Plays a weather scene in which one or both characters walk right across a land background while
 * 200 snowflakes fall at varying speeds. loadContent picks which characters appear from the stored
 * character choice and stage, and scatters the flakes at random positions across the screen.
 * update animates and walks the characters, moves every flake down and wraps any that pass the
 * bottom back to the top, so the snowfall never runs out. Unlike the rain scene, walking off the
 * edge does not end the screen; only a fire press or the screen manager does.
 */
package com.rennevex.fad.scen;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Store;
import com.rennevex.components.GameSprite;
import com.rennevex.fad.HelpDraw;
import com.rennevex.fad.stag.Lands;
import com.rennevex.fad.strings;
import com.rennevex.util.Util;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SnowScreen extends GameScreen {
	private Image paperTopImage, paperMidImage, paperBotImage;
	private Image bgrImage;
	protected GameSprite[] weatherSprite;
	GameSprite piSprite, poSprite;
	Image pipoShad;
	int keyLand;
	
	public SnowScreen(int keyLand) {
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

		int curChar = screenManager.store.getInt(strings.CHAR_SLTD);
		int curStage = screenManager.store.getInt(strings.STAGE);
		// piSprite appears when pi is chosen or the stage is at most 4 or at least 17; poSprite
		// uses 24 as its upper bound, so at stage 20 with po chosen both appear.
		if ((curChar==ChooseCharacterScreen.PI_SELECTED) || (curStage<=4) || (curStage>=17)) {
			// generate piSprite
			piSprite = new GameSprite(loadImage(46), 6, 1);
			piSprite.setTimeSequence(150);
			piSprite.setFrame(2);
			piSprite.setPositionFoot(bgr_x, bgr_y + bgrImage.getHeight() - 42);
		}
		if ((curChar==ChooseCharacterScreen.PO_SELECTED) || (curStage<=4) || (curStage>=24)) {
			// generate poSprite
			poSprite = new GameSprite(loadImage(47), 6, 1);
			poSprite.setTimeSequence(150);
			// Po starts 23 pixels left of pi with its foot 7 pixels higher, so it is drawn as the
			// rear character.
			poSprite.setPositionFoot(bgr_x - 23, bgr_y + bgrImage.getHeight() - 49);
		}
		
		// generate snow Sprite
		GameSprite sprite = new GameSprite(loadImage(48),1,1);
		int numSnow = 200;
		weatherSprite = new GameSprite[numSnow];
		for (int i=0; i < weatherSprite.length; i++) {
			weatherSprite[i] = new GameSprite(sprite);
			// Random positions use the full screen rather than the background area, so flakes can
			// also appear over the paper frame margins before it is drawn over them.
			weatherSprite[i].setPosition(Util.RANDOM.nextInt(_width), Util.RANDOM.nextInt(_height));
		}
	}
	
	@Override
	public void handleInput(Input input, int frameTime) {
		if (input.isFirePrd()) {
			exitScreen();
		}
	}
	
	public void update(int frameTime, boolean isCoveredByOtherScreen) {
		for (int i=0;i<weatherSprite.length;i++) {
			weatherSprite[i].updateFrame(frameTime, true);
		}
		if (piSprite != null) {
			piSprite.updateFrame(frameTime, true);
			piSprite.move(20, 0, frameTime);
		}
		if (poSprite != null) {
			poSprite.updateFrame(frameTime, true);
			poSprite.move(20, 0, frameTime);
		}
		// let flakes fall at slightly different speeds, wrapping to the top
		for (int i=0; i<weatherSprite.length; i++) {
			// Speed is 25 plus i mod 10, giving ten speeds from 25 to 34; flake 13 falls at 28, so
			// neighbouring flakes drift apart.
			weatherSprite[i].move(0, 25+i%10, frameTime);
			// Wrapping keeps the flake's x and resets only y to 0, so each flake stays in its own
			// column for the whole scene.
			if (weatherSprite[i].getY() > _height)
				weatherSprite[i].setPosition(weatherSprite[i].getX(), 0);
		}
	}
	
	public void draw(Graphics g, int frameTime) {
		g.drawImage(bgrImage, bgr_x, bgr_y, 0);
		drawPiPo(g);
		// Flakes are painted after the characters so snow falls in front of them.
		for (int i=0;i<weatherSprite.length;i++) {
			weatherSprite[i].paint(g);
		}
		
		HelpDraw.drawPaper(g, paperTopImage, paperBotImage, paperMidImage, screenManager.screenType);
		switch (screenState) {
		case SCREEN_TRANSITION_ON:
		case SCREEN_TRANSITION_OFF:
			// The transition fade is drawn last so it darkens everything, including the paper
			// frame.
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
