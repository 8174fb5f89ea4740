/* Stand-in for the Netless whiteboard SDK (not served): the state of one room, held in memory and
 * shared by every Room joined with its uuid in this process (one Application): the scene
 * directories and the current scene path (starting at "/init", as a new room does), the global
 * state (kept as JSON and merged on each set, read back as the registered custom class) and the
 * inserted images. Each change is reported to the joined rooms on the main thread. */
package com.herewhite.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.herewhite.sdk.domain.GlobalState;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.Scene;
import com.herewhite.sdk.domain.SceneState;
import com.herewhite.sdk.domain.WhiteDisplayerState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class RoomData {
    private static final Map<Context, Map<String, RoomData>> ROOMS = new WeakHashMap<>();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<Room> rooms = new ArrayList<>();
    private final Map<String, List<Scene>> dirs = new HashMap<>();
    private String scenePath = "/init";
    private JsonObject globalState = new JsonObject();
    /** Inserted image uuid -> its source, null until its upload is completed. */
    final Map<String, String> images = new LinkedHashMap<>();

    private RoomData() {
        List<Scene> root = new ArrayList<>();
        root.add(new Scene("init"));
        dirs.put("/", root);
    }

    static synchronized RoomData of(Context context, String uuid) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return ROOMS.computeIfAbsent(app, c -> new HashMap<>()).computeIfAbsent(uuid, u -> new RoomData());
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    synchronized void join(Room room) {
        rooms.add(room);
    }

    synchronized void leave(Room room) {
        rooms.remove(room);
    }

    synchronized SceneState sceneState() {
        List<Scene> scenes = dirs.get(dirOf(scenePath));
        return new SceneState(scenes.toArray(new Scene[0]), scenePath, indexOf(scenes, nameOf(scenePath)));
    }

    synchronized GlobalState globalState() {
        return GSON.fromJson(globalState, WhiteDisplayerState.getCustomGlobalStateClass());
    }

    synchronized void mergeGlobalState(GlobalState state) {
        JsonObject update = GSON.toJsonTree(state).getAsJsonObject();
        JsonObject merged = globalState.deepCopy();
        for (Map.Entry<String, com.google.gson.JsonElement> e : update.entrySet()) {
            merged.add(e.getKey(), e.getValue());
        }
        globalState = merged;
        changed();
    }

    /** Puts the scenes into a directory at index; a scene of the same name there is replaced. */
    synchronized void putScenes(String dir, Scene[] scenes, int index) {
        List<Scene> list = dirs.computeIfAbsent(normalize(dir), d -> new ArrayList<>());
        for (Scene scene : scenes) {
            int old = indexOf(list, scene.getName());
            if (old >= 0) {
                list.remove(old);
            }
        }
        int at = Math.max(0, Math.min(index, list.size()));
        for (int i = 0; i < scenes.length; i++) {
            list.add(at + i, scenes[i]);
        }
        changed();
    }

    /** A directory path opens its first scene; a scene path opens that scene. */
    synchronized boolean setScenePath(String path) {
        String p = normalize(path);
        List<Scene> dir = dirs.get(p);
        if (dir != null && !dir.isEmpty()) {
            return show(p, 0);
        }
        dir = dirs.get(dirOf(p));
        return dir != null && show(dirOf(p), indexOf(dir, nameOf(p)));
    }

    /** Moves to the scene at index in the current directory. */
    synchronized boolean setSceneIndex(int index) {
        return show(dirOf(scenePath), index);
    }

    /** A converted page has one step, so a step moves to the next or previous scene. */
    synchronized boolean step(int delta) {
        return setSceneIndex(indexOf(dirs.get(dirOf(scenePath)), nameOf(scenePath)) + delta);
    }

    private boolean show(String dir, int index) {
        List<Scene> scenes = dirs.get(dir);
        if (index < 0 || index >= scenes.size()) {
            return false;
        }
        scenePath = ("/".equals(dir) ? "" : dir) + "/" + scenes.get(index).getName();
        changed();
        return true;
    }

    private void changed() {
        RoomState state = new RoomState(globalState(), sceneState());
        for (Room room : rooms) {
            post(() -> room.callbacks.onRoomStateChanged(state));
        }
    }

    private static String normalize(String path) {
        String p = path == null ? "" : path;
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.startsWith("/") ? p : "/" + p;
    }

    private static String dirOf(String scenePath) {
        int slash = scenePath.lastIndexOf('/');
        return slash <= 0 ? "/" : scenePath.substring(0, slash);
    }

    private static String nameOf(String scenePath) {
        return scenePath.substring(scenePath.lastIndexOf('/') + 1);
    }

    private static int indexOf(List<Scene> scenes, String name) {
        for (int i = 0; i < scenes.size(); i++) {
            if (scenes.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
