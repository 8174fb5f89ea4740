package com.velmeren.media;

/**
 * The media settings' codec names.
 */
public class TKMediaConfiguration {
    public enum NBMVideoCodec { VP8, VP9, H264 }

    public enum NBMAudioCodec { OPUS, ISAC }
}
