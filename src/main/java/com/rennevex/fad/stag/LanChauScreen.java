/*
 * Defines a LanChau stage on PiPoBoth that turns on hasHerb and picks a random seventhItem per
 * instance. Otherwise it uses the full item count, an 800 timeout, background image 2, images
 * 30–32 with scores -70, +90 and -80, and a sparse lock and ice board.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;
import com.rennevex.util.Util;

import javax.microedition.lcdui.Image;

public class LanChauScreen extends PiPoBoth {

    public LanChauScreen() {
        super();
        NUM_OF_ITEMS = MAX_NUM_OF_ITEMS;
        setTimeout(800);
        // Both fields are set in the constructor, so each new instance gets its own seventhItem
        // draw.
        hasHerb = true;
        // Returns 12, 13 or 14 when nextInt(3) returns 0, 1 or 2.
        seventhItem = 12 + Util.RANDOM.nextInt(3);
        effect = new byte[]{
            EFFECT_YELLOW, EFFECT_AQUA, EFFECT_GREEN2
        };
    }

    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][1].obstacle = OBST_LOCK;
        tableOfItems[1][3].obstacle = OBST_LOCK;
        tableOfItems[4][3].obstacle = OBST_LOCK;
        tableOfItems[6][4].obstacle = OBST_LOCK;
        tableOfItems[6][6].obstacle = OBST_LOCK;
        tableOfItems[2][5].obstacle = OBST_ICE;
        tableOfItems[2][7].obstacle = OBST_ICE;
    }

    protected Image loadLandImage() throws Exception {
        return Lands.getBgrImage(2);
    }

    protected void setItemImages(Image[] images) throws Exception {
        super.setItemImages(images);
        images[4] = loadImage(30);
        images[5] = loadImage(31);
        images[6] = loadImage(32);
    }

    protected void setBasicScores(int[] basicScores) {
        super.setBasicScores(basicScores);
        basicScores[4] = -70;
        basicScores[5] = +90;
        basicScores[6] = -80;
    }

    public int getMaxScore() {
        return 23000;
    }
}
