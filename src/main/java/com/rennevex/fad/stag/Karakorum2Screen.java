package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Karakorum2Screen extends KarakorumScreen {
    /**
     * Replaces KarakorumScreen's layout without super. Only [2][4] and [7][5] get statuses here.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][5].obstacle = 3;
        tableOfItems[2][2].obstacle = 1;
        tableOfItems[4][0].obstacle = 3;
        tableOfItems[4][7].obstacle = 3;
        tableOfItems[5][2].obstacle = 3;
        tableOfItems[6][4].obstacle = 1;
        
        tableOfItems[2][4].setStatus(11);
        tableOfItems[7][5].setStatus(8);
    }

    public int getMaxScore() {
        return 27000;
    }
}
