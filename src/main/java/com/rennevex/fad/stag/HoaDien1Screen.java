package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class HoaDien1Screen extends HoaDienScreen {
    /**
     * [4][1] and [4][6] get 1, as in the parent, only because they are set below. super is not
     * called.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[3][0].obstacle = 3;
        tableOfItems[3][1].obstacle = 3;
        tableOfItems[3][2].obstacle = 3;
        tableOfItems[4][5].obstacle = 3;
        tableOfItems[4][7].obstacle = 3;

        tableOfItems[4][6].obstacle = 1;
        tableOfItems[4][1].obstacle = 1;

        tableOfItems[0][1].setStatus(12);
        tableOfItems[0][5].setStatus(11);
    }

    public int getMaxScore() {
        return 26000;
    }
}
