package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Yazd2Screen extends YazdScreen {

	/**
	 * Does not call super, so only these cells and the [0][4] status apply.
	 */
	protected void fixSpecialItems(Item[][] items) {

		items[0][2].obstacle = 2;
		items[0][5].obstacle = 2;
		items[3][7].obstacle = 2;
		items[4][3].obstacle = 0;
		items[4][4].obstacle = 1;
		items[5][1].obstacle = 1;
		items[5][6].obstacle = 1;
		items[6][0].obstacle = 2;
		items[6][1].obstacle = 0;
		items[6][6].obstacle = 0;
		items[7][1].obstacle = 1;
		items[7][6].obstacle = 0;

		items[0][4].setStatus(9);

	}

	public int getMaxScore() {

		return 33000;

	}

}
