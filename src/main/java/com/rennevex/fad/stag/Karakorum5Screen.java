package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Karakorum5Screen extends KarakorumScreen {
    protected void fixSpecialItems(Item[][] tableOfItems) {
        // Column 2 over rows 0–5 and row 4 over columns 1–5 form a cross of obstacle 2 meeting at
        // [4][2]. [7][4] stands apart.
        tableOfItems[0][2].obstacle = 2;
        tableOfItems[1][2].obstacle = 2;
        tableOfItems[2][2].obstacle = 2;
        tableOfItems[3][2].obstacle = 2;
        tableOfItems[4][1].obstacle = 2;
        tableOfItems[4][2].obstacle = 2;
        tableOfItems[4][3].obstacle = 2;
        tableOfItems[4][4].obstacle = 2;
        tableOfItems[4][5].obstacle = 2;
        tableOfItems[5][2].obstacle = 2;
        tableOfItems[7][4].obstacle = 2;
        
        tableOfItems[2][3].setStatus(14);
    }

    public int getMaxScore() {
        return 30000;
    }
}
