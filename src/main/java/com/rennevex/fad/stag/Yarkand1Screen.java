/*
 * Variant of YarkandScreen whose obstacle override, without calling super, puts ice under first
 * indices 2 and 6 and locks on every other cell of index 7. Its maximum score is 26500.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Yarkand1Screen extends YarkandScreen {

	protected void fixSpecialItems(Item[][] items) {

		items[2][2].obstacle = OBST_ICE;
		items[2][5].obstacle = OBST_ICE;
		items[6][1].obstacle = OBST_ICE;
		items[6][3].obstacle = OBST_ICE;
		items[6][5].obstacle = OBST_ICE;
		items[6][7].obstacle = OBST_ICE;
		items[7][0].obstacle = OBST_LOCK;
		items[7][2].obstacle = OBST_LOCK;
		items[7][4].obstacle = OBST_LOCK;
		items[7][6].obstacle = OBST_LOCK;

	}

	public int getMaxScore() {

		return 26500;

	}

}
