/*
 * Base DonHoang level on PiAlone rather than PiPoBoth: a 480 timeout, background 6, four locks and
 * four ice cells, one rock at [7][7], images 42 to 44 with scores -80, -80 and 90 for item slots 4
 * to 6, and a 26000 target.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class DonHoangScreen extends PiAlone {
    public DonHoangScreen() {
        this.setTimeout(480);
        effect = new byte[]{EFFECT_YELLOW, EFFECT_WHITE, EFFECT_GREEN};
    }
    
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][1].obstacle = OBST_LOCK;
        tableOfItems[3][2].obstacle = OBST_LOCK;
        tableOfItems[3][4].obstacle = OBST_LOCK;
        tableOfItems[3][7].obstacle = OBST_LOCK;

        tableOfItems[1][6].obstacle = OBST_ICE;
        tableOfItems[1][7].obstacle = OBST_ICE;
        tableOfItems[6][1].obstacle = OBST_ICE;
        tableOfItems[6][2].obstacle = OBST_ICE;

        tableOfItems[7][7].setStatus(ITEM_ROCK);
    }

    protected Image loadLandImage() throws Exception {
        return Lands.getBgrImage(6);
    }

    protected void setItemImages(Image[] images) throws Exception {
        super.setItemImages(images);
        images[4] = loadImage(42);
        images[5] = loadImage(43);
        images[6] = loadImage(44);
    }

    /**
     * Slot 6 is the only gain, 90, lower than the 100 that every other base screen here gives its
     * positive slot.
     */
    protected void setBasicScores(int[] basicScores) {
        super.setBasicScores(basicScores);
        basicScores[4] = -80;
        basicScores[5] = -80;
        basicScores[6] = 90;
    }

    public int getMaxScore() {
        return 26000;
    }
}
