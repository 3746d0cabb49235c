package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Bukhara1Screen extends BukharaScreen {
    /**
     * Replaces BukharaScreen's layout, including its two row-7 status-8 cells. Only [0][2] gets a
     * status here.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][4].obstacle = 1;
        tableOfItems[2][0].obstacle = 3;
        tableOfItems[3][2].obstacle = 3;
        tableOfItems[5][6].obstacle = 1;
        tableOfItems[6][1].obstacle = 3;
        tableOfItems[7][2].obstacle = 1;
        tableOfItems[7][5].obstacle = 3;
        
        tableOfItems[0][2].setStatus(10);
    }

    public int getMaxScore() {
        return 30000;
    }
}
