/*
 * Defines the first LanChau stage on PiAlone. It uses the full MAX_NUM_OF_ITEMS item set, a 480
 * timeout, background image 2, and the same images 30–32 and slot scores as LanChauScreen. Its
 * board has an ITEM_THUNDERBOLT item, four ice cells and a 2×3 block of locks. LanChau2Screen
 * inherits everything here except the layout and the maximum score.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class LanChau1Screen extends PiAlone {

    public LanChau1Screen() {
        super();
        // Assigned after super(), so this value replaces whatever the superclass constructor set.
        NUM_OF_ITEMS = MAX_NUM_OF_ITEMS;
        // 480 is the shortest timeout in these stages; the others use 800.
        setTimeout(480);
        effect = new byte[]{
            EFFECT_YELLOW, EFFECT_AQUA, EFFECT_GREEN2
        };
    }

    /**
     * The locks fill rows 4–5 across columns 2–4, forming one contiguous block.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[0][1].setStatus(ITEM_THUNDERBOLT);
        tableOfItems[2][0].obstacle = OBST_ICE;
        tableOfItems[2][1].obstacle = OBST_ICE;
        tableOfItems[2][6].obstacle = OBST_ICE;
        tableOfItems[2][7].obstacle = OBST_ICE;
        tableOfItems[4][2].obstacle = OBST_LOCK;
        tableOfItems[4][3].obstacle = OBST_LOCK;
        tableOfItems[4][4].obstacle = OBST_LOCK;
        tableOfItems[5][2].obstacle = OBST_LOCK;
        tableOfItems[5][3].obstacle = OBST_LOCK;
        tableOfItems[5][4].obstacle = OBST_LOCK;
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
        return 24000;
    }
}
