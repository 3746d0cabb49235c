/*
 * Shows the end-of-level tally: a table of eaten items whose counts and scores count up, a time
 * bonus, a walking camel and, after a win, an animated gold sprite. The constructor takes
 * references to the GameplayScreen's image and counters and credits the bonus to SILVER at once.
 * initialize sums the totals, places the table and may grant one collection item, and loadContent
 * paints everything static into the background image. update animates the counters row by row, and
 * handleInput skips the animation and moves on to nextScreen, or to the completion screens once
 * the game is complete.
 */
package com.rennevex.fad;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Store;
import com.rennevex.components.GameSprite;
import com.rennevex.fad.scen.ChooseCharacterScreen;
import com.rennevex.fad.scen.NarratorScreen;
import com.rennevex.fad.scen.TalkGameCompleteScreen;
import com.rennevex.fad.scen.TravelScreen;
import com.rennevex.util.BlinkingText;
import com.rennevex.util.Drawer;
import com.rennevex.util.ImageTool;
import com.rennevex.util.PFont;
import com.rennevex.util.Util;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** This screen shows the results
 *
 *
 */
public class SumUpScreen extends GameScreen {

    private Image[] itemsImages;
    private Image bgrImage;
    protected GameSprite camelSprite;
    private int total;
    private int score;
    private int bonus;
    private GameScreen nextScreen;
    GameSprite goldSprite;
    private boolean gameComplete;
    /**
     * These arrays are the GameplayScreen's own; numCounter holds the displayed counts that rise
     * toward each entry.
     */
    protected int[] numEatenItems;
    protected int[] basicScores;
    protected int[] numCounter = new int[GameplayScreen.MAX_NUM_OF_ITEMS];
    private BlinkingText rewardText;
    private boolean win;
    /**
     * Set by initialize only when an item was actually added, and the reward text is created and
     * drawn only then.
     */
    private boolean rewarded;
    /**
     * Top-left corner of the score table, computed in initialize from tbl_w and tbl_h.
     */
    private int tbl_x;
    private int tbl_y;

    public SumUpScreen(GameplayScreen screen) {
        this(screen, new TravelScreen());
    }

    /**
     * bonus is 100 times the whole part of the square root of the remaining time divided by 1000:
     * a remaining 50000 gives sqrt(50) = 7.07, so 700, and no time left gives 0. It is credited to
     * SILVER here, before the screen is shown.
     */
    public SumUpScreen(GameplayScreen screen, GameScreen nextScreen) {
        this.bgrImage = screen.bgrImage;
        this.numEatenItems = screen.numEatenItems;
        this.basicScores = screen.basicScores;
        this.itemsImages = screen.itemImages;
        this.bonus = (int) Math.sqrt(Math.max(0, screen.MAX_TIME_PLAY - screen.timePlayed ) / 1000) * 100;
        this.nextScreen = nextScreen;
        screen.getScreenManager().store.changeInt(strings.SILVER, bonus);
        this.win = screen.isLevelUp;
    }

    @Override
    public void initialize() throws Exception {
        super.initialize();
        // Over all item kinds, total adds up the counts and score weights each count by its base
        // score: 3 items at 20 and 2 at 50 give total 5 and score 160.
        transitionOffTime = 500;
        for (int i = 0; i < GameplayScreen.MAX_NUM_OF_ITEMS; i++) {
            total += numEatenItems[i];
            score += numEatenItems[i] * basicScores[i];
        }
        tbl_x = (_width - tbl_w) / 2;
        tbl_y = (_height - tbl_h - 34) / 2;

        if (tbl_y < 17) {
            tbl_y = 17;
        }
        
        Store store = screenManager.store;

        int currentCity = TravelScreen.getCurrentCity(store.getInt(strings.CHAR_SLTD), store.getInt(strings.STAGE));
        // A reward is given at most once per city: only on a win, and only when the current city
        // is beyond the last rewarded one.
        if (win && currentCity > store.getInt(strings.LAST_CITY_RWD)) {
            // -1 marks an empty slot. The scan stops at the first -1, so filled slots are expected
            // before it and i ends at that slot's index.
            int[] collection = store.getIntArray(strings.COLLECTION);
            Vector notCollected = new Vector(collection.length);
            int i;
            // Every index from 0 to length-1 starts as a candidate and held ones are dropped: [2,
            // 0, -1, -1] leaves 1 and 3, and the new item goes into slot 2.
            for ( i=0 ; i < collection.length ; i++) {
                notCollected.addElement(new Integer(i));
            }
            for ( i=0 ; i < collection.length ; i++) {
                if (collection[i] == -1) {
                    break;
                }
                Integer ii = new Integer(collection[i]);
                if (notCollected.contains(ii)) {
                    notCollected.removeElement(ii);
                }
            }
            // Without an empty slot nothing changes; otherwise a random candidate fills the slot
            // and both the city and the array are stored.
            if (i<collection.length) {
                collection[i] = ((Integer)notCollected.elementAt(Util.RANDOM.nextInt(notCollected.size()))).intValue();
                store.set(strings.LAST_CITY_RWD, currentCity);
                this.rewarded = true;
                screenManager.store.set(strings.COLLECTION, collection);
            }
        }
    }
    /**
     * Seven rows of WxH = 28 px fill tbl_h = 196, and the first 28 px column holds the icons.
     * Field initializers run before the constructor body, so these are set before initialize uses
     * them.
     */
    private int tbl_w = 180;
    private int tbl_h = 196;
    private int center;
    private int WxH = 28;

    /**
     * Paints the static parts once into bgrImage, the GameplayScreen's own image object, so draw
     * only has to blit it and add the changing numbers.
     */
    @Override
    public void loadContent() throws Exception {
        
        Graphics g = bgrImage.getGraphics();
        Store s = screenManager.store;
        // Decided from the current city index; it later routes fire or soft-right to the
        // completion screens instead of nextScreen.
        this.gameComplete = TravelScreen.getCurrentCity(s.getInt(strings.CHAR_SLTD), s.getInt(strings.STAGE)) == 17;
        asset = Store.loadJar(strings.SHARE_FILE);
        drawFade(g, 0, 0.7f);

        // Draw the sand
        Image im = loadImage(29);
        // Image 29 is split into four frames: frame 2 is drawn at the bottom left and frame 3
        // against the bottom-right corner.
        g.drawImage(ImageTool.getImageByFrame(im, 4, 1, 2), 0,
                (_height - im.getHeight()), 0);
        im = ImageTool.getImageByFrame(im, 4, 1, 3);
        g.drawImage(im,
                _width - im.getWidth(),
                (_height - im.getHeight()), 0);
        camelSprite = new GameSprite(loadImage(44), 6, 1);
        // Six-frame camel, centred on the bottom edge.
        camelSprite.setPosition((_width - camelSprite.getWidth()) / 2, _height - camelSprite.getHeight());
        camelSprite.setTimeSequence(100);

        if (win) {
            goldSprite = new GameSprite(loadImage(67), 8, 1);
            goldSprite.setPositionFoot(0, _height - 17);
            goldSprite.setTimeSequence(120);
            if (rewarded) {
                rewardText = new BlinkingText(PFont.toBytesIndex(asset.getString(68), null), 500);
            }
        }

        // The selected character's face goes in a top corner, the right one for PI and the left
        // otherwise, and the win state picks the face.
        if (screenManager.store.getInt(strings.CHAR_SLTD) == ChooseCharacterScreen.PI_SELECTED) {
            Image face = makePiImage(win);
            g.drawImage(face, _width - face.getWidth(), 0, 0);
        } else {
            Image face = makePoImage(win);
            g.drawImage(face, 0, 0, 0);
        }
        g.setColor(0x7F3000);
        g.drawRect(tbl_x, tbl_y, tbl_w, tbl_h);
        // Six inner lines make seven rows. The vertical lines bound the icon column and split the
        // rest at center = tbl_x + 104 into a count column and a score column.
        for (int i = 1; i <= 6; i++) {
            g.drawLine(tbl_x, tbl_y + i * WxH, tbl_x + tbl_w,
                    tbl_y + i * WxH);
        }
        center = tbl_x + (tbl_w + WxH) / 2;
        g.drawLine(tbl_x + WxH, tbl_y, tbl_x + WxH, tbl_y + tbl_h);
        g.drawLine(center, tbl_y, center, tbl_y + tbl_h);
        for (int i = 0; i < 6; i++) {
            g.drawImage(itemsImages[i], tbl_x + 1, tbl_y + 1 + WxH * i, 0);
        }
        // The first six icons are always drawn; the seventh row's icon is drawn only when it
        // exists.
        if (itemsImages[6] !=null ) {
            g.drawImage(itemsImages[6], tbl_x + 1, tbl_y + 1 + WxH * 6, 0);
        }
        PFont.drawStringL(g, center - 5, tbl_y - 17, PFont.toBytesIndex("Bonus", null), fColor);
       
    }

    protected int index;
    protected boolean done;
    protected boolean userReuestOut;
    private int timeHoldScreen;

    @Override
    public void update(int frameTime, boolean covered) {
        camelSprite.updateFrame(frameTime, true);
        // After the player asks to leave, the screen holds for another 1000 before switching;
        // isExiting stops nextScreen from being added again on later frames.
        if (userReuestOut) {
            timeHoldScreen += frameTime;
            if (timeHoldScreen > 1000 && !isExiting()) {
                screenManager.addScreen(nextScreen);
                exitScreen();
            }
        }
        if (win) {
            goldSprite.updateFrame(frameTime, true);
        }

        // Counters fill one row at a time: the current row gains frameTime / 3 per update (16 at
        // frameTime 50), then is clamped to its eaten count and the next row starts. done is set
        // once every row has finished.
        if (index >= GameplayScreen.MAX_NUM_OF_ITEMS) {
            done = true;
            return;
        }
        numCounter[index] += frameTime / 3;
        if (numCounter[index] > numEatenItems[index]) {
            numCounter[index] = numEatenItems[index];
            index++;
        }
    }

    int fColor = PFont.COLOR_WHITE;

    @Override
    public void draw(Graphics g, int frameTime) {
        g.drawImage(bgrImage, 0, 0, 0);
        if (win) {
            goldSprite.paint(g);
        }
        camelSprite.paint(g);
        // The bonus sits at the right end of the line above the table, level with the label.
        PFont.drawNumberL(g, bonus, tbl_x + tbl_w - 5, tbl_y - 17, fColor);

        // Each row's score is computed from the displayed count, so the scores rise together with
        // the counters.
        for (int i = 0; i < GameplayScreen.MAX_NUM_OF_ITEMS; i++) {
            PFont.drawNumberL(g, numCounter[i], center - 5, tbl_y + WxH * i + 6, fColor);
            PFont.drawNumberL(g, numCounter[i] * basicScores[i], tbl_x + tbl_w - 5, tbl_y + WxH * i + 6, fColor);
        }
        // Totals and the reward text appear only after every counter has finished.
        if (done) {
            PFont.drawNumberL(g, total, center - 5, tbl_y + tbl_h + 6, fColor);
            PFont.drawNumberL(g, score, tbl_x + tbl_w - 5, tbl_y + tbl_h + 6, fColor);
            if (rewarded) {
                rewardText.draw(g, frameTime, 255, 0xffffff);
            }
        }
        if (screenState == SCREEN_TRANSITION_OFF) {
            // Laid over the whole screen while it transitions off, with the top byte of the colour
            // rising from 0 to 255 as tranPos2 grows.
            Drawer.drawBg(g, 0, 0, _width, _height, ((int)(tranPos2 * 255)) << 24);
        }
    }

    /**
     * Soft-left jumps the counters to their final values, and index 8 stops further counting. Fire
     * or soft-right does the same and leaves: at once if the game is complete or the tally was
     * already done, otherwise through update after the hold.
     */
    public void handleInput(Input input, int frameTime) {
        if (input.isSoftLeftPrd()) {
            index = 8;
            System.arraycopy(numEatenItems, 0, numCounter, 0, GameplayScreen.MAX_NUM_OF_ITEMS);
        } else if (input.isSoftRightPrd() || input.isFirePrd()) {
            if (gameComplete) {
                // A failure to build the talk screen is ignored, so the narrator screen and menu
                // still follow; the game state is reset before leaving.
                try {
                    screenManager.addScreen(new TalkGameCompleteScreen(screenManager.screenType));
                } catch (Exception ex) {
                }
                screenManager.addScreen(new NarratorScreen(71, new MenuScreen()));
                MenuScreen.resetGame(screenManager.store);
                exitScreen();
            } else if (done) {
                screenManager.addScreen(nextScreen);
                exitScreen();
            }
            index = 8;
            System.arraycopy(numEatenItems, 0, numCounter, 0, GameplayScreen.MAX_NUM_OF_ITEMS);
            userReuestOut = true;
            done = true;
        }
    }

    /**
     * Draws frame 1 of the face sheet on a win, or frame 0 otherwise, onto a copy of the character
     * image at (13, 24), then cuts out a 48 x 48 region.
     */
    private Image makePiImage(boolean win) throws Exception {
        Image pi = loadImage(27);
        Image image = ImageTool.makePsudoTransparentImageBuffer(pi);
        Graphics g = image.getGraphics();
        Image face = loadImage(59);
        face = win ? ImageTool.getImageByFrame(face, 2, 1, 1) : ImageTool.getImageByFrame(face, 2, 1, 0);
        g.drawImage(face, 13, 24, 0);
        return ImageTool.getImageRegion(image, 5, 0, 48, 48);
    }

    /**
     * The PO variant adds the extra face only on a loss and cuts out a 46 x 56 region.
     */
    private Image makePoImage(boolean win) throws Exception {
        Image po = loadImage(28);
        Image i = ImageTool.makePsudoTransparentImageBuffer(po);
        Graphics g = i.getGraphics();
        if (!win) {
            Image face = loadImage(60);
            g.drawImage(face, 48, 25, 0);
        }
        return ImageTool.getImageRegion(i, 34, 2, 46, 56);

    }
}
