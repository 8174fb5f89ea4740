/*
 * Lazily created singleton that owns one MediaPlayer and plays a file path or a content Uri, with
 * pause, resume and stop. The pause flag records that pauseMedia halted playback, so resumeMedia
 * restarts only that case and stopMedia clears it.
 */
package library.androidbase.util.android;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class MediaPlayerMachine {
	private static MediaPlayerMachine instance;
	private MediaPlayer mediaPlayer;
	private boolean pause;

	private MediaPlayerMachine() {
		mediaPlayer = new MediaPlayer();
	}

	/**
	 * Synchronized, so concurrent first calls still create a single instance.
	 */
	public synchronized static MediaPlayerMachine getInstance() {
		if (null == instance) {
			instance = new MediaPlayerMachine();
		}
		return instance;
	}

	public void playMedia(String path, boolean looping, final MediaPlayer.OnCompletionListener completionListener) throws IOException {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		mediaPlayer.setOnCompletionListener(completionListener);
		// reset returns the player to its idle state so that a new data source can be set; prepare
		// then runs synchronously before start.
		mediaPlayer.reset();
		File file = new File(path);
		mediaPlayer.setLooping(looping);
		mediaPlayer.setDataSource(new FileInputStream(file).getFD());
		mediaPlayer.prepare();
		mediaPlayer.start();
	}

	public void playMedia(Context context, Uri data, boolean looping, final MediaPlayer.OnCompletionListener completionListener) throws IOException {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		mediaPlayer.setOnCompletionListener(completionListener);
		mediaPlayer.reset();
		mediaPlayer.setLooping(looping);
		mediaPlayer.setDataSource(context, data);
		mediaPlayer.prepare();
		mediaPlayer.start();
	}

	public void resumeMedia() {
		// Only restarts playback that was paused by pauseMedia.
		if (pause) {
			mediaPlayer.start();
			pause = false;
		}
	}

	public void pauseMedia() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			pause = true;
		}
	}

	public void stopMedia() {
		// Clearing the flag keeps a later resumeMedia from starting a stopped player.
		pause = false;
		mediaPlayer.stop();
	}
}
