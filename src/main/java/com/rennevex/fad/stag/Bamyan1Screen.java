package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Bamyan1Screen extends BamyanScreen {
    /**
     * Replaces BamyanScreen's layout: super is not called, so none of the parent's obstacle cells
     * apply in this stage.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][5].obstacle = 0;
        tableOfItems[2][1].obstacle = 2;
        tableOfItems[3][2].obstacle = 3;
        tableOfItems[4][1].obstacle = 2;
        tableOfItems[4][2].obstacle = 2;
        tableOfItems[4][3].obstacle = 0;
        tableOfItems[4][5].obstacle = 2;
        tableOfItems[4][6].obstacle = 3;
        tableOfItems[5][6].obstacle = 0;
        tableOfItems[6][6].obstacle = 2;
        tableOfItems[7][0].obstacle = 2;
        tableOfItems[7][2].obstacle = 2;
        
        tableOfItems[0][5].setStatus(10);
    }

    public int getMaxScore() {
        return 30000;
    }
}
