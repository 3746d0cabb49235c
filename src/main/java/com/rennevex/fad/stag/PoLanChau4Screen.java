/*
 * Reuses PoLanChau1Screen's setup, but replaces its layout with six double-locked cells and one
 * boom item, and sets a 26000 maximum score.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class PoLanChau4Screen extends PoLanChau1Screen {

	protected void fixSpecialItems(Item[][] t) {
		t[0][7].obstacle = OBST_LOCK2;
		t[1][4].setStatus(ITEM_BOOM);
		t[2][2].obstacle = OBST_LOCK2;
		t[2][3].obstacle = OBST_LOCK2;
		t[3][4].obstacle = OBST_LOCK2;
		t[4][5].obstacle = OBST_LOCK2;
		t[6][1].obstacle = OBST_LOCK2;
	}

	public int getMaxScore() {
		return 26000;
	}

}
