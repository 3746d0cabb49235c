/*
 * Stage configuration built on PiPoBoth rather than PiAlone. It has a longer 800 timeout, pink and
 * white effects, nine locks, background 15, and item images 69 to 71 with their scores in slots 4
 * to 6.
 */
package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class YazdScreen extends PiPoBoth {

	public YazdScreen() {

		setTimeout(800);
		effect = new byte[] { EFFECT_PINK, EFFECT_WHITE, EFFECT_PINK2, };

	}

	protected void fixSpecialItems(Item[][] items) {

		items[0][0].obstacle = OBST_LOCK;
		items[0][7].obstacle = OBST_LOCK;
		items[2][2].obstacle = OBST_LOCK;
		items[2][4].obstacle = OBST_LOCK;
		items[2][6].obstacle = OBST_LOCK;
		items[3][3].obstacle = OBST_LOCK;
		items[3][5].obstacle = OBST_LOCK;
		items[7][1].obstacle = OBST_LOCK;
		items[7][5].obstacle = OBST_LOCK;

	}

	protected Image loadLandImage() throws Exception {

		return Lands.getBgrImage(15);

	}

	protected void setItemImages(Image[] images) throws Exception {

		// super fills the array first, so only indices 4 to 6 are replaced here.
		super.setItemImages(images);

		images[4] = loadImage(69);
		images[5] = loadImage(70);
		images[6] = loadImage(71);

	}

	protected void setBasicScores(int[] basicScore) {

		super.setBasicScores(basicScore);

		basicScore[4] = -90;
		basicScore[5] = 100;
		basicScore[6] = -90;

	}

	public int getMaxScore() {

		return 32000;

	}

}
