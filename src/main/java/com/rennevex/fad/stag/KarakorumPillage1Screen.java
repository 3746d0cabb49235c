/*
 * Builds a Karakorum pillage stage that keeps KarakorumScreen's timeout, effects, images, scores
 * and background but swaps in its own board and a win test. fixSpecialItems seeds fixed cells of
 * tableOfItems with lock and ice obstacles and ITEM_LIFE, ITEM_BOOM, ITEM_MOBSTER and ITEM_ROCK
 * items. isLevelUp then reads the same tableOfItems together with scores.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class KarakorumPillage1Screen extends KarakorumScreen {

    /**
     * Does not call super, so KarakorumScreen's lock layout is not applied. Obstacles are written
     * first, then item statuses, all on distinct cells.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[0][2].obstacle = OBST_LOCK2;
        tableOfItems[0][4].obstacle = OBST_ICE;
        tableOfItems[1][3].obstacle = OBST_LOCK;
        tableOfItems[1][5].obstacle = OBST_ICE2;
        tableOfItems[1][6].obstacle = OBST_LOCK;
        tableOfItems[2][6].obstacle = OBST_ICE2;
        tableOfItems[2][7].obstacle = OBST_LOCK;
        tableOfItems[3][1].obstacle = OBST_LOCK;
        tableOfItems[3][7].obstacle = OBST_LOCK2;
        tableOfItems[4][1].obstacle = OBST_ICE;
        tableOfItems[4][2].obstacle = OBST_ICE2;
        tableOfItems[4][3].obstacle = OBST_LOCK2;
        tableOfItems[4][7].obstacle = OBST_LOCK;
        tableOfItems[5][1].obstacle = OBST_LOCK;
        tableOfItems[5][6].obstacle = OBST_LOCK;
        tableOfItems[6][5].obstacle = OBST_LOCK;
        tableOfItems[7][0].obstacle = OBST_LOCK;
        tableOfItems[7][1].obstacle = OBST_LOCK2;
        tableOfItems[7][4].obstacle = OBST_LOCK2;
        tableOfItems[7][5].obstacle = OBST_ICE2;
        tableOfItems[7][6].obstacle = OBST_ICE;
        tableOfItems[7][7].obstacle = OBST_LOCK;
        tableOfItems[0][3].setStatus(ITEM_LIFE);
        tableOfItems[0][6].setStatus(ITEM_MOBSTER);
        tableOfItems[2][2].setStatus(ITEM_BOOM);
        tableOfItems[3][2].setStatus(ITEM_MOBSTER);
        tableOfItems[7][2].setStatus(ITEM_ROCK);
        tableOfItems[7][3].setStatus(ITEM_ROCK);
    }

    /**
     * Returns true only when scores has reached MAX_SCORE and row 7 holds at least two mobsters.
     * For example, mobsters in columns 2 and 5 give numMobs 1 at i=2 and 2 at i=5, so it returns
     * true there.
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
        return 23000;
    }
}
