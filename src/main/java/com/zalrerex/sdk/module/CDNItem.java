package com.zalrerex.sdk.module;

import com.zalrerex.sdk.model.bean.StreamBean;

/**
 * The stream an operator (CDN) serves.
 */
public class CDNItem {
    private final StreamBean stream;

    public CDNItem(StreamBean stream) {
        this.stream = stream;
    }

    public StreamBean getStream() {
        return stream;
    }
}
