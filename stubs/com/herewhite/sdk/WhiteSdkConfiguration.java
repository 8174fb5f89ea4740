/* Stand-in for the Netless whiteboard SDK (not served): the app identifier and the zoom range. */
package com.herewhite.sdk;

public class WhiteSdkConfiguration {
    private final String appIdentifier;
    private final double zoomMaxScale;
    private final double zoomMinScale;

    public WhiteSdkConfiguration(String appIdentifier, double zoomMaxScale, double zoomMinScale) {
        this.appIdentifier = appIdentifier;
        this.zoomMaxScale = zoomMaxScale;
        this.zoomMinScale = zoomMinScale;
    }
}
