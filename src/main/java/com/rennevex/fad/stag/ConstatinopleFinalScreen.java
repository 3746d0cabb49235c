/*
 * Final Constatinople level: it discards the parent's layout, placing 21 ice and lock cells and
 * two rocks on tableOfItems[7] with no life or thunderbolt item, and sets the target to 29511,
 * below the parent's 36000.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class ConstatinopleFinalScreen extends ConstatinopleScreen {
    /**
     * Not calling super means none of the parent's locks, ice, life item, thunderbolt or rocks at
     * [7][0] and [7][6] are placed.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[0][2].obstacle = OBST_ICE2;
        tableOfItems[0][7].obstacle = OBST_LOCK2;
        tableOfItems[1][0].obstacle = OBST_LOCK;
        tableOfItems[1][6].obstacle = OBST_LOCK;
        tableOfItems[2][5].obstacle = OBST_ICE2;
        tableOfItems[3][3].obstacle = OBST_LOCK2;
        tableOfItems[3][4].obstacle = OBST_LOCK;
        tableOfItems[4][1].obstacle = OBST_LOCK;
        tableOfItems[4][2].obstacle = OBST_ICE;
        tableOfItems[4][3].obstacle = OBST_ICE;
        tableOfItems[4][4].obstacle = OBST_LOCK2;
        tableOfItems[4][5].obstacle = OBST_LOCK;
        tableOfItems[6][0].obstacle = OBST_LOCK2;
        tableOfItems[6][1].obstacle = OBST_LOCK;
        tableOfItems[6][3].obstacle = OBST_ICE;
        tableOfItems[6][5].obstacle = OBST_LOCK;
        tableOfItems[6][6].obstacle = OBST_ICE2;
        tableOfItems[6][7].obstacle = OBST_LOCK;
        tableOfItems[7][3].obstacle = OBST_LOCK;
        tableOfItems[7][4].obstacle = OBST_ICE2;
        tableOfItems[7][5].obstacle = OBST_ICE;

        tableOfItems[7][2].setStatus(ITEM_ROCK);
        tableOfItems[7][5].setStatus(ITEM_ROCK);
    }

    public int getMaxScore() {
        return 29511;
    }
}
