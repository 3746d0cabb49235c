/*
 * Plays a scripted talk between two characters before a game. loadContent reads the speech store,
 * the avatars and the frame images, sizes both dialog boxes and builds the first speech. draw then
 * moves talkOrder on each time the current Dialog finishes, switching between the bottom speaker
 * on even orders and the top speaker on odd orders. Once talkOrder passes maxSpeeches, draw shows
 * a blinking message and any key exits. The frame slides in and out during transitions, and update
 * is empty, so all progress happens in draw and handleInput.
 */
package com.rennevex.fad.scen;

import com.rennevex.GameScreen;
import com.rennevex.Input;
import com.rennevex.Store;
import com.rennevex.fad.HelpDraw;
import com.rennevex.fad.MenuScreen;
import com.rennevex.fad.stag.Lands;
import com.rennevex.fad.strings;
import com.rennevex.util.Dialog;
import com.rennevex.util.ImageTool;
import com.rennevex.util.MathExt;
import com.rennevex.util.PFont;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TalkBeforeGameScreen extends GameScreen {

   
	 private Image paperTopImage;
    private Image paperMidImage;
    private Image paperBotImage;
    Image rightBoxImage;
    Image topBoxImage;
    
    
    /**
     * Background image; drawBackground places it here at land_x, land_y, while both subclasses
     * shown override drawBackground to draw it at 0,0.
     */
    protected Image landImage;
    
    protected Dialog firstCharDialog;
    protected Dialog secondCharDialog;
       
    protected  Image firstAvaImage;
    protected  Image secondAvaImage;
    
    
    protected Image backBtnImage;
    protected Image nextBtnImage;
    
    protected Store speeches;
    /**
     * Index into speeches of the speech on screen. It starts at 2, and its parity picks the
     * speaker: even for the first character and odd for the second.
     */
    protected int talkOrder = 2;
    /**
     * Last speech index shown. The constructor sets it to maxSpeech + 1 so that, with talkOrder
     * starting at 2, exactly maxSpeech speeches play; for example, 4 gives indices 2 to 5.
     */
    protected int maxSpeeches = 6;
   
    /**
     * Text of asset entry 41, converted by PFont, which drawString blinks once the talk is over.
     */
    private byte[] message;


    String speechFilename;
    String firstCharString;
    String secondCharString;
    String landString;
    /**
     * Height of the next button, passed to calParams so the bottom dialog sits above the button
     * row.
     */
    protected int paddBottom;
    private int keyLand;

    public TalkBeforeGameScreen(String speechFilename, String firstChar, String secondChar, int keyLand, int maxSpeech) {

        this.speechFilename = speechFilename;
        this.firstCharString = firstChar;
        this.secondCharString = secondChar;
        this.keyLand = keyLand;
        this.maxSpeeches = maxSpeech + 1;

    }


    public void initialize() throws Exception {
        super.initialize();
        this.transitionOnTime = 500;
        this.transitionOffTime = 500;
    }

    public void loadContent() throws Exception {

        this.landImage = Lands.getBgrImage(keyLand);
        
        speeches = Store.loadJar("/res/intro/" + speechFilename);
        asset = Store.loadJar(strings.SHARE_FILE);

        firstAvaImage = Image.createImage(firstCharString);
        secondAvaImage = Image.createImage(secondCharString);


        rightBoxImage = loadImage(25);
        topBoxImage = loadImage(26);

        paperTopImage = loadImage(0);
        paperBotImage = loadImage(1);
        paperMidImage = loadImage(2);

        
        nextBtnImage = loadImage(29);

        // Back and next are frames 0 and 3 of image 29. Back must be cut first, because the next
        // line replaces nextBtnImage with its own frame.
        backBtnImage = ImageTool.getImageByFrame(nextBtnImage, 4, 1, 0);
        nextBtnImage = ImageTool.getImageByFrame(nextBtnImage, 4, 1, 3);

        message = PFont.toBytesIndex(asset.getString(41), null);


        paddBottom = nextBtnImage.getHeight();

        // calParams needs the avatar and box images and paddBottom, and getFirstCharDialog needs
        // the sizes calParams sets, so this order must hold.
        calParams(paddBottom);


        // Only the first speaker's dialog is built here; secondCharDialog stays null until draw
        // finishes the first speech.
        firstCharDialog = getFirstCharDialog(talkOrder);

        super.loadContent();
    }

    /**
     * Derives dialog geometry from the frame images, using the right box width as the border
     * thickness. With a box 10 wide and 60 tall, dlHeight is 60 - 20 - 4 = 36. The bottom dialog
     * starts 12 pixels in from the left and 12 below the box top, lifted by padBottom; the top
     * dialog is shifted right past the second avatar.
     */
    private void calParams(int padBottom) {


        int boxW = rightBoxImage.getWidth();
        int boxH = rightBoxImage.getHeight();

        dlHeight = boxH - (boxW * 2) - 4;


        f1_x = boxW + 2;
        f1_y = _height - boxH + boxW + 2 - padBottom;


        f2_x = boxW + secondAvaImage.getWidth() + 2;
        f2_y = boxW + 2;

        // boxH now holds the top box width. Each dialog's width is that width less both borders,
        // that speaker's avatar and 4 pixels.
        boxH = topBoxImage.getWidth();

        f1DlWidth = boxH - (boxW * 2) - firstAvaImage.getWidth() - 4;
        f2DlWidth = boxH - (boxW * 2) - secondAvaImage.getWidth() - 4;



    }
    
    protected int f1DlWidth, f2DlWidth, dlHeight, f2_x, f2_y, f1_x, f1_y;
    

    /**
     * Builds the bottom speaker's dialog for speech index order, with the text wrapped to
     * f1DlWidth.
     */
    protected Dialog getFirstCharDialog(int order) {

         
        return new Dialog(PFont.breakString(speeches.getString(order), f1DlWidth),
                f1_x, f1_y, f1DlWidth, dlHeight, screenManager, true);
    }

    /**
     * Builds the top speaker's dialog, with the text wrapped to f2DlWidth and placed right of the
     * second avatar.
     */
    protected Dialog getSecondCharDialog(int order) {

       return new Dialog(PFont.breakString(speeches.getString(order), f2DlWidth),
                f2_x, f2_y, f2DlWidth, dlHeight, screenManager, true);

    }

  
    /**
     * After the talk is over, any key exits. Otherwise the right soft key calls finishDraw on the
     * current speaker's dialog, chosen by the parity of talkOrder. The left soft key replaces
     * every screen with the menu, and fire exits at once, skipping the remaining speeches.
     */
    public void handleInput(Input input, int frameTime) {

        if (talkOrder > maxSpeeches && input.isSomeKeyPrd()) {
            this.exitScreen();
            return;
        }

        if (input.isSoftRightPrd()) {

            if (talkOrder > maxSpeeches && !isExiting()) {
                this.exitScreen();
                return;
            }

            switch (talkOrder % 2) {
                case 0:
                    firstCharDialog.finishDraw();
                    break;
                case 1:
                    secondCharDialog.finishDraw();
                    break;
            }
            
        } else if (input.isSoftLeftPrd()) {
            screenManager.removeAllScreens();
            screenManager.addScreen(new MenuScreen());
            return;
        }
         else if (input.isFirePrd()) {
         exitScreen();
         return;
        }
    }

    

    public static int land_x = 23, land_y = 8;

    
    /**
     * Left empty because speech progress is driven from draw.
     */
    @Override
    public void update(int frameTime, boolean covered) {
      
    }

    private int timeCounter;
    /**
     * Upper bound for timeCounter; this much summed frameTime takes the message from transparent
     * to opaque.
     */
    private static final int MAX_TIME = 800;
    private boolean dir;


    @Override
    public void draw(final Graphics g, final int frameTime) {

        int delta;
        drawBackground(g, frameTime);
        drawButtons(g);


        switch (screenState) {
            case SCREEN_ACTIVE:
                   HelpDraw.drawTalkPipoDialog(g, 0, firstAvaImage, secondAvaImage, rightBoxImage, topBoxImage, paddBottom);
                   // Once the talk is over, the frame stays on screen and the blinking message
                   // takes the place of the dialogs.
                   if(talkOrder > maxSpeeches){
                        drawString(g, frameTime);
                        break;
                   }
                   
                    if (talkOrder % 2 == 0) {
                        
                        
                        // drawDialog returning true ends the current speech. The next speaker's
                        // dialog is built only while talkOrder is still in range, so no speech
                        // index past maxSpeeches is ever read.
                        if (firstCharDialog.drawDialog(g, frameTime, true, true)) {
                            talkOrder++;
                            if (talkOrder <= maxSpeeches) {
                                secondCharDialog = getSecondCharDialog(talkOrder);
                            }
                        }
                    } else {
                        if (secondCharDialog.drawDialog(g, frameTime, true, true)) {
                            talkOrder++;
                            if (talkOrder <= maxSpeeches) {
                                firstCharDialog = getFirstCharDialog(talkOrder);
                            }
                        }
                    }

                break;

            case SCREEN_TRANSITION_ON:

                // The frame offset is MathExt.sqr(transitionPos) times _width + 30. It is positive
                // on entry and negated on exit, so the frame moves the other way. Dialogs are not
                // drawn during either transition.
                delta = (int) (MathExt.sqr(transitionPos) * (_width + 30));

                HelpDraw.drawTalkPipoDialog(g, delta, firstAvaImage, secondAvaImage, rightBoxImage, topBoxImage, paddBottom);

                break;

            case SCREEN_TRANSITION_OFF:

                delta = (int) (MathExt.sqr(transitionPos) * (_width + 30));

                HelpDraw.drawTalkPipoDialog(g, -delta, firstAvaImage, secondAvaImage, rightBoxImage, topBoxImage, paddBottom);
                break;
        }
    }

    protected void drawBackground(Graphics g, int frameTime) {


        g.drawImage(landImage, land_x, land_y, 0);

        HelpDraw.drawPaper(g, paperTopImage, paperBotImage, paperMidImage, screenManager.screenType);

    }

    protected void drawButtons(Graphics g){
         // blit buttons
        g.drawImage(backBtnImage, 0, _height - backBtnImage.getHeight(), 0);

        // blit buttons
        g.drawImage(nextBtnImage, _width - nextBtnImage.getWidth(), _height - nextBtnImage.getHeight(), 0);


    }
        
    protected void drawString(Graphics g, int frameTime){
        // timeCounter bounces between 0 and MAX_TIME. It starts at 0 with dir false, so the first
        // call goes negative, is clamped to 0 and turns dir true.
        if (dir) {
            timeCounter += frameTime;
        } else {
            timeCounter -= frameTime;
        }

        if (timeCounter >= MAX_TIME) {
            timeCounter = MAX_TIME;
            dir = false;
        } else if (timeCounter <= 0) {
            timeCounter = 0;
            dir = true;
        }


        // The alpha byte is timeCounter scaled to 0-255. At 400 it is 127, giving 0x7FFFFF00 for
        // color and 0x7F000000 for colorOut.
        int color =  (timeCounter * 255 / MAX_TIME) << 24 | 0x00FFFF00;
        int colorOut =  (timeCounter * 255 / MAX_TIME) << 24;


        PFont.drawCenterString(g, _width / 2, ((_height - 17) / 2), message, colorOut, color, 0, message.length);

    }

}
