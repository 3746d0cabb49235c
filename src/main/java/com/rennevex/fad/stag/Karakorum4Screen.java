/*
 * Karakorum variant with six OBST_ICE cells scattered over rows 1 to 6 and two adjacent LOCK2
 * cells at [7][3] and [7][4], with no special items and a 29000 target.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Karakorum4Screen extends KarakorumScreen {
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][7].obstacle = OBST_ICE;
        tableOfItems[2][0].obstacle = OBST_ICE;
        tableOfItems[2][6].obstacle = OBST_ICE;
        tableOfItems[3][1].obstacle = OBST_ICE;
        tableOfItems[5][2].obstacle = OBST_ICE;
        tableOfItems[6][5].obstacle = OBST_ICE;
        tableOfItems[7][3].obstacle = OBST_LOCK2;
        tableOfItems[7][4].obstacle = OBST_LOCK2;
    }

    public int getMaxScore() {
        return 29000;
    }
}
