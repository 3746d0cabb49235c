/*
 * Defines the base Kashgar stage on PiAlone with an 800 timeout, three effect values, background
 * image 8, and item images 48–50 in slots 4–6 with their base scores. Its layout is one row of
 * ICE2 obstacles plus two single cells.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class KashgarScreen extends PiAlone {

    /**
     * There is no explicit super() call, so Java inserts the implicit no-arg call before
     * setTimeout runs.
     */
    public KashgarScreen() {
        setTimeout(800);
        effect = new byte[] {
            EFFECT_TURQ, EFFECT_YELLOW, EFFECT_SILK
        };
    }

    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][2].obstacle = OBST_ICE2;
        tableOfItems[3][3].obstacle = OBST_ICE2;
        tableOfItems[3][4].obstacle = OBST_ICE2;
        tableOfItems[3][5].obstacle = OBST_ICE2;
        tableOfItems[3][6].obstacle = OBST_ICE2;
        tableOfItems[5][0].obstacle = OBST_ICE2;
    }

    protected void setItemImages(Image[] images) throws Exception {
        super.setItemImages(images);
        images[4] = loadImage(48);
        images[5] = loadImage(49);
        images[6] = loadImage(50);
    }

    /**
     * Slots 4 and 5 are penalties (-90 and -100) and slot 6 is a bonus (100). All three are set
     * after super has filled the array.
     */
    protected void setBasicScores(int[] basicScores) {
        super.setBasicScores(basicScores);
        basicScores[4] = -90;
        basicScores[5] = -100;
        basicScores[6] = 100;
    }

    public int getMaxScore() {
        return 26000;
    }

    protected Image loadLandImage() throws Exception {
        return Lands.getBgrImage(8);
    }
}
