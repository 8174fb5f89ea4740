/*
 * Keeps a member roster fed by a socket connection. The constructor subscribes to total, join and
 * leave events and hands their raw payloads to abstract hooks that subclasses implement.
 * getMemberList requests the first page of up to 100 members with an acknowledged emit. It parses
 * each ack argument as a JSON array of members, fills in missing avatars and stores them by uid.
 * Callbacks always run on the UI thread through HandlerUtils. destroy unsubscribes and drops the
 * socket manager; a later getMemberList then only prints the caught exception and never calls
 * back.
 */
package com.zalrerex.cloudlivepublish.presenter;

import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.util.AvatarUrlUtil;
import com.zalrerex.cloudlivepublish.interfaces.IMember;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.bean.MemberInfoBean;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;
import com.zalrerex.common.utils.HandlerUtils;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成员管理
 */
public abstract class BaseMemberPresenter {
    /**
     * Keyed by uid, so a member listed twice keeps only the last entry parsed.
     */
    protected ConcurrentHashMap<String, MemberInfoBean> members;
    private SocketManager socketManager = SocketManager.getInstance();
    public final static String EVENT_MEMBER_TOTAL = "member:total";

    /**
     * A scratch list reused by snapshotMembers under the instance lock.
     */
    private CopyOnWriteArrayList<MemberInfoBean> memberList;

    public BaseMemberPresenter() {
        // When no SocketManager instance is available, no events are subscribed.
        if (socketManager != null) {
            socketManager.on(EVENT_MEMBER_TOTAL, memberTotalListener);
            socketManager.on("member:join:other", memberJoinListener);
            socketManager.on("member:leave", memberLeaveListener);
        }

        members = new ConcurrentHashMap<>();
        memberList = new CopyOnWriteArrayList<>();
    }

    protected abstract void onMemberTotal(final Object[] args);

    protected abstract void onMemberJoin2(Object[] args);

    protected abstract void onMemberLeave2(Object[] args);

    /**
     * The listeners are kept as fields so destroy can pass the same instances to off.
     */
    private final Emitter.Listener memberTotalListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            onMemberTotal(args);

        }
    };
    //成员加入
    private final Emitter.Listener memberJoinListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            onMemberJoin2(args);
        }
    };
    //成员退出
    private final Emitter.Listener memberLeaveListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            onMemberLeave2(args);
        }
    };

    /**
     * An avatar is built only when the member has none and the user has a default avatar. The URL
     * comes from the member's uid, xid and role plus the user's avatar host.
     */
    protected static void fillAvatar(UserBean user, MemberInfoBean member) {
        if (user == null || member == null) return;

        if (user != null && user.defaultAvatar != null && TextUtils.isEmpty(member.avatar)) {
            member.avatar = AvatarUrlUtil.getAvatarUrl(member.uid, member.xid, member.role, user.avatarHost, user.defaultAvatar);
        }
    }

    public void destroy() {
        if (socketManager != null) {
            socketManager.off(EVENT_MEMBER_TOTAL, memberTotalListener);
            socketManager.off("member:join:other", memberJoinListener);
            socketManager.off("member:leave", memberLeaveListener);
        }

        socketManager = null;
    }

    /**
     * 获取成员列表
     */
    public void getMemberList(final IMember.GetMemberListCallback callback) {
        // The map is cleared before the request, so it holds only this reply's members, or none if
        // the reply fails.
        members.clear();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", 1);
            jsonObject.put("size", 100);

            socketManager.emit("member:list", jsonObject, new Ack() {
                @Override
                public void call(final Object... args) {
                    if (args == null || args.length <= 0) {
                        if (callback != null) {
                            HandlerUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.fail("成员列表获取失败");
                                    }
                                }
                            });
                        }
                        return;
                    }
                    UserBean user = DataRepository.getUser();
                    JSONArray array;
                    MemberInfoBean member;
                    // Each ack argument is parsed on its own. A bad one reports fail but the loop
                    // goes on, and success is still sent afterwards, so the callback can get both.
                    for (int i = 0; i < args.length; i++) {
                        array = null;
                        String json = args[i].toString();
                        try {
                            array = new JSONArray(json);
                        } catch (final JSONException e) {
                            e.printStackTrace();
                            if (callback != null) {
                                HandlerUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.fail("Json解析失败：" + e.toString());
                                        }
                                    }
                                });
                            }
                        }
                        if (array == null) {
                            continue;
                        }
                        for (int j = 0; j < array.length(); j++) {
                            // optString gives "" for a missing element. Entries that
                            // objectFromData does not turn into a member are skipped.
                            member = MemberInfoBean.objectFromData(array.optString(j));
                            if (member != null) {
                                fillAvatar(user, member);
                                members.put(member.uid, member);
                            }
                        }
                    }
                    if (callback != null) {
                        HandlerUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    // The snapshot is taken when the UI runnable runs, so it
                                    // reflects the map at that moment.
                                    callback.success(snapshotMembers(members));
                                }
                            }
                        });
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The map is copied into the shared scratch list under a lock, then a new ArrayList is
     * returned so later snapshots cannot change the caller's list. The order follows the map's key
     * iteration, not the join order.
     */
    protected final List<MemberInfoBean> snapshotMembers(ConcurrentHashMap<String, MemberInfoBean> members) {
        synchronized (this) {
            memberList.clear();
            // The cast makes the call resolve to the keySet signature that returns Set.
            for (String key : ((AbstractMap<String, MemberInfoBean>) members).keySet()) {
                memberList.add(members.get(key));
            }
        }
        return new ArrayList<>(memberList);
    }
}
