/*
 * Main menu with five entries, an animated camel marker and two message boxes: one confirms
 * starting over while a game is in progress, and the other offers to buy lives when none are left.
 * initialize seeds the collection and life counters in the store on first run. handleInput sends
 * input either to an open box or to menu navigation. update eases the highlighted entry into
 * place, and draw closes a box when its draw returns false. Starting a game costs one life and
 * resets the saved progress keys.
 */
package com.rennevex.fad;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.ScreenManager;
import com.rennevex.Store;
import com.rennevex.components.GameSprite;
import com.rennevex.components.Point;
import com.rennevex.fad.scen.ChooseCharacterScreen;
import com.rennevex.fad.scen.TravelScreen;
import com.rennevex.util.BlinkingText;
import com.rennevex.util.MathExt;
import com.rennevex.util.MessageBox;
import com.rennevex.util.PFont;
import com.rennevex.util.SMSender;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuScreen extends GameScreen {

    private Image itemImages[], itemSelectedImages[];
    private Image bgImage;
    private GameSprite camelSprite;
    private int selectedItem = 0;
    private int totalChoices;
    private MessageBox messageBox, buyLifeMessageBox;
    private boolean isMessagePopup, isBuyLifeMb;
    private boolean hasMoreLife;
    private BlinkingText moreLife = new BlinkingText(PFont.toBytesIndex("Bạn đã có thêm 3 mạng chơi.", null), 500);
    private Point itemPositions[], selectedPos;
    private boolean touched;
    private int timeCounter;
    private static final int TIME = 300;
    private int moreLifeCounter;

    public void initialize() throws Exception {
        super.initialize();
        setTimeCancelInput(TIME);
        //Store
        if (!screenManager.store.contains(strings.COLLECTION)) {
            int[] collection = new int[48];
            for (int i = 0; i < collection.length; i++)
                collection[i] = -1;
            screenManager.store.set(strings.COLLECTION, collection);
        }
        if (!screenManager.store.contains(strings.LIFE))
            screenManager.store.set(strings.LIFE, 1);
        transitionOffTime = transitionOnTime = 350;
    }

    public void loadContent() throws Exception {
        touched = false;
        asset = Store.loadJar(strings.SHARE_FILE);
        // Screen type 2 has its own background; types 1 and 3 use the portrait one.
        switch (screenManager.screenType) {
            case 2:
                bgImage = loadImage(101); //bgIntroImage
                break;
            case 1:
            case 3:
                bgImage = loadImage(100); //bgIntroImage
        }
        itemImages = getMenuItemImages();
        itemSelectedImages = getMenuItemClickedImages();
        camelSprite = new GameSprite(loadImage(103), 6, 1);
        camelSprite.setTimeSequence(150);
        messageBox = new MessageBox(asset, 66, 180);
        // The 180-wide confirm box is centred on screen, and the buy-life box uses the same X and
        // centres vertically on its own height.
        messageBox.setX((_width - 180) / 2);
        messageBox.setY((_height - messageBox.getHeight()) / 2);

        buyLifeMessageBox = new MessageBox(asset, 73, 180);
        buyLifeMessageBox.setX(messageBox.getX());
        buyLifeMessageBox.setY((_height - buyLifeMessageBox.getHeight()) / 2);
        screenManager.music.playMusic("m");
        totalChoices = itemImages.length;
        itemPositions = new Point[totalChoices];
        int centerx = _width / 2;
        // On screen type 2, the menu column is centred at x 191 instead of mid-screen.
        if (screenManager.screenType == 2) {
            centerx = 191;
        }
        int centery = _height / 2 - 10;
        // Entries are 20 px apart with the third one at centery; for a height of 320, centery is
        // 150, which puts the entries at y 110, 130, 150, 170 and 190.
        for (int i = 0; i < totalChoices; i++)
            itemPositions[i] = new Point(centerx - itemImages[i].getWidth() / 2, centery + (i - 2) * 20);
        // selectedPos is a separate Point, so animating it never moves the stored entry position.
        selectedPos = new Point(itemPositions[0]);
        super.loadContent();
    }

    public void handleInput(Input input, int frameTime) {
        // Reset every frame so that a tap activates an entry only in the frame it lands.
        touched = false;
        // While a box is open, it gets all input; a result of 1 starts a new game. The box closing
        // itself is seen in draw.
        if (isMessagePopup) {
            switch (messageBox.handleInput(input)) {
                case 1:
                    startNewGame(screenManager);
                    break;
                default:
                    break;
            }
        } else if (isBuyLifeMb) {
            //Mua mạng chơi
            switch (buyLifeMessageBox.handleInput(input)) {
                case 1:
                    try {
                        // A purchase is tried only when number 0 from SmsDecode is positive. A
                        // successful send adds 3 lives and starts the blinking notice, and any
                        // exception leaves the lives unchanged.
                        if (SmsDecode.getNummerMobile(0) > 0) {
                            if (new SMSender().send(SmsDecode.getStringSms(0), SmsDecode.getNummerMobile(0))) {
                                screenManager.store.changeInt(strings.LIFE, 3);
                                hasMoreLife = true;
                            }
                        }
                    } catch (Exception ex) {
                    }
                    break;
                default:
                    break;
            }
        } else if (input.isSomeKeyPrd() || input.isTouchUp()) {
            if (input.isTouchUp()) {
                for (int i = 0; i < itemPositions.length; i++) {
                    // The touch hit area is the entry image's width by a fixed 22 px.
                    if (input.touched(itemPositions[i].getX(), itemPositions[i].getY(), itemImages[i].getWidth(), 22)) {
                        touched = true;
                        selectedItem = i;
                        selectedPos.copy(itemPositions[i]);
                        break;
                    }
                }
            }
            if (input.isUpPrd()) {
                // Wraps around, so pressing up from entry 0 selects entry 4. The marker jumps 10
                // px above, and timeCounter restarts so that update eases it back down.
                selectedItem = (selectedItem - 1 + totalChoices) % totalChoices;
                selectedPos.setY(itemPositions[selectedItem].getY() - 10);
                timeCounter = TIME;
            } else if (input.isDownPrd()) {
                selectedItem = (selectedItem + 1) % totalChoices;
                selectedPos.setY(itemPositions[selectedItem].getY() - 10);
                timeCounter = TIME;
            } else if (touched || input.isFirePrd()) {
                switch (selectedItem) {
                    case 0: //tiep tuc tru chuon
                        if (screenManager.store.getBoolean(strings.PLAYING)) {
                            screenManager.addScreen(new TravelScreen());
                            exitScreen();
                        } else {
                            startNewGame(screenManager);
                        }
                        break;
                    case 1: //choi moi
                        if (screenManager.store.getBoolean(strings.PLAYING))
                            isMessagePopup = true;
                        else
                            startNewGame(screenManager);
                        break;
                    case 2: //tro giup
                        screenManager.addScreen(new HelpScreen());
                        exitScreen();
                        break;
                    case 3: //bo suu tap
                        screenManager.addScreen(new CollectionScreen());
                        exitScreen();
                        break;
                    default: //thoat khoi game
                        screenManager.exitGame();
                        break;
                }
            }
        }
    }

    /**
     * A new game consumes one life and clears progress. With zero lives, the buy-life box opens
     * instead and the menu stays.
     */
    public void startNewGame(ScreenManager sm) {
        if (sm.store.getInt(strings.LIFE) > 0) {
            sm.addScreen(new ChooseCharacterScreen());
            sm.store.changeInt(strings.LIFE, -1);
            resetGame(sm.store);
            exitScreen();
        } else
            isBuyLifeMb = true;

    }

    /**
     * Marks a game as in progress at stage 1, deletes the saved, status and obstacle keys, and
     * zeroes the last city reward.
     */
    public static void resetGame(Store store) {
        store.set(strings.PLAYING, true);
        store.set(strings.STAGE, 1);
        store.delete(strings.SAVED);
        store.delete(strings.STATUS);
        store.delete(strings.OBSTACLES);
        store.set(strings.LAST_CITY_RWD, 0);
    }

    public void update(int frameTime, boolean covered) {
        // The camel sits just left of the highlighted entry.
        camelSprite.setPosition(selectedPos.getX() - camelSprite.getWidth(), selectedPos.getY());
        camelSprite.updateFrame(frameTime, true);
        // The vertical offset is 10 times MathExt.sqr of the remaining fraction of TIME. It stops
        // changing once timeCounter is clamped at 0.
        timeCounter -= frameTime;
        if (timeCounter < 0)
            timeCounter = 0;
        selectedPos.setX_Y(itemPositions[selectedItem].getX(),
                itemPositions[selectedItem].getY() + (int) (10 * MathExt.sqr((float) timeCounter / TIME))
        );
    }

    public void draw(Graphics g, int frameTime) {
        g.drawImage(bgImage, 0, 0, 0);
        // The highlighted entry is skipped here and drawn with its selected image at the animated
        // position, so it never appears twice.
        for (int i = 0; i < totalChoices; i++) {
            if (i != selectedItem) {
                Point p = itemPositions[i];
                g.drawImage(itemImages[i], p.getX(), p.getY(), 0);
            }
        }
        g.drawImage(itemSelectedImages[selectedItem], selectedPos.getX(), selectedPos.getY(), 0);
        camelSprite.paint(g);
        // A box stays open for as long as its draw returns true.
        if (isMessagePopup)
            isMessagePopup = messageBox.draw(g, frameTime);
        else if (isBuyLifeMb)
            isBuyLifeMb = buyLifeMessageBox.draw(g, frameTime);

        // The lives notice blinks for about 5000 ms of accumulated frame time and then hides.
        if (hasMoreLife) {
            moreLifeCounter += frameTime;
            if (moreLifeCounter > 5000) {
                moreLifeCounter = 0;
                hasMoreLife = false;
            }
            moreLife.draw(g, frameTime, 255, 0xFFFFFF);
        }
        switch (screenState) {
            case SCREEN_TRANSITION_ON:
            case SCREEN_TRANSITION_OFF:
                drawFade(g, 0);
        }
    }

    public void finalize() {
        itemImages = null;
        itemSelectedImages = null;
        bgImage = null;
        itemPositions = null;
        camelSprite = null;
        super.finalize();
    }

    /**
     * The order must match the cases in handleInput: continue, new game, help, collection, exit.
     * The selected images from 109 to 113 follow the same order.
     */
    private Image[] getMenuItemImages() throws Exception {
        return new Image[]{
                    loadImage(104),
                    loadImage(105),
                    loadImage(106),
                    loadImage(107),
                    loadImage(108)
                };
    }

    private Image[] getMenuItemClickedImages() throws Exception {
        return new Image[]{
                    loadImage(109),
                    loadImage(110),
                    loadImage(111),
                    loadImage(112),
                    loadImage(113)
                };
    }
}
