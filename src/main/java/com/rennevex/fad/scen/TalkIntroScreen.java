/*
 * Intro talk of three speeches (indices 2 to 4) over a full-screen landscape, with no paper and no
 * end message. When the talk ends, or when fire is pressed, it queues a NarratorScreen that leads
 * to the map, then exits.
 */
package com.rennevex.fad.scen;

import com.rennevex.Input;

import javax.microedition.lcdui.Graphics;

public class TalkIntroScreen extends TalkBeforeGameScreen {

    public TalkIntroScreen(int scr_type) {
        super("talkpipoIntro", "/res/intro/pi_ava.png", "/res/intro/po_ava.png", scr_type << 8, 3);
    }
    
    

    @Override
    public void handleInput(Input input, int frameTime) {
        if(isExiting() == false && input.isFirePrd()){
            screenManager.addScreen(new NarratorScreen(42, new MapScreen()));
        }
        super.handleInput(input, frameTime);
    }

    @Override
    public void update(int frameTime, boolean covered) {
        // Checked every frame, so the screen leaves as soon as the last speech finishes without
        // waiting for a key; the isExiting test keeps the narrator from being added twice.
        if(talkOrder > maxSpeeches && isExiting() == false){
            screenManager.addScreen(new NarratorScreen(42, new MapScreen()));
            this.exitScreen();
        }
    }





    @Override
    protected void drawString(Graphics g, int frameTime) {
    }

    @Override
    protected void drawBackground(Graphics g, int frameTime) {
        g.drawImage(landImage, 0, 0, 0);
    }

}
