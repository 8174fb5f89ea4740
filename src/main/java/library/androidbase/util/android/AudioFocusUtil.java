/*
 * Requests transient audio focus for the music stream and abandons it again, both with a null
 * listener, so no focus-change callbacks are delivered.
 */
package library.androidbase.util.android;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusUtil {
	public static void requestAudioFocus(Context context){
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		AudioManager.OnAudioFocusChangeListener afListener = null;
		am.requestAudioFocus(afListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
	}

	public static void abandonAudioFocus(Context context){
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		AudioManager.OnAudioFocusChangeListener afListener = null;
		am.abandonAudioFocus(afListener);
	}
}
