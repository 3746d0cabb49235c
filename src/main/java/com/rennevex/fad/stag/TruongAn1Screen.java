/*
 * A TruongAnScreen level whose grid has locked cells at every other index along t[1] and t[5],
 * with a 20000 maximum score.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class TruongAn1Screen extends TruongAnScreen {

	protected void fixSpecialItems(Item[][] t) {
		t[1][0].obstacle = OBST_LOCK;
		t[1][2].obstacle = OBST_LOCK;
		t[1][4].obstacle = OBST_LOCK;
		t[1][6].obstacle = OBST_LOCK;

		t[5][1].obstacle = OBST_LOCK;
		t[5][3].obstacle = OBST_LOCK;
		t[5][5].obstacle = OBST_LOCK;
		t[5][7].obstacle = OBST_LOCK;
	}

	public int getMaxScore() {
		return 20000;
	}

}
