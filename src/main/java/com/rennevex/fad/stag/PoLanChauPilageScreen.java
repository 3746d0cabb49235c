/*
 * Reuses PoLanChau1Screen's setup with a denser layout of locks, ice, two mobster items and life,
 * time and exchange items. It overrides isLevelUp so that reaching the score also needs mobsters
 * in tableOfItems[7].
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class PoLanChauPilageScreen extends PoLanChau1Screen {

	protected void fixSpecialItems(Item[][] t) {
		t[0][3].setStatus(ITEM_MOBSTER);

		t[1][0].obstacle = OBST_LOCK;
		t[1][4].setStatus(ITEM_LIFE);

		t[2][1].obstacle = OBST_LOCK;
		t[2][7].obstacle = OBST_ICE;

		t[3][6].obstacle = OBST_LOCK;
		t[3][7].obstacle = OBST_LOCK;

		t[4][1].setStatus(ITEM_MOBSTER);
		t[4][5].setStatus(ITEM_TIME);

		t[5][6].setStatus(ITEM_EXCHG);
		t[5][2].obstacle = OBST_ICE2;

		t[6][0].obstacle = OBST_LOCK;
		t[6][1].obstacle = OBST_ICE;
		t[6][6].obstacle = OBST_LOCK;

		t[7][0].obstacle = OBST_ICE;
		t[7][1].obstacle = OBST_LOCK;
		t[7][2].obstacle = OBST_ICE2;
		t[7][3].obstacle = OBST_ICE2;
		t[7][4].obstacle = OBST_ICE2;
		t[7][6].obstacle = OBST_ICE;
		t[7][7].obstacle = OBST_LOCK;
	}

	public boolean isLevelUp() {
		//to be level up, it requires enough scores
		//plus more than one item of status 16 in the bottom row
		boolean reachedMax = (scores >= MAX_SCORE);
		// The scan stops as soon as a second mobster is found in tableOfItems[7]. For example,
		// mobsters at columns 2 and 5 return true at column 5, while a single mobster or a score
		// below MAX_SCORE returns false.
		if(reachedMax) {
			int numMobs = 0;
			for(int i=0; i<MAX_RC; i++) {
				if(tableOfItems[7][i].getStatus() == ITEM_MOBSTER) {
					numMobs++;
					if(numMobs > 1) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public int getMaxScore() {
		return 22000;
	}

}
