/*
 * Defines the six-item level family used by TruongAn1 and TruongAn2. Slots 0 to 5 combine both
 * characters' items, with no character check and no effect array, and only the life special image
 * is loaded. Its grid layout is empty, so the subclasses supply the obstacles.
 */
package com.rennevex.fad.stag;

import com.rennevex.components.GameSprite;
import com.rennevex.components.Point;
import com.rennevex.fad.GameplayScreen;
import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public class TruongAnScreen extends GameplayScreen {

	public TruongAnScreen() {
		// NUM_OF_ITEMS matches the six slots, 0 to 5, that each setup method below fills.
		NUM_OF_ITEMS = 6;
		setTimeout(800);
		//update the indicator for one extra item
		hasHerb = true;
	}

	protected void setItemEffectSprites(GameSprite[] gameSprites) throws Exception {
		gameSprites[0] = getEffectSprite(EFFECT_DRUG);
		gameSprites[1] = getEffectSprite(EFFECT_HERB);
		gameSprites[2] = getEffectSprite(EFFECT_SILK);
		gameSprites[3] = getEffectSprite(EFFECT_GEM);
		gameSprites[4] = getEffectSprite(EFFECT_GOLD);
		gameSprites[5] = getEffectSprite(EFFECT_SILV);
	}

	protected void setItemImages(Image[] images) throws Exception {
		images[0] = loadImage(0);
		images[1] = loadImage(1);
		images[2] = loadImage(2);
		images[3] = loadImage(3);
		images[4] = loadImage(4);
		images[5] = loadImage(5);
		images[ITEM_LIFE] = loadImage(106);
	}

	protected Image loadLandImage() throws Exception {
		return Lands.getBgrImage(1);
	}

	protected void fixSpecialItems(Item[][] t) {
	}

	protected void setDeltaEffect(Point[] deltaPoints) {
		super.setDeltaEffect(deltaPoints);
	}

	protected void setBasicScores(int[] basicScore) {
		// Copies exactly six scores, so basicScore must hold at least six entries. Slot 1, the
		// herb sprite, scores -90 here.
		System.arraycopy(new int[]{80, -90, 100, 100, 90, -80}, 0, basicScore, 0, 6);
	}

	public int getMaxScore() {
		return 17000;
	}

}
