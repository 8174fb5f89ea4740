/*
 * Stand-in for org.tkwebrtc.MediaStream (not served): a stream of a peer connection and its audio
 * tracks.
 */
package org.tkwebrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
}
