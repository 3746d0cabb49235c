/*
 * Base HoaDien level on PiAlone: a 480 timeout, background 4, four ice cells in tableOfItems[1],
 * four ICE2 cells at both ends of tableOfItems[4], rocks at [7][3] and [7][4], images 36 to 38 for
 * item slots 4 to 6, and a 25000 target.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class HoaDienScreen extends PiAlone {
   public HoaDienScreen() {
        this.setTimeout(480);
        effect = new byte[]{EFFECT_AQUA, EFFECT_GEM, EFFECT_AQUA};
    }

    protected Image loadLandImage() throws Exception {
        return Lands.getBgrImage(4);
    }
    
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][2].obstacle = OBST_ICE;
        tableOfItems[1][3].obstacle = OBST_ICE;
        tableOfItems[1][4].obstacle = OBST_ICE;
        tableOfItems[1][5].obstacle = OBST_ICE;
        tableOfItems[4][0].obstacle = OBST_ICE2;
        tableOfItems[4][1].obstacle = OBST_ICE2;
        tableOfItems[4][6].obstacle = OBST_ICE2;
        tableOfItems[4][7].obstacle = OBST_ICE2;

        tableOfItems[7][3].setStatus(ITEM_ROCK);
        tableOfItems[7][4].setStatus(ITEM_ROCK);
    }

    protected void setItemImages(Image[] images) throws Exception {
        super.setItemImages(images);
        images[4] = loadImage(36);
        images[5] = loadImage(37);
        images[6] = loadImage(38);
    }

    /**
     * Slot 4 is the positive one here, 100, with -90 for slots 5 and 6.
     */
    protected void setBasicScores(int[] basicScores) {
        super.setBasicScores(basicScores);
        basicScores[4] = 100;
        basicScores[5] = -90;
        basicScores[6] = -90;
    }

    public int getMaxScore() {
        return 25000;
    }
}
