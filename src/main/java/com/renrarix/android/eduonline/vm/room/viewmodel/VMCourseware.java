/*
 * A ViewModel that mirrors the chat room's courseware list and current courseware id into
 * LiveData. init must run first, because addCourseware and setCurrentCourseware send their
 * requests through the stored IChatRoom. The registered listener applies server replies: it
 * replaces the list and id on the initial load, appends each created courseware and then selects
 * it, and updates the id when the selection changes. Each callback re-emits through
 * Observable.just on the main-thread scheduler before calling setValue.
 */
package com.renrarix.android.eduonline.vm.room.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import renrarix.mq.chatroom.ChatRoomCoursewareListener;
import renrarix.mq.chatroom.IChatRoom;
import renrarix.mq.entity.MQCourseware;
import renrarix.mq.entity.MQRoom;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class VMCourseware extends ViewModel {

    /**
     * Starts as an empty list, so a createCourseware reply can append even before the initial list
     * has arrived.
     */
    private MutableLiveData<List<MQCourseware>> coursewares = new MutableLiveData<>();
    /**
     * Has no value until the first coursewares or setCurrentCoursewareId callback.
     */
    private MutableLiveData<Long> coursewareId = new MutableLiveData<>();
    private IChatRoom iChatRoom;

    public VMCourseware() {
        coursewares.setValue(new ArrayList<>());
    }

    public MutableLiveData<List<MQCourseware>> getCoursewares() {
        return coursewares;
    }

    public void setCoursewares(MutableLiveData<List<MQCourseware>> coursewares) {
        this.coursewares = coursewares;
    }

    public MutableLiveData<Long> getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(MutableLiveData<Long> coursewareId) {
        this.coursewareId = coursewareId;
    }

    /**
     * Registers the listener on this room. Until this runs, iChatRoom is null for the request
     * methods.
     */
    public void init(IChatRoom iChatRoom) {
        this.iChatRoom = iChatRoom;
        iChatRoom.setChatRoomCoursewareListener(chatRoomCoursewareListener);
    }

    /**
     * Only sends the request. The list grows when the server's createCourseware callback arrives.
     */
    public void addCourseware(String title, String content) {
        try {
            iChatRoom.createCourseware(title, content);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not change coursewareId locally. The id moves only when setCurrentCoursewareId is
     * called back.
     */
    public void setCurrentCourseware(long coursewareId) {
        try {
            iChatRoom.setCurrentCourseware(coursewareId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 服务器返回数据。成功加入指定教室,拿到初始值
     */
    private ChatRoomCoursewareListener chatRoomCoursewareListener = new ChatRoomCoursewareListener() {
        @Override
        public void coursewares(MQRoom room) {
            // subscribeOn the main-thread scheduler emits the single item on the main thread, so
            // setValue runs there as LiveData requires.
            Observable.just(1)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // Swaps in the room's own list reference, and later appends go into
                            // that list.
                            coursewares.setValue(room.getCoursewares());
                            coursewareId.setValue(room.getCoursewareId());
                        }
                    });
        }

        @Override
        public void createCourseware(MQCourseware courseware) {
            Observable.just(1)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // Appends to the current list in place, then calls setValue with the
                            // same reference so observers are notified.
                            List<MQCourseware> value = coursewares.getValue();
                            value.add(courseware);
                            coursewares.setValue(value);
                            // 创建完成后，自动跳转到这个课件上
                            setCurrentCourseware(courseware.getId());
                        }
                    });
        }

        @Override
        public void setCurrentCoursewareId(long id) {
            Observable.just(1)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            coursewareId.setValue(id);
                        }
                    });
        }
    };
}
