/*
 * Base Bukhara level on PiPoBoth: background 12, a 480 timeout (shorter than the 800 of the Bamyan
 * and Constatinople bases), three effects, eight ice cells, two rocks on tableOfItems[7], a time
 * item at [0][4], images 60 to 62 in item slots 4 to 6, and a 28000 target.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class BukharaScreen extends PiPoBoth {
    @Override
    protected Image loadLandImage() throws Exception {
        return Lands.getBgrImage(12);
    }

    public BukharaScreen() {
        this.setTimeout(480);
        effect = new byte[]{EFFECT_GREEN, EFFECT_YELLOW, EFFECT_PINK2};
    }

    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][5].obstacle = OBST_ICE;
        tableOfItems[2][1].obstacle = OBST_ICE;
        tableOfItems[4][3].obstacle = OBST_ICE;
        tableOfItems[5][2].obstacle = OBST_ICE;
        tableOfItems[5][7].obstacle = OBST_ICE;
        tableOfItems[6][7].obstacle = OBST_ICE;
        tableOfItems[7][0].obstacle = OBST_ICE;
        tableOfItems[7][7].obstacle = OBST_ICE;
        tableOfItems[7][2].setStatus(ITEM_ROCK);
        tableOfItems[7][4].setStatus(ITEM_ROCK);

        tableOfItems[0][4].setStatus(ITEM_TIME);
    }

    protected void setItemImages(Image[] images) throws Exception {
        super.setItemImages(images);
        images[4] = loadImage(60);
        images[5] = loadImage(61);
        images[6] = loadImage(62);
    }

    /**
     * Slot 5 is the only positive score here, 100, while slots 4 and 6 are set to -90 and -80.
     */
    protected void setBasicScores(int[] basicScores) {
        super.setBasicScores(basicScores);
        basicScores[4] = -90;
        basicScores[5] = 100;
        basicScores[6] = -80;
    }

    public int getMaxScore() {
        return 28000;
    }
}
