/*
 * A Pi-only level with a 480 timeout, white/turquoise/yellow effects, images 45 to 47 scored 100,
 * -90 and -80 in slots 4 to 6, five double-locked cells, one exchange item and a 26000 maximum
 * score.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class TurpanScreen extends PiAlone {

	public TurpanScreen() {
		setTimeout(480);
		effect = new byte[]{EFFECT_WHITE, EFFECT_TURQ, EFFECT_YELLOW};
	}

	protected void fixSpecialItems(Item[][] t) {
		t[4][1].obstacle = OBST_LOCK2;
		t[3][1].obstacle = OBST_LOCK2;
		t[3][6].obstacle = OBST_LOCK2;
		t[6][4].obstacle = OBST_LOCK2;
		t[6][5].obstacle = OBST_LOCK2;

		t[0][4].setStatus(ITEM_EXCHG);
	}

	protected Image loadLandImage() throws Exception {
		return Lands.getBgrImage(7);
	}

	protected void setItemImages(Image[] images) throws Exception {
		super.setItemImages(images);

		images[4] = loadImage(45);
		images[5] = loadImage(46);
		images[6] = loadImage(47);
	}

	protected void setBasicScores(int[] basicScore) {
		super.setBasicScores(basicScore);
		basicScore[4] = 100;
		basicScore[5] = -90;
		basicScore[6] = -80;
	}

	public int getMaxScore() {
		return 26000;
	}

}
