package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class DonHoang1Screen extends DonHoangScreen {
    /**
     * Replaces DonHoangScreen's layout. [1][1] carries obstacle 2 because it is set again here,
     * not inherited, since super is not called.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[0][0].obstacle = 2;
        tableOfItems[0][4].obstacle = 2;
        tableOfItems[0][6].obstacle = 2;
        tableOfItems[1][1].obstacle = 2;
        tableOfItems[1][2].obstacle = 2;
        tableOfItems[1][6].obstacle = 2;
        tableOfItems[1][7].obstacle = 2;
        tableOfItems[7][2].obstacle = 2;
        tableOfItems[7][5].obstacle = 2;
        
        tableOfItems[0][2].setStatus(14);
    }

    public int getMaxScore() {
        return 27000;
    }
}
