/*
 * Reuses PoLanChau1Screen's setup, but replaces its locked cells with six ice cells without
 * calling super, and sets a 25000 maximum score.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class PoLanChau3Screen extends PoLanChau1Screen {

	protected void fixSpecialItems(Item[][] t) {
		t[1][1].obstacle = OBST_ICE;
		t[2][2].obstacle = OBST_ICE;
		t[4][6].obstacle = OBST_ICE;
		t[5][5].obstacle = OBST_ICE;
		t[6][4].obstacle = OBST_ICE;
		t[7][3].obstacle = OBST_ICE;
	}

	public int getMaxScore() {
		return 25000;
	}

}
