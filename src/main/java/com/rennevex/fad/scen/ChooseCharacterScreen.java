/*
 * Lets the player pick one of two characters. loadContent bakes both portraits, name labels and
 * shadows into the background once, so draw only adds the back button, a pulsing prompt and a
 * bobbing selection marker. Right or up picks Pi, left or down picks Po. Fire after a pick stores
 * the choice, sets the stage to 1 and queues the narrator intro. Soft-left returns to the menu.
 * update swings counter between 0 and 511, and both the prompt alpha and the marker offset read
 * it.
 */
package com.rennevex.fad.scen;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Store;
import com.rennevex.fad.MenuScreen;
import com.rennevex.fad.stag.Lands;
import com.rennevex.fad.strings;
import com.rennevex.util.Drawer;
import com.rennevex.util.ImageTool;
import com.rennevex.util.MathExt;
import com.rennevex.util.PFont;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ChooseCharacterScreen extends GameScreen {
    Image bgrImage;
    Image piImage;
    Image poImage;
    Image shadowImage;
    Image piName;
    Image poName;
    Image selectedImage;
    Image backBtnImage;

    public void loadContent() throws Exception {
        switch (screenManager.screenType) {

            case 2:
                // Screen type 2 raises the foot line to 200 and then falls into the shared break.
                foot_y = 200;

            case 1:
            case 4:
            default:
                break;

        }

        //set transition times
        transitionOffTime = 500;
        transitionOnTime = 500;
        // asset must be set before any loadImage call. This override does not call
        // super.loadContent.
        asset = Store.loadJar(strings.SHARE_FILE);

        // getGraphics below needs a mutable image; MIDP throws IllegalStateException for an
        // immutable one.
        bgrImage = Lands.getIntroBgrImage(screenManager.screenType);
        piImage = loadImage(35);
        poImage = loadImage(36);
        shadowImage = loadImage(39);


        backBtnImage = ImageTool.getImageByFrame(loadImage(29), 4, 1, 0);
        piName = loadImage(38);
        poName = ImageTool.getImageByFrame(piName, 3, 1, 1);
        selectedImage = ImageTool.getImageByFrame(piName, 3, 1, 2);
        piName = ImageTool.getImageByFrame(piName, 3, 1, 0);

        text = PFont.toBytesIndex(asset.getString(37), null);

        // draw both characters onto the background
        Graphics g = bgrImage.getGraphics();

        // Each portrait's bottom rests on foot_y, its name label sits directly above it, and its
        // shadow is centred 5 px above the foot line.
        int y = foot_y - piImage.getHeight();
        Drawer.drawAtCenterX(g, piImage, piX, y);
        Drawer.drawAtCenterX(g, piName, piX, y - piName.getHeight());
        Drawer.drawCenter(g, shadowImage, piX, foot_y - 5);

        y = foot_y - poImage.getHeight();
        Drawer.drawAtCenterX(g, poImage, poX, y);
        Drawer.drawAtCenterX(g, poName, poX, y - poName.getHeight());
        Drawer.drawCenter(g, shadowImage, poX, foot_y - 5);

    }

    public void finalize() {
        text = null;
        super.finalize();
    }
    /**
     * selected stays false until the first direction press, so fire does nothing before a pick.
     */
    private boolean selected;
    private int character;
    /**
     * These values are what gets stored under CHAR_SLTD, and CamelSickScreen and MeetGirlScreen
     * compare against them.
     */
    public static final int PI_SELECTED = 1;
    public static final int PO_SELECTED = 2;

    public void handleInput(Input input, int frameTime) {
        if (input.isRightPrd() || input.isUpPrd()) {
            selected = true;
            character = PI_SELECTED;
        } else if (input.isLeftPrd() || input.isDownPrd()) {
            selected = true;
            character = PO_SELECTED;
        } else if (selected && !isExiting() && input.isFirePrd()) {
            screenManager.store.set(strings.CHAR_SLTD, character);
            // Choosing a character restarts progress at stage 1.
            screenManager.store.set(strings.STAGE, 1);
            //show help talking
            try {
                // If building the narrator screen throws, the exception is dropped and the screen
                // still exits.
                screenManager.addScreen(new NarratorScreen(40, new TalkIntroScreen(screenManager.screenType)));
            } catch (Exception ex) {
            }

            exitScreen();

        } else if (input.isSoftLeftPrd()) {
            screenManager.addScreen(new MenuScreen());
            exitScreen();
        }
    }


    private int counter;
    private int foot_y = 271;
    byte[] text;
    boolean dir;

    /**
     * Ping-pongs counter at frameTime per frame. For example, 500 rising plus 30 gives 530, which
     * is clamped to 511 and turns the direction down.
     */
    public void update(int frameTime, boolean covered) {
        if (dir) {
            counter += frameTime;
        } else {
            counter -= frameTime;
        }
        if (counter < 0) {
            counter = 0;
            dir = true;
        } else if (counter > 511) {
            counter = 511;
            dir = false;
        }


    }
    /**
     * These are computed once at construction from _width as it is then: Pi at two thirds across,
     * Po at one third.
     */
    private int piX = _width * 2 / 3;
    private int poX = _width / 3;

    public void draw(Graphics g, int frameTime) {
        g.drawImage(bgrImage, 0, 0, 0);
        g.drawImage(backBtnImage, 0, _height - backBtnImage.getHeight(), 0);

        // counter / 2 runs from 0 to 255 and becomes the alpha byte over yellow 0xffff00. Division
        // binds tighter than the shift.
        PFont.drawCenterString(g, _width / 2, _height - 17, text, (counter / 2 << 24) | 0xffff00);

        if (selected) {
            switch (character) {
                case PI_SELECTED:
                    // counter / 51 gives a bob of 0 to 10 px below the foot line (511 / 51 = 10).
                    Drawer.drawAtCenterX(g, selectedImage, piX, foot_y + counter / 51);
                    break;
                case PO_SELECTED:
                    Drawer.drawAtCenterX(g, selectedImage, poX, foot_y + counter / 51);
                    break;
            }
        }
        switch (screenState) {
            case SCREEN_TRANSITION_ON:
            case SCREEN_TRANSITION_OFF:
                // The alpha follows the square of transitionPos; at 0.5 it is (int)(255 × 0.25) =
                // 63.
                int alpha = (int) (255 * MathExt.sqr(transitionPos));
                Drawer.drawBg(g, 0, 0, _width, _height, alpha << 24);
                break;
        }
    }
}
