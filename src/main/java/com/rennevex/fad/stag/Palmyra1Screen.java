package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Palmyra1Screen extends PalmyraScreen {

	/**
	 * Super is not called, so this layout replaces the PalmyraScreen one rather than extending it.
	 */
	protected void fixSpecialItems(Item[][] t) {
		t[1][3].obstacle = 1;
		t[1][4].obstacle = 1;
		t[3][1].obstacle = 1;
		t[4][0].obstacle = 0;
		t[4][1].obstacle = 1;
		t[4][5].obstacle = 0;
		t[5][0].obstacle = 0;
		t[5][6].obstacle = 0;
		t[6][7].obstacle = 1;

		t[0][5].setStatus(12);
		t[7][2].setStatus(8);
		t[7][5].setStatus(8);
	}

	public int getMaxScore() {
		return 33000;
	}

}
