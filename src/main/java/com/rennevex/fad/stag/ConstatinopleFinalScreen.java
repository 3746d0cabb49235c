package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class ConstatinopleFinalScreen extends ConstatinopleScreen {
    /**
     * Replaces ConstatinopleScreen's layout without calling super. The parent's status 10 and 14
     * cells are not placed in this stage.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[0][2].obstacle = 1;
        tableOfItems[0][7].obstacle = 3;
        tableOfItems[1][0].obstacle = 2;
        tableOfItems[1][6].obstacle = 2;
        tableOfItems[2][5].obstacle = 1;
        tableOfItems[3][3].obstacle = 3;
        tableOfItems[3][4].obstacle = 2;
        tableOfItems[4][1].obstacle = 2;
        tableOfItems[4][2].obstacle = 0;
        tableOfItems[4][3].obstacle = 0;
        tableOfItems[4][4].obstacle = 3;
        tableOfItems[4][5].obstacle = 2;
        tableOfItems[6][0].obstacle = 3;
        tableOfItems[6][1].obstacle = 2;
        tableOfItems[6][3].obstacle = 0;
        tableOfItems[6][5].obstacle = 2;
        tableOfItems[6][6].obstacle = 1;
        tableOfItems[6][7].obstacle = 2;
        tableOfItems[7][3].obstacle = 2;
        tableOfItems[7][4].obstacle = 1;
        tableOfItems[7][5].obstacle = 0;

        // [7][5] receives both obstacle 0 above and status 8 here.
        tableOfItems[7][2].setStatus(8);
        tableOfItems[7][5].setStatus(8);
    }

    public int getMaxScore() {
        return 29511;
    }
}
