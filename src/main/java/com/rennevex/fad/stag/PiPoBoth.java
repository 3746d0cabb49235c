/*
 * Base for levels playable as either Pi or Po. Each setup method reads the stored character choice
 * under strings.CHAR_SLTD; for Pi it fills item slots 0 to 3 as PiAlone does, and otherwise as
 * PoAlone does. Slots 4 to 6 come from the subclass's effect array, and the special-item images
 * are shared. Each method rereads the store, so the choice must stay the same across these calls,
 * or the sprites, deltas, images and scores would describe different item sets.
 */
package com.rennevex.fad.stag;

import com.rennevex.components.GameSprite;
import com.rennevex.components.Point;
import com.rennevex.fad.GameplayScreen;
import com.rennevex.fad.Item;
import com.rennevex.fad.scen.ChooseCharacterScreen;
import com.rennevex.fad.strings;

import javax.microedition.lcdui.Image;

public abstract class PiPoBoth extends GameplayScreen {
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

	protected void fixSpecialItems(Item[][] t) {}
	protected String getAssetFilename() { return null; }

	protected void setItemEffectSprites(GameSprite[] gameSprites) throws Exception {
		// Po's fourth slot is offset by 3 from Pi's: with seventhItem 2, Pi uses effect sprite 2
		// and Po uses sprite 5.
		if (screenManager.store.getInt(strings.CHAR_SLTD) == ChooseCharacterScreen.PI_SELECTED) {
			gameSprites[0] = getEffectSprite(EFFECT_GEM);
			gameSprites[1] = getEffectSprite(EFFECT_GOLD);
			gameSprites[2] = getEffectSprite(EFFECT_SILV);
			gameSprites[3] = getEffectSprite(seventhItem);
		}
		else {
			gameSprites[0] = getEffectSprite(EFFECT_DRUG);
			gameSprites[1] = getEffectSprite(EFFECT_HERB);
			gameSprites[2] = getEffectSprite(EFFECT_SILK);
			gameSprites[3] = getEffectSprite(seventhItem + 3);
		}
		setEffect(gameSprites);
	}

	protected Image loadLandImage() throws Exception {
		return Lands.getBgrImage(11);
	}

	protected void setItemImages(Image[] images) throws Exception {
		if (screenManager.store.getInt(strings.CHAR_SLTD) == ChooseCharacterScreen.PI_SELECTED) {
			images[0] = loadImage(3);
			images[1] = loadImage(4);
			images[2] = loadImage(5);
			images[3] = loadImage(seventhItem);
			//update the indicator for seventh item
			if(seventhItem == EFFECT_HERB) {
				// Here the herb indicator is set only when seventhItem is 1.
				ITEM_HERB = 3;
				hasHerb = true;
			}
			// Pi shows image 108 in the ITEM_PIPO slot, while Po shows image 107.
			images[ITEM_PIPO] = loadImage(108);
		}
		else {
			images[0] = loadImage(0);
			images[1] = loadImage(1);
			images[2] = loadImage(2);
			images[3] = loadImage(3 + seventhItem);
			images[ITEM_PIPO] = loadImage(107);
			// The herb sits in slot 1, as in PoAlone.
			ITEM_HERB = 1;
			hasHerb = true;
		}
		// These special-item slots are loaded the same way for both characters.
		images[ITEM_THUNDERBOLT] = loadImage(100);
		images[ITEM_BOOM] = loadImage(101);
		images[ITEM_ROCK] = loadImage(102);
		images[ITEM_EXCHG] = loadImage(103);
		images[ITEM_TIME] = loadImage(104);
		images[ITEM_MOBSTER] = loadImage(105);
		images[ITEM_LIFE] = loadImage(106);
	}

	protected void setDeltaEffect(Point[] deltaPoints) {
		if (screenManager.store.getInt(strings.CHAR_SLTD) == ChooseCharacterScreen.PI_SELECTED) {
			deltaPoints[0] = EFFECT_DELTA[EFFECT_GEM];
			deltaPoints[1] = EFFECT_DELTA[EFFECT_GOLD];
			deltaPoints[2] = EFFECT_DELTA[EFFECT_SILV];
			deltaPoints[3] = EFFECT_DELTA[seventhItem];
		}
		else {
			deltaPoints[0] = EFFECT_DELTA[EFFECT_DRUG];
			deltaPoints[1] = EFFECT_DELTA[EFFECT_HERB];
			deltaPoints[2] = EFFECT_DELTA[EFFECT_SILK];
			deltaPoints[3] = EFFECT_DELTA[seventhItem + 3];
		}
		setEffect(deltaPoints);
	}

	/**
	 * Slots 1 and 3 score 90 and -80 for both characters, while slots 0 and 2 swap 100 and 80
	 * between Pi and Po.
	 */
	protected void setBasicScores(int[] basicScore) {
		basicScore[1] = 90;
		basicScore[3] = -80;

		if (screenManager.store.getInt(strings.CHAR_SLTD) == ChooseCharacterScreen.PI_SELECTED) {
			basicScore[0] = 100;
			basicScore[2] = 80;
		}
		else {
			basicScore[0] = 80;
			basicScore[2] = 100;
		}
	}

}
