/*
 * Karakorum variant that places four LOCK2 and two ICE2 cells, an exchange item at [2][4] and a
 * rock at [7][5] without calling super.fixSpecialItems, and targets 27000.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Karakorum2Screen extends KarakorumScreen {
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][5].obstacle = OBST_LOCK2;
        tableOfItems[2][2].obstacle = OBST_ICE2;
        tableOfItems[4][0].obstacle = OBST_LOCK2;
        tableOfItems[4][7].obstacle = OBST_LOCK2;
        tableOfItems[5][2].obstacle = OBST_LOCK2;
        tableOfItems[6][4].obstacle = OBST_ICE2;
        
        tableOfItems[2][4].setStatus(ITEM_EXCHG);
        tableOfItems[7][5].setStatus(ITEM_ROCK);
    }

    public int getMaxScore() {
        return 27000;
    }
}
