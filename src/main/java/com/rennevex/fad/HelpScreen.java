/*
 * Shows a paged help text with pictures, built once from a packed resource, and returns to the
 * main menu when a soft key or fire is pressed. loadContent fills a RichPage, handleInput passes
 * the remaining navigation keys to it, and draw paints a dark background, the page and, during
 * transitions, a fade.
 */
package com.rennevex.fad;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Store;
import com.rennevex.util.RichPage;

import javax.microedition.lcdui.Graphics;

public class HelpScreen extends GameScreen {

    private RichPage helpRichPage;

    public void initialize() throws Exception {
        super.initialize();
        transitionOffTime = transitionOnTime = 350;
        setTimeCancelInput(300);
    }

    public void loadContent() throws Exception {
        super.loadContent();
        // The page takes 3/4 of the width and 5/6 of the height, offset by 1/8 and 1/12, which
        // centres it horizontally; for a 240-wide screen it is 180 wide and starts at x 30.
        int wid = _width * 3 / 4;
        int hei = _height * 5 / 6;
        asset = Store.loadJar("/res/desc/Help");
        try {
            //HEADER
            helpRichPage = new RichPage(_width / 8, _height / 12, wid, hei).append(asset.getString(1));
            helpRichPage.setTransitionStyle(RichPage.SLIDE_HORIZONTAL | RichPage.SLIDE_VERTICAL);
            //BODY: 6 huong dan
            for (int i = 1; i < 7; i++) {
                helpRichPage.append(loadImage(i * 2)).append(asset.getString(i * 2 + 1));
            }
            helpRichPage.breakPage().append(asset.getString(14));
            // After heading string 14, the second page pairs images at odd indexes 15..23 with
            // strings at even indexes 16..24.
            for (int i = 8; i < 13; i++) {
                helpRichPage.append(loadImage(i * 2 - 1)).append(asset.getString(i * 2));
            }
            // On the last page, string 26 is placed before string 25.
            helpRichPage.breakPage().append(asset.getString(26)).append(asset.getString(25));
        } catch (Exception e) {
        }
    }

    public void handleInput(Input input, int frameTime) {
        if (input.isSoftLeftPrd() || input.isSoftRightPrd() || input.isFirePrd()) {
            screenManager.addScreen(new MenuScreen());
            exitScreen();
        }
        helpRichPage.handleInput(input);
    }

    public void update(int frameTime, boolean covered) {
    }

    public void draw(Graphics g, int frameTime) {
        fillScreen(g, 0xFF1F1F1F);
        helpRichPage.draw(g, frameTime);
        // The fade is drawn only while transitioning, and the screen manager's clipping is
        // restored first so the fade is not confined to the page area.
        switch (screenState) {
            case SCREEN_TRANSITION_ON:
            case SCREEN_TRANSITION_OFF:
                screenManager.restoreClipping();
                drawFade(g, 0);
        }
    }
}
