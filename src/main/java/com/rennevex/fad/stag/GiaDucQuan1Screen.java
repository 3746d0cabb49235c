/*
 * GiaDucQuan variant that, without calling super, replaces the parent's line of eight locks with
 * seven ice cells and a thunderbolt at [0][7], and targets 28000.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class GiaDucQuan1Screen extends GiaDucQuanScreen {
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[0][7].setStatus(ITEM_THUNDERBOLT);
        tableOfItems[2][3].obstacle = OBST_ICE;
        tableOfItems[2][4].obstacle = OBST_ICE;
        tableOfItems[3][7].obstacle = OBST_ICE;
        tableOfItems[7][0].obstacle = OBST_ICE;
        tableOfItems[7][1].obstacle = OBST_ICE;
        tableOfItems[7][6].obstacle = OBST_ICE;
        tableOfItems[7][7].obstacle = OBST_ICE;
    }

    public int getMaxScore() {
        return 28000;
    }
}
