/*
 * Base Bamyan level built on PiPoBoth: background 13, an 800 timeout, three effects, eight ice
 * cells, images 63 to 65 in item slots 4 to 6 with scores -90, -100 and 100, and a 29000 target.
 * Bamyan1Screen and BamyanKidnapScreen reuse all of this and replace only the layout and the
 * target, plus the level-up rule in BamyanKidnapScreen.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class BamyanScreen extends PiPoBoth {
    @Override
    protected Image loadLandImage() throws Exception {
        return Lands.getBgrImage(13);
    }

    public BamyanScreen() {
        this.setTimeout(800);
        effect = new byte[]{EFFECT_AQUA, EFFECT_PINK2, EFFECT_GEM};
    }
    
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][1].obstacle = OBST_ICE;
        tableOfItems[1][2].obstacle = OBST_ICE;
        tableOfItems[2][6].obstacle = OBST_ICE;
        tableOfItems[3][2].obstacle = OBST_ICE;
        tableOfItems[5][4].obstacle = OBST_ICE2;
        tableOfItems[5][5].obstacle = OBST_ICE;
        tableOfItems[7][1].obstacle = OBST_ICE2;
        tableOfItems[7][7].obstacle = OBST_ICE;
    }

    /**
     * super runs first, so these writes replace whatever the parent stored in slots 4 to 6.
     */
    protected void setItemImages(Image[] images) throws Exception {
        super.setItemImages(images);
        images[4] = loadImage(63);
        images[5] = loadImage(64);
        images[6] = loadImage(65);
    }

    protected void setBasicScores(int[] basicScores) {
        super.setBasicScores(basicScores);
        basicScores[4] = -90;
        basicScores[5] = -100;
        basicScores[6] = 100;
    }

    public int getMaxScore() {
        return 29000;
    }
}
