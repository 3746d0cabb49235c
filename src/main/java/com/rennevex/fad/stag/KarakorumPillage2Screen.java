/*
 * Builds a second Karakorum pillage stage on KarakorumScreen with a different fixed board of
 * locks, ice, mobsters, ITEM_TIME, ITEM_LIFE and rocks. It uses the same rule as the first stage:
 * once scores reaches MAX_SCORE, the level is won when row 7 contains two or more ITEM_MOBSTER
 * cells. fixSpecialItems prepares tableOfItems, and isLevelUp later scans its row 7.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class KarakorumPillage2Screen extends KarakorumScreen {

    /**
     * Replaces the parent layout instead of extending it, because super is not called. Cell [7][5]
     * gets both an OBST_LOCK2 obstacle and an ITEM_ROCK status, since the status loop runs after
     * the obstacle assignments.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[0][0].obstacle = OBST_LOCK;
        tableOfItems[0][1].obstacle = OBST_LOCK2;
        tableOfItems[0][6].obstacle = OBST_LOCK;
        tableOfItems[1][1].obstacle = OBST_LOCK;
        tableOfItems[1][6].obstacle = OBST_LOCK;
        tableOfItems[3][3].obstacle = OBST_ICE2;
        tableOfItems[3][4].obstacle = OBST_ICE2;
        tableOfItems[4][2].obstacle = OBST_LOCK;
        tableOfItems[4][5].obstacle = OBST_LOCK2;
        tableOfItems[5][1].obstacle = OBST_ICE;
        tableOfItems[5][3].obstacle = OBST_LOCK;
        tableOfItems[5][4].obstacle = OBST_LOCK;
        tableOfItems[5][6].obstacle = OBST_ICE;
        tableOfItems[6][0].obstacle = OBST_LOCK2;
        tableOfItems[6][2].obstacle = OBST_LOCK2;
        tableOfItems[6][5].obstacle = OBST_ICE2;
        tableOfItems[6][7].obstacle = OBST_LOCK;
        tableOfItems[7][0].obstacle = OBST_ICE;
        tableOfItems[7][2].obstacle = OBST_ICE;
        tableOfItems[7][4].obstacle = OBST_ICE;
        tableOfItems[7][5].obstacle = OBST_LOCK2;
        tableOfItems[0][2].setStatus(ITEM_MOBSTER);
        tableOfItems[1][3].setStatus(ITEM_TIME);
        tableOfItems[3][5].setStatus(ITEM_LIFE);
        tableOfItems[4][3].setStatus(ITEM_MOBSTER);
        tableOfItems[5][2].setStatus(ITEM_LIFE);
        tableOfItems[7][3].setStatus(ITEM_ROCK);
        tableOfItems[7][5].setStatus(ITEM_ROCK);
    }

    /**
     * Scans the MAX_RC columns of row 7 only after the score gate passes. A single mobster leaves
     * numMobs at 1 and the method falls through to false.
     */
    public boolean isLevelUp() {
        boolean reachedMax = scores >= MAX_SCORE;
        if (reachedMax) {
            int numMobs = 0;
            for (int i = 0; i < MAX_RC; i++) {
                if (tableOfItems[7][i].getStatus() == ITEM_MOBSTER
                        && ++numMobs > 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the same 25000 as KarakorumScreen.
     */
    public int getMaxScore() {
        return 25000;
    }
}
