/*
 * Plays the intro map on top of NarratorScreen. While the screen is active, the wide map pans
 * right over TIME ms at a fixed vertical offset. Light spots at fixed map coordinates flash one
 * after another as the pan reaches them. When the pan ends, the last spot keeps looping and
 * playString turns on, so the inherited narration runs with a tinted panel fading in behind the
 * text. Soft-left returns to the menu; soft-right or fire starts the first land through Lands.
 */
package com.rennevex.fad.scen;

import com.rennevex.Input;
import com.rennevex.components.GameSprite;
import com.rennevex.components.Point;
import com.rennevex.fad.MenuScreen;
import com.rennevex.fad.stag.Lands;
import com.rennevex.util.Drawer;
import com.rennevex.util.ImageTool;
import com.rennevex.util.PFont;

import javax.microedition.lcdui.Graphics;

public class MapScreen extends NarratorScreen {

    private int bgImgWidth;
    private int bgImgHeight;
    private float corner_x;
    private float corner_y;
    private int timeIntroMapCounter;
    /**
     * Spot positions are in map-image pixels. update converts them to screen positions by
     * subtracting the camera corner.
     */
    private Point[] places = { // danh sach cac diem sang tren ban do
        new Point(69, 128),
        new Point(105, 151),
        new Point(154, 148),
        new Point(223, 152),
        new Point(228, 120),
        new Point(238, 118),
        new Point(248, 115),
        new Point(296, 125),
        new Point(320, 120),
        new Point(344, 117),
        new Point(357, 119),
        new Point(368, 121),
        new Point(392, 131),
        new Point(415, 97),
        new Point(421, 144),
        new Point(448, 151),
        new Point(482, 164),};
    private GameSprite[] lightSpotSprites; // danh sach cac sprite diem sang
    /**
     * This is a screen-x threshold: a spot may light once its map x is less than corner_x plus
     * this value.
     */
    private float startFlashAtX = 160; //diem bat dau phat sang
    /**
     * Pan duration, in the same units as frameTime. It is a float so the ratio in update is
     * computed in floating point.
     */
    private static final float TIME = 8000; //thoi gian quay

    public MapScreen() {
        super(43, null);
    }

    public void initialize() throws Exception {
        super.initialize();
        switch (screenManager.screenType) {
            case 1:
            case 2:
                // Screen types 1 and 2 let spots light up 240 px into the view, not 160.
                startFlashAtX = 240;
                break;

            case 3:
                startFlashAtX = 160;
                break;

            case 4:
            default:
                break;

        }
        // Keeps narration off until the pan finishes.
        playString = false;
    }

    public void loadContent() {
        loaded = true;
        lightSpotSprites = new GameSprite[places.length];

        try {
            bgrImage = (loadImage(31));
            nextBtnImage = (loadImage(29));
            // Back (frame 0) and next (frame 3) are cut from the same four-frame strip. Back is
            // cut first, before nextBtnImage is overwritten.
            backBtnImage = (ImageTool.getImageByFrame(nextBtnImage, 4, 1, 0));
            nextBtnImage = (ImageTool.getImageByFrame(nextBtnImage, 4, 1, 3));

            // khoi tao cac sprite diem sang
            GameSprite gs = new GameSprite(loadImage(32), 5, 1);
            // The sequence opens and closes on frame 4. The last spot's copy drops the closing 4
            // so it cycles without repeating it while looping.
            gs.setFrameSequence(new int[]{4, 0, 1, 2, 3, 2, 1, 0, 4});
            gs.setTimeSequence(110);
            for (int i = 0; i < lightSpotSprites.length; i++) {
                lightSpotSprites[i] = new GameSprite(gs);
            }
            lightSpotSprites[lightSpotSprites.length - 1].setFrameSequence(new int[]{4, 0, 1, 2, 3, 2, 1, 0});
        } catch (Exception ex) {
        }

        bgImgHeight = bgrImage.getHeight();
        bgImgWidth = bgrImage.getWidth();
        // Centres the map vertically and stays fixed for the whole scene. For example, a 240 px
        // map on a 200 px screen gives 20.
        corner_y = (bgImgHeight - _height) / 2.0F;
    }

    public void handleInput(Input input, int frameTime) {
        // output press event 'back' hay 'ngay di'
        if (input.isSoftLeftPrd()) // neu press 'back'
        {
            screenManager.addScreen(new MenuScreen());
            exitScreen();
        } else if (input.isSoftRightPrd() || input.isFirePrd()) // neu press 'go'
        {
            try {
                Lands.startTruongAn(screenManager);
                exitScreen();
            } catch (Exception e) {
            }
        }
    }

    public void update(int frameTime, boolean covered) {
        switch (screenState) {
            case SCREEN_ACTIVE:
                // The timer only advances in SCREEN_ACTIVE, so nothing pans during the
                // transitions.
                timeIntroMapCounter += frameTime;
                // neu ban do split ha xong
                if (timeIntroMapCounter > TIME) {
                    timeIntroMapCounter = (int) TIME;
                    // After the pan, only the final spot animates, at the position it last
                    // received in the loop below.
                    lightSpotSprites[lightSpotSprites.length - 1].updateFrame(frameTime, true);
                    // Linear pan. For example, at 4000 of 8000 with an 800 px map on a 240 px
                    // screen, corner_x = 560 × 0.5 = 280.
                    corner_x = (bgImgWidth - _width) * (timeIntroMapCounter / TIME);
                    playString = true; // bat dau play intro
                } else {
                    // neu ban do con dang di chuyen
                    corner_x = (bgImgWidth - _width) * (timeIntroMapCounter / TIME);

                    // xu ly cac diem sang:
                    for (int i = 0; i < places.length; i++) {
                        // Spot i advances only when its map x is left of corner_x + startFlashAtX
                        // and spot i-1's frame is above 3. It hides itself once its sequence ends.
                        // With corner_x 100 and a threshold of 160, spots up to x 248 (index 6)
                        // qualify, subject to that chain.
                        GameSprite s = lightSpotSprites[i];

                        // cap nhat vi tri cua sprite diem sang
                        s.setPosition(places[i].getX() - (int) corner_x - 9, places[i].getY() - (int) corner_y - 9);

                        // neu diem nay toa do x ma nho hon mot so nao do, va diem mot
                        // chua sang xong con lai chua bat dau cho sang
                        if (places[i].getX() < (corner_x + startFlashAtX) && (i > 0 && lightSpotSprites[i - 1].getFrame() > 3)) {
                            //thi cho sang diem nay
                            s.updateFrame(frameTime, false);
                            // neu vua sang xong
                            if (s.isLastFrame()) {
                                // khong cho hien thi nua
                                s.setVisible(false);
                            }
                        }
                    }
                    // Spot 0 has no predecessor and fails the i > 0 test above, so it is advanced
                    // here on every active frame and starts the chain.
                    lightSpotSprites[0].updateFrame(frameTime, false);
                }


                break;
        }
    }

    protected void drawBackground(Graphics g, int frameTime) {
        // Copies a screen-sized window of the map, taken at the camera corner.
        g.drawRegion(bgrImage, (int) corner_x, (int) corner_y, _width, _height, 0, 0, 0, 0);

        if (playString) {
            // timeFade rises while the text top y is below the panel top. It falls once all
            // intro.length lines of PFont.HEIGHT are above the panel, and it is clamped between 0
            // and FADE_TIME.
            if (y > tran_bg_y) {
                timeFade += frameTime;
            } else if (y + intro.length * PFont.HEIGHT < tran_bg_y) {
                timeFade -= frameTime;
            }

            if (timeFade > FADE_TIME) {
                timeFade = FADE_TIME;
            } else if (timeFade < 0) {
                timeFade = 0;
            }
            // Panel alpha is 136 × timeFade / FADE_TIME; at 250 it is 68.
            Drawer.drawBg(g, tran_bg_x, tran_bg_y, tran_bg_w, tran_bg_h, 0x361800 | (((136 * timeFade / FADE_TIME) << 24)));
        }
        // Spots are not painted during transition-on.
        switch (screenState) {
            case SCREEN_ACTIVE:
            case SCREEN_TRANSITION_OFF:
                for (int i = 0; i < lightSpotSprites.length; i++) {
                    lightSpotSprites[i].paint(g);
                }
        }

    }
    private int timeFade;
    private static final int FADE_TIME = 500;
}
