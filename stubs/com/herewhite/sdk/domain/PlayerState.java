/* Stand-in for the Netless whiteboard SDK (not served): a replay's state, a type only here. */
package com.herewhite.sdk.domain;

public class PlayerState {
}
