/*
 * A VuUyScreen level that overrides only two things. The layout has four ice cells and four locked
 * cells at alternating indices plus an exchange item, and the maximum score is 25000.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class VuUy1Screen extends VuUyScreen {

	protected void fixSpecialItems(Item[][] t) {
		t[2][1].obstacle = OBST_ICE;
		t[2][3].obstacle = OBST_ICE;
		t[2][5].obstacle = OBST_ICE;
		t[2][7].obstacle = OBST_ICE;

		t[4][0].obstacle = OBST_LOCK;
		t[4][2].obstacle = OBST_LOCK;
		t[4][4].obstacle = OBST_LOCK;
		t[4][6].obstacle = OBST_LOCK;

		t[0][3].setStatus(ITEM_EXCHG);
	}

	public int getMaxScore() {
		return 25000;
	}

}
