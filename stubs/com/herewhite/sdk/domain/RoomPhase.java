/* Stand-in for the Netless whiteboard SDK (not served): the room's connection phase. */
package com.herewhite.sdk.domain;

public enum RoomPhase {
    connecting, connected, reconnecting, disconnecting, disconnected
}
