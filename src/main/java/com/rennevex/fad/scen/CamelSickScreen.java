/*
 * Plays a short walking scene over the land background chosen by keyLand, framed by paper borders.
 * One or both character sprites walk right until one passes the right edge of the screen, or until
 * fire is pressed; either one calls exitScreen. initialize must run before loadContent, because it
 * loads the shared asset that loadImage reads. Which sprites exist depends on the stored character
 * and stage, so update and drawPiPo skip any sprite that is null.
 */
package com.rennevex.fad.scen;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Store;
import com.rennevex.components.GameSprite;
import com.rennevex.fad.HelpDraw;
import com.rennevex.fad.stag.Lands;
import com.rennevex.fad.strings;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CamelSickScreen extends GameScreen {
    private Image paperTopImage;
    private Image paperMidImage;
    private Image paperBotImage;
    private Image bgrImage;
    GameSprite piSprite;
    GameSprite poSprite;
    Image pipoShad;
    /**
     * The only constructor always overwrites this default.
     */
    int keyLand = 11;

    public CamelSickScreen(int keyLand) {
        this.keyLand = keyLand;
    }

    public void initialize() throws Exception {
        super.initialize();
        transitionOffTime = 350;
        transitionOnTime = 350;
        asset = Store.loadJar(strings.SHARE_FILE);
    }

    public void loadContent() throws Exception {
        super.loadContent();

        paperTopImage = loadImage(0);
        paperBotImage = loadImage(1);
        paperMidImage = loadImage(2);

        bgrImage = Lands.getBgrImage(keyLand);

        // Both stored values decide which walkers appear below.
        int curChar = screenManager.store.getInt(strings.CHAR_SLTD);
        int curStage = screenManager.store.getInt(strings.STAGE);

        //pi sprite

        if (curChar == ChooseCharacterScreen.PI_SELECTED || curStage <= 4 || curStage >= 17)
        {
            // Pi appears when Pi was chosen, or when the stage is 4 or lower, or 17 or higher. For
            // example, at stage 10 with Po chosen, piSprite stays null.
            piSprite = new GameSprite(loadImage(46), 6, 1);
            piSprite.setTimeSequence(150);
            piSprite.setFrame(2);
            // The foot line sits 42 px above the bottom of the background, at its left edge.
            piSprite.setPositionFoot(bgr_x, bgr_y + bgrImage.getHeight() - 42);
        }
        //po sprite

        if (curChar == ChooseCharacterScreen.PO_SELECTED || curStage <= 4 || curStage >= 24)
        {
            // Po needs stage 24 or higher when Pi was chosen. At stage 20 with Pi chosen, only Pi
            // walks; at stage 3, both walk.
            poSprite = new GameSprite(loadImage(47), 6, 1);
            poSprite.setTimeSequence(150);
            // Po starts 23 px further left and 7 px higher than Pi, so the two do not overlap.
            poSprite.setPositionFoot(bgr_x - 23, bgr_y + bgrImage.getHeight() - 49);
        }


        pipoShad = loadImage(51);
    }

    public void handleInput(Input input, int frameTime) {
        if (input.isFirePrd()) {
            exitScreen();
        }
    }

    public void update(int frameTime, boolean covered) {
        if (piSprite != null) {
            piSprite.updateFrame(frameTime, true);
            piSprite.move(2, 0, frameTime);
            if (piSprite.getX() > _width) {
                // The first sprite to cross the right edge ends the scene; both checks can call
                // exitScreen in the same frame.
                exitScreen();
            }
        }
        if (poSprite != null) {
            poSprite.updateFrame(frameTime, true);
            poSprite.move(2, 0, frameTime);
            if (poSprite.getX() > _width) {
                exitScreen();
            }
        }
    }

    public void draw(Graphics g, int frameTime) {
        g.drawImage(bgrImage, bgr_x, bgr_y, 0);

        drawPiPo(g);
        // The paper frame is painted after the sprites, so it covers any part of a sprite outside
        // the background area.
        HelpDraw.drawPaper(g, paperTopImage, paperBotImage, paperMidImage, screenManager.screenType);

        // fade while transitioning on or off
        switch (screenState) {
            case SCREEN_TRANSITION_ON:
            case SCREEN_TRANSITION_OFF:
                drawFade(g, 0);
                break;
        }
    }

    public void finalize() {
        super.finalize();
    }

    /**
     * Field initializers run before the constructor body, so loadContent already sees 23 and 8
     * here.
     */
    int bgr_x = 23;
    int bgr_y = 8;

    protected void drawPiPo(Graphics g) {
        if (poSprite != null) {
            poSprite.paint(g);
            // The shadow is drawn after the sprite, at its left x and vertically centred on its
            // foot line. Po is painted before Pi, so Pi appears in front.
            g.drawImage(pipoShad, poSprite.getX(), poSprite.getFootY() - pipoShad.getHeight() / 2, 0);
        }
        if (piSprite != null) {
            piSprite.paint(g);
            g.drawImage(pipoShad, piSprite.getX(), piSprite.getFootY() - pipoShad.getHeight() / 2, 0);
        }
    }
}
