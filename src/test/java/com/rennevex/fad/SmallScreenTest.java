/*
 * Boots the whole MIDlet at 176x220 and polls up to 200 times, 10 ms apart, for a displayable. It
 * must be an Alert, and it must still be an Alert 300 ms later.
 */
package com.rennevex.fad;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;

import com.rennevex.Emulator;

/** A screen smaller than 240x320 (type 4) is refused. */
public class SmallScreenTest {

	@Test
	public void smallScreenShowsAlertAndStartsNoScreen() throws Exception {
		MIDlet midlet = Emulator.boot(176, 220);
		for (int i = 0; i < 200 && Emulator.shown(midlet) == null; i++)
			Thread.sleep(10);
		assertTrue(Emulator.shown(midlet) instanceof Alert);
		Thread.sleep(300);
		assertTrue(Emulator.shown(midlet) instanceof Alert);
	}
}
