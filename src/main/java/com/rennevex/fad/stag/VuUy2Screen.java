package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class VuUy2Screen extends VuUyScreen {

	/**
	 * Does not call super, so the VuUyScreen cell settings are replaced rather than extended.
	 */
	protected void fixSpecialItems(Item[][] items) {

		items[2][5].obstacle = 0;
		items[2][7].obstacle = 0;
		items[3][5].obstacle = 2;
		items[3][6].obstacle = 2;
		items[3][7].obstacle = 2;
		items[4][0].obstacle = 0;
		items[4][2].obstacle = 0;
		items[5][0].obstacle = 2;
		items[5][1].obstacle = 2;
		items[5][2].obstacle = 2;
		items[7][1].setStatus(8);
		items[7][6].setStatus(8);

	}

	public int getMaxScore() {

		return 26000;

	}

}
