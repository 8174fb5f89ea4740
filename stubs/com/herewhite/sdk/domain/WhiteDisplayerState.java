/* Stand-in for the Netless whiteboard SDK (not served): the class the room's global state is read back as. */
package com.herewhite.sdk.domain;

public class WhiteDisplayerState {
    private static Class<? extends GlobalState> customGlobalStateClass = GlobalState.class;

    public static <T extends GlobalState> void setCustomGlobalStateClass(Class<T> clazz) {
        customGlobalStateClass = clazz;
    }

    public static Class<? extends GlobalState> getCustomGlobalStateClass() {
        return customGlobalStateClass;
    }
}
