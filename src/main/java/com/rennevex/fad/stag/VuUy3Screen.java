package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class VuUy3Screen extends VuUyScreen {

	/**
	 * Does not call super, so these twelve cells replace the VuUyScreen layout entirely.
	 */
	protected void fixSpecialItems(Item[][] items) {

		items[1][2].obstacle = 2;
		items[1][3].obstacle = 2;
		items[1][4].obstacle = 2;
		items[1][5].obstacle = 2;
		items[2][0].obstacle = 0;
		items[2][1].obstacle = 0;
		items[2][6].obstacle = 0;
		items[2][7].obstacle = 0;
		items[6][1].obstacle = 1;
		items[6][2].obstacle = 1;
		items[6][5].obstacle = 1;
		items[6][6].obstacle = 1;

	}

	public int getMaxScore() {

		return 27000;

	}

}
