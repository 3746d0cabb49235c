package com.rennevex.fad.stag;

import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class SamarkandScreen extends PiPoBoth {

	public SamarkandScreen() {
		setTimeout(800);
		// Effect indices for slots 4, 5 and 6, in that order.
		effect = new byte[]{7, 10, 12};
	}

	protected void fixSpecialItems(Item[][] t) {
		t[1][5].obstacle = 2;
		t[1][6].obstacle = 2;
		t[2][4].obstacle = 2;
		t[2][5].obstacle = 2;
		t[3][0].obstacle = 2;
		t[4][0].obstacle = 2;
		t[5][3].obstacle = 2;
		t[5][6].obstacle = 2;
		t[6][6].obstacle = 2;

		t[0][2].setStatus(12);
		t[0][5].setStatus(11);
		t[7][2].setStatus(8);
	}

	protected Image loadLandImage() throws Exception {
		// Same background index as the PiPoBoth default.
		return Lands.getBgrImage(11);
	}

	protected void setItemImages(Image[] images) throws Exception {
		super.setItemImages(images);

		images[4] = loadImage(57);
		images[5] = loadImage(58);
		images[6] = loadImage(59);
	}

	protected void setBasicScores(int[] basicScore) {
		// Super sets slots 0 to 3 according to CHAR_SLTD. Only slots 4 to 6 are fixed here.
		super.setBasicScores(basicScore);

		basicScore[4] = -80;
		basicScore[5] = 100;
		basicScore[6] = -90;
	}

	public int getMaxScore() {
		return 30000;
	}

}
