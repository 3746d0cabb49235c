/*
 * Variant of YazdScreen that, without calling super, places nine ice cells and turns cell [1][0]
 * into a thunderbolt item. Its maximum score is 32500.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Yazd1Screen extends YazdScreen {

	protected void fixSpecialItems(Item[][] items) {

		items[0][4].obstacle = OBST_ICE;
		items[0][5].obstacle = OBST_ICE;
		items[3][1].obstacle = OBST_ICE;
		items[4][0].obstacle = OBST_ICE;
		items[4][1].obstacle = OBST_ICE;
		items[5][1].obstacle = OBST_ICE;
		items[5][5].obstacle = OBST_ICE;
		items[7][3].obstacle = OBST_ICE;
		items[7][6].obstacle = OBST_ICE;

		items[1][0].setStatus(ITEM_THUNDERBOLT);

	}

	public int getMaxScore() {

		return 32500;

	}

}
