/*
 * Shows the player's collected items as pages of cup slots. loadContent sizes a grid from the cup
 * image and the screen, precomputes every slot position with pages stacked one screen height
 * apart, and marks the last collected slot with five twinkling stars. Up and down change page and
 * restart a 300 ms timer. update turns page, direction and timer into the vertical offset bgr_y,
 * which draw and the stars subtract from every y. Fire or either soft key returns to the menu.
 */
package com.rennevex.fad;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Store;
import com.rennevex.components.GameSprite;
import com.rennevex.components.Point;
import com.rennevex.util.ImageTool;
import com.rennevex.util.MathExt;
import com.rennevex.util.Util;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CollectionScreen extends GameScreen {

    private Image cupImage;
    private Image bgrImage;
    private Image[] imageItems;
    private Point[] positions;
    /**
     * Collected item per slot, read from the store, with -1 for an empty slot. The star search
     * treats the first -1 as the end of the collection.
     */
    private int[] imageIndex;
    private int itemsPerLine;
    private int itemsPerPage;
    private int page;
    private int totalPage;
    private int bgr_y;
    /**
     * Direction of the last page change, +1 for down or -1 for up, used to start the scroll from
     * the old page.
     */
    private int dir;
    private int timeCounter = TIME;
    private static final int TIME = 300;
    private GameSprite[] starringSprites;
    private boolean playStarring;
    private Point[] starPos;

    public CollectionScreen() {
    }

    public void loadContent() throws Exception {
        super.loadContent();
        transitionOffTime = 100;
        setTimeCancelInput(500);
        asset = Store.loadJar(strings.ITEMS_FILE);
        imageItems = new Image[48];
        imageIndex = screenManager.store.getIntArray(strings.COLLECTION);
        positions = new Point[48];

        bgrImage = ImageTool.createImage(_width, _height);
        Graphics g = bgrImage.getGraphics();
        Image imageMap = loadImage(110);
        g.drawImage(imageMap, _width - imageMap.getWidth(), 0, 0);
        drawFade(g, 0, 0.8f);

        cupImage = loadImage(111);
        int w = cupImage.getWidth();
        // Leaves five pixels of gap under each cup.
        int h = cupImage.getHeight() + 5;
        itemsPerLine = _width / w;
        itemsPerPage = _height / h * itemsPerLine;
        int paddingX = _width % w / 2;
        int paddingY = _height % h / 2;
        for (int c = 0; c < imageItems.length; c++) {
            if (imageIndex[c] >= 0) {
                imageItems[c] = loadImage(30 + imageIndex[c]);
            }
            // The extra (c / itemsPerPage) * 2 * paddingY puts each page one full grid plus its
            // padding lower. For example, height 320 with h 50 gives 6 rows and paddingY 10, so
            // page 1 starts 320 lower, matching page * _height in update.
            positions[c] = new Point(paddingX + c % itemsPerLine * w, paddingY + (c / itemsPerLine) * h + (c / itemsPerPage) * paddingY * 2);
        }
        // Rounds up, so 48 slots at 18 per page give 3 pages.
        totalPage = imageItems.length / itemsPerPage + ((imageItems.length % itemsPerPage > 0) ? 1 : 0);

        // Finds the slot just before the first -1, or the last slot when none is empty. Nothing is
        // marked when slot 0 is empty.
        Point drawP = null;
        if (imageIndex[0] != -1) {
            for (int i = 0; i < imageIndex.length; i++) {
                if (imageIndex[i] == -1) {
                    drawP = positions[i - 1];
                    break;
                } else if (i == imageIndex.length - 1) {
                    drawP = positions[i];
                    break;
                }
            }
        }
        if (drawP != null) {
            playStarring = true;
        }
        if (playStarring) {
            starringSprites = new GameSprite[5];
            starPos = new Point[starringSprites.length];
            GameSprite spr = new GameSprite(loadImage(112), 4, 1);
            // Each copy starts one frame further into the 0,1,2,1,0 sequence, so the five stars
            // pulse out of step, scattered in a 24-pixel box near the slot corner.
            spr.setFrameSequence(new int[]{0, 1, 2, 1, 0});
            for (int i = 0; i < starringSprites.length; i++) {
                starPos[i] = new Point(drawP.getX() + Util.RANDOM.nextInt(24) + 7, drawP.getY() + Util.RANDOM.nextInt(24) + 3);
                starringSprites[i] = new GameSprite(spr);
                spr.nextFrame();
            }
        }
    }

    public void handleInput(Input input, int playTime) {
        if (input.isDownPrd()) {
            if (page < totalPage - 1) {
                dir = 1;
                page++;
                timeCounter = TIME;
            }
        } else if (input.isUpPrd()) {
            if (page > 0) {
                dir = -1;
                page--;
                timeCounter = TIME;
            }
        } else if (input.isFirePrd() || input.isSoftLeftPrd() || input.isSoftRightPrd()) {
            screenManager.addScreen(new MenuScreen());
            exitScreen();
        }
    }

    public void update(int playTime, boolean coveredByOtherScreen) {
        if (timeCounter > 0) {
            timeCounter -= playTime;
        } else if (timeCounter < 0) {
            timeCounter = 0;
        }
        // The scroll offset eases as -dir * _height * (t/TIME)^2, from the old page, and reaches 0
        // after 300 ms. At t = 150 the offset is a quarter of the screen height.
        bgr_y = page * _height - (int) (dir * _height * MathExt.sqr(timeCounter / (float) TIME));
        if (playStarring) {
            for (int i = 0; i < starringSprites.length; i++) {
                starringSprites[i].updateFrame(playTime, true);
                starringSprites[i].setPosition(starPos[i].getX(), starPos[i].getY() - bgr_y);
            }
        }
    }

    public void draw(Graphics g, int playTime) {
        g.drawImage(bgrImage, 0, 0, 0);
        // Draws only the current page's slots, with the range clamped to the array end on the last
        // page. The page being left is not drawn during the scroll.
        int tail = (1 + page) * itemsPerPage;
        if (tail > imageIndex.length) {
            tail = imageIndex.length;
        }
        for (int c = tail - itemsPerPage; c < tail; c++) {
            Point p = positions[c];
            g.drawImage(cupImage, p.getX(), p.getY() - bgr_y, 0);
            if (imageIndex[c] >= 0) {
                g.drawImage(imageItems[c], p.getX() + 17, p.getY() + 7 - bgr_y, 0);
            }
        }
        if (playStarring) {
            for (int i = 0; i < starringSprites.length; i++) {
                starringSprites[i].paint(g);
            }
        }
    }
}
