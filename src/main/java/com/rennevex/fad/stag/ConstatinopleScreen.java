/*
 * Base Constatinople level on PiPoBoth with the highest target in these files, 36000, plus an 800
 * timeout and background 17. Its layout mixes OBST_LOCK, OBST_LOCK2 and ice cells and adds a life
 * item, a thunderbolt and two rocks. Item slots 4 to 6 take images 75 to 77 with scores -80, -90
 * and 100.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class ConstatinopleScreen extends PiPoBoth {
    @Override
    protected Image loadLandImage() throws Exception {
        return Lands.getBgrImage(17);
    }

    public ConstatinopleScreen() {
        this.setTimeout(800);
        effect = new byte[]{EFFECT_YELLOW, EFFECT_YELLOW, EFFECT_WHITE};
    }

    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[0][0].obstacle = OBST_LOCK;
        tableOfItems[0][7].obstacle = OBST_ICE;
        tableOfItems[1][2].obstacle = OBST_LOCK;
        tableOfItems[3][3].obstacle = OBST_LOCK;
        tableOfItems[3][4].obstacle = OBST_ICE;
        tableOfItems[4][2].obstacle = OBST_ICE;
        tableOfItems[4][3].obstacle = OBST_LOCK2;
        tableOfItems[4][4].obstacle = OBST_LOCK2;
        tableOfItems[4][5].obstacle = OBST_ICE;
        tableOfItems[6][1].obstacle = OBST_LOCK2;
        tableOfItems[6][5].obstacle = OBST_LOCK;
        tableOfItems[6][6].obstacle = OBST_LOCK2;

        tableOfItems[0][1].setStatus(ITEM_LIFE);
        tableOfItems[1][5].setStatus(ITEM_THUNDERBOLT);
        tableOfItems[7][0].setStatus(ITEM_ROCK);
        tableOfItems[7][6].setStatus(ITEM_ROCK);
    }

    protected void setItemImages(Image[] images) throws Exception {
        super.setItemImages(images);
        images[4] = loadImage(75);
        images[5] = loadImage(76);
        images[6] = loadImage(77);
    }

    /**
     * Called after super.setBasicScores has filled the array; only indices 4 to 6 change, so every
     * other slot keeps the value written by super.
     */
    protected void setBasicScores(int[] basicScores) {
        super.setBasicScores(basicScores);
        basicScores[4] = -80;
        basicScores[5] = -90;
        basicScores[6] = 100;
    }

    public int getMaxScore() {
        return 36000;
    }
}
