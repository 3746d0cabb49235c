/*
 * Shows a mission briefing over a baked background: the land picture, paper frame and text box are
 * drawn once into bgrImage in loadContent, so draw only blits that image and adds the moving
 * parts. The intro text is split into pages of five lines that slide horizontally when the player
 * presses left or right, while update drives the slide with a 400 ms countdown. Once the screen is
 * active, update steps a phase counter through timed phases, and draw uses it to slide in the
 * special items, their caption, the score line and, for early stages, an alert. Fire leaves the
 * screen.
 */
package com.rennevex.fad.scen;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Store;
import com.rennevex.components.GameSprite;
import com.rennevex.fad.HelpDraw;
import com.rennevex.fad.ScoreFly;
import com.rennevex.fad.stag.Lands;
import com.rennevex.fad.strings;
import com.rennevex.util.Drawer;
import com.rennevex.util.ImageTool;
import com.rennevex.util.MathExt;
import com.rennevex.util.PFont;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MissionScreen extends GameScreen {
	protected byte[][] introText;
	private byte[] alertText;
	private byte[] specItemText;
	protected Image bgrImage;
	private Image paperTopImage;
	private Image paperMidImage;
	private Image paperBotImage;
	private Image[] specItemsImages;
	protected int keyLand;
	protected int keyIntro;
	GameSprite leftArrowsSprite;
	GameSprite rightArrowsSprite;
	/**
	 * Length of one page slide in milliseconds; time counts down from it while pageChanged is set.
	 */
	private final float TIME = 400.0f;
	private int time;
	/**
	 * Squared fraction of the slide still left, from 1 down to 0; it drives both the x offset and
	 * the fading alpha of the outgoing page.
	 */
	private float pos;
	private float posColorText;
	boolean pageChanged;
	protected int mission;
	private int totalPages;
	private int page;
	private int oldPage;
	public static final int LINES_PER_PAGE = 5;
	private ScoreFly missionScoreFly;
	/**
	 * Index of the reveal phase that is running; it advances from 0 to 6 and then stops, because
	 * update has no case for 6.
	 */
	private int phases;
	private int counter;
	/**
	 * Eased offset of the element being revealed, from 1 (far away) to 0 (at rest); countPhase
	 * sets it to 1 when a phase ends.
	 */
	private float transPos;
	byte[] scorePrefixText;
	byte[] scoreSuffixText;
	protected int page_x;
	protected int page_y;
	protected int page_w;
	protected int page_h;
	int bgr_x;
	int bgr_y;
	int missionWidth;
	int prefixX;
	int scoreX;
	int suffixX;

	/**
	 * Constructor
	 * 
	 * @param missionTarget
	 * @param keyLand
	 * @param keyIntro
	 */
	public MissionScreen(int missionTarget, int keyLand, int keyIntro) {
		super();
		this.time = (int) TIME;
		posColorText = 1.0f;
		page_w = 180;
		bgr_x = 23;
		bgr_y = 8;
		this.mission = missionTarget;
		this.keyLand = keyLand;
		this.keyIntro = keyIntro;
	}

	/**
	 * Constructor without parameters
	 * 
	 */
	public MissionScreen() {
		super();
		this.time = (int) TIME;
		posColorText = 1.0f;
		page_w = 180;
		bgr_x = 23;
		bgr_y = 8;
		this.mission = 51048;
		this.keyIntro = 1;
		this.keyLand = 1;
	}

	public void initialize() throws Exception {
		super.initialize();
		this.transitionOffTime = 1000;
		this.transitionOnTime = 1000;
		setTimeCancelInput(100 * 4);
	}

	public void loadContent() throws Exception {
		super.loadContent();
		asset = Store.loadJar(strings.MISSIONS_FILE);

		specItemText = PFont.toBytesIndex(asset.getString(52), null);
		// Only stages up to 4 get an alert line; otherwise alertText stays null and phase 5 slides
		// nothing in.
		if (screenManager.store.getInt(strings.STAGE) <= 4)
			alertText = PFont.toBytesIndex(asset.getString(55), null);

		if (keyIntro > 0) {
			introText = PFont.breakString(
					asset.getString(keyIntro),
					page_w,
					Store.ENC_UTF8);
			// Ceiling division, so 12 lines give 12 / 5 = 2 plus 1 for the remainder, which is 3
			// pages, and 10 lines give exactly 2.
			totalPages = introText.length / LINES_PER_PAGE
					+ ((introText.length % LINES_PER_PAGE == 0) ? 0 : 1);
			// With more than one page, the screen opens with a slide in which page 1 moves out and
			// page 0 moves in.
			if (totalPages > 1) {
				page = 0;
				oldPage = 1;
				pageChanged = true;
			}
		}
		Graphics g = null;
		try {
			bgrImage = ImageTool.createImage(_width, _height);
			g = bgrImage.getGraphics();
			Image landImage = Lands.getBgrImage(keyLand);
			g.setColor(0x000000);
			g.fillRect(0, 0, _width, _height);
			g.drawImage(landImage, bgr_x, bgr_y, 0);

			if (keyIntro > 0) {
				rightArrowsSprite = new GameSprite(loadImage(63), 3, 1);
				// The left arrow reuses the right arrow's frames with TRANS_MIRROR applied and
				// stays hidden until page 0 is left.
				leftArrowsSprite = new GameSprite(rightArrowsSprite);
				leftArrowsSprite.setTransform(Sprite.TRANS_MIRROR);
				leftArrowsSprite.setVisible(false);
				rightArrowsSprite.setVisible(totalPages > 1);
			}
			paperBotImage = loadImage(61);
			paperMidImage = loadImage(62);
			paperTopImage = loadImage(60);

			missionScoreFly = new ScoreFly(0, 0, loadImage(64));
			missionScoreFly.setFrameSequences();
			missionScoreFly.score = mission;

			scorePrefixText = PFont.toBytesIndex(asset.getString(50), null);
			scoreSuffixText = PFont.toBytesIndex(asset.getString(51), null);
			// scorePrefixText, the score and scoreSuffixText form one centred line. For example, with
			// width 240 and widths 60, 40 and 50, missionWidth is 150, prefixX 45, scoreX 105 and
			// suffixX 145.
			missionWidth = PFont.getStringWidth(scorePrefixText)
					+ missionScoreFly.getWidth() + PFont.getStringWidth(scoreSuffixText);
			prefixX = (_width - missionWidth) / 2;
			scoreX = prefixX + PFont.getStringWidth(scorePrefixText);
			suffixX = scoreX + missionScoreFly.getWidth();

			HelpDraw.drawPaper(g, paperTopImage, paperBotImage, paperMidImage,
					screenManager.screenType);
			// The paper is now part of bgrImage, so these images are needed no more and their
			// references are dropped.
			paperBotImage = null;
			paperMidImage = null;
			paperTopImage = null;

			// three special item images of the current land
			specItemsImages = new Image[3];
			asset = Store.loadJar(strings.ITEMS_FILE);

			// Each land after the first has three consecutive item images; for keyLand 2 they are
			// 30, 31 and 32.
			int start = (keyLand == 1) ? 1 : keyLand * 3 + 24;
			specItemsImages[0] = loadImage(start);
			specItemsImages[1] = loadImage(start + 1);
			specItemsImages[2] = loadImage(start + 2);

		} catch (Exception e) {
		}
		page_x = (_width - page_w) / 2;
		page_h = 85;
		// Centres the 85 px box in the height left after reserving 60 px below it, then lifts it
		// by 17; at a height of 320 this gives (320 - 85 - 60) / 2 - 17 = 70.
		page_y = ((_height - page_h - 60) / 2) - 17;

		// The frame and the translucent panel go into bgrImage through g, which still draws on it;
		// without intro text, page_y moves up 30 px so the score and item rows sit higher.
		if (keyIntro > 0) {
			leftArrowsSprite.setPosition(page_x, page_y + page_h + 2);
			rightArrowsSprite.setPosition(page_x + page_w
					- rightArrowsSprite.getWidth(), page_y + page_h + 2);
			g.setColor(-1);
			g.drawRect(page_x - 1, page_y - 1, page_w + 1, page_h + 1);
			Drawer.drawBg(g, page_x, page_y, page_w, page_h, 0x88232323);
		} else
			page_y -= 30;
	}

	public void handleInput(Input input, int frameTime) {
		if (keyIntro > 0) {
			if (input.isLeftPrd()) {
				// Pressing left on page 0 leaves the page unchanged and starts no slide; otherwise
				// the page just left becomes oldPage and the countdown restarts.
				if (--page < 0)
					page = 0;
				else {
					pageChanged = true;
					oldPage = page + 1;
					time = (int) TIME;
				}
				if (page == 0)
					leftArrowsSprite.setVisible(false);
				if (page < totalPages - 1)
					rightArrowsSprite.setVisible(true);

			} else if (input.isRightPrd()) {
				// The same clamp at the last page; a real change restarts the slide with oldPage
				// one behind.
				++page;
				if (page == totalPages)
					page = totalPages - 1;
				else {
					pageChanged = true;
					oldPage = page - 1;
					time = (int) TIME;
				}
				if (page == totalPages - 1)
					rightArrowsSprite.setVisible(false);
				if (page > 0)
					leftArrowsSprite.setVisible(true);
			}
		}
		if (input.isFirePrd()) {
			exitScreen();
		}
	}

	public void update(int frameTime, boolean otherScreenHasFocus) {
		if (keyIntro > 0) {
			leftArrowsSprite.updateFrame(frameTime, true);
			rightArrowsSprite.updateFrame(frameTime, true);
			if (pageChanged) {
				// The fraction left is squared for the motion, and its complement is squared for
				// the incoming alpha: after 200 of 400 ms, pos is 0.25 and posColorText is 0.25.
				time -= frameTime;
				pos = time / TIME;
				posColorText = MathExt.sqr(1.0f - pos);
				pos = pos * pos;
				if (time <= 0) {
					pageChanged = false;
					time = (int) TIME;
					pos = 0;
					posColorText = 1.0f;
				}
			}
		}
		missionScoreFly.update(frameTime);
		// Phases 0 to 5 last 800, 800, 1200, 600, 1200 and 550 ms; they advance only while the
		// screen is active, not while it fades in.
		if (screenState == SCREEN_ACTIVE) {
			if (phases == 0)
				countPhase(800, frameTime);
			else if (phases == 1)
				countPhase(800, frameTime);
			else if (phases == 2)
				countPhase(1200, frameTime);
			else if (phases == 3)
				countPhase(600, frameTime);
			else if (phases == 4)
				countPhase(1200, frameTime);
			else if (phases == 5)
				countPhase(550, frameTime);
		}
	}

	public void draw(Graphics g, int frameTime) {
		g.drawImage(bgrImage, 0, 0, 0);
		if (keyIntro > 0) {
			g.setClip(page_x - 1, page_y - 1, page_w + 2, page_h + 2);
			// Puts the alpha into the top byte of white text, so posColorText 1.0 gives fully
			// opaque 0xffffffff.
			int textColor = 0x00ffffff | ((int) (posColorText * 0xff) << 24);
			int head = page * LINES_PER_PAGE;
			int tail = (page + 1) * LINES_PER_PAGE;
			tail = (tail < introText.length) ? tail : introText.length;
			for (int i = head; i < tail; i++) {
				PFont.drawString(
						g,
						page_x
								+ (int) (pos * page_w) * (page - oldPage),
						page_y + (i - head) * PFont.HEIGHT, introText[i], textColor);
			}
			if (pageChanged) {
				textColor = 0x00ffffff | ((int) (pos * 0xff) << 24);
				head = oldPage * LINES_PER_PAGE;
				tail = (oldPage + 1) * LINES_PER_PAGE;
				tail = (tail < introText.length) ? tail : introText.length;
				// The outgoing page starts one page width away in the direction of oldPage and
				// moves by the same offset as the incoming one; going from page 1 to 0, it sits at
				// page_x when pos is 1 and at page_x + 180 when pos is 0.
				int x = page_x
						+ (oldPage - page)
						* page_w;
				x += (int) (pos * page_w) * (page - oldPage);
				for (int i = head; i < tail; i++) {
					PFont.drawString(g, x, page_y + (i - head) * PFont.HEIGHT,
							introText[i], textColor);
				}
			}
			screenManager.restoreClipping();
			leftArrowsSprite.paint(g);
			rightArrowsSprite.paint(g);
		}

		switch (screenState) {
		case SCREEN_TRANSITION_ON:
			drawFade(g, 0);
			break;
		case SCREEN_ACTIVE:
		case SCREEN_TRANSITION_OFF:
			// each later phase also draws the elements of the earlier ones
			switch (phases) {
			default:
				break;
			case 5:
			case 6:
				// The cases fall through, so every earlier element is drawn as well; each case
				// zeroes transPos once its own phase has passed, so the element of the current
				// phase uses the live offset and older ones are drawn at rest.
				if(phases==6)transPos=0;
				if (alertText != null) {
					PFont.drawCenterString(g, _width / 2 - (int) (200 * transPos),
							page_y + page_h + 70, alertText, 0x99ff5400,
							0xccffffff, 0, alertText.length);
				}
			case 4:
				if(phases==5)transPos=0;
			case 3:
				if(phases==4)transPos=0;
				int d = (int) (200 * transPos);
				int yy = page_y + page_h + 10;
				missionScoreFly.setPos(scoreX + d, yy);
				missionScoreFly.paint(g);
				PFont.drawString(g, prefixX + d, yy, scorePrefixText, 0x99ff5400, PFont.COLOR_WHITE, 0, scorePrefixText.length);
				PFont.drawString(g, suffixX + d, yy, scoreSuffixText, 0x99ff5400, PFont.COLOR_WHITE, 0, scoreSuffixText.length);
			// Phases 2 and 4 bring no element of their own and act as pauses, because only the
			// zeroing for the next case runs.
			case 2:
				if(phases==3)transPos=0;
			case 1:
				if(phases==2)transPos=0;
				PFont.drawCenterString(g, _width / 2, page_y + page_h + 30
						- (int) (280 * transPos), specItemText, 0x99ff5400,
						PFont.COLOR_WHITE, 0, specItemText.length);
				
			case 0:
				if(phases==1)transPos=0;
				int y = page_y + page_h + 47;
				// The item panel rises from 150 px below, while the left and right items come in
				// from 200 px away on opposite sides and the middle one from below.
				Drawer.drawBg(g, _width / 2 - 45, y + (int) (transPos * 150), 90,
						27, 0x88232323);
				Drawer.drawAtCenterX(g, specItemsImages[0], _width / 2 - 30
						+ (int) (200 * transPos), y);
				Drawer.drawAtCenterX(g, specItemsImages[1], _width / 2,
						y + (int) (200 * transPos));
				Drawer.drawAtCenterX(g, specItemsImages[2], _width / 2 + 30
						- (int) (200 * transPos), y);
				break;
			}
			break;
		}

		if (screenState == SCREEN_TRANSITION_OFF) {
			drawFade(g, 0);
		}
	}

	/**
	 * Eases out quadratically: with a time of 800 and counter 400, transPos is (1 - 0.5)^2 = 0.25;
	 * past the limit the counter resets and the next phase starts from 1.
	 */
	private void countPhase(int time, int frameTime) {
		counter += frameTime;
		transPos = MathExt.sqr(1.0f - (float) counter / time);
		if (counter > time) {
			counter = 0;
			transPos = 1.0f;
			++phases;
		}
	}
}
