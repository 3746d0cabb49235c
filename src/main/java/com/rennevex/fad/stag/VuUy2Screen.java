/*
 * Stage variant of VuUyScreen that overrides only its obstacle layout and its maximum score. The
 * override does not call super. Timeout, effects, images and base scores are inherited.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class VuUy2Screen extends VuUyScreen {

	protected void fixSpecialItems(Item[][] items) {

		items[2][5].obstacle = OBST_ICE;
		items[2][7].obstacle = OBST_ICE;
		items[3][5].obstacle = OBST_LOCK;
		items[3][6].obstacle = OBST_LOCK;
		items[3][7].obstacle = OBST_LOCK;
		items[4][0].obstacle = OBST_ICE;
		items[4][2].obstacle = OBST_ICE;
		items[5][0].obstacle = OBST_LOCK;
		items[5][1].obstacle = OBST_LOCK;
		items[5][2].obstacle = OBST_LOCK;
		items[7][1].setStatus(ITEM_ROCK);
		items[7][6].setStatus(ITEM_ROCK);

	}

	public int getMaxScore() {

		return 26000;

	}

}
