/*
 * Builds the Kashgar pillage stage on KashgarScreen, reusing its effects, images, scores and
 * background. It has its own board and a lower maximum score of 19000 instead of 26000.
 * fixSpecialItems places obstacles and items row by row, including two ITEM_EXCHG cells. isLevelUp
 * grants the level once scores reaches MAX_SCORE and at least two mobsters sit in row 7 of
 * tableOfItems.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class KashgarPillageScreen extends KashgarScreen {

    /**
     * No super call, so KashgarScreen's ICE2 cells are not placed here. Obstacle and status
     * assignments are interleaved, and each targets a different cell.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[0][2].obstacle = OBST_ICE;
        tableOfItems[0][3].setStatus(ITEM_TIME);
        tableOfItems[0][4].setStatus(ITEM_EXCHG);
        tableOfItems[0][5].setStatus(ITEM_MOBSTER);
        tableOfItems[0][6].obstacle = OBST_LOCK;
        tableOfItems[1][2].obstacle = OBST_LOCK;
        tableOfItems[1][3].obstacle = OBST_LOCK;
        tableOfItems[1][5].obstacle = OBST_ICE;
        tableOfItems[1][6].obstacle = OBST_LOCK;
        tableOfItems[3][3].setStatus(ITEM_EXCHG);
        tableOfItems[5][1].obstacle = OBST_ICE;
        tableOfItems[5][2].setStatus(ITEM_MOBSTER);
        tableOfItems[5][3].obstacle = OBST_ICE;
        tableOfItems[5][6].obstacle = OBST_ICE;
        tableOfItems[6][0].obstacle = OBST_LOCK2;
        tableOfItems[6][1].obstacle = OBST_ICE;
        tableOfItems[6][2].obstacle = OBST_LOCK;
        tableOfItems[6][3].obstacle = OBST_ICE2;
        tableOfItems[6][4].obstacle = OBST_ICE2;
        tableOfItems[6][6].obstacle = OBST_ICE;
        tableOfItems[6][7].obstacle = OBST_LOCK2;
        tableOfItems[7][0].obstacle = OBST_LOCK2;
        tableOfItems[7][1].obstacle = OBST_ICE;
        tableOfItems[7][2].setStatus(ITEM_ROCK);
        tableOfItems[7][5].setStatus(ITEM_ROCK);
        tableOfItems[7][6].obstacle = OBST_ICE;
        tableOfItems[7][7].obstacle = OBST_LOCK2;
    }

    /**
     * Example: with mobsters only at [7][0] and [7][7], numMobs reaches 2 at i=7 and the method
     * returns true. With a single mobster it returns false even at full score.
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

    public int getMaxScore() {
        return 19000;
    }
}
