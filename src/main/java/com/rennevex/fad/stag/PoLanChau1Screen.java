/*
 * Concrete Po-only level with an 800 timeout, three effect colours, images 30 to 32 scored -70, 90
 * and -80 in slots 4 to 6, nine locked cells and a 24000 maximum score. The PoLanChau3, PoLanChau4
 * and Pilage screens inherit all of this but replace the layout and the score.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class PoLanChau1Screen extends PoAlone {

	public PoLanChau1Screen() {
		setTimeout(800);
		effect = new byte[]{EFFECT_YELLOW, EFFECT_TURQ, EFFECT_GREEN2};
	}

	protected void fixSpecialItems(Item[][] t) {
		t[0][4].obstacle = OBST_LOCK;
		t[1][1].obstacle = OBST_LOCK;
		t[1][5].obstacle = OBST_LOCK;
		t[3][6].obstacle = OBST_LOCK;
		t[4][0].obstacle = OBST_LOCK;
		t[4][1].obstacle = OBST_LOCK;
		t[5][6].obstacle = OBST_LOCK;
		t[7][3].obstacle = OBST_LOCK;
		t[7][5].obstacle = OBST_LOCK;
	}

	protected void setItemImages(Image[] images) throws Exception {
		super.setItemImages(images);

		images[4] = loadImage(30);
		images[5] = loadImage(31);
		images[6] = loadImage(32);
	}

	protected Image loadLandImage() throws Exception {
		return Lands.getBgrImage(2);
	}

	protected void setBasicScores(int[] basicScore) {
		super.setBasicScores(basicScore);

		basicScore[4] = -70;
		basicScore[5] = 90;
		basicScore[6] = -80;
	}

	public int getMaxScore() {
		return 24000;
	}

}
