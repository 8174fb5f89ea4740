/*
 * Stand-in for org.tkwebrtc.AudioTrack (not served): a received audio track of a media device
 * stream; keeps its volume and whether it plays.
 */
package org.tkwebrtc;

public class AudioTrack {
    private double volume = 1.0;
    private boolean enabled = true;

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public boolean setEnabled(boolean enabled) {
        this.enabled = enabled;
        return true;
    }
}
