/*
 * Karakorum variant whose layout, set without super, is six ICE2 cells, one in each of six
 * different rows, plus a thunderbolt at [2][3], with a 26000 target.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Karakorum1Screen extends KarakorumScreen {
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][2].obstacle = OBST_ICE2;
        tableOfItems[2][1].obstacle = OBST_ICE2;
        tableOfItems[3][4].obstacle = OBST_ICE2;
        tableOfItems[5][7].obstacle = OBST_ICE2;
        tableOfItems[6][3].obstacle = OBST_ICE2;
        tableOfItems[7][4].obstacle = OBST_ICE2;
        
        tableOfItems[2][3].setStatus(ITEM_THUNDERBOLT);
    }

    public int getMaxScore() {
        return 26000;
    }
}
