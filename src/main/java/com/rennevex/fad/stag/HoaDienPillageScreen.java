/*
 * HoaDien variant whose win condition needs an ITEM_MOBSTER, one of which is placed at [0][0], to
 * be found in tableOfItems[7] once scores reaches MAX_SCORE. The layout, built without super, adds
 * life, time and exchange items, two rocks and many lock and ice cells, and its 21000 target is
 * the lowest shown.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class HoaDienPillageScreen extends HoaDienScreen {
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[0][0].setStatus(ITEM_MOBSTER);
        tableOfItems[0][5].setStatus(ITEM_LIFE);
        tableOfItems[0][2].obstacle = OBST_LOCK;
        tableOfItems[0][3].obstacle = OBST_ICE;
        tableOfItems[1][0].obstacle = OBST_LOCK;
        tableOfItems[1][1].obstacle = OBST_ICE;
        tableOfItems[1][3].setStatus(ITEM_TIME);
        tableOfItems[2][3].setStatus(ITEM_EXCHG);
        tableOfItems[2][0].obstacle = OBST_LOCK;
        tableOfItems[4][0].obstacle = OBST_LOCK;
        tableOfItems[4][7].obstacle = OBST_ICE;
        tableOfItems[5][6].obstacle = OBST_LOCK2;
        tableOfItems[6][4].obstacle = OBST_ICE2;
        tableOfItems[6][5].obstacle = OBST_LOCK;
        tableOfItems[6][7].obstacle = OBST_LOCK;
        tableOfItems[7][0].obstacle = OBST_ICE;
        tableOfItems[7][1].setStatus(ITEM_ROCK);
        tableOfItems[7][2].setStatus(ITEM_ROCK);
        tableOfItems[7][3].obstacle = OBST_LOCK2;
        tableOfItems[7][5].obstacle = OBST_ICE2;
        tableOfItems[7][6].obstacle = OBST_ICE;
        tableOfItems[7][7].obstacle = OBST_LOCK2;
    }

    /**
     * Unlike BamyanKidnapScreen, which accepts any status at or above ITEM_PIPO, this matches
     * ITEM_MOBSTER exactly and returns true on the first hit; with the score reached but no match
     * it returns false.
     */
    public boolean isLevelUp() {
        boolean reachedMax = scores >= MAX_SCORE;
        if (reachedMax) {
            // besides the score, the special mob must have reached the last row
            int numMobs = 0;
            for (int i = 0; i < MAX_RC; ++i) {
                if (tableOfItems[7][i].getStatus() == ITEM_MOBSTER) {
                    if (++numMobs > 0) 
                        return true;
                }
            }
        }
        return false;
    }

    public int getMaxScore() {
        return 21000;
    }
}
