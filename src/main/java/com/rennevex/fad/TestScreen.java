/*
 * Moves a 5 x 5 square 3 px per arrow press over a filled background, with no bounds on its
 * position.
 */
package com.rennevex.fad;

import com.rennevex.GameScreen;
import com.rennevex.Input;

import javax.microedition.lcdui.Graphics;

public class TestScreen extends GameScreen {

    int x, y;

    /**
     * Nothing to load; initialize only marks itself ready and sets the input cancel time to 0.
     */
    public void initialize() {
        initialized = true;
        setTimeCancelInput(0);
    }

    public void loadContent() {
    }

    public void update(int frameTime, boolean covered) {
    }

    /**
     * Only one direction applies per call, checked in the order up, down, left, right.
     */
    public void handleInput(Input input, int frameTime) {
        if (input.isUpPrd()) {
            y -= 3;
        } else if (input.isDownPrd()) {
            y += 3;
        } else if (input.isLeftPrd()) {
            x -= 3;
        } else if (input.isRightPrd()) {
            x += 3;
        }
    }

    public void draw(Graphics g, int frameTime) {
        fillScreen(g, 0x22082909);

        g.setColor(0x2387fe);
        g.fillRect(x, y, 5, 5);
    }
}
