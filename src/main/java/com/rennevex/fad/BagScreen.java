/*
 * Shows the item bag over the paused board. loadContent paints one cached background from the
 * gameplay screen's background, the panel, six trays and the item icons. After that, draw adds
 * only the selection, the counts, the buttons and the selected item's description. Stock for the
 * six items lives in screenManager.store: loadItems reads all six counts and save writes one back.
 * Arrow keys or taps pick one of the 2×3 slots, and fire or the use area spends an item through
 * gameplayScreen or, when its stock is empty, tries to buy three by SMS. initialize must run
 * before loadContent, because it fills the X and Y slot tables that loadContent reads.
 */
package com.rennevex.fad;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Store;
import com.rennevex.components.Rect;
import com.rennevex.util.Drawer;
import com.rennevex.util.ImageTool;
import com.rennevex.util.PFont;
import com.rennevex.util.SMSender;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BagScreen extends GameScreen {

    Image bgrImage;
    Image[] itemImages;
    Image onItemImage;
    Image onButtonImage;
    private SMSender smsSender;
    private int selectedItem;
    private int silver, gold;
    /**
     * Stock per slot, in the order life, time, exchange, boom, axe, thunderbolt. loadItems and
     * save use the same order.
     */
    private int[] itemAvailable = new int[6];
    /**
     * Set when a special item (types 2 to 5) is spent. While it stays set, further special items
     * are refused until useDone clears it.
     */
    private boolean used;
    private byte[][][] descriptionText;
    private int textX = 15;
    private int textY = 115;
    private Rect exitRect, useRect;
    GameplayScreen gameplayScreen;
    public int bgr_x = 29;
    public int bgr_y = 67;
    private int menu_y = 179;
    private int[] menu_x = new int[3];
    private int menuClickTimeCouter;
    private static final int CLICK_TIME = 250;
    /**
     * Index into menu_x of the button to highlight, or -1 for none. update clears it once the
     * highlight has shown for more than CLICK_TIME ms.
     */
    private int menuClicked = -1;
    /**
     * Slot centre offsets from the panel corner: slot c sits at column X[c % 3] and row Y[c / 3],
     * so slot 4 is at (103, 94).
     */
    public static final int[] X = new int[3];
    public static final int[] Y = new int[2];
    private Image exitBtnImage;
    private Image buyBtnImage;
    private Image useBtnImage;

    public BagScreen(GameplayScreen gameplayScreen_) {
        this.gameplayScreen = gameplayScreen_;
    }

    public void initialize() throws Exception {
        super.initialize();
        transitionOffTime = 350;
        // The coin counts are read only here, so draw shows the values from when the bag opened.
        silver = screenManager.store.getInt(strings.SILVER);
        gold = screenManager.store.getInt(strings.GOLD);
        setTimeCancelInput(300);
        smsSender = new SMSender();
        X[0] = 62;
        X[1] = 103;
        X[2] = 143;
        Y[0] = 57;
        Y[1] = 94;
        menu_x[0] = 17;
        menu_x[1] = 80;
        menu_x[2] = 144;
    }

    public void loadContent() throws Exception {
        super.loadContent();
        asset = Store.loadJar("/res/desc/Shop3");
        descriptionText = new byte[6][][];

        bgrImage = ImageTool.createImage(_width, _height);
        Graphics g = bgrImage.getGraphics();
        g.drawImage(gameplayScreen.bgrImage, 0, 0, 0);
        Drawer.drawBg(g, 0, 0, _width, _height, 0x99000000);

        Image imgBgr = loadImage(0);
        // Centres the panel and replaces the default bgr_x and bgr_y. For example, a 240-wide
        // screen and a 182-wide panel give bgr_x = 29.
        bgr_x = (_width - imgBgr.getWidth()) / 2;
        bgr_y = (_height - imgBgr.getHeight()) / 2;
        g.drawImage(imgBgr, bgr_x, bgr_y, 0);

        itemImages = new Image[6];
        itemImages[0] = loadImage(1);
        itemImages[1] = loadImage(2);
        itemImages[2] = loadImage(3);
        itemImages[3] = loadImage(4);
        itemImages[4] = loadImage(5);
        itemImages[5] = loadImage(6);
        Image imgTray = loadImage(7);
        onItemImage = loadImage(8);
        onButtonImage = loadImage(9);

        exitBtnImage = loadImage(10);
        buyBtnImage = loadImage(11);
        useBtnImage = loadImage(12);
        Image goldImage = loadImage(13);
        Image silverImage = loadImage(14);


        int bw = exitBtnImage.getWidth();
        int bh = exitBtnImage.getHeight();

        // Both button areas take the exit button image's size; the use area sits at the second
        // menu column.
        exitRect = new Rect(bgr_x + menu_x[0], bgr_y + menu_y, bw, bh);
        useRect = new Rect(bgr_x + menu_x[1], bgr_y + menu_y, bw, bh);

        for (int c = 0; c < 6; c++) {
            Drawer.drawCenter(g, imgTray, bgr_x + X[c % 3], bgr_y + Y[c / 3]);
            Drawer.drawCenter(g, itemImages[c], bgr_x + X[c % 3], bgr_y + Y[c / 3]);
        }

        g.drawImage(goldImage, bgr_x + 12, bgr_y + 27, 0);
        g.drawImage(silverImage, bgr_x + 172, bgr_y + 27, 0);
        for (int i = 0; i < 6; i++) {
            // Asset strings 15 to 20 hold the six descriptions, wrapped here at width 170 so draw
            // only prints lines.
            this.descriptionText[i] = PFont.breakString(this.asset.getString(15 + i), 170);
        }
        loadItems();
    }

    /**
     * Reads the stock of the six items. useItem reads it too, as keys 4 to 8 use items from the
     * board without opening the bag.
     */
    private void loadItems() {
        Store store = screenManager.store;
        itemAvailable[0] = store.getInt(strings.LIFE);
        itemAvailable[1] = store.getInt(strings.TIME);
        itemAvailable[2] = store.getInt(strings.EXCHANGE);
        itemAvailable[3] = store.getInt(strings.BOOM);
        itemAvailable[4] = store.getInt(strings.AXE);
        itemAvailable[5] = store.getInt(strings.THUNDERBOLT);
    }

    public void handleInput(Input input, int playTime) {
        if (input.isUpPrd() || input.isDownPrd()) {
            // Adding 3 mod 6 swaps rows within the same column, for example 1 to 4 and 4 to 1.
            selectedItem = (selectedItem + 3) % 6;
        } else if (input.isLeftPrd()) {
            // Adding 5 mod 6 steps back one slot and wraps across rows, so 0 goes to 5 and 3 goes
            // to 2.
            selectedItem = (selectedItem + 5) % 6;
        } else if (input.isRightPrd()) {
            selectedItem = (selectedItem + 1) % 6;
        } else if (input.isSoftLeftPrd() || input.touched(exitRect)) { // EXit
            // Puts the board back and resumes it before this screen leaves. menuClicked = 0
            // highlights the exit button.
            screenManager.addScreen(gameplayScreen);
            gameplayScreen.resume();
            exitScreen();
            menuClicked = 0;
        } else if (input.isFirePrd() || input.touched(useRect)) { // Use
            if (itemAvailable[selectedItem] > 0) {
                this.useItem(selectedItem);
                // Life and time (slots 0 and 1) keep the bag open; special items return to the
                // board at once.
                if (selectedItem > 1) {
                    screenManager.addScreen(gameplayScreen);
                    gameplayScreen.resume();
                    exitScreen();
                }
            } else {
                //Buy
                try {
                    // A non-positive lookup for the slot means nothing is sent. The count only
                    // rises, by 3, when send reports success, and the message goes to the number
                    // looked up for slot 0.
                    int i = SmsDecode.getNummerMobile(selectedItem);
                    if (i > 0) {
                        boolean sentSms = smsSender.send(SmsDecode.getStringSms(selectedItem), SmsDecode.getNummerMobile(0));
                        if (sentSms) {
                            itemAvailable[selectedItem] = itemAvailable[selectedItem] + 3;
                            save(selectedItem);
                        }
                    }
                } catch (Exception e) {
                }

            }
            // Highlights the use or buy button, except for slot 0.
            if (selectedItem > 0) {
                menuClicked = 1;
            }
        } else if ((input.isTouchUp())) {
            for (int i = 0; i < 6; i++) {
                // Each slot's tap area is 33×33, starting 15 left of and 20 above its centre. Slot
                // 4's area, for example, starts at (bgr_x + 88, bgr_y + 74), the same corner where
                // its count is drawn.
                if (input.touched(bgr_x + X[i % 3] - 15, bgr_y + Y[i / 3] - 20, 33, 33)) {
                    selectedItem = i;
                    break;
                }
            }
        }
    }

    public void useDone() {
        used = false;
    }

    public void useItem(int type) {
        // Reloads the stock first, so a count changed since the last read is the one used; a
        // non-positive count makes the call do nothing.
        loadItems();
        if (itemAvailable[type] <= 0) {
            return;
        }
        switch (type) {
            case 1: //Time
                // Time is only spent when useTime reports that it took effect.
                if (gameplayScreen.useTime()) {
                    itemAvailable[type]--;
                }
                break;
            case 2: //doi man
                // Types 2 to 5 pass their flag to gameplayScreen and block further special items
                // until useDone. Type 0 matches no case, so its count is only saved back
                // unchanged.
                if (!used) {
                    gameplayScreen.useSpecialItem(GameplayScreen.EXCHANGE_USED);
                    used = true;
                    itemAvailable[type]--;
                }
                break;
            case 3: //boom
                if (!used) {
                    gameplayScreen.useSpecialItem(GameplayScreen.BOOM_USED);
                    used = true;
                    itemAvailable[type]--;
                }
                break;
            case 4: //axe
                if (!used) {
                    gameplayScreen.useSpecialItem(GameplayScreen.AXE_USED);
                    used = true;
                    itemAvailable[type]--;
                }
                break;
            case 5: //energy_ball
                if (!used) {
                    gameplayScreen.useSpecialItem(GameplayScreen.THUNDERBOLT_USED);
                    used = true;
                    itemAvailable[type]--;
                }
                break;
        }
        // noMove is cleared for every type above 1, even when the item was refused because used
        // was already set.
        if (type > 1) {
            gameplayScreen.noMove = false;
        }
        save(type);
    }

    /**
     * Writes one slot's count under its store key, mapping indices in the same order as loadItems.
     */
    public void save(int item) {
        String key = null;
        switch (item) {
            case 0:
                key = strings.LIFE;
                break;
            case 1:
                key = strings.TIME;
                break;
            case 2:
                key = strings.EXCHANGE;
                break;
            case 3:
                key = strings.BOOM;
                break;
            case 4:
                key = strings.AXE;
                break;
            case 5:
                key = strings.THUNDERBOLT;
                break;
        }
        screenManager.store.set(key, itemAvailable[item]);
    }

    public void update(int playTime, boolean coveredByOtherScreen) {
        if (menuClicked >= 0) {
            // Counts frame time while a button is highlighted. With 100 ms frames the highlight
            // goes after the third frame, since 300 > 250.
            menuClickTimeCouter += playTime;
            if (menuClickTimeCouter > CLICK_TIME) {
                menuClickTimeCouter = 0;
                menuClicked = -1;
            }
        }
    }

    public void draw(Graphics g, int playTime) {
        g.setColor(0xf0f0f0);
        g.fillRect(0, 0, _width, _height);
        g.drawImage(bgrImage, 0, 0, 0);

        Drawer.drawCenter(g, onItemImage, bgr_x + X[selectedItem % 3], bgr_y + Y[selectedItem / 3]);
        PFont.drawNumber(g, gold, bgr_x + 30, bgr_y + 24, PFont.COLOR_YELOW);
        PFont.drawNumberL(g, silver, bgr_x + 170, bgr_y + 24, PFont.COLOR_WHITE);

        g.drawImage(exitBtnImage, bgr_x + menu_x[0], bgr_y + menu_y, 0);
        // Slot 0 with stock shows neither button; any empty slot shows buy.
        if (itemAvailable[selectedItem] > 0 && selectedItem > 0) {
            g.drawImage(useBtnImage, bgr_x + menu_x[1], bgr_y + menu_y, 0);
        } else if (itemAvailable[selectedItem] <= 0) {
            g.drawImage(buyBtnImage, bgr_x + menu_x[1], bgr_y + menu_y, 0);
        }
        if (menuClicked >= 0) {
            // The highlight is drawn one pixel up and left of the button it frames.
            g.drawImage(onButtonImage, bgr_x + menu_x[menuClicked] - 1, bgr_y + menu_y - 1, 0);
        }

        // Description lines are stacked PFont.HEIGHT apart, starting at (textX, textY) inside the
        // panel.
        for (int i = 0; i < descriptionText[selectedItem].length; i++) {
            PFont.drawString(g, bgr_x + textX, bgr_y + textY + i * PFont.HEIGHT, descriptionText[selectedItem][i], PFont.COLOR_WHITE);
        }

        // Each count is drawn at the top-left corner of its slot's tap area.
        for (int i = 0; i < itemAvailable.length; i++) {
            //Set SL
            PFont.drawNumber(g, itemAvailable[i], bgr_x + X[i % 3] - 15, bgr_y + Y[i / 3] - 20, PFont.COLOR_YELOW);
        }
    }

    public void finalize() {
        // Drops the image, text and rect references before the superclass cleanup runs.
        bgrImage = null;
        itemImages = null;
        onItemImage = null;
        onButtonImage = null;
        descriptionText = null;
        useRect = null;
        exitRect = null;
        asset = null;
        super.finalize();
    }

    public void onExitGame() {
        // Leaving the game from the bag saves the board state through gameplayScreen.
        gameplayScreen.save();
    }
}
