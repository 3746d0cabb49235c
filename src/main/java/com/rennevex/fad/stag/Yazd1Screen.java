package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Yazd1Screen extends YazdScreen {

	/**
	 * Does not call super; the status on [1][0] is set after the obstacles.
	 */
	protected void fixSpecialItems(Item[][] items) {

		items[0][4].obstacle = 0;
		items[0][5].obstacle = 0;
		items[3][1].obstacle = 0;
		items[4][0].obstacle = 0;
		items[4][1].obstacle = 0;
		items[5][1].obstacle = 0;
		items[5][5].obstacle = 0;
		items[7][3].obstacle = 0;
		items[7][6].obstacle = 0;

		items[1][0].setStatus(14);

	}

	public int getMaxScore() {

		return 32500;

	}

}
