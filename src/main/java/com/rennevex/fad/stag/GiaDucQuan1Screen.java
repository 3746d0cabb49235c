package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class GiaDucQuan1Screen extends GiaDucQuanScreen {
    /**
     * Replaces the parent's full row-5 line of obstacle 2. This stage sets nothing in row 5.
     */
    protected void fixSpecialItems(Item[][] tableOfItems) {
        tableOfItems[0][7].setStatus(14);
        tableOfItems[2][3].obstacle = 0;
        tableOfItems[2][4].obstacle = 0;
        tableOfItems[3][7].obstacle = 0;
        tableOfItems[7][0].obstacle = 0;
        tableOfItems[7][1].obstacle = 0;
        tableOfItems[7][6].obstacle = 0;
        tableOfItems[7][7].obstacle = 0;
    }

    public int getMaxScore() {
        return 28000;
    }
}
