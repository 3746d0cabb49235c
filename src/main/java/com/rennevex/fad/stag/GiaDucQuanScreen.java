/*
 * Base GiaDucQuan level on PiAlone: an 800 timeout, background 9, a full line of OBST_LOCK across
 * tableOfItems[5] at indices 0 to 7, images 51 to 53 with scores -90, -100 and 100 for item slots
 * 4 to 6, and a 27000 target.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class GiaDucQuanScreen extends PiAlone {
   public GiaDucQuanScreen() {
        this.setTimeout(800);
        effect = new byte[]{EFFECT_GREEN, EFFECT_GREEN2, EFFECT_YELLOW};
    }
    
    /**
     * These eight writes use every index 0 to 7 of tableOfItems[5], so an inner array shorter than
     * eight would throw ArrayIndexOutOfBoundsException.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[5][0].obstacle = OBST_LOCK;
        tableOfItems[5][1].obstacle = OBST_LOCK;
        tableOfItems[5][2].obstacle = OBST_LOCK;
        tableOfItems[5][3].obstacle = OBST_LOCK;
        tableOfItems[5][4].obstacle = OBST_LOCK;
        tableOfItems[5][5].obstacle = OBST_LOCK;
        tableOfItems[5][6].obstacle = OBST_LOCK;
        tableOfItems[5][7].obstacle = OBST_LOCK;
    }

    protected Image loadLandImage() throws Exception {
        return Lands.getBgrImage(9);
    }

    protected void setItemImages(Image[] images) throws Exception {
        super.setItemImages(images);
        images[4] = loadImage(51);
        images[5] = loadImage(52);
        images[6] = loadImage(53);
    }

    protected void setBasicScores(int[] basicScores) {
        super.setBasicScores(basicScores);
        basicScores[4] = -90;
        basicScores[5] = -100;
        basicScores[6] = 100;
    }

    public int getMaxScore() {
        return 27000;
    }
}
