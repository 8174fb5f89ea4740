/*
 * Mirrors the membership of a chat room into LiveData: the room object, the online and total
 * member counts, and the local user's student status. init registers a ChatRoomMemberListener on
 * the given IChatRoom. Each callback parses its payload on the calling thread and then applies the
 * change on the main thread, where setValue is allowed. The constructor seeds room with an empty
 * MQRoom, so the single-account callbacks can edit room.getValue() in place before any full list
 * arrives. changeStudentStatus sends a status change through the same IChatRoom, so init must run
 * first.
 */
package com.renrarix.android.eduonline.vm.room.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.databinding.BindingAdapter;
import android.widget.TextView;

import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import renrarix.mq.chatroom.ChatRoomMemberListener;
import renrarix.mq.chatroom.IChatRoom;
import renrarix.mq.entity.MQAccount;
import renrarix.mq.entity.MQRoom;
import renrarix.mq.entity.MQStudentStatusEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;

public class VMMember extends ViewModel {
    //人数对象
    private MutableLiveData<MQRoom> room = new MutableLiveData<>();
    //在线人数
    private MutableLiveData<Integer> onlineCount = new MutableLiveData<>();
    //人数
    private MutableLiveData<Integer> memberCount = new MutableLiveData<>();
    /**
     * Status of the local user only, found by matching the account's agoraId against MQAccount
     * account names.
     */
    private MutableLiveData<Integer> studentStatus = new MutableLiveData<>();
    public MutableLiveData<MQRoom> getRoom() {
        return room;
    }

    public void setRoom(MutableLiveData<MQRoom> room) {
        this.room = room;
    }

    public MutableLiveData<Integer> getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(MutableLiveData<Integer> onlineCount) {
        this.onlineCount = onlineCount;
    }

    public MutableLiveData<Integer> getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(MutableLiveData<Integer> memberCount) {
        this.memberCount = memberCount;
    }

    private IChatRoom iChatRoom;

    public MutableLiveData<Integer> getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(MutableLiveData<Integer> studentStatus) {
        this.studentStatus = studentStatus;
    }

    public VMMember() {
        room.setValue(new MQRoom());
    }

    /**
     * Keeps the room reference for changeStudentStatus and registers the listener whose callbacks
     * feed the LiveData fields.
     */
    public void init(IChatRoom iChatRoom) {
        this.iChatRoom=iChatRoom;
        this.iChatRoom.setChatRoomMemberListener(chatRoomMemberListener);
    }

    private ChatRoomMemberListener chatRoomMemberListener = new ChatRoomMemberListener() {
        @Override
        public void onlines(MQRoom mqRoom) {
            // Stays 0 when the local user is not in the online list, so a list without the agoraId
            // yields status 0.
            int studentStatus = 0;
            // The empty-string prefix turns the id into text so it can be compared with account
            // names.
            String agoraId = "" + AccountManager.getInstance().getAccountEntity().getAgoraId();
            for (MQAccount one : mqRoom.getOnlines()) {
                if (agoraId.equals(one.getAccountName())) {
                    studentStatus = one.getStudentStatus();
                    break;
                }
            }
            // The search runs on the callback thread, and its result is copied to a final local
            // for the main-thread consumer.
            final int finalStudentStatus = studentStatus;
            // just(1) emits as soon as it is subscribed, and subscribeOn the main thread makes
            // that subscription, and so the consumer, run there.
            Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    room.setValue(mqRoom);
                    VMMember.this.studentStatus.setValue(finalStudentStatus);
                    // Both counts come from the new room value: onlineCount is the size of its
                    // online list and memberCount is the room's own total.
                    onlineCount.setValue(room.getValue().getOnlines().size());
                    memberCount.setValue(room.getValue().getMemberCount());
                }
            });
        }

        @Override
        public void online(String s) {
            // Parsing runs on the callback thread before the hop to the main thread.
            MQAccount mQAccount = com.alibaba.fastjson.JSON.parseObject(s, MQAccount.class);
            Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    // Edits the current MQRoom in place and sets the same object again so
                    // observers are notified. A single join changes onlineCount but leaves
                    // memberCount as it was.
                    MQRoom mqRoom = room.getValue();//取出来刷新UI
                    mqRoom.setOnline(mQAccount);//更新数据
                    room.setValue(mqRoom);
                    onlineCount.setValue(room.getValue().getOnlines().size());
                }
            });
        }

        @Override
        public void offline(String s) {
            MQAccount mQAccount = com.alibaba.fastjson.JSON.parseObject(s, MQAccount.class);
            Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    MQRoom mqRoom = room.getValue();
                    // Same in-place pattern as online, removing the account and recounting the
                    // online list.
                    mqRoom.setOffline(mQAccount);
                    room.setValue(mqRoom);
                    onlineCount.setValue(room.getValue().getOnlines().size());
                }
            });
        }

        @Override
        public void changeStudentStatus(String s) {
            MQStudentStatusEntity mqStudentStatusEntity = com.alibaba.fastjson.JSON.parseObject(s, MQStudentStatusEntity.class);
            long accountId = mqStudentStatusEntity.getAccountId();
            Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    String accountName = "";
                    // This runs on the main thread, after the online and offline updates that came
                    // before it, and changes the matching MQAccount in place inside the current
                    // room value. If nothing matches, accountName stays "" and the local status is
                    // left unchanged.
                    for (MQAccount one : room.getValue().getOnlines()) {
                        if (one.getAccountId() == accountId) {
                            one.setStudentStatus(mqStudentStatusEntity.getStudentStatus());
                            accountName = one.getAccountName();
                            break;
                        }
                    }
                    final MQRoom mqRoom = room.getValue();
                    // The room object is set again so observers see the in-place status edit made
                    // above; LiveData dispatches even when the reference is the same.
                    room.setValue(mqRoom);
                    String agoraId = "" + AccountManager.getInstance().getAccountEntity().getAgoraId();
                    if (agoraId.equals(accountName)) {
                        studentStatus.setValue(mqStudentStatusEntity.getStudentStatus());

                    }
                }
            });
        }
    };

    /**
     * An UnsupportedEncodingException is only printed, so the caller gets no signal that the
     * change was not sent. Local LiveData is not touched here and changes only through the
     * listener's changeStudentStatus callback.
     */
    public void changeStudentStatus(long accountId, int studentStatus) {
        try {
            iChatRoom.changeStudentStatus(accountId, studentStatus);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Because && binds tighter than ||, the voice label (开 or 关) shows for any "t" account and for
     * an "s" account with status 2. Every other case, including an "s" account with status 1,
     * shows 静 for status 0 and 举 otherwise.
     */
    @BindingAdapter({"accountType", "studentStatus", "voiceStatus"})
    public static void studentStatus(TextView view, String accountType, int studentStatus, boolean voiceStatus) {
        if ("t".equals(accountType) || ("s".equals(accountType)) && studentStatus == 2) {
            view.setText(voiceStatus ? "开" : "关");
        } else {
            view.setText(studentStatus == 0 ? "静" : "举");
        }
    }
}
