/*
 * Reuses LanChau1Screen's constructor, images, scores and background, but supplies its own board
 * and raises the maximum score from 24000 to 25000.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class LanChau2Screen extends LanChau1Screen {

    /**
     * Does not call super, so LanChau1Screen's thunderbolt and lock block are absent. This board
     * has eight ice cells, four locks in row 5 and an ITEM_BOOM.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][1].obstacle = OBST_ICE;
        tableOfItems[1][2].obstacle = OBST_ICE;
        tableOfItems[1][5].obstacle = OBST_ICE;
        tableOfItems[1][6].obstacle = OBST_ICE;
        tableOfItems[2][1].obstacle = OBST_ICE;
        tableOfItems[2][2].obstacle = OBST_ICE;
        tableOfItems[2][5].obstacle = OBST_ICE;
        tableOfItems[2][6].obstacle = OBST_ICE;
        tableOfItems[5][2].obstacle = OBST_LOCK;
        tableOfItems[5][3].obstacle = OBST_LOCK;
        tableOfItems[5][4].obstacle = OBST_LOCK;
        tableOfItems[5][5].obstacle = OBST_LOCK;
        tableOfItems[0][5].setStatus(ITEM_BOOM);
    }

    public int getMaxScore() {
        return 25000;
    }
}
