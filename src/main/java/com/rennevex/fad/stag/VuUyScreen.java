/*
 * Stage configuration built on PiAlone. The constructor sets a 480 timeout and three effect
 * colors. Overrides place locks and ice on the item grid, fill image and score slots 4 to 6, and
 * choose background 3.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class VuUyScreen extends PiAlone {

	public VuUyScreen() {

		setTimeout(480);
		effect = new byte[] { EFFECT_PINK, EFFECT_YELLOW, EFFECT_GREEN2, };

	}

	protected void fixSpecialItems(Item[][] items) {

		items[1][0].obstacle = OBST_LOCK;
		items[3][0].obstacle = OBST_LOCK;
		items[5][0].obstacle = OBST_LOCK;
		items[1][7].obstacle = OBST_LOCK;
		items[3][7].obstacle = OBST_LOCK;
		items[5][7].obstacle = OBST_LOCK;
		items[5][1].obstacle = OBST_ICE;
		items[7][1].obstacle = OBST_ICE;
		items[5][6].obstacle = OBST_ICE;
		items[7][6].obstacle = OBST_ICE;

	}

	protected void setItemImages(Image[] images) throws Exception {

		super.setItemImages(images);

		images[4] = loadImage(33);
		images[5] = loadImage(34);
		images[6] = loadImage(35);

	}

	protected Image loadLandImage() throws Exception {

		return Lands.getBgrImage(3);

	}

	/**
	 * The parent fills the table first, so only slots 4 to 6 change here, the same indices that
	 * setItemImages loads images into.
	 */
	protected void setBasicScores(int[] basicScore) {

		super.setBasicScores(basicScore);

		basicScore[4] = -90;
		basicScore[5] = -80;
		basicScore[6] = 100;

	}

	public int getMaxScore() {

		return 24000;

	}
}
