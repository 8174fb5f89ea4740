/*
 * Keeps a chat room's whiteboard state and turns local touch input into whiteboard messages. Tool
 * settings sit in LiveData fields that draw reads when a stroke starts. draw and clear run on one
 * background thread and send byte messages through the chat room stored by init. Live operations
 * and paged history answers both arrive on one listener and are kept per board ID in a status
 * object, which holds a list ordered by message ID and a merged list built by mergeDrawEvent. When
 * a live operation arrives or a board's history fetch completes, and that board is the one in
 * whiteboardId, the merged list is posted to mqWhiteboardOperations on the main thread.
 */
package com.renrarix.android.eduonline.vm.room.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.view.MotionEvent;

import com.renrarix.android.eduonline.vm.room.entity.WhiteboardOperationsStatus;

import renrarix.mq.chatroom.ChatRoomWhiteboardOperationListener;
import renrarix.mq.chatroom.IChatRoom;
import renrarix.mq.entity.MQWhiteboardOperation;
import renrarix.mq.util.ByteUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VMOperation extends ViewModel {

    /**
     * Set only by init; dowithGetOperations, draw and clear all call it, so init must run before
     * any of them.
     */
    private IChatRoom iChatRoom;

    /**
     * Selects which fields draw appends to a stroke start: 1 uses pen color and width, 2 eraser
     * width, 3 graph color and graph type.
     */
    private MutableLiveData<Short> lineType = new MutableLiveData<>();
    private MutableLiveData<Integer> penColor = new MutableLiveData<>();
    private MutableLiveData<Float> penWidth = new MutableLiveData<>();
    private MutableLiveData<Float> eraserWidth = new MutableLiveData<>();
    private MutableLiveData<Integer> graphColor = new MutableLiveData<>();
    private MutableLiveData<Short> graphType = new MutableLiveData<>();

    /**
     * ID of the stroke in progress, set on each ACTION_DOWN and reused by every later move event
     * until the next down; only draw reads or writes it.
     */
    private long lineId;

    private MutableLiveData<List<MQWhiteboardOperation>> mqWhiteboardOperations = new MutableLiveData<>();

    /**
     * The board whose merged operations are published; each incoming board ID is compared with it,
     * and its value is set by callers through the getter.
     */
    private MutableLiveData<Long> whiteboardId = new MutableLiveData<>();

    /**
     * One status per board ID, created by the live listener or by dowithGetOperations;
     * getOperations drops answers for boards with no entry.
     */
    private Map<Long, WhiteboardOperationsStatus> whiteboardOperationsMap = new HashMap<>();

    private ChatRoomWhiteboardOperationListener chatRoomWhiteboardOperationListener = new ChatRoomWhiteboardOperationListener() {
        @Override
        public void receiveWhiteboardOperation(byte[] data) {
            final MQWhiteboardOperation mqWhiteboardOperation = new MQWhiteboardOperation();
            // Only one operation is read from a live message; the remaining bytes that parseData
            // returns are not used here.
            mqWhiteboardOperation.parseData(data);
            boolean need_add = false;
            WhiteboardOperationsStatus whiteboardOperationsStatus = whiteboardOperationsMap.get(mqWhiteboardOperation.getWhiteboardId());
            if (whiteboardOperationsStatus == null) {
                whiteboardOperationsStatus = new WhiteboardOperationsStatus();
                whiteboardOperationsMap.put(mqWhiteboardOperation.getWhiteboardId(), whiteboardOperationsStatus);
            }

            // Live operations are stored and merged once the board's history has been fully
            // fetched or while it is being fetched, since the fetch stops at the newest message ID
            // of its first answer. Before that, only the empty status entry is created and the
            // operation itself is not kept; the board's fetch brings it later.
            if (whiteboardOperationsStatus.isRecent() || whiteboardOperationsStatus.isGettingOperation()) {
                List<MQWhiteboardOperation> whiteboardOperations = whiteboardOperationsStatus.getWhiteboardOperations();
                // keep the list ordered by message ID
                for (int i = whiteboardOperations.size() - 1; i >= 0; i--) {
                    // Scanning from the end finds the last entry with a smaller message ID and
                    // inserts after it: with IDs 3, 5, 9 and a new 7, index 2 fails, index 1
                    // matches, giving 3, 5, 7, 9. An equal ID is not smaller, so a duplicate is
                    // kept and placed before its twin.
                    if (whiteboardOperations.get(i).getMessageId() < mqWhiteboardOperation.getMessageId()) {
                        whiteboardOperations.add(i + 1, mqWhiteboardOperation);
                        need_add = true;
                        break;
                    }
                }
                // Reached when the list is empty or every stored ID is at least as large, so the
                // operation goes first.
                if (!need_add) {
                    whiteboardOperations.add(0, mqWhiteboardOperation);
                }
                // The merged list follows arrival order rather than message-ID order, so a live
                // operation merged during a fetch sits before history pages merged after it.
                mergeDrawEvent(whiteboardOperationsStatus, mqWhiteboardOperation);
            }
            // just emits as soon as it is subscribed, and subscribeOn moves that subscription to
            // the main thread, so accept runs there, as LiveData.setValue requires.
            Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    // Operations for other boards are stored but not published.
                    if (whiteboardId.getValue() == mqWhiteboardOperation.getWhiteboardId()) {
                        WhiteboardOperationsStatus whiteboardOperationsStatus = whiteboardOperationsMap.get(mqWhiteboardOperation.getWhiteboardId());
                        mqWhiteboardOperations.setValue(whiteboardOperationsStatus.getFinalWhiteboardOperations());
                    }
                }
            });
        }

        @Override
        public void getOperations(byte[] data) {
            // operationCount decides whether another page is requested; client_message_id receives
            // the newest message ID from the header and stays 0 when the answer has no second
            // long.
            int operationCount = 0;
            long client_message_id = 0;
//            数据格式如下
            /*
            long 白板ID
            long 最新的消息ID
            MQWhiteboardOperation 批量白板操作MQWhiteboardOperation
            MQWhiteboardOperation

             */
            if (data == null || data.length < 8) {
                // Without the 8-byte board ID the answer cannot be matched to a board.
                return;
            }
            // subBytes is called with a start and a length here, as in the later call that passes
            // data.length - 16.
            final long mqWhiteboardId = ByteUtil.byteArrayToLong(ByteUtil.subBytes(data, 0, 8));
            final WhiteboardOperationsStatus whiteboardOperationsStatus = whiteboardOperationsMap.get(mqWhiteboardId);
            if (whiteboardOperationsStatus == null) {
                // A board must already have a status entry, from a request or a live operation,
                // for its answer to be used.
                return;
            }
            MQWhiteboardOperation lastOperation = null;
            // An answer of 8 to 15 bytes carries no operations; the count stays 0, so the board is
            // marked fully fetched below.
            if (data.length >= 16) {
                client_message_id = ByteUtil.byteArrayToLong(ByteUtil.subBytes(data, 8, 8));
                // After the two header longs, for example, a 40-byte answer leaves 24 bytes of
                // operations starting at offset 16.
                data = ByteUtil.subBytes(data, 16, data.length -16);

                List<MQWhiteboardOperation> whiteboardOperations = whiteboardOperationsStatus.getWhiteboardOperations();
                while (data != null && data.length > 0) {
                    operationCount++;
                    MQWhiteboardOperation mqWhiteboardOperation = new MQWhiteboardOperation();
                    // parseData returns the bytes after the operation it read, so each pass
                    // consumes one operation until nothing or null is left.
                    data = mqWhiteboardOperation.parseData(data);
                    // History is appended as it arrives, without the ordered insert used for live
                    // operations.
                    whiteboardOperations.add(mqWhiteboardOperation);
                    lastOperation = mqWhiteboardOperation;
                    mergeDrawEvent(whiteboardOperationsStatus, mqWhiteboardOperation);
                }
            }
            // Final copies let the main-thread callback read the values.
            final int finalOperationCount = operationCount;
            final MQWhiteboardOperation finalLastOperation = lastOperation;

            final long finalClient_message_id1 = client_message_id;
            Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    // a batch of fewer than 100 operations means all operations have been fetched
                    if (finalOperationCount < 100) {
                        // Once a board is recent, the listener keeps storing its live operations
                        // and dowithGetOperations sends no more requests for it.
                        whiteboardOperationsStatus.setRecent(true);
                        whiteboardOperationsStatus.setGettingOperation(false);
                        if (whiteboardId.getValue() == mqWhiteboardId) {
                            WhiteboardOperationsStatus whiteboardOperationsStatus = whiteboardOperationsMap.get(mqWhiteboardId);
                            mqWhiteboardOperations.setValue(whiteboardOperationsStatus.getFinalWhiteboardOperations());
                        }
                    } else {
                        // With at least 100 operations, the batch is non-empty. The next page
                        // starts after its last message ID (live operations stored meanwhile may
                        // stand after it in the list) and keeps the same newest ID as its upper
                        // bound.
                        dowithGetOperations(mqWhiteboardId, finalLastOperation.getMessageId(), finalClient_message_id1);
                    }
                }
            });
        }
    };

    /**
     * Defaults are the pen tool, pen width 0.002, eraser width 0.02 and graph type 1; penColor and
     * graphColor start unset, and a pen stroke start is not sent until penColor has a value.
     */
    public VMOperation() {
        lineType.setValue((short) 1);
        penWidth.setValue(0.002F);
        eraserWidth.setValue(0.02F);
        graphType.setValue((short) 1);
    }

    public MutableLiveData<Short> getLineType() {
        return lineType;
    }

    /**
     * Each setter replaces the LiveData object itself, so observers attached to the old object get
     * no later values; the class reads the field on every use.
     */
    public void setLineType(MutableLiveData<Short> lineType) {
        this.lineType = lineType;
    }

    public MutableLiveData<Integer> getPenColor() {
        return penColor;
    }

    public void setPenColor(MutableLiveData<Integer> penColor) {
        this.penColor = penColor;
    }

    public MutableLiveData<Float> getPenWidth() {
        return penWidth;
    }

    public void setPenWidth(MutableLiveData<Float> penWidth) {
        this.penWidth = penWidth;
    }

    public MutableLiveData<Float> getEraserWidth() {
        return eraserWidth;
    }

    public void setEraserWidth(MutableLiveData<Float> eraserWidth) {
        this.eraserWidth = eraserWidth;
    }

    public MutableLiveData<Integer> getGraphColor() {
        return graphColor;
    }

    public void setGraphColor(MutableLiveData<Integer> graphColor) {
        this.graphColor = graphColor;
    }

    public MutableLiveData<Short> getGraphType() {
        return graphType;
    }

    public void setGraphType(MutableLiveData<Short> graphType) {
        this.graphType = graphType;
    }

    /**
     * Returns the field itself, so callers see, and can change, the statuses this class updates.
     */
    public Map<Long, WhiteboardOperationsStatus> getWhiteboardOperationsMap() {
        return whiteboardOperationsMap;
    }

    public void setWhiteboardOperationsMap(Map<Long, WhiteboardOperationsStatus> whiteboardOperationsMap) {
        this.whiteboardOperationsMap = whiteboardOperationsMap;
    }

    public MutableLiveData<List<MQWhiteboardOperation>> getMqWhiteboardOperations() {
        return mqWhiteboardOperations;
    }

    public void setMqWhiteboardOperations(MutableLiveData<List<MQWhiteboardOperation>> mqWhiteboardOperations) {
        this.mqWhiteboardOperations = mqWhiteboardOperations;
    }

    public MutableLiveData<Long> getWhiteboardId() {
        return whiteboardId;
    }

    public void setWhiteboardId(MutableLiveData<Long> whiteboardId) {
        this.whiteboardId = whiteboardId;
    }

    /**
     * Stores the chat room for sending and registers the single listener through which both live
     * operations and history answers arrive.
     */
    public void init(IChatRoom iChatRoom) {
        this.iChatRoom = iChatRoom;
        iChatRoom.setChatRoomWhiteboardOperationListener(chatRoomWhiteboardOperationListener);
    }

    /**
     * Builds the merged view: type 1 adds a stroke entry, type 2 attaches a move point to its
     * stroke, and type 3 empties the merged list while the message-ID list keeps everything. These
     * are the types that draw and clear send.
     */
    private void mergeDrawEvent(WhiteboardOperationsStatus whiteboardOperationsStatus, MQWhiteboardOperation mqWhiteboardOperation) {
        final List<MQWhiteboardOperation> finalWhiteboardOperations = whiteboardOperationsStatus.getFinalWhiteboardOperations();
        switch (mqWhiteboardOperation.getType()) {
            case 1:
                finalWhiteboardOperations.add(mqWhiteboardOperation);
                break;
            case 2:
                for (int i = finalWhiteboardOperations.size() - 1; i >= 0; i--) {
                    MQWhiteboardOperation itemMQWhiteboardOperation = finalWhiteboardOperations.get(i);
                    // Searches back from the newest stroke for the same line ID; a move whose
                    // stroke start is not in the merged list, for example after a clear, is
                    // dropped.
                    if (itemMQWhiteboardOperation.getLineId() == mqWhiteboardOperation.getLineId()) {
                        itemMQWhiteboardOperation.getDrawMoveOperations().add(mqWhiteboardOperation);
                        break;
                    }
                }
                break;
            case 3:
                finalWhiteboardOperations.clear();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the history page after client_message_id, bounded by new_message_id; the answer
     * reaches getOperations, which calls back here after each page of 100 or more operations.
     * Creating the status first lets getOperations accept the answer.
     */
    public void dowithGetOperations(long whiteboardId, long client_message_id, long new_message_id) {
        WhiteboardOperationsStatus whiteboardOperationsStatus = whiteboardOperationsMap.get(whiteboardId);
        if (whiteboardOperationsStatus == null) {
            whiteboardOperationsStatus = new WhiteboardOperationsStatus();
            whiteboardOperationsMap.put(whiteboardId, whiteboardOperationsStatus);
        }

        if (!whiteboardOperationsStatus.isRecent()) {
            try {
                iChatRoom.getOperations(whiteboardId, client_message_id, new_message_id);
                // The fetching flag is set only after the request call returns without an
                // exception; until a board is fetching or recent, its live operations are not
                // stored.
                whiteboardOperationsStatus.setGettingOperation(true);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Schedulers.single() runs its tasks one after another on a single thread in submission order,
     * so a stroke's down and move messages are sent in the order they were given.
     */
    public void drawOnBackground(final long roomId, final long whiteboardId, final int action, final float x, final float y) {
        Observable.just(1).subscribeOn(Schedulers.single()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                draw(roomId, whiteboardId, action, x, y);
            }
        });
    }

    /**
     * Sends a type-3 message that makes receivers empty their merged list in mergeDrawEvent; it
     * uses the same single thread, so it stays in order with pending draw messages.
     */
    public void clear(final long roomId, final long whiteboardId) {
        Observable.just(1).subscribeOn(Schedulers.single()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Layout: room ID, board ID, then the short 3, with no line ID or point.
                byte[] data = ByteUtil.byteMergerAll(ByteUtil.longToByteArray(roomId)
                        , ByteUtil.longToByteArray(whiteboardId)
                        , ByteUtil.shortToByteArray((short) 3));
                try {
                    iChatRoom.sendWhiteboardOperation(data);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Encodes one touch point: ACTION_DOWN starts a new stroke with the current tool settings, and
     * every other action, including up and cancel, is sent as a move point of the last stroke.
     */
    private void draw(long roomId, long whiteboardId, int action, float x, float y) {
        //        操作事件
        byte[] data = null;
        byte[] roomIdData = ByteUtil.longToByteArray(roomId);
        byte[] whiteboardIdData = ByteUtil.longToByteArray(whiteboardId);
        if (action == MotionEvent.ACTION_DOWN) {
//            画线开始操作　只有第一次操作发生，包括画笔.橡皮擦和图型
//            数据格式：
            /*
            * byte[] 房间ID
            * byte[] 白板ID
            * short 消息类型1
            * long 线ID
            * float 点x
            * float 点y
            * short 线类型
            * 画笔 则为画笔属性
            * */
            byte[] typeData = ByteUtil.shortToByteArray((short) 1);
            // The current time in milliseconds becomes the stroke's line ID, which receivers match
            // in mergeDrawEvent to attach move points.
            lineId = System.currentTimeMillis();
            byte[] lineIdData = ByteUtil.longToByteArray(lineId);
            byte[] xData = ByteUtil.floatToByteArray(x);
            byte[] yData = ByteUtil.floatToByteArray(y);
            byte[] lineTypeData = ByteUtil.shortToByteArray(lineType.getValue());
            switch (lineType.getValue()) {
                case 1:
                    if (penColor.getValue() == null) {
                        // The line ID has already been updated, so the following moves carry an ID
                        // that has no start message, and receivers drop them in mergeDrawEvent.
                        return;
                    }
                    data = ByteUtil.byteMergerAll(roomIdData
                            , whiteboardIdData
                            , typeData
                            , lineIdData
                            , xData
                            , yData
                            , lineTypeData
                            , ByteUtil.intToByteArray(penColor.getValue())
                            , ByteUtil.floatToByteArray(penWidth.getValue()));
                    break;
                case 2:
                    data = ByteUtil.byteMergerAll(roomIdData
                            , whiteboardIdData
                            , typeData
                            , lineIdData
                            , xData
                            , yData
                            , lineTypeData
                            , ByteUtil.floatToByteArray(eraserWidth.getValue()));
                    break;
                case 3:
                    data = ByteUtil.byteMergerAll(roomIdData
                            , whiteboardIdData
                            , typeData
                            , lineIdData
                            , xData
                            , yData
                            , lineTypeData
                            , ByteUtil.intToByteArray(graphColor.getValue())
                            , ByteUtil.shortToByteArray(graphType.getValue()));
                    break;
                default:
                    break;
            }
        } else {
//            画线移动操作　默认为画笔操作
//            数据格式：
            /*
             * byte[] 房间ID
             * byte[] 白板ID
             * short 消息类型2
             * long 线ID
             * float 点x
             * float 点y
             * */
            byte[] typeData = ByteUtil.shortToByteArray((short) 2);
            // Reuses the ID from the last down event; it is 0 if no down has been encoded yet.
            byte[] lineIdData = ByteUtil.longToByteArray(lineId);
            byte[] xData = ByteUtil.floatToByteArray(x);
            byte[] yData = ByteUtil.floatToByteArray(y);
            data = ByteUtil.byteMergerAll(roomIdData
                    , whiteboardIdData
                    , typeData
                    , lineIdData
                    , xData
                    , yData);
        }
        try {
            // An encoding failure is only printed; the event is not resent.
            iChatRoom.sendWhiteboardOperation(data);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
