/* Stand-in for the Netless whiteboard SDK (not served): a replay's phase. */
package com.herewhite.sdk.domain;

public enum PlayerPhase {
    waitingFirstFrame, playing, pause, stopped, ended, buffering
}
