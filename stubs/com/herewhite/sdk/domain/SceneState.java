/* Stand-in for the Netless whiteboard SDK (not served): the scenes of the current scene directory and the current one among them. */
package com.herewhite.sdk.domain;

public class SceneState {
    private final Scene[] scenes;
    private final String scenePath;
    private final int index;

    public SceneState(Scene[] scenes, String scenePath, int index) {
        this.scenes = scenes;
        this.scenePath = scenePath;
        this.index = index;
    }

    public Scene[] getScenes() {
        return scenes;
    }

    public String getScenePath() {
        return scenePath;
    }

    public int getIndex() {
        return index;
    }
}
