/* Stand-in for the Netless whiteboard SDK (not served): the room's global state; apps subclass it and register the subclass through
 * WhiteDisplayerState.setCustomGlobalStateClass. */
package com.herewhite.sdk.domain;

public class GlobalState {
    public GlobalState() {
    }
}
