/*
 * Base for levels played only as Po. Slots 0 to 3 hold the drug, herb and silk items plus a fourth
 * item chosen by seventhItem offset by 3, and slots 4 to 6 follow the effect array a subclass
 * sets. Sprites, deltas, images and scores are filled per slot by separate methods, so each index
 * must name the same item in all of them. The background here is null, and PoLanChau1Screen
 * overrides it with a background.
 */
package com.rennevex.fad.stag;

import com.rennevex.components.GameSprite;
import com.rennevex.components.Point;
import com.rennevex.fad.GameplayScreen;
import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

public abstract class PoAlone extends GameplayScreen {
	//populated by the corresponding sub-class during initialisation
    protected byte[] effect;

	protected void setEffect(Point[] deltaEffect) {
		deltaEffect[4] = EFFECT_DELTA[effect[0]];
		deltaEffect[5] = EFFECT_DELTA[effect[1]];
		deltaEffect[6] = EFFECT_DELTA[effect[2]];
	}

	protected void setEffect(GameSprite[] sprite) throws Exception {
		sprite[4] = getEffectSprite(effect[0]);
		sprite[5] = getEffectSprite(effect[1]);
		sprite[6] = getEffectSprite(effect[2]);
	}

	protected void fixSpecialItems(Item[][] t) {
	}

	protected String getAssetFilename() {
		return null;
	}

	protected void setItemEffectSprites(GameSprite[] gameSprites) throws Exception {
		gameSprites[0] = getEffectSprite(EFFECT_DRUG);
		gameSprites[1] = getEffectSprite(EFFECT_HERB);
		gameSprites[2] = getEffectSprite(EFFECT_SILK);
		// With seventhItem 1, slot 3 gets effect sprite 4, which matches image 4 and delta 4
		// below.
		gameSprites[3] = getEffectSprite(3 + seventhItem);

		setEffect(gameSprites);
	}

	protected Image loadLandImage() throws Exception {
		return null;
	}

	protected void setItemImages(Image[] images) throws Exception {
		images[0] = loadImage(0);
		images[1] = loadImage(1);
		images[2] = loadImage(2);
		images[3] = loadImage(3 + seventhItem);
		images[ITEM_PIPO] = loadImage(107);

		images[ITEM_THUNDERBOLT] = loadImage(100);
		images[ITEM_BOOM] = loadImage(101);
		images[ITEM_ROCK] = loadImage(102);
		images[ITEM_EXCHG] = loadImage(103);
		images[ITEM_TIME] = loadImage(104);
		images[ITEM_MOBSTER] = loadImage(105);
		images[ITEM_LIFE] = loadImage(106);

		//update the indicator for one extra item
		ITEM_HERB = 1;
		hasHerb = true;
	}

	protected void setDeltaEffect(Point[] deltaPoints) {
		deltaPoints[0] = EFFECT_DELTA[EFFECT_DRUG];
		deltaPoints[1] = EFFECT_DELTA[EFFECT_HERB];
		deltaPoints[2] = EFFECT_DELTA[EFFECT_SILK];
		deltaPoints[3] = EFFECT_DELTA[seventhItem + 3];

		setEffect(deltaPoints);
	}

	protected void setBasicScores(int[] basicScore) {
		basicScore[0] = 80;
		basicScore[1] = 90;
		basicScore[2] = 100;
		basicScore[3] = -80;
	}

}
