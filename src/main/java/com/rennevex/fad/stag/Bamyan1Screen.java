/*
 * Bamyan level variant that keeps the parent's images, scores, timeout and background but supplies
 * its own obstacle layout, one life item and a 30000 score target.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Bamyan1Screen extends BamyanScreen {
    /**
     * Overrides without calling super, so none of the parent's ice cells are placed here.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][5].obstacle = OBST_ICE;
        tableOfItems[2][1].obstacle = OBST_LOCK;
        tableOfItems[3][2].obstacle = OBST_LOCK2;
        tableOfItems[4][1].obstacle = OBST_LOCK;
        tableOfItems[4][2].obstacle = OBST_LOCK;
        tableOfItems[4][3].obstacle = OBST_ICE;
        tableOfItems[4][5].obstacle = OBST_LOCK;
        tableOfItems[4][6].obstacle = OBST_LOCK2;
        tableOfItems[5][6].obstacle = OBST_ICE;
        tableOfItems[6][6].obstacle = OBST_LOCK;
        tableOfItems[7][0].obstacle = OBST_LOCK;
        tableOfItems[7][2].obstacle = OBST_LOCK;
        
        tableOfItems[0][5].setStatus(ITEM_LIFE);
    }

    public int getMaxScore() {
        return 30000;
    }
}
