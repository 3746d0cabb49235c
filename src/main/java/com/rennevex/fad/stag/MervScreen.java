/*
 * Sets up one level on the PiPoBoth base with an 800 timeout, ten locked cells, its own background
 * and a 30000 maximum score.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class MervScreen extends PiPoBoth {

	public MervScreen() {
		setTimeout(800);
		// Entry k picks the effect for item slot 4+k, so TURQ goes to slot 4 and GREEN2 to slot 6.
		effect = new byte[]{EFFECT_TURQ, EFFECT_GREEN, EFFECT_GREEN2};
	}

	protected void fixSpecialItems(Item[][] t) {
		t[0][7].obstacle = OBST_LOCK2;
		t[1][1].obstacle = OBST_LOCK2;
		t[2][3].obstacle = OBST_LOCK;
		t[3][6].obstacle = OBST_LOCK;
		t[4][4].obstacle = OBST_LOCK;
		t[5][2].obstacle = OBST_LOCK;
		t[5][6].obstacle = OBST_LOCK;
		t[6][0].obstacle = OBST_LOCK;
		t[6][5].obstacle = OBST_LOCK2;
		t[7][2].obstacle = OBST_LOCK;
	}

	protected void setItemImages(Image[] images) throws Exception {
		// Runs first so that slots 0 to 3 follow the stored character, and this level then adds
		// images for slots 4 to 6.
		super.setItemImages(images);

		images[4] = loadImage(66);
		images[5] = loadImage(67);
		images[6] = loadImage(68);
	}

	protected void setBasicScores(int[] basicScore) {
		super.setBasicScores(basicScore);

		basicScore[4] = -90;
		basicScore[5] = 100;
		basicScore[6] = -80;
	}

	protected Image loadLandImage() throws Exception {
		return Lands.getBgrImage(14);
	}

	public int getMaxScore() {
		return 30000;
	}

}
