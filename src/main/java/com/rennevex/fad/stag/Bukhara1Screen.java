/*
 * Bukhara variant whose layout, set without calling super, has only ICE2 and LOCK2 cells and a
 * life item at [0][2], so the parent's rocks and time item are absent; the target is 30000.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Bukhara1Screen extends BukharaScreen {
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][4].obstacle = OBST_ICE2;
        tableOfItems[2][0].obstacle = OBST_LOCK2;
        tableOfItems[3][2].obstacle = OBST_LOCK2;
        tableOfItems[5][6].obstacle = OBST_ICE2;
        tableOfItems[6][1].obstacle = OBST_LOCK2;
        tableOfItems[7][2].obstacle = OBST_ICE2;
        tableOfItems[7][5].obstacle = OBST_LOCK2;
        
        tableOfItems[0][2].setStatus(ITEM_LIFE);
    }

    public int getMaxScore() {
        return 30000;
    }
}
