/*
 * Builds the screen sequence that starts each level, picks a speaker from the selected character,
 * and renders background images. Each start method first creates its gameplay screen. Unless the
 * store's SAVED flag is true, it then adds lead-in screens (weather or day scenes, dialogue,
 * narration) and usually a MissionScreen built from that screen's getMaxScore(), and it adds the
 * gameplay screen last in both cases. getBgrImage sends ids at or above 0xff to getIntroBgrImage,
 * which paints the intro tiled layer. Other ids tile a strip image from the lands resource store
 * and may draw an overlay on top.
 */
package com.rennevex.fad.stag;

import com.rennevex.ScreenManager;
import com.rennevex.Store;
import com.rennevex.fad.GameDesign;
import com.rennevex.fad.GameplayScreen;
import com.rennevex.fad.scen.CamelSickScreen;
import com.rennevex.fad.scen.HailScreen;
import com.rennevex.fad.scen.MeetGirlScreen;
import com.rennevex.fad.scen.MissionScreen;
import com.rennevex.fad.scen.NarratorScreen;
import com.rennevex.fad.scen.NormalDayScreen;
import com.rennevex.fad.scen.PillageScreen;
import com.rennevex.fad.scen.RainScreen;
import com.rennevex.fad.scen.SandstormScreen;
import com.rennevex.fad.scen.SnowScreen;
import com.rennevex.fad.scen.TalkBeforeGameScreen;
import com.rennevex.fad.strings;
import com.rennevex.util.ImageTool;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

public final class Lands
{
    /**
     * Values compared against the store's CHAR_SLTD integer by piOrPo and poOrPi. PI_LV3_T is an
     * alias of PI_LV3_TA, so both equal 3, and neither helper gives 3 any case of its own.
     */
    public static final byte
            PI_LV1_TA = 1,
            PI_LV2_TA = 2,
            PI_LV3_TA = 3,
            PI_LV3_T = PI_LV3_TA;

    /**
     * Returns CHAR_PI only when the stored CHAR_SLTD equals 1; any other stored value, including 2
     * and 3, gives CHAR_PO.
     */
    public static String piOrPo(ScreenManager manager)
    {
        return manager.store.getInt(strings.CHAR_SLTD) == PI_LV1_TA ? strings.CHAR_PI : strings.CHAR_PO;
    }

    /**
     * Returns CHAR_PI only when CHAR_SLTD equals 2. The two helpers are not exact inverses: with 1
     * stored, piOrPo gives CHAR_PI and poOrPi gives CHAR_PO; with 2 it is the reverse; with 3 both
     * give CHAR_PO.
     */
    public static String poOrPi(ScreenManager manager)
    {
        return manager.store.getInt(strings.CHAR_SLTD) == PI_LV2_TA ? strings.CHAR_PI : strings.CHAR_PO;
    }

    /**
     * The gameplay screen is created before the SAVED check because MissionScreen needs its
     * getMaxScore(). It is added in both branches, so when SAVED is true the lead-in screens are
     * skipped and this screen is the only one added.
     */
    public static void startTruongAn(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new TruongAnScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // The lead-in order here is the day scene, the "TalkTruongAn" dialogue with CHAR_PI
            // passed before CHAR_PO, then the briefing. The numeric arguments go unchanged to
            // those screen constructors.
            manager.addScreen(new NormalDayScreen(1, 1));
            manager.addScreen(new TalkBeforeGameScreen("TalkTruongAn", strings.CHAR_PI, strings.CHAR_PO, 1, 2));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 1, 0));
        }
        manager.addScreen(gs);
    }

    /**
     * Same sequence as startTruongAn without the NormalDayScreen, so the dialogue is the first
     * lead-in screen.
     */
    public static void startTruongAn1(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new TruongAn1Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new TalkBeforeGameScreen("TalkTruongAn1", strings.CHAR_PI, strings.CHAR_PO, 1, 2));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 1, 0));
        }
        manager.addScreen(gs);
    }

    /**
     * Identical to startTruongAn1 apart from the gameplay class and the "TalkTruongAn2" key.
     */
    public static void startTruongAn2(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new TruongAn2Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new TalkBeforeGameScreen("TalkTruongAn2", strings.CHAR_PI, strings.CHAR_PO, 1, 2));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 1, 0));
        }
        manager.addScreen(gs);
    }

    public static void startLanChau(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new LanChauScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new NormalDayScreen(2, 2));
            // The speakers are swapped here: CHAR_PO is passed first and CHAR_PI second, the
            // reverse of the TruongAn starts.
            manager.addScreen(new TalkBeforeGameScreen("TalkLanChau", strings.CHAR_PO, strings.CHAR_PI, 2, 2));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 2, 0));
        }
        manager.addScreen(gs);
    }

    public static void startLanChau1(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new LanChau1Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // Opens with a narrator screen instead of a day scene. Its second argument is null, as
            // in both narrator screens of startSamarkand.
            manager.addScreen(new NarratorScreen(63, null));
            manager.addScreen(new RainScreen(2));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 2, 3));
        }
        manager.addScreen(gs);
    }

    public static void startLanChau2(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new LanChau2Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new MeetGirlScreen(2));
            // The 1000 silver deduction is made on the store directly by this method, not by any
            // of the added screens. Because it sits inside the SAVED check, it is skipped together
            // with the lead-in screens whenever SAVED is true.
            manager.store.changeInt(strings.SILVER, -1000);
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 2, 14));
        }
        manager.addScreen(gs);
    }

    /**
     * No dialogue is added for this land; only a day scene and the briefing come before play.
     */
    public static void startVuUy(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new VuUyScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new NormalDayScreen(3, 4));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 3, 0));
        }
        manager.addScreen(gs);
    }

    public static void startVuUy1(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new VuUy1Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // Rain scene before the briefing, whose third argument is 5 here.
            manager.addScreen(new RainScreen(3));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 3, 5));
        }
        manager.addScreen(gs);
    }

    /**
     * startVuUy2 and startVuUy3 add only the briefing before play. They differ just in the
     * gameplay class and the briefing's last argument (6 versus 7).
     */
    public static void startVuUy2(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new VuUy2Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 3, 6));
        }
        manager.addScreen(gs);
    }

    public static void startVuUy3(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new VuUy3Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 3, 7));
        }
        manager.addScreen(gs);
    }

    public static void startHoaDien(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new HoaDienScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // Same day-scene-then-briefing shape as startVuUy, with 4 and 8 passed to the day
            // scene.
            manager.addScreen(new NormalDayScreen(4, 8));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 4, 0));
        }
        manager.addScreen(gs);
    }

    public static void startHoaDien1(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new HoaDien1Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 4, 9));
        }
        manager.addScreen(gs);
    }

    public static void startHoaDienPillage(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new HoaDienPillageScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // PillageScreen comes before the briefing. The same number, 4, is passed to
            // PillageScreen and as MissionScreen's second argument.
            manager.addScreen(new PillageScreen(4));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 4, 10));
        }
        manager.addScreen(gs);
    }

    public static void startYarkand(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new YarkandScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // Yarkand passes 11 to the day scene but 0 as the briefing's third argument.
            manager.addScreen(new NormalDayScreen(5, 11));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 5, 0));
        }
        manager.addScreen(gs);
    }

    public static void startYarkand1(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new Yarkand1Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // Passes 0 as the day scene's second argument and the briefing's third, as
            // startGiaDucQuan1, startKarakorum2 and startKarakorum4 also do.
            manager.addScreen(new NormalDayScreen(5, 0));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 5, 0));
        }
        manager.addScreen(gs);
    }

    public static void startDonHoang(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new DonHoangScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // startDonHoang and startDonHoang1 both open with SnowScreen(6). They differ only in
            // the briefing's third argument (12 versus 0) and the gameplay class.
            manager.addScreen(new SnowScreen(6));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 6, 12));
        }
        manager.addScreen(gs);
    }

    public static void startDonHoang1(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new DonHoang1Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new SnowScreen(6));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 6, 0));
        }
        manager.addScreen(gs);
    }

    public static void startTurpan(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new TurpanScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // A CamelSickScreen replaces the day scene for this land; the briefing's third
            // argument is 13.
            manager.addScreen(new CamelSickScreen(7));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 7, 13));
        }
        manager.addScreen(gs);
    }

    public static void startKashgar(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new KashgarScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // The same 15 is passed both as the day scene's second argument and as the briefing's
            // third. startKarakorum does the same with 33.
            manager.addScreen(new NormalDayScreen(8, 15));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 8, 15));
        }
        manager.addScreen(gs);
    }

    public static void startKashgarPillage(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new KashgarPillageScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new PillageScreen(8));
            // The dialogue pairs CHAR_PI with CHAR_ROB1 rather than with CHAR_PO, and passes 4 as
            // its last argument.
            manager.addScreen(new TalkBeforeGameScreen("TalkKashgarPillage", strings.CHAR_PI,
                    strings.CHAR_ROB1, 8, 4));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 8, 0));
        }
        manager.addScreen(gs);
    }

    public static void startGiaDucQuan(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new GiaDucQuanScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // startGiaDucQuan and startGiaDucQuan2 both open with SandstormScreen(9) and differ in
            // the briefing's third argument (16 versus 17).
            manager.addScreen(new SandstormScreen(9));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 9, 16));
        }
        manager.addScreen(gs);
    }

    public static void startGiaDucQuan1(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new GiaDucQuan1Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new NormalDayScreen(9, 0));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 9, 0));
        }
        manager.addScreen(gs);
    }

    public static void startGiaDucQuan2(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new GiaDucQuan2Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new SandstormScreen(9));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 9, 17));
        }
        manager.addScreen(gs);
    }

    public static void startPoLanChau1(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new PoLanChau1Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // Repeats startLanChau1's rain scene and briefing arguments (RainScreen(2), then 2 and
            // 3) but has no narrator screen before them.
            manager.addScreen(new RainScreen(2));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 2, 3));
        }
        manager.addScreen(gs);
    }

    public static void startPoLanChauPillage(ScreenManager manager) throws Exception
    {
        // The gameplay class is PoLanChauPilageScreen, spelled as it stands.
        GameplayScreen gs = new PoLanChauPilageScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new PillageScreen(2));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 2, 31));
        }
        manager.addScreen(gs);
    }

    public static void startPoLanChau3(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new PoLanChau3Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // startPoLanChau3 and startPoLanChau4 add only the briefing, with 30 and 32 as its
            // third argument.
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 2, 30));
        }
        manager.addScreen(gs);
    }

    public static void startPoLanChau4(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new PoLanChau4Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 2, 32));
        }
        manager.addScreen(gs);
    }

    public static void startKarakorum(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new KarakorumScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new NormalDayScreen(10, 33));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 10, 33));
        }
        manager.addScreen(gs);
    }

    /**
     * Adds the pillage scene and a dialogue with CHAR_PO and CHAR_ROB2 but no MissionScreen, so
     * the gameplay screen is added straight after the dialogue.
     */
    public static void startKarakorumPillage1(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new KarakorumPillage1Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new PillageScreen(10));
            manager.addScreen(new TalkBeforeGameScreen("TalkKarakorumPillage1", strings.CHAR_PO,
                    strings.CHAR_ROB2, 10, 4));
        }
        manager.addScreen(gs);
    }

    public static void startKarakorum1(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new Karakorum1Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // startKarakorum1 and startKarakorum5 both open with CamelSickScreen(10) and differ in
            // the briefing's third argument (34 versus 36).
            manager.addScreen(new CamelSickScreen(10));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 10, 34));
        }
        manager.addScreen(gs);
    }

    public static void startKarakorum2(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new Karakorum2Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new NormalDayScreen(10, 0));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 10, 0));
        }
        manager.addScreen(gs);
    }

    public static void startKarakorum3(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new Karakorum3Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new MeetGirlScreen(10));
            // Same direct store deduction as startLanChau2 but ten times larger, 10000 silver, and
            // likewise skipped when SAVED is true.
            manager.store.changeInt(strings.SILVER, -10000);
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 10, 35));
        }
        manager.addScreen(gs);
    }

    public static void startKarakorum4(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new Karakorum4Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new NormalDayScreen(10, 0));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 10, 0));
        }
        manager.addScreen(gs);
    }

    public static void startKarakorum5(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new Karakorum5Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new CamelSickScreen(10));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 10, 36));
        }
        manager.addScreen(gs);
    }

    /**
     * Same shape as startKarakorumPillage1, with no briefing, but with CHAR_ROB3 as the opponent
     * and 5 as the dialogue's last argument.
     */
    public static void startKarakorumPillage2(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new KarakorumPillage2Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new PillageScreen(10));
            manager.addScreen(new TalkBeforeGameScreen("TalkKarakorumPillage2", strings.CHAR_PO,
                    strings.CHAR_ROB3, 10, 5));
        }
        manager.addScreen(gs);
    }

    public static void startSamarkand(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new SamarkandScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // The only start with two narrator screens, 64 before the dialogue and 65 after it, so
            // the briefing follows the second narration.
            manager.addScreen(new NarratorScreen(64, null));
            manager.addScreen(new TalkBeforeGameScreen("TalkSamarkand", strings.CHAR_PI, strings.CHAR_PO, 11, 3));
            manager.addScreen(new NarratorScreen(65, null));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 11, 0));
        }
        manager.addScreen(gs);
    }

    public static void startBukhara(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new BukharaScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // startBukhara and startBukhara1 both open with RainScreen(12) and differ in the
            // briefing's third argument (18 versus 19).
            manager.addScreen(new RainScreen(12));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 12, 18));
        }
        manager.addScreen(gs);
    }

    public static void startBukhara1(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new Bukhara1Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new RainScreen(12));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 12, 19));
        }
        manager.addScreen(gs);
    }

    public static void startBamyan(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new BamyanScreen();
        // Called before the SAVED check, so it applies whether or not the lead-in screens are
        // skipped. No other start method here makes this call.
        gs.makeTobeUnkownLand();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new TalkBeforeGameScreen("TalkBamyan", strings.CHAR_PI, strings.CHAR_PO, 13, 2));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 13, 0));
        }
        manager.addScreen(gs);
    }

    public static void startBamyanKidnap(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new BamyanKidnapScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // A PillageScreen leads in here as well, with 13 passed to it and as the briefing's
            // second argument.
            manager.addScreen(new PillageScreen(13));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 13, 21));
        }
        manager.addScreen(gs);
    }

    public static void startBamyan1(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new Bamyan1Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new TalkBeforeGameScreen("TalkBamyan1", strings.CHAR_PI, strings.CHAR_PO, 13, 2));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 13, 0));
        }
        manager.addScreen(gs);
    }

    public static void startMerv(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new MervScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // The dialogue comes before the day scene here, the reverse of the order in
            // startTruongAn and startLanChau.
            manager.addScreen(new TalkBeforeGameScreen("TalkMerv", strings.CHAR_PI, strings.CHAR_PO, 14, 2));
            manager.addScreen(new NormalDayScreen(14, 22));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 14, 0));
        }
        manager.addScreen(gs);
    }

    public static void startYazd(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new YazdScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // HailScreen comes first. The day scene that follows gets 22 as its second argument,
            // the same value startMerv passes.
            manager.addScreen(new HailScreen(15));
            manager.addScreen(new NormalDayScreen(15, 22));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 15, 0));
        }
        manager.addScreen(gs);
    }

    public static void startYazd1(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new Yazd1Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // startYazd1 and startYazd2 add only the briefing, with 0 as its third argument in
            // both.
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 15, 0));
        }
        manager.addScreen(gs);
    }

    public static void startYazd2(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new Yazd2Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 15, 0));
        }
        manager.addScreen(gs);
    }

    public static void startPalmyra(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new PalmyraScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new NormalDayScreen(16, 23));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 16, 0));
        }
        manager.addScreen(gs);
    }

    public static void startPalmyra1(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new Palmyra1Screen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            // The rain scene comes before the briefing; its third argument is 24, after
            // startPalmyra's day scene used 23.
            manager.addScreen(new RainScreen(16));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 16, 24));
        }
        manager.addScreen(gs);
    }

    public static void startConstatinople(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new ConstatinopleScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new NormalDayScreen(17, 25));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 17, 0));
        }
        manager.addScreen(gs);
    }

    public static void startConstatinoplePillage(ScreenManager manager) throws Exception
    {
        GameplayScreen gs = new ConstatinopleFinalScreen();
        if (!manager.store.getBoolean(strings.SAVED))
        {
            manager.addScreen(new PillageScreen(17));
            // The first speaker depends on the player's selection through piOrPo: CHAR_PI when
            // CHAR_SLTD is 1, otherwise CHAR_PO. The opponent is CHAR_ROB4, and the gameplay class
            // is ConstatinopleFinalScreen.
            manager.addScreen(new TalkBeforeGameScreen("TalkConsPlg", piOrPo(manager), strings.CHAR_ROB4, 17, 4));
            manager.addScreen(new MissionScreen(gs.getMaxScore(), 17, 0));
        }
        manager.addScreen(gs);
    }

    /**
     * Paints the intro tiled layer from a new GameDesign into a fresh off-screen image whose size
     * depends on scr_type. Any type other than 1, 2 or 3 creates no image and returns null.
     */
    public static Image getIntroBgrImage(int scr_type) throws Exception
    {
        Image introImage = null;
        Graphics g;
        TiledLayer t = null;
        GameDesign d = new GameDesign();
        t = d.getIntro();

        switch (scr_type)
        {
            case 1:
                introImage = ImageTool.createImage(320, 320);
                g = introImage.getGraphics();
                // A layer's position is relative to the image origin, so (-7, 0) paints it 7
                // pixels to the left and its leftmost 7 columns fall outside the 320x320 image.
                // Taking the Graphics before setting the position is harmless, because the
                // position only matters when paint runs.
                t.setPosition(-7, 0);
                t.paint(g);
                break;
            case 2:
                introImage = ImageTool.createImage(320, 240);
                // Moving the layer up 30 pixels crops its top 30 rows into a 320-wide, 240-high
                // landscape frame.
                t.setPosition(0, -30);
                g = introImage.getGraphics();
                t.paint(g);
                break;
            case 3:
                introImage = ImageTool.createImage(240, 320);
                // The portrait variant shifts left by 30 instead, cropping the layer's left 30
                // columns into a 240x320 frame.
                t.setPosition(-30, 0);
                g = introImage.getGraphics();
                t.paint(g);
                break;
            default:
                break;
        }
        return introImage;
    }

    /**
     * Tiles the image whose resource path is entry pathId of the asset store five times along the
     * top of a 300x262 canvas. MIDP treats anchor 0 as TOP|LEFT, so copy i starts at x = i *
     * width. A 60-pixel-wide source lands at 0, 60, 120, 180 and 240 and fills the width exactly;
     * a narrower one leaves a right-hand strip undrawn, a wider one is clipped, and rows below the
     * source's height are not drawn over.
     */
    private static Image getRepeatedImage(int pathId, Store asset) throws Exception
    {
        Image img = ImageTool.createImage(300, 262);
        Graphics g = img.getGraphics();
        // If this path cannot be loaded, the exception propagates out of getBgrImage, unlike a
        // failure while loading an overlay.
        Image source = Image.createImage(asset.getString(pathId));
        for (int i = 0; i < 5; ++i)
            g.drawImage(source, i * source.getWidth(), 0, 0);
        return img;
    }

    /**
     * Below 0xff the id does double duty: it picks the base strip's path entry and, in the switch,
     * whether an overlay is drawn. The id 255 passes the intro test but 255 >> 8 is 0, which
     * getIntroBgrImage's default case turns into null; 512 gives intro type 2.
     */
    public static Image getBgrImage(int id) throws Exception
    {
        // ids from 255 up carry the intro screen type in the bits above the low byte
        if (id >= 0xff)
            return getIntroBgrImage(id >> 8);

        // The lands descriptor is loaded from the jar again on every call; nothing here keeps it
        // between calls.
        Store asset = Store.loadJar("/res/desc/lands");
        Image resImage = getRepeatedImage(id, asset);
        Graphics g = resImage.getGraphics();
        Image overlay;
        // Only the overlay loading and drawing are guarded. An exception there is discarded and
        // the plain tiled background is returned, while failures in loadJar or getRepeatedImage
        // still reach the caller.
        try
        {
            switch (id)
            {
                // Ids 11, 15 and 16 draw an overlay from entries 18, 19 and 20 respectively,
                // anchored top-left at fixed pixel offsets within the 300x262 canvas. Every other
                // id keeps only the repeated strip.
                case 11:
                    overlay = Image.createImage(asset.getString(18));
                    g.drawImage(overlay, 51, 100, 0);
                    break;
                case 15:
                    overlay = Image.createImage(asset.getString(19));
                    g.drawImage(overlay, 40, 132, 0);
                    break;
                case 16:
                    overlay = Image.createImage(asset.getString(20));
                    g.drawImage(overlay, 62, 70, 0);
                    break;
                default:
                    break;
            }
        } catch (Exception ignored)
        {
        }

        return resImage;
    }
}
