/*
 * HoaDien variant that swaps the parent's ice bands and rocks for five LOCK2 and two ICE2 cells in
 * tableOfItems[3] and [4], plus a time item and an exchange item on tableOfItems[0], with a 26000
 * target.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class HoaDien1Screen extends HoaDienScreen {
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[3][0].obstacle = OBST_LOCK2;
        tableOfItems[3][1].obstacle = OBST_LOCK2;
        tableOfItems[3][2].obstacle = OBST_LOCK2;
        tableOfItems[4][5].obstacle = OBST_LOCK2;
        tableOfItems[4][7].obstacle = OBST_LOCK2;

        tableOfItems[4][6].obstacle = OBST_ICE2;
        tableOfItems[4][1].obstacle = OBST_ICE2;

        tableOfItems[0][1].setStatus(ITEM_TIME);
        tableOfItems[0][5].setStatus(ITEM_EXCHG);
    }

    public int getMaxScore() {
        return 26000;
    }
}
