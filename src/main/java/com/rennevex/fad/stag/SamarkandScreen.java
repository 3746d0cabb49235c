/*
 * Defines a PiPoBoth level with an 800 timeout, green/pink/white effects, images 57 to 59 scored
 * -80, 100 and -90 in slots 4 to 6, nine locked cells, time, exchange and rock items, and a 30000
 * maximum score.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class SamarkandScreen extends PiPoBoth {

	public SamarkandScreen() {
		setTimeout(800);
		effect = new byte[]{EFFECT_GREEN, EFFECT_PINK2, EFFECT_WHITE};
	}

	protected void fixSpecialItems(Item[][] t) {
		t[1][5].obstacle = OBST_LOCK;
		t[1][6].obstacle = OBST_LOCK;
		t[2][4].obstacle = OBST_LOCK;
		t[2][5].obstacle = OBST_LOCK;
		t[3][0].obstacle = OBST_LOCK;
		t[4][0].obstacle = OBST_LOCK;
		t[5][3].obstacle = OBST_LOCK;
		t[5][6].obstacle = OBST_LOCK;
		t[6][6].obstacle = OBST_LOCK;

		t[0][2].setStatus(ITEM_TIME);
		t[0][5].setStatus(ITEM_EXCHG);
		t[7][2].setStatus(ITEM_ROCK);
	}

	protected Image loadLandImage() throws Exception {
		return Lands.getBgrImage(11);
	}

	protected void setItemImages(Image[] images) throws Exception {
		super.setItemImages(images);

		images[4] = loadImage(57);
		images[5] = loadImage(58);
		images[6] = loadImage(59);
	}

	protected void setBasicScores(int[] basicScore) {
		// The base call sets slots 0 to 3 by character before slots 4 to 6 are added here.
		super.setBasicScores(basicScore);

		basicScore[4] = -80;
		basicScore[5] = 100;
		basicScore[6] = -90;
	}

	public int getMaxScore() {
		return 30000;
	}

}
