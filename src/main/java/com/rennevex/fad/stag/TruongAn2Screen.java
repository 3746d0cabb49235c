/*
 * A TruongAnScreen level with five ice cells, one life item (the only special image TruongAnScreen
 * loads) and a 23000 maximum score.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class TruongAn2Screen extends TruongAnScreen {

	protected void fixSpecialItems(Item[][] t) {
		t[1][0].obstacle = OBST_ICE;
		t[1][2].obstacle = OBST_ICE;

		t[6][5].obstacle = OBST_ICE;
		t[6][6].obstacle = OBST_ICE;
		t[6][7].obstacle = OBST_ICE;

		t[1][5].setStatus(ITEM_LIFE);
	}

	public int getMaxScore() {
		return 23000;
	}

}
