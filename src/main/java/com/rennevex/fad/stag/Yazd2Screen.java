/*
 * Variant of YazdScreen mixing locks, ice and OBST_ICE2 without calling super. It sets cell [0][4]
 * to a boom item and raises the maximum score to 33000.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Yazd2Screen extends YazdScreen {

	protected void fixSpecialItems(Item[][] items) {

		items[0][2].obstacle = OBST_LOCK;
		items[0][5].obstacle = OBST_LOCK;
		items[3][7].obstacle = OBST_LOCK;
		items[4][3].obstacle = OBST_ICE;
		items[4][4].obstacle = OBST_ICE2;
		items[5][1].obstacle = OBST_ICE2;
		items[5][6].obstacle = OBST_ICE2;
		items[6][0].obstacle = OBST_LOCK;
		items[6][1].obstacle = OBST_ICE;
		items[6][6].obstacle = OBST_ICE;
		items[7][1].obstacle = OBST_ICE2;
		items[7][6].obstacle = OBST_ICE;

		items[0][4].setStatus(ITEM_BOOM);

	}

	public int getMaxScore() {

		return 33000;

	}

}
