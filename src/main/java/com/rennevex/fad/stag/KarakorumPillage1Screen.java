package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class KarakorumPillage1Screen extends KarakorumScreen {

    /**
     * Overrides without calling super, so the KarakorumScreen layout is not applied here. Only the
     * cells listed below are changed.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[0][2].obstacle = 3;
        tableOfItems[0][4].obstacle = 0;
        tableOfItems[1][3].obstacle = 2;
        tableOfItems[1][5].obstacle = 1;
        tableOfItems[1][6].obstacle = 2;
        tableOfItems[2][6].obstacle = 1;
        tableOfItems[2][7].obstacle = 2;
        tableOfItems[3][1].obstacle = 2;
        tableOfItems[3][7].obstacle = 3;
        tableOfItems[4][1].obstacle = 0;
        tableOfItems[4][2].obstacle = 1;
        tableOfItems[4][3].obstacle = 3;
        tableOfItems[4][7].obstacle = 2;
        tableOfItems[5][1].obstacle = 2;
        tableOfItems[5][6].obstacle = 2;
        tableOfItems[6][5].obstacle = 2;
        tableOfItems[7][0].obstacle = 2;
        tableOfItems[7][1].obstacle = 3;
        tableOfItems[7][4].obstacle = 3;
        tableOfItems[7][5].obstacle = 1;
        tableOfItems[7][6].obstacle = 0;
        tableOfItems[7][7].obstacle = 2;
        // Cells [0][6] and [3][2] get status 16. These are the two such cells that isLevelUp
        // counts in row 7.
        tableOfItems[0][3].setStatus(10);
        tableOfItems[0][6].setStatus(16);
        tableOfItems[2][2].setStatus(9);
        tableOfItems[3][2].setStatus(16);
        tableOfItems[7][2].setStatus(8);
        tableOfItems[7][3].setStatus(8);
    }

    /**
     * True only when scores reach MAX_SCORE and at least two cells in row 7 have status 16. The
     * increment runs only for matching cells, so the second match returns at once.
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
