package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

public class PoLanChauPilageScreen extends PoLanChau1Screen {

	protected void fixSpecialItems(Item[][] t) {
		// The status-16 cells start in rows 0 and 4. None start in the bottom row.
		t[0][3].setStatus(16);

		t[1][0].obstacle = 2;
		t[1][4].setStatus(10);

		t[2][1].obstacle = 2;
		t[2][7].obstacle = 0;

		t[3][6].obstacle = 2;
		t[3][7].obstacle = 2;

		t[4][1].setStatus(16);
		t[4][5].setStatus(12);

		t[5][6].setStatus(11);
		t[5][2].obstacle = 1;

		t[6][0].obstacle = 2;
		t[6][1].obstacle = 0;
		t[6][6].obstacle = 2;

		t[7][0].obstacle = 0;
		t[7][1].obstacle = 2;
		t[7][2].obstacle = 1;
		t[7][3].obstacle = 1;
		t[7][4].obstacle = 1;
		t[7][6].obstacle = 0;
		t[7][7].obstacle = 2;
	}

	/**
	 * Level up needs scores of at least MAX_SCORE and at least two bottom-row cells with status
	 * 16. The loop returns as soon as it finds the second one.
	 */
	public boolean isLevelUp() {
		//to be level up, it requires enough scores
		//plus more than one item of status 16 in the bottom row
		boolean reachedMax = (scores >= MAX_SCORE);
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
