/*
 * Base for levels played only as Pi. It fills item slots 0 to 3 with the gem, gold and silver
 * items plus seventhItem, and fills slots 4 to 6 from the effect array that a subclass assigns in
 * its constructor. Sprites, movement deltas, images and scores are each filled by their own method
 * using the same slot numbers, so slot k names the same item in all four arrays.
 */
package com.rennevex.fad.stag;

import com.rennevex.components.GameSprite;
import com.rennevex.components.Point;
import com.rennevex.fad.GameplayScreen;

import javax.microedition.lcdui.Image;

public abstract class PiAlone extends GameplayScreen {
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

	protected void setItemEffectSprites(GameSprite[] gameSprites) throws Exception {
		gameSprites[0] = getEffectSprite(EFFECT_GEM);
		gameSprites[1] = getEffectSprite(EFFECT_GOLD);
		gameSprites[2] = getEffectSprite(EFFECT_SILV);
		gameSprites[3] = getEffectSprite(seventhItem);

		setEffect(gameSprites);
	}

	protected void setItemImages(Image[] images) throws Exception {
		images[0] = loadImage(3);
		images[1] = loadImage(4);
		images[2] = loadImage(5);
		images[3] = loadImage(seventhItem);
		//update the indicator for seventh item
		if(seventhItem == EFFECT_HERB) {
			// ITEM_HERB names the slot that holds the herb. Slot 3 holds seventhItem, so it is the
			// herb only when seventhItem equals EFFECT_HERB.
			ITEM_HERB = 3;
			hasHerb = true;
		}

		images[ITEM_THUNDERBOLT] = loadImage(100);
		images[ITEM_BOOM] = loadImage(101);
		images[ITEM_ROCK] = loadImage(102);
		images[ITEM_EXCHG] = loadImage(103);
		images[ITEM_TIME] = loadImage(104);
		images[ITEM_MOBSTER] = loadImage(105);
		images[ITEM_LIFE] = loadImage(106);
		images[ITEM_PIPO] = loadImage(107);
	}

	protected void setDeltaEffect(Point[] deltaPoints) {
		deltaPoints[0] = EFFECT_DELTA[EFFECT_GEM];
		deltaPoints[1] = EFFECT_DELTA[EFFECT_GOLD];
		deltaPoints[2] = EFFECT_DELTA[EFFECT_SILV];
		deltaPoints[3] = EFFECT_DELTA[seventhItem];

		setEffect(deltaPoints);
	}

	protected void setBasicScores(int[] basicScore) {
		basicScore[0] = 100;
		basicScore[1] = 90;
		basicScore[2] = 80;
		basicScore[3] = -80;
	}

}
