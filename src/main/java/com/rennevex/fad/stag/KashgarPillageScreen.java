package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class KashgarPillageScreen extends KashgarScreen {

    /**
     * KashgarScreen's layout is replaced, since super is not called. Status 16 goes to [0][5] and
     * [5][2], the two cells isLevelUp needs in row 7.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[0][2].obstacle = 0;
        tableOfItems[0][3].setStatus(12);
        tableOfItems[0][4].setStatus(11);
        tableOfItems[0][5].setStatus(16);
        tableOfItems[0][6].obstacle = 2;
        tableOfItems[1][2].obstacle = 2;
        tableOfItems[1][3].obstacle = 2;
        tableOfItems[1][5].obstacle = 0;
        tableOfItems[1][6].obstacle = 2;
        tableOfItems[3][3].setStatus(11);
        tableOfItems[5][1].obstacle = 0;
        tableOfItems[5][2].setStatus(16);
        tableOfItems[5][3].obstacle = 0;
        tableOfItems[5][6].obstacle = 0;
        tableOfItems[6][0].obstacle = 3;
        tableOfItems[6][1].obstacle = 0;
        tableOfItems[6][2].obstacle = 2;
        tableOfItems[6][3].obstacle = 1;
        tableOfItems[6][4].obstacle = 1;
        tableOfItems[6][6].obstacle = 0;
        tableOfItems[6][7].obstacle = 3;
        tableOfItems[7][0].obstacle = 3;
        tableOfItems[7][1].obstacle = 0;
        tableOfItems[7][2].setStatus(8);
        tableOfItems[7][5].setStatus(8);
        tableOfItems[7][6].obstacle = 0;
        tableOfItems[7][7].obstacle = 3;
    }

    /**
     * Other statuses in row 7 do not count, such as the 8 set on [7][2] and [7][5]. Below
     * MAX_SCORE this is always false.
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
