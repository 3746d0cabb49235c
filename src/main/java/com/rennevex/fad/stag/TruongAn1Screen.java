package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class TruongAn1Screen extends TruongAnScreen {

	/**
	 * Obstacle 2 on even columns of row 1 and odd columns of row 5.
	 */
	protected void fixSpecialItems(Item[][] t) {
		t[1][0].obstacle = 2;
		t[1][2].obstacle = 2;
		t[1][4].obstacle = 2;
		t[1][6].obstacle = 2;

		t[5][1].obstacle = 2;
		t[5][3].obstacle = 2;
		t[5][5].obstacle = 2;
		t[5][7].obstacle = 2;
	}

	public int getMaxScore() {
		return 20000;
	}

}
