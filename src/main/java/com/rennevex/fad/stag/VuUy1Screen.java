package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class VuUy1Screen extends VuUyScreen {

	/**
	 * Odd columns of row 2 are cleared to 0. Even columns of row 4 are set to 2.
	 */
	protected void fixSpecialItems(Item[][] t) {
		t[2][1].obstacle = 0;
		t[2][3].obstacle = 0;
		t[2][5].obstacle = 0;
		t[2][7].obstacle = 0;

		t[4][0].obstacle = 2;
		t[4][2].obstacle = 2;
		t[4][4].obstacle = 2;
		t[4][6].obstacle = 2;

		t[0][3].setStatus(11);
	}

	public int getMaxScore() {
		return 25000;
	}

}
