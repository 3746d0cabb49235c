/*
 * Shows a day scene where the chosen characters walk right toward a trader over the land
 * background, under the paper frame and an optional paged text box. The text comes from a Page
 * object that handles its own page turning, and this screen only keeps the two arrow sprites in
 * step with it. Fire leaves the screen.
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
import com.rennevex.util.Page;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class NormalDayScreen extends GameScreen {

	private Image paperTopImage;
	private Image paperMidImage;
	private Image paperBotImage;

	private Image bgrImage;
	private GameSprite piSprite;
	private GameSprite poSprite;
	private Image pipoShad;
	private Image traderImage;
	private int keyLand = 1;
	private Page page;
	private int keyIntro;
	private GameSprite leftArrowsSprite;
	private GameSprite rightArrowsSprite;

	/**
	 * Constructor
	 */
	public NormalDayScreen() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param keyLand
	 */
	public NormalDayScreen(int keyLand, int keyIntro) {
		super();
		this.keyLand = keyLand;
		this.keyIntro = keyIntro;
	}

	public void initialize() throws Exception {
		super.initialize();
		this.transitionOffTime = 500;
		this.transitionOnTime = 500;
	}

	public void loadContent() throws Exception {
		super.loadContent();
		asset = Store.loadJar(strings.MISSIONS_FILE);
		if (keyIntro > 0) {
			// Page lays out and pages the mission text; the box is centred horizontally, an eighth
			// of the way down, with the arrows just below it.
			page = new Page(asset.getString(keyIntro), 6);

			page.setX((_width - page.getWidth()) / 2);
			page.setY(_height / 8);

			rightArrowsSprite = new GameSprite(loadImage(63), 3, 1);
			leftArrowsSprite = new GameSprite(rightArrowsSprite);
			leftArrowsSprite.setTransform(Sprite.TRANS_MIRROR);
			leftArrowsSprite.setVisible(false);
			rightArrowsSprite.setVisible(page.getTotalPages() > 1);
			leftArrowsSprite.setPosition(page.getX(), page.getY()
					+ page.getHeight() + 2);
			rightArrowsSprite.setPosition(page.getX() + page.getWidth()
					- rightArrowsSprite.getWidth(),
					page.getY() + page.getHeight() + 2);
		}
		asset = Store.loadJar(strings.SHARE_FILE);
		paperTopImage = loadImage(0);
		paperBotImage = loadImage(1);
		paperMidImage = loadImage(2);

		bgrImage = Lands.getBgrImage(keyLand);
		int curChar = screenManager.store.getInt(strings.CHAR_SLTD);
		int curStage = screenManager.store.getInt(strings.STAGE);
		// Early stages (up to 4) show both characters; later, pi also appears from stage 17 and po
		// from stage 24 even if not selected, so stage 20 with pi selected shows only pi.
		if (curChar == ChooseCharacterScreen.PI_SELECTED || (curStage <= 4) || curStage >= 17) {
			piSprite = new GameSprite(loadImage(46), 6, 1);
			piSprite.setTimeSequence(150);
			piSprite.setFrame(2);
			piSprite.setPositionFoot(bgr_x, bgr_y + bgrImage.getHeight() - 42);
		}
		if (curChar == ChooseCharacterScreen.PO_SELECTED || (curStage <= 4) || curStage >= 24) {
			poSprite = new GameSprite(loadImage(47), 6, 1);
			poSprite.setTimeSequence(150);
			poSprite.setPositionFoot(bgr_x - 23, bgr_y + bgrImage.getHeight()
					- 49);
		}
		pipoShad = loadImage(51);
		traderImage = loadImage(49);
		// Both walkers stop once their left edge reaches this x, 60 px left of the trader's
		// right-aligned spot.
		trader_x = _width - traderImage.getWidth() - 60;

	}

	public void handleInput(Input input, int frameTime) {
		if (keyIntro>0){
			// Page turns its page first, so the page index checked below already reflects this key
			// press.
			page.handleInput(input, frameTime);
		}
		if (input.isFirePrd()) {
			exitScreen();
		} else if (keyIntro > 0) {
			if (input.isRightPrd()) {
				if (page.isLastPage()) {
					rightArrowsSprite.setVisible(false);
				}

				if (page.getPage() > 0) {
					leftArrowsSprite.setVisible(true);
				}
			} else if (input.isLeftPrd()) {
				if (page.isfirstPage()) {
					leftArrowsSprite.setVisible(false);
				}
				if (page.getPage() < page.getTotalPages() - 1) {
					rightArrowsSprite.setVisible(true);
				}

			}
		}
	}

	public void update(int frameTime, boolean otherScreenHasFocus) {
		if (poSprite != null) {
			// Walks right while animating, then holds frame 0 as the standing pose.
			if (poSprite.getLeftX() < trader_x) {
				poSprite.updateFrame(frameTime, true);
				poSprite.move(20, 0, frameTime);
			} else {
				poSprite.setFrame(0);
			}
		}
		if (piSprite != null) {
			if (piSprite.getLeftX() < trader_x) {
				piSprite.updateFrame(frameTime, true);
				piSprite.move(20, 0, frameTime);
			} else {
				piSprite.setFrame(0);
			}
		}
		if (keyIntro > 0){
			leftArrowsSprite.updateFrame(frameTime, true);
			rightArrowsSprite.updateFrame(frameTime, true);
		}
	}

	public void draw(Graphics g, int frameTime) {
		g.drawImage(bgrImage, bgr_x, bgr_y, 0);
		drawPiPo(g);

		// Unlike MissionScreen, the paper frame is drawn again on every frame rather than baked
		// into the background.
		HelpDraw.drawPaper(g, paperTopImage, paperBotImage, paperMidImage,
				screenManager.screenType);
		if (keyIntro>0){
			g.setColor(-1);
			g.drawRect(page.getX() - 1, page.getY() - 1, page.getWidth() + 1,
					page.getHeight() + 1);
			Drawer.drawBg(g, page.getX(), page.getY(), page.getWidth(), page
					.getHeight(), 0x88232323);
			page.draw(g, frameTime);
			// Restores the full clip before painting the arrows, which lie below the text box.
			screenManager.restoreClipping();
			leftArrowsSprite.paint(g);
			rightArrowsSprite.paint(g);
		}
		switch (screenState) {
		case SCREEN_TRANSITION_ON:
		case SCREEN_TRANSITION_OFF:
			drawFade(g, 0);
			break;
		}
	}

	public void finalize() {
		super.finalize();
	}

	/**
	 * Field initializers run before any constructor body, so bgr_x and bgr_y are set by the time
	 * loadContent uses them.
	 */
	int trader_x;
	int bgr_x = 23;
	int bgr_y = 8;

	protected void drawPiPo(Graphics g) {
		// The trader's bottom lines up with pi's foot line, 42 px above the bottom of the
		// background.
		g.drawImage(traderImage, trader_x, bgr_y + bgrImage.getHeight() - 42
				- traderImage.getHeight(), 0);
		if (poSprite != null) {
			poSprite.paint(g);
			g.drawImage(pipoShad, poSprite.getX(), poSprite.getFootY()
					- pipoShad.getHeight() / 2, 0);
		}

		if (piSprite != null) {
			piSprite.paint(g);
			g.drawImage(pipoShad, piSprite.getX(), piSprite.getFootY()
					- pipoShad.getHeight() / 2, 0);
		}
	}
}
