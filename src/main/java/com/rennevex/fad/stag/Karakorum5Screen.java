/*
 * Karakorum variant whose eleven OBST_LOCK cells form a line at index 2 of tableOfItems[0] through
 * [5] that crosses a run over indices 1 to 5 of tableOfItems[4], plus one lock at [7][4] and a
 * thunderbolt at [2][3]; the target is 30000.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Karakorum5Screen extends KarakorumScreen {
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[0][2].obstacle = OBST_LOCK;
        tableOfItems[1][2].obstacle = OBST_LOCK;
        tableOfItems[2][2].obstacle = OBST_LOCK;
        tableOfItems[3][2].obstacle = OBST_LOCK;
        tableOfItems[4][1].obstacle = OBST_LOCK;
        tableOfItems[4][2].obstacle = OBST_LOCK;
        tableOfItems[4][3].obstacle = OBST_LOCK;
        tableOfItems[4][4].obstacle = OBST_LOCK;
        tableOfItems[4][5].obstacle = OBST_LOCK;
        tableOfItems[5][2].obstacle = OBST_LOCK;
        tableOfItems[7][4].obstacle = OBST_LOCK;
        
        tableOfItems[2][3].setStatus(ITEM_THUNDERBOLT);
    }

    public int getMaxScore() {
        return 30000;
    }
}
