/*
 * Variant of PalmyraScreen that keeps its timeout, effects, images, scores and background. Because
 * it does not call super, its layout replaces the whole parent grid with ice cells, one time item
 * and two rock items, and it raises the maximum score to 33000.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class Palmyra1Screen extends PalmyraScreen {

	protected void fixSpecialItems(Item[][] t) {
		t[1][3].obstacle = OBST_ICE2;
		t[1][4].obstacle = OBST_ICE2;
		t[3][1].obstacle = OBST_ICE2;
		t[4][0].obstacle = OBST_ICE;
		t[4][1].obstacle = OBST_ICE2;
		t[4][5].obstacle = OBST_ICE;
		t[5][0].obstacle = OBST_ICE;
		t[5][6].obstacle = OBST_ICE;
		t[6][7].obstacle = OBST_ICE2;

		t[0][5].setStatus(ITEM_TIME);
		t[7][2].setStatus(ITEM_ROCK);
		t[7][5].setStatus(ITEM_ROCK);
	}

	public int getMaxScore() {
		return 33000;
	}

}
