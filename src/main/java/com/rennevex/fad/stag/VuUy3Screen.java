/*
 * Variant of VuUyScreen whose obstacle override, without calling super, sets four locks, four ice
 * cells and four OBST_ICE2 cells. The maximum score rises to 27000.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class VuUy3Screen extends VuUyScreen {

	protected void fixSpecialItems(Item[][] items) {

		items[1][2].obstacle = OBST_LOCK;
		items[1][3].obstacle = OBST_LOCK;
		items[1][4].obstacle = OBST_LOCK;
		items[1][5].obstacle = OBST_LOCK;
		items[2][0].obstacle = OBST_ICE;
		items[2][1].obstacle = OBST_ICE;
		items[2][6].obstacle = OBST_ICE;
		items[2][7].obstacle = OBST_ICE;
		items[6][1].obstacle = OBST_ICE2;
		items[6][2].obstacle = OBST_ICE2;
		items[6][5].obstacle = OBST_ICE2;
		items[6][6].obstacle = OBST_ICE2;

	}

	public int getMaxScore() {

		return 27000;

	}

}
