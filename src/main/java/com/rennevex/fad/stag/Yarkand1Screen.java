package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Yarkand1Screen extends YarkandScreen {

	/**
	 * Does not call super, so the YarkandScreen cell settings are not applied.
	 */
	protected void fixSpecialItems(Item[][] items) {

		items[2][2].obstacle = 0;
		items[2][5].obstacle = 0;
		items[6][1].obstacle = 0;
		items[6][3].obstacle = 0;
		items[6][5].obstacle = 0;
		items[6][7].obstacle = 0;
		items[7][0].obstacle = 2;
		items[7][2].obstacle = 2;
		items[7][4].obstacle = 2;
		items[7][6].obstacle = 2;

	}

	public int getMaxScore() {

		return 26500;

	}

}
