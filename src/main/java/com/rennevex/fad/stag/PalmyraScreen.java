/*
 * Defines a PiPoBoth level with an 800 timeout, green/yellow/white effects for slots 4 to 6, a
 * grid of locked cells with boom, life and rock items, and a 32000 maximum score. Palmyra1Screen
 * reuses all of this except the layout and the score.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class PalmyraScreen extends PiPoBoth {

	public PalmyraScreen() {
		setTimeout(800);
		effect = new byte[]{EFFECT_GREEN2, EFFECT_YELLOW, EFFECT_WHITE};
	}

	protected Image loadLandImage() throws Exception {
		return Lands.getBgrImage(16);
	}

	/**
	 * Called with the item grid. Obstacles are set per cell and setStatus places the special
	 * items, all at indices between 0 and 7.
	 */
	protected void fixSpecialItems(Item[][] t) {
		t[1][0].obstacle = OBST_LOCK2;
		t[2][5].obstacle = OBST_LOCK2;
		t[2][7].obstacle = OBST_LOCK;
		t[3][0].obstacle = OBST_LOCK;
		t[3][1].obstacle = OBST_LOCK2;
		t[5][4].obstacle = OBST_LOCK2;
		t[5][5].obstacle = OBST_LOCK2;
		t[5][6].obstacle = OBST_LOCK2;
		t[7][0].obstacle = OBST_LOCK2;
		t[7][1].obstacle = OBST_LOCK;
		t[7][2].obstacle = OBST_LOCK2;
		t[7][3].obstacle = OBST_LOCK2;

		t[0][1].setStatus(ITEM_BOOM);
		t[1][5].setStatus(ITEM_LIFE);
		t[7][4].setStatus(ITEM_ROCK);
	}

	protected void setItemImages(Image[] images) throws Exception {
		super.setItemImages(images);

		images[4] = loadImage(72);
		images[5] = loadImage(73);
		images[6] = loadImage(74);
	}

	protected void setBasicScores(int[] basicScore) {
		super.setBasicScores(basicScore);

		basicScore[4] = 100;
		basicScore[5] = -80;
		basicScore[6] = -90;
	}

	public int getMaxScore() {
		return 32000;
	}

}
