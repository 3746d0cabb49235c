package com.rennevex.fad.stag;

import com.rennevex.components.GameSprite;
import com.rennevex.components.Point;
import com.rennevex.fad.GameplayScreen;
import com.rennevex.fad.Item;

import javax.microedition.lcdui.Image;

/**
 * Base for screens that always fill slots 0 to 3 from indices 0 to 2 plus seventhItem + 3, the
 * same as PiPoBoth when the stored value is not 1.
 */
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
		gameSprites[0] = getEffectSprite(0);
		gameSprites[1] = getEffectSprite(1);
		gameSprites[2] = getEffectSprite(2);
		gameSprites[3] = getEffectSprite(3 + seventhItem);

		// Called after slots 0 to 3 so that effect fills slots 4 to 6.
		setEffect(gameSprites);
	}

	protected Image loadLandImage() throws Exception {
		// Returns null unless a subclass overrides it.
		return null;
	}

	protected void setItemImages(Image[] images) throws Exception {
		images[0] = loadImage(0);
		images[1] = loadImage(1);
		images[2] = loadImage(2);
		images[3] = loadImage(3 + seventhItem);
		images[15] = loadImage(107);

		images[14] = loadImage(100);
		images[9] = loadImage(101);
		images[8] = loadImage(102);
		images[11] = loadImage(103);
		images[12] = loadImage(104);
		images[16] = loadImage(105);
		images[10] = loadImage(106);

		//update the indicator for one extra item
		ITEM_HERB = 1;
		// ITEM_HERB and hasHerb are set for every seventhItem value. ITEM_HERB is 1 here, while
		// PiAlone uses 3.
		hasHerb = true;
	}

	protected void setDeltaEffect(Point[] deltaPoints) {
		deltaPoints[0] = EFFECT_DELTA[0];
		deltaPoints[1] = EFFECT_DELTA[1];
		deltaPoints[2] = EFFECT_DELTA[2];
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
