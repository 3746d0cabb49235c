/*
 * GiaDucQuan variant that replaces the parent's eight locks with a short layout of ice and locks,
 * mostly at indices 6 and 1, a life item at [2][3] and a 29000 target.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class GiaDucQuan2Screen extends GiaDucQuanScreen {
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[0][6].obstacle = OBST_ICE;
        tableOfItems[1][6].obstacle = OBST_LOCK;
        tableOfItems[2][6].obstacle = OBST_ICE;
        tableOfItems[2][3].setStatus(ITEM_LIFE);
        tableOfItems[2][1].obstacle = OBST_ICE;
        tableOfItems[3][1].obstacle = OBST_ICE;
        tableOfItems[4][1].obstacle = OBST_LOCK;
        tableOfItems[7][2].obstacle = OBST_LOCK;
        tableOfItems[7][2].obstacle = OBST_ICE;
        tableOfItems[7][2].obstacle = OBST_LOCK;
    }

    public int getMaxScore() {
        return 29000;
    }
}
