/*
 * Defines the base Karakorum stage on PoAlone: an 800 timeout, three effect values, background
 * image 10, item images 54–56 in slots 4–6 with matching base scores, and a small lock layout. The
 * Karakorum pillage stages subclass it and replace only the layout, the level-up test and
 * sometimes the maximum score.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class KarakorumScreen extends PoAlone {

    public KarakorumScreen() {
        super();
        setTimeout(800);
        effect = new byte[] {
            EFFECT_YELLOW, EFFECT_GREEN2, EFFECT_PINK2
        };
    }

    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][0].obstacle = OBST_LOCK;
        tableOfItems[1][4].obstacle = OBST_LOCK2;
        tableOfItems[1][5].obstacle = OBST_LOCK;
        tableOfItems[2][0].obstacle = OBST_LOCK;
        tableOfItems[2][7].obstacle = OBST_LOCK;
        tableOfItems[3][7].obstacle = OBST_LOCK;
        tableOfItems[4][1].obstacle = OBST_LOCK2;
        tableOfItems[4][2].obstacle = OBST_LOCK2;
        tableOfItems[4][3].obstacle = OBST_LOCK2;
    }

    protected Image loadLandImage() throws Exception {
        return Lands.getBgrImage(10);
    }

    /**
     * super fills the array first, and the three loads then overwrite slots 4–6. Reversing the
     * order would let super's values win.
     */
    protected void setItemImages(Image[] images) throws Exception {
        super.setItemImages(images);
        images[4] = loadImage(54);
        images[5] = loadImage(55);
        images[6] = loadImage(56);
    }

    /**
     * As with the images, super runs first. Slots 4 and 6 score -80 and slot 5 scores 100, so the
     * three extra item kinds differ in value.
     */
    protected void setBasicScores(int[] basicScores) {
        super.setBasicScores(basicScores);
        basicScores[4] = -80;
        basicScores[5] = 100;
        basicScores[6] = -80;
    }

    public int getMaxScore() {
        return 25000;
    }
}
