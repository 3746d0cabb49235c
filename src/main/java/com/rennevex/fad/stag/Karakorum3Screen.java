/*
 * Karakorum variant made only of locks: six in tableOfItems[1] that alternate between OBST_LOCK
 * and OBST_LOCK2, two pairs in tableOfItems[3] and [5], and two in tableOfItems[7], with no
 * special items and a 28000 target.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Karakorum3Screen extends KarakorumScreen {
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[1][0].obstacle = OBST_LOCK;
        tableOfItems[1][1].obstacle = OBST_LOCK2;
        tableOfItems[1][2].obstacle = OBST_LOCK;
        tableOfItems[1][5].obstacle = OBST_LOCK2;
        tableOfItems[1][6].obstacle = OBST_LOCK;
        tableOfItems[1][7].obstacle = OBST_LOCK2;
        tableOfItems[3][2].obstacle = OBST_LOCK;
        tableOfItems[3][3].obstacle = OBST_LOCK2;
        tableOfItems[5][4].obstacle = OBST_LOCK;
        tableOfItems[5][5].obstacle = OBST_LOCK;
        tableOfItems[7][1].obstacle = OBST_LOCK;
        tableOfItems[7][6].obstacle = OBST_LOCK;
    }

    public int getMaxScore() {
        return 28000;
    }
}
