/* Stand-in for the Netless whiteboard SDK (not served): whether the local view follows the broadcaster's camera. */
package com.herewhite.sdk.domain;

public enum ViewMode {
    Freedom, Follower, Broadcaster
}
