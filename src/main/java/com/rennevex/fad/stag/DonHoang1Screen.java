/*
 * DonHoang variant whose layout, set without super, has nine locks, seven of them in the top two
 * rows of the table and two on tableOfItems[7], a thunderbolt at [0][2], no ice and no rock, and a
 * 27000 target.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class DonHoang1Screen extends DonHoangScreen {
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[0][0].obstacle = OBST_LOCK;
        tableOfItems[0][4].obstacle = OBST_LOCK;
        tableOfItems[0][6].obstacle = OBST_LOCK;
        tableOfItems[1][1].obstacle = OBST_LOCK;
        tableOfItems[1][2].obstacle = OBST_LOCK;
        tableOfItems[1][6].obstacle = OBST_LOCK;
        tableOfItems[1][7].obstacle = OBST_LOCK;
        tableOfItems[7][2].obstacle = OBST_LOCK;
        tableOfItems[7][5].obstacle = OBST_LOCK;
        
        tableOfItems[0][2].setStatus(ITEM_THUNDERBOLT);
    }

    public int getMaxScore() {
        return 27000;
    }
}
