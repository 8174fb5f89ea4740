/*
 * Stand-in for the MediaConstraints of the org.tkwebrtc WebRTC build (not served): the
 * constraints a peer connection is made with, as key/value pairs.
 */
package org.tkwebrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
    public final List<String[]> mandatory = new ArrayList<>();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("mandatory: {");
        for (String[] kv : mandatory) sb.append(kv[0]).append(": ").append(kv[1]).append(", ");
        return sb.append("}").toString();
    }
}
