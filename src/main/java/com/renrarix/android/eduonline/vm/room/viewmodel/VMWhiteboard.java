/*
 * Keeps the whiteboard pages of a classroom chat room per courseware and exposes the shown page
 * list, the current page id, page images and the last loaded courseware as LiveData for data
 * binding. Page turning, adding a page, setting an image and fetching pages only send requests
 * through the IChatRoom passed to init. The listener callbacks then update the maps and LiveData
 * on the main thread. init must run before any request method, since they all call iChatRoom.
 * Static binding adapters turn these values into the page text and the visibility of whiteboard
 * views and page buttons.
 */
package com.renrarix.android.eduonline.vm.room.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.databinding.BindingAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.alibaba.fastjson.JSON;

import renrarix.mq.chatroom.ChatRoomWhiteboardListener;
import renrarix.mq.chatroom.IChatRoom;
import renrarix.mq.entity.MQCourseware;
import renrarix.mq.entity.MQRoom;
import renrarix.mq.entity.MQWhiteboard;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VMWhiteboard extends ViewModel {
    /**
     * Page id to image string, written by the getWhiteboards and setWhiteboardImage callbacks; the
     * same map instance is changed and then set again so observers are notified.
     */
    private MutableLiveData<Map<Long, String>> imageMap = new MutableLiveData<>();
    /**
     * Ordered page lists cached per courseware id; changeCourseware fetches pages only when no
     * entry exists yet, so an empty entry also counts as cached.
     */
    private Map<Long, List<MQWhiteboard>> whiteboardMap = new HashMap<>();
    /**
     * Courseware id to its current page id, filled by the coursewares, createCourseware and
     * setCurrentWhiteboard callbacks and read by changeCourseware to restore the selection.
     */
    private Map<Long, Long> currentWhiteboardMap = new HashMap<>();
    /**
     * Holds the very list object stored in whiteboardMap, so the createWhiteboard callback's
     * insertions change the shown list directly.
     */
    private MutableLiveData<List<MQWhiteboard>> whiteboards = new MutableLiveData<>();
    /**
     * Current page id; 0 means no page, which pageInfo and the page buttons treat as nothing to
     * show.
     */
    private MutableLiveData<Long> whiteboardId = new MutableLiveData<>();
    private MutableLiveData<MQCourseware> courseware = new MutableLiveData<>();
    private IChatRoom iChatRoom;

    /**
     * Seeds page 0 and an empty image map so the navigation methods and callbacks that call
     * getValue() on these two start from non-null values.
     */
    public VMWhiteboard() {
        whiteboardId.setValue(0L);
        imageMap.setValue(new HashMap<>());
    }

    public MutableLiveData<Map<Long, String>> getImageMap() {
        return imageMap;
    }

    public void setImageMap(MutableLiveData<Map<Long, String>> imageMap) {
        this.imageMap = imageMap;
    }

    public Map<Long, List<MQWhiteboard>> getWhiteboardMap() {
        return whiteboardMap;
    }

    public void setWhiteboardMap(Map<Long, List<MQWhiteboard>> whiteboardMap) {
        this.whiteboardMap = whiteboardMap;
    }

    public Map<Long, Long> getCurrentWhiteboardMap() {
        return currentWhiteboardMap;
    }

    public void setCurrentWhiteboardMap(Map<Long, Long> currentWhiteboardMap) {
        this.currentWhiteboardMap = currentWhiteboardMap;
    }

    public MutableLiveData<List<MQWhiteboard>> getWhiteboards() {
        return whiteboards;
    }

    public void setWhiteboards(MutableLiveData<List<MQWhiteboard>> whiteboards) {
        this.whiteboards = whiteboards;
    }

    public MutableLiveData<Long> getWhiteboardId() {
        return whiteboardId;
    }

    public void setWhiteboardId(MutableLiveData<Long> whiteboardId) {
        this.whiteboardId = whiteboardId;
    }

    public MutableLiveData<MQCourseware> getCourseware() {
        return courseware;
    }

    public void setCourseware(MutableLiveData<MQCourseware> courseware) {
        this.courseware = courseware;
    }

    /**
     * Registers the listener whose callbacks fill this view model; every request method below
     * depends on iChatRoom set here.
     */
    public void init(IChatRoom iChatRoom) {
        this.iChatRoom = iChatRoom;
        iChatRoom.setChatRoomWhiteboardListener(chatRoomWhiteboardListener);
    }

    /**
     * Shows the cached list only when the loaded courseware matches coursewareId. The
     * getWhiteboards callback replaces the cached list without touching whiteboards, so this is
     * the step that shows a freshly loaded list. It neither fetches pages nor changes the current
     * page id.
     */
    public void changeWhiteboards(MQCourseware courseware, long coursewareId) {
        if (courseware.getId() == coursewareId) {
            List<MQWhiteboard> whiteboardList = whiteboardMap.get(coursewareId);
            if (whiteboardList == null) {
                whiteboardList = new ArrayList<>();
                whiteboardMap.put(coursewareId, whiteboardList);
            }

            whiteboards.setValue(whiteboardList);
        }
    }

    /**
     * Finds the current page's index and requests the page before it; whiteboardId changes only
     * when the setCurrentWhiteboard callback arrives. With ids [5, 8, 9] and current 8, page is 0
     * and page 5 is requested; with current 5, page is -1 and nothing is sent; if the current id
     * is not listed, page stays 0 and the first page is requested.
     */
    public void previousPage() {
        List<MQWhiteboard> whiteboardList = whiteboards.getValue();
        int page = 0;
        for (int i = 0; i < whiteboardList.size(); i++) {
            if (whiteboardList.get(i).getId() == whiteboardId.getValue()) {
                page = i - 1;
            }
        }

        if (page >= 0) {
            MQWhiteboard whiteboard = whiteboardList.get(page);
            try {
                iChatRoom.setCurrentWhiteboard(whiteboard.getParentId(), whiteboard.getId());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same search for the following index: ids [5, 8, 9] with current 8 gives page 2 and requests
     * 9; current 9 gives 3, beyond size - 1, so nothing is sent. On an empty list 0 > -1 and
     * nothing is sent.
     */
    public void nextPage() {
        List<MQWhiteboard> whiteboardList = whiteboards.getValue();
        int page = 0;
        for (int i = 0; i < whiteboardList.size(); i++) {
            if (whiteboardList.get(i).getId() == whiteboardId.getValue()) {
                page = i + 1;
            }
        }

        if (page <= whiteboardList.size() - 1) {
            MQWhiteboard whiteboard = whiteboardList.get(page);
            try {
                iChatRoom.setCurrentWhiteboard(whiteboard.getParentId(), whiteboard.getId());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the current page id along with the courseware; the createWhiteboard callback places
     * the returned page after the page matching its previous id and then makes it current.
     */
    public void addWhiteboard(long coursewareId) {
        try {
            iChatRoom.createWhiteboard(coursewareId, whiteboardId.getValue());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only sends the request; whiteboardId and currentWhiteboardMap change in the
     * setCurrentWhiteboard callback.
     */
    public void doSetCurrentWhiteboard(long coursewareId, long whiteboardId) {
        try {
            iChatRoom.setCurrentWhiteboard(coursewareId, whiteboardId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply reaches the getWhiteboards(String) callback, which rebuilds this courseware's
     * cached list and image entries.
     */
    public void getWhiteboards(long coursewareId) {
        try {
            iChatRoom.getWhiteboards(coursewareId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Targets the current page of coursewareId; imageMap changes only when the setWhiteboardImage
     * callback arrives.
     */
    public void setWhiteboardImage(long coursewareId, String imagePath) {
        try {
            iChatRoom.setWhiteboardImage(coursewareId, whiteboardId.getValue(), imagePath);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * On the first visit to a courseware, caches an empty list and requests its pages only if it
     * appears in coursewares and is inited; later visits reuse the cache, even if it is still
     * empty. The current page id is then restored from currentWhiteboardMap, or reset to 0.
     */
    public void changeCourseware(long coursewareId, List<MQCourseware> coursewares) {
        List<MQWhiteboard> whiteboardList = whiteboardMap.get(coursewareId);
        if (whiteboardList == null) {
            whiteboardList = new ArrayList<>();
            whiteboardMap.put(coursewareId, whiteboardList);
            for (MQCourseware curCourseware : coursewares) {
                if (curCourseware.getId() == coursewareId && curCourseware.isInited()) {
                    getWhiteboards(coursewareId);
                }
            }
        }
        whiteboards.setValue(whiteboardList);

        Long whiteboardId = currentWhiteboardMap.get(coursewareId);
        if (whiteboardId == null) {
            this.whiteboardId.setValue(0L);
        } else {
            this.whiteboardId.setValue(whiteboardId);
        }
    }

    /**
     * Each callback parses its JSON on the calling thread, then does its state changes in an
     * Observable subscribed on the Android main thread, because LiveData.setValue must run there
     * and the maps are only touched there.
     */
    private ChatRoomWhiteboardListener chatRoomWhiteboardListener = new ChatRoomWhiteboardListener() {
        @Override
        public void createWhiteboard(String response) {
            MQWhiteboard mqWhiteboard = JSON.parseObject(response, MQWhiteboard.class);
            Observable.just(1)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            List<MQWhiteboard> whiteboardList = whiteboardMap.get(mqWhiteboard.getParentId());
                            if (whiteboardList == null) {
                                whiteboardList = new ArrayList<>();
                                whiteboardMap.put(mqWhiteboard.getParentId(), whiteboardList);
                            }

                            // The new page goes right after the page whose id equals its previous
                            // id; a previous id of 0 or less appends it at the end.
                            if (mqWhiteboard.getPreviousId() > 0) {
                                for (int i = 0; i < whiteboardList.size(); i++) {
                                    if (whiteboardList.get(i).getId() == mqWhiteboard.getPreviousId()) {
                                        whiteboardList.add(i + 1, mqWhiteboard);
                                    }
                                }
                            } else {
                                whiteboardList.add(whiteboardList.size(), mqWhiteboard);
                            }
                            whiteboards.setValue(whiteboardList);

                            // Asks the room to make the new page current; whiteboardId follows
                            // when the setCurrentWhiteboard callback answers.
                            doSetCurrentWhiteboard(mqWhiteboard.getParentId(), mqWhiteboard.getId());
                        }
                    });
        }

        @Override
        public void setCurrentWhiteboard(String response) {
            MQWhiteboard mqWhiteboard = JSON.parseObject(response, MQWhiteboard.class);
            Observable.just(1)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // Recorded per courseware so changeCourseware can restore this page
                            // after switching away and back.
                            currentWhiteboardMap.put(mqWhiteboard.getParentId(), mqWhiteboard.getId());
                            whiteboardId.setValue(mqWhiteboard.getId());
                        }
                    });

        }

        @Override
        public void getWhiteboards(String response) {
            final MQCourseware mqCourseware = JSON.parseObject(response, MQCourseware.class);
            Observable.just(1)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // Rebuilds the order from previous-id links: each page goes right
                            // after its already placed predecessor, and pages with a previous id
                            // of 0 or less go at the end. For [A(prev 0), B(prev A), C(prev A)]
                            // the list becomes A, then A B, then A C B. A page whose predecessor
                            // comes later in the response is not placed, though its image is still
                            // stored.
                            List<MQWhiteboard> mqWhiteboards = mqCourseware.getWhiteboards();
                            List<MQWhiteboard> whiteboardList = new ArrayList<>();
                            for (MQWhiteboard whiteboard : mqWhiteboards) {
                                Map<Long, String> imageMap = VMWhiteboard.this.imageMap.getValue();
                                imageMap.put(whiteboard.getId(), whiteboard.getImage());
                                VMWhiteboard.this.imageMap.setValue(imageMap);

                                if (whiteboard.getPreviousId() > 0) {
                                    for (int i = 0; i < whiteboardList.size(); i++) {
                                        if (whiteboard.getPreviousId() == whiteboardList.get(i).getId()) {
                                            whiteboardList.add(i + 1, whiteboard);
                                            break;
                                        }
                                    }
                                } else {
                                    whiteboardList.add(whiteboardList.size(), whiteboard);
                                }
                            }
                            // Stores a new list object, so whiteboards keeps the old one until
                            // changeWhiteboards or changeCourseware sets it; courseware is set
                            // last to announce the load.
                            whiteboardMap.put(mqCourseware.getId(), whiteboardList);
                            courseware.setValue(mqCourseware);
                        }
                    });
        }

        @Override
        public void createCourseware(MQCourseware mqCourseware) {
            Observable.just(1)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // Stores the courseware's own current page id so a later
                            // changeCourseware restores it.
                            currentWhiteboardMap.put(mqCourseware.getId(), mqCourseware.getCurWhiteboardId());
                        }
                    });
        }

        @Override
        public void coursewares(MQRoom mqRoom) {
            Observable.just(1)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // Seeds the current page id of every courseware in the room in one
                            // pass.
                            for (MQCourseware mqCourseware : mqRoom.getCoursewares()) {
                                currentWhiteboardMap.put(mqCourseware.getId(), mqCourseware.getCurWhiteboardId());
                            }
                        }
                    });
        }

        @Override
        public void setWhiteboardImage(String response) {
            final MQWhiteboard mqWhiteboard = JSON.parseObject(response, MQWhiteboard.class);
            Observable.just(1)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // Updates only this page's image entry and sets the same map again to
                            // notify observers.
                            Map<Long, String> imageMap = VMWhiteboard.this.imageMap.getValue();
                            imageMap.put(mqWhiteboard.getId(), mqWhiteboard.getImage());
                            VMWhiteboard.this.imageMap.setValue(imageMap);
                        }
                    });
        }
    };

    /**
     * Visible only for account type "t" with a selected courseware (id > 0); otherwise GONE, which
     * frees the layout space.
     */
    @BindingAdapter(value = {"accountType", "coursewareId"})
    public static void whiteboardVisiableElseGone(View view, String accountType, long coursewareId) {
        view.setVisibility("t".equals(accountType) && coursewareId > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a choose-courseware prompt without a courseware and a create-whiteboard prompt without
     * a current page; otherwise the 1-based position over the count. With ids [5, 8, 9] and
     * current 8 the text is "2/3"; an id not in the list leaves page 0, giving "0/3".
     */
    @BindingAdapter(value = {"coursewareId", "whiteboardId", "whiteboards"})
    public static void pageInfo(AppCompatTextView textView, long coursewareId, long whiteboardId, List<MQWhiteboard> whiteboards) {
        if (coursewareId <= 0) {
            textView.setText("请选择课件");
        } else {
            if (whiteboardId <= 0 || whiteboards == null || whiteboards.size() == 0) {
                textView.setText("请创建白板");
            } else {
                int page = 0;
                for (int i = 0; i < whiteboards.size(); i++) {
                    if (whiteboards.get(i).getId() == whiteboardId) {
                        page = i + 1;
                    }
                }
                textView.setText(page + "/" + whiteboards.size());
            }
        }

    }

    /**
     * Uses INVISIBLE, which keeps layout space, unless the account is "t", a courseware is
     * selected and a current page exists. The previous button hides on the first page and the next
     * button on the last, matching where previousPage and nextPage send nothing.
     */
    public static void pageButtonVisiableOrInvisiable(View view, String accountType, long coursewareId, long whiteboardId, List<MQWhiteboard> whiteboards, boolean isPrevious) {
        if (!"t".equals(accountType)) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        if (coursewareId <= 0) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        if (whiteboardId <= 0 || whiteboards == null || whiteboards.size() == 0) {
            view.setVisibility(View.INVISIBLE);
            return;
        }

        if (isPrevious) {
            view.setVisibility(whiteboardId == whiteboards.get(0).getId() ? View.INVISIBLE : View.VISIBLE);
        } else {
            view.setVisibility(whiteboardId == whiteboards.get(whiteboards.size() - 1).getId() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Separate attribute names let the previous button bind its own four values and reach the
     * shared check with isPrevious true.
     */
    @BindingAdapter(value = {"accountTypePrevious", "coursewareIdPrevious", "whiteboardIdPrevious", "whiteboardsPrevious"})
    public static void previousButtonVisiableOrInvisiable(View view, String accountType, long coursewareId, long whiteboardId, List<MQWhiteboard> whiteboards) {
        pageButtonVisiableOrInvisiable(view, accountType, coursewareId, whiteboardId, whiteboards, true);
    }

    /**
     * Same as the previous-button adapter with its own attribute names, passing isPrevious false
     * so the last page is the one that hides it.
     */
    @BindingAdapter(value = {"accountTypeNext", "coursewareIdNext", "whiteboardIdNext", "whiteboardsNext"})
    public static void nextButtonVisiableOrInvisiable(View view, String accountType, long coursewareId, long whiteboardId, List<MQWhiteboard> whiteboards) {
        pageButtonVisiableOrInvisiable(view, accountType, coursewareId, whiteboardId, whiteboards, false);
    }
}
