/*
 * Bamyan variant whose level end needs more than score: isLevelUp also scans the board's last row
 * for an item whose status is ITEM_PIPO or higher. fixSpecialItems seeds one such item at [1][3]
 * along with rocks, a time item and an exchange item, replacing the parent's layout entirely, and
 * the score target drops to 25000.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class BamyanKidnapScreen extends BamyanScreen {
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][0].obstacle = OBST_ICE;
        tableOfItems[1][2].obstacle = OBST_LOCK;
        tableOfItems[1][4].obstacle = OBST_ICE;
        tableOfItems[2][1].obstacle = OBST_ICE;
        tableOfItems[2][2].obstacle = OBST_LOCK2;
        tableOfItems[2][3].obstacle = OBST_ICE2;
        tableOfItems[3][3].obstacle = OBST_LOCK;
        tableOfItems[3][7].obstacle = OBST_LOCK;
        tableOfItems[4][1].obstacle = OBST_LOCK2;
        tableOfItems[4][4].obstacle = OBST_LOCK;
        tableOfItems[5][0].obstacle = OBST_LOCK2;
        tableOfItems[5][3].obstacle = OBST_LOCK2;
        tableOfItems[5][5].obstacle = OBST_ICE;
        tableOfItems[6][2].obstacle = OBST_LOCK;
        tableOfItems[6][4].obstacle = OBST_LOCK;
        tableOfItems[6][5].obstacle = OBST_LOCK;
        tableOfItems[6][6].obstacle = OBST_ICE;
        tableOfItems[7][6].obstacle = OBST_LOCK2;
        tableOfItems[7][6].obstacle = OBST_ICE2;
        
        tableOfItems[0][5].setStatus(ITEM_EXCHG);
        tableOfItems[1][3].setStatus(ITEM_PIPO);
        tableOfItems[2][4].setStatus(ITEM_TIME);
        tableOfItems[7][3].setStatus(ITEM_ROCK);
        tableOfItems[7][5].setStatus(ITEM_ROCK);
    }

    /**
     * Returns false while scores is below MAX_SCORE; otherwise scans tableOfItems[7] at indices 0
     * to MAX_RC-1, returns true at the first cell whose status is at least ITEM_PIPO, and returns
     * false if none qualifies.
     */
    public boolean isLevelUp() {
        boolean reachedMax = scores >= MAX_SCORE;
        if (reachedMax) {
            // besides the score, a special mob must have reached the last row
            int numMobs = 0;
            for (int i = 0; i < MAX_RC; ++i) {
                if (tableOfItems[7][i].getStatus() >= ITEM_PIPO) {
                    if (++numMobs > 0) 
                        return true;
                }
            }
        }
        return false;
    }

    public int getMaxScore() {
        return 25000;
    }
}
