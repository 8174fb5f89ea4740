/* Stand-in for the Agora RTC SDK (not served): the layout of a pushed live stream, passed through only. */
package io.agora.rtc.live;

public class LiveTranscoding {
}
