/*
 * Stage configuration on PiAlone with the same shape as VuUyScreen but its own values: a 480
 * timeout, three effects, ten locks and ice cells, background 5, and item images 39 to 41.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class YarkandScreen extends PiAlone {

	public YarkandScreen() {

		setTimeout(480);
		effect = new byte[] { EFFECT_YELLOW, EFFECT_PINK, EFFECT_GREEN2, };

	}

	protected void fixSpecialItems(Item[][] items) {

		items[0][1].obstacle = OBST_LOCK;
		items[1][0].obstacle = OBST_LOCK;
		items[3][2].obstacle = OBST_ICE;
		items[5][7].obstacle = OBST_LOCK;
		items[6][6].obstacle = OBST_ICE;
		items[6][7].obstacle = OBST_LOCK;
		items[7][4].obstacle = OBST_LOCK;
		items[7][5].obstacle = OBST_ICE;
		items[7][6].obstacle = OBST_LOCK;
		items[7][7].obstacle = OBST_ICE;

	}

	protected Image loadLandImage() throws Exception {

		return Lands.getBgrImage(5);

	}

	protected void setItemImages(Image[] images) throws Exception {

		super.setItemImages(images);

		images[4] = loadImage(39);
		images[5] = loadImage(40);
		images[6] = loadImage(41);

	}

	/**
	 * Calling super first lets this override change only slots 4 to 6, the indices that
	 * setItemImages gives images.
	 */
	protected void setBasicScores(int[] basicScore) {

		super.setBasicScores(basicScore);

		basicScore[4] = -80;
		basicScore[5] = 90;
		basicScore[6] = -90;

	}

	public int getMaxScore() {

		return 26000;

	}

}
