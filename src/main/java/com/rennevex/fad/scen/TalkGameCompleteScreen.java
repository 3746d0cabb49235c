/*
 * Closing talk of four speeches (indices 2 to 5) read from TalkGameCpl, drawn over a landscape at
 * the screen corner with no paper.
 */
package com.rennevex.fad.scen;

import javax.microedition.lcdui.Graphics;

public class TalkGameCompleteScreen extends TalkBeforeGameScreen {

    public TalkGameCompleteScreen(int scr_type) {
        super("TalkGameCpl", "/res/intro/pi_ava.png", "/res/intro/po_ava.png", scr_type << 8, 4);
    }

    @Override
    protected void drawBackground(Graphics g, int frameTime){
        g.drawImage(landImage, 0, 0, 0);
    }


}
