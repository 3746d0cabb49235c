/*
 * Plays one looping MIDI track at a time, chosen by key from the paths registered with addMusic.
 * The volume acts as the switch: setVolume(0) closes the player, and playMusic does nothing until
 * the volume is raised again.
 */
package com.rennevex;

import java.util.Hashtable;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Background music through MMAPI. Music plays in a loop, and only while the volume is above 0; a
 * device without sound stays silent.
 */
public class Music {

	private final Hashtable paths = new Hashtable();
	private Player player;
	private String playing;
	private int volume;

	public void addMusic(String key, String path) {
		paths.put(key, path);
	}

	/** Starts the music of key, looping, unless the volume is 0. */
	public void playMusic(String key) {
		if (volume <= 0 || key.equals(playing) && player != null && player.getState() == Player.STARTED)
			return;
		stop();
		try {
			// Each start opens a new player from the jar. realize comes before the volume so that
			// VolumeControl is available, and any failure leaves nothing playing.
			player = Manager.createPlayer(getClass().getResourceAsStream((String) paths.get(key)), "audio/midi");
			player.realize();
			player.setLoopCount(-1);
			applyVolume();
			player.start();
			playing = key;
		} catch (Exception e) {
			stop();
		}
	}

	/** 0..100. */
	public int getVolume() {
		return volume;
	}

	/**
	 * Sets the volume, 0..100; at 0 the music stops. Returns true when the music must be
	 * (re)started, that is when the volume is above 0 and nothing plays.
	 */
	public boolean setVolume(int volume) {
		this.volume = volume;
		if (volume <= 0)
			stop();
		else
			applyVolume();
		// The class keeps no key to resume, so after a true result the caller has to call
		// playMusic again.
		return volume > 0 && player == null;
	}

	private void applyVolume() {
		if (player == null)
			return;
		VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
		if (control != null)
			control.setLevel(volume);
	}

	private void stop() {
		if (player != null) {
			try {
				player.close();
			} catch (Exception e) {
			}
			player = null;
		}
		playing = null;
	}
}
