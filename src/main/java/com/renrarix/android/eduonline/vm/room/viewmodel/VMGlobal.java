/*
 * Room-wide state: a clock string refreshed each minute, joined and leaved flags, account fields
 * and panel visibility, all as LiveData, plus the ChatRoom connection. The constructor creates the
 * ChatRoom and calls init, which starts the clock, resets both flags and registers the status
 * listener. Listener callbacks drive joined, and failure, invalid login or room closure all go
 * through leaveRoom. leaveRoom stops the clock, leaves the chat room and sets leaved to true. A
 * static binding adapter shows views only to account type "t".
 */
package com.renrarix.android.eduonline.vm.room.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.databinding.BindingAdapter;
import android.view.View;

import com.base.java.TimeUtil;

import renrarix.mq.chatroom.ChatRoom;
import renrarix.mq.chatroom.ChatRoomStatusListener;
import renrarix.mq.chatroom.IChatRoom;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

/**
 * 根级别的状态控制，包括时间，离开/加入等
 */
public class VMGlobal extends ViewModel {

    //region private property
    // 时间
    private MutableLiveData<String> time = new MutableLiveData<>();
    // 离开直播间
    private MutableLiveData<Boolean> leaved = new MutableLiveData<>();
    // 成功加入教室
    private MutableLiveData<Boolean> joined = new MutableLiveData<>();
    // 账户类型
    private MutableLiveData<String> accountType = new MutableLiveData<>();
    // 账户id
    private MutableLiveData<Long> accountId = new MutableLiveData<>();
    // 课程列表可见性
    private MutableLiveData<Boolean> coursewaresVisible = new MutableLiveData<>();
    // 成员与聊天列表可见性
    private MutableLiveData<Boolean> membersVisible = new MutableLiveData<>();

    // 时间更新通知器
    private Disposable disposableTime;

    //endregion

    //region getter and setter

    public MutableLiveData<String> getTime() {
        return time;
    }

    public void setTime(MutableLiveData<String> time) {
        this.time = time;
    }

    public MutableLiveData<Boolean> getLeaved() {
        return leaved;
    }

    public void setLeaved(MutableLiveData<Boolean> leaved) {
        this.leaved = leaved;
    }

    public MutableLiveData<Boolean> getJoined() {
        return joined;
    }

    public void setJoined(MutableLiveData<Boolean> joined) {
        this.joined = joined;
    }

    public MutableLiveData<String> getAccountType() {
        return accountType;
    }

    public void setAccountType(MutableLiveData<String> accountType) {
        this.accountType = accountType;
    }

    public MutableLiveData<Long> getAccountId() {
        return accountId;
    }

    public void setAccountId(MutableLiveData<Long> accountId) {
        this.accountId = accountId;
    }

    public MutableLiveData<Boolean> getCoursewaresVisible() {
        return coursewaresVisible;
    }

    public void setCoursewaresVisible(MutableLiveData<Boolean> coursewaresVisible) {
        this.coursewaresVisible = coursewaresVisible;
    }

    public MutableLiveData<Boolean> getMembersVisible() {
        return membersVisible;
    }

    public void setMembersVisible(MutableLiveData<Boolean> membersVisible) {
        this.membersVisible = membersVisible;
    }

    /**
     * init registers the status listener on whichever instance is held at that moment. An instance
     * set later through setiChatRoom gets no listener unless init runs again.
     */
    private IChatRoom iChatRoom;

    public IChatRoom getChatRoom() {
        return iChatRoom;
    }

    public void setiChatRoom(IChatRoom iChatRoom) {
        this.iChatRoom = iChatRoom;
    }

    //endregion

    public VMGlobal() {
        // Must be assigned before init, because init registers the listener on it.
        iChatRoom = new ChatRoom();
        init();
    }

    /**
     * Each call subscribes a new interval and overwrites disposableTime. It also resets leaved and
     * joined to false.
     */
    public void init() {
        // 时间更新
        disposableTime = Observable.interval(0, 60 * 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long millisTime = System.currentTimeMillis();
                        String minute = TimeUtil.getFormatTimeByTimeMillis(millisTime, "HH:mm");
                        time.setValue(minute);
                    }
                });
        // 离开
        leaved.setValue(false);
        // 进入
        joined.setValue(false);
        // 设置监听
        iChatRoom.setChatRoomStatusListener(chatRoomStatusListener);
    }

    public void joinRoom(String endpoint, int iq, String type, String id, long agoraId) {
        // Only forwards the request. joined becomes true when joinedChatRoom is called back.
        iChatRoom.joinRoom(endpoint, iq, type, id, agoraId);
    }

    public void leaveRoom() {
        // Stops the clock before leaving, then sets leaved to true so observers can react.
        disposableTime.dispose();
        iChatRoom.leaveRoom();
        leaved.setValue(true);
    }

    public void closeRoom() {
        try {
            // Does not set leaved itself. A later chatRoomClosed callback, if one comes, runs
            // leaveRoom.
            iChatRoom.closeRoom();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接服务状态
     */
    private ChatRoomStatusListener chatRoomStatusListener = new ChatRoomStatusListener() {
        @Override
        public void joiningChatRoom() {
            // 正在加入聊天室...
            joined.setValue(false);
        }

        @Override
        public void joinedChatRoom() {
            // 加入聊天室成功
            joined.setValue(true);
        }

        @Override
        public void joinFailure() {
            // 加入失败
            leaveRoom();
        }

        @Override
        public void loginInvalid() {
            // 登录失效
            leaveRoom();
        }

        @Override
        public void chatRoomClosed() {
            // 聊天室已关闭
            leaveRoom();
        }
    };

    @BindingAdapter("android:teacherVisiableElseGone")
    public static void teacherVisiableElseGone(final View v, String accountType) {
        // Any value other than "t", including null, gives GONE, because "t".equals(null) is false.
        v.setVisibility("t".equals(accountType) ? View.VISIBLE : View.GONE);
    }

}
