/* Stand-in for the Agora RTM SDK 1.1 (not served): the signalling service, held in memory for the
 * clients of this process (one Application): who is logged in, who is in which channel, and each
 * channel's attributes. Every answer and event reaches its callback on the main thread. */
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class RtmService {
    static final Object LOCK = new Object();
    static final int ERR_USER_NOT_LOGGED_IN = 102;
    private static final Map<Context, RtmService> SERVICES = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final Map<String, RtmClient> clients = new HashMap<>();
    private final Map<String, List<RtmChannel>> channels = new HashMap<>();
    private final Map<String, Map<String, String>> attributes = new HashMap<>();

    static RtmService of(Context context) {
        synchronized (LOCK) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            return SERVICES.computeIfAbsent(app, c -> new RtmService());
        }
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    static <T> void succeed(ResultCallback<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    static void fail(ResultCallback<?> callback, int code, String description) {
        if (callback != null) {
            post(() -> callback.onFailure(new ErrorInfo(code, description)));
        }
    }

    List<RtmChannel> members(String channelId) {
        return channels.computeIfAbsent(channelId, c -> new ArrayList<>());
    }

    Map<String, String> attributes(String channelId) {
        return attributes.computeIfAbsent(channelId, c -> new LinkedHashMap<>());
    }

    List<RtmChannelAttribute> attributeList(String channelId) {
        List<RtmChannelAttribute> list = new ArrayList<>();
        for (Map.Entry<String, String> e : attributes(channelId).entrySet()) {
            list.add(new RtmChannelAttribute(e.getKey(), e.getValue()));
        }
        return list;
    }

    /** With the notify option, every member of the channel gets the full attribute list. */
    void attributesChanged(String channelId, ChannelAttributeOptions options) {
        if (options == null || !options.getEnableNotificationToChannelMembers()) {
            return;
        }
        for (RtmChannel member : members(channelId)) {
            List<RtmChannelAttribute> list = attributeList(channelId);
            member.post(l -> l.onAttributesUpdated(list));
        }
    }
}
