/*
 * Sounds run on a javax.microedition.media Player, which is dropped at end of media or at stop. A
 * movie only prints its paths and counts as playing until stop.
 */
package com.belravan.ui;

import com.belravan.penlet.Penlet;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * Stand-in for the smartpen's platform: the pen's player. Sounds play through
 * javax.microedition.media; a movie prints the paths of its pictures and sounds and counts as
 * playing until stop.
 */
public class MediaPlayer implements PlayerListener {
	private Player audioPlayer;
	private boolean moviePlaying;

	public static MediaPlayer newInstance(Penlet penlet) {
		return new MediaPlayer();
	}

	public synchronized void play(InputStream sound, String mimeType, boolean loop) {
		try {
			audioPlayer = Manager.createPlayer(sound, mimeType);
			audioPlayer.addPlayerListener(this);
			audioPlayer.start();
		} catch (Exception e) {
			audioPlayer = null;
			System.out.println("sound: " + e);
		}
	}

	public void playMovie(String[] audioUrls, String[] imageUrls) {
		moviePlaying = true;
		for (int i = 0; i < imageUrls.length; i++) {
			System.out.println("movie: " + imageUrls[i] + " " + audioUrls[i]);
		}
	}

	public synchronized void stop() {
		if (moviePlaying) {
			System.out.println("movie: stopped");
		}
		moviePlaying = false;
		if (audioPlayer != null) {
			audioPlayer.close();
		}
		audioPlayer = null;
	}

	public boolean isMoviePlaying() {
		return moviePlaying;
	}

	public synchronized boolean isAudioPlayerPlaying() {
		return audioPlayer != null;
	}

	public synchronized void playerUpdate(Player player, String event, Object eventData) {
		if (player == audioPlayer && PlayerListener.END_OF_MEDIA.equals(event)) {
			audioPlayer = null;
		}
	}
}
