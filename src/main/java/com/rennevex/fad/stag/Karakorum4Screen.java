package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Karakorum4Screen extends KarakorumScreen {
    protected void fixSpecialItems(Item[][] tableOfItems) {
        // Only the two centre cells of row 7 get obstacle 3. Every other cell set here gets 0.
        tableOfItems[1][7].obstacle = 0;
        tableOfItems[2][0].obstacle = 0;
        tableOfItems[2][6].obstacle = 0;
        tableOfItems[3][1].obstacle = 0;
        tableOfItems[5][2].obstacle = 0;
        tableOfItems[6][5].obstacle = 0;
        tableOfItems[7][3].obstacle = 3;
        tableOfItems[7][4].obstacle = 3;
    }

    public int getMaxScore() {
        return 29000;
    }
}
