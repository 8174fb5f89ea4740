/*
 * Keeps all playback blocks in time order and exposes in msgList the items of a window of up to
 * three neighbouring blocks. appendList, setCurrentTime and the two load methods choose a centre
 * block under LOCK. getCurrentDataBlock then rebuilds the window and releases blocks that leave
 * it, and updateCurrentData rebuilds msgList on a background task. When that task ends it reports
 * a position in msgList to the more-data listener or the auto-scroll listener, depending on the
 * Flip value that started the update. A new update or a clear cancels any pending task.
 */
package com.zalrerex.sdk.data;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zalrerex.sdk.event.AutoScrollListener;
import com.zalrerex.sdk.event.HtDispatchPlaybackMsgListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 用来管理回放数据的缓存
 * 一组活动数据包括n个数据块，每个数据块又包含一组活动数据
 * 当前可活动的数据块有3个，分别为：currentTime锁对应的数据块、currentTime之前的数据块、currentTime后的数据块
 * 其余数据块为非活动数据块
 */
public class PlaybackDataBlockAction<E extends TimeInterface> {

    /**
     * Text passed to getPlaybackMsgFail when no further block exists in the requested direction.
     */
    private static final String ERROR_MESSAGE = "没有更多数据";
    private HtDispatchPlaybackMsgListener moreListener;//加载更多数据监听
    private AutoScrollListener autoScrollListener;//自动滚屏监听
    /**
     * Live list returned by getCurrentDataList; it is cleared and refilled in place, so holders of
     * this reference see each rebuild.
     */
    private List<E> msgList = new CopyOnWriteArrayList<>();//聊天信息列表
    /**
     * Filled by the background task and copied into msgList only when non-empty.
     */
    private List<E> tempMsgList = new CopyOnWriteArrayList<>();//聊天信息临时列表
    /**
     * Every appended block, kept sorted by time through addBlockToList.
     */
    private List<PlaybackDataBlock<E>> dataBlocks = new CopyOnWriteArrayList<>();//线程安全的List
    /**
     * Window of at most three adjacent entries of dataBlocks, kept in the same order.
     */
    private List<PlaybackDataBlock<E>> currentDataBlocks = new CopyOnWriteArrayList<>();//当前的聊天列表
    /**
     * Copy of the window taken under the msgList lock before a task starts, so the task reads the
     * window as it was when the update was requested.
     */
    private List<PlaybackDataBlock<E>> tempCurrentDataBlocks = new CopyOnWriteArrayList<>();//临时的聊天数据列表
    private final Object LOCK = new Object();//锁
    private String cacheDir = "";
    private int currentTime = 0;//当前时间点
    /**
     * Scratch list that getCurrentDataBlock uses to build the new window; it is emptied again
     * after each use.
     */
    private List<PlaybackDataBlock<E>> tempChatList = new ArrayList<>();//临时的聊天列表
    /**
     * Set by clear; an OTHER update notifies the more-data listener only while this is true.
     */
    private boolean initFlag = true;

    /**
     * Pending rebuild of msgList, kept so that the next update or clear can cancel it.
     */
    private AsyncTask updateAsyncTack = null;
    int count = 1;

    /**
     * Records why an update started, which decides how the final position is computed and which
     * listener receives it.
     */
    public enum Flip {
        UP, DOWN, TIME, OTHER;
    }

    public List<E> getCurrentDataList() {
        return msgList;
    }

    /**
     * 用来通知更多数据的加载结果
     *
     * @param htDispatchMsgListener 加载成功时返回定位下标，加载失败时返回失败信息
     */
    public void setMoreMsgListener(HtDispatchPlaybackMsgListener htDispatchMsgListener) {
        this.moreListener = htDispatchMsgListener;
    }


    /**
     * 用来通知自动滚屏处理
     *
     * @param chatScrollListener
     */
    public void setAutoScrollListener(AutoScrollListener chatScrollListener) {
        this.autoScrollListener = chatScrollListener;
    }

    /**
     * Wraps the items in a new block, which starts its own disk write, inserts it by time and
     * recentres the window with OTHER while keeping currentTime.
     */
    public void appendList(List<E> datas) {
        synchronized (LOCK) {
            PlaybackDataBlock<E> newDataBlock = new PlaybackDataBlock<>(datas, cacheDir);
            addBlockToList(dataBlocks, newDataBlock);
            updateListByTime(Flip.OTHER);
        }
    }

    public void clear() {
        clear(true);
    }

    /**
     * 清空我们保存的数据
     */
    public void clear(boolean flag) {
        // Runs under LOCK, so it cannot overlap a load or time update running on another thread.
        synchronized (LOCK) {
            // Cancelling first makes a pending rebuild skip its listener callback.
            if (updateAsyncTack != null) {
                updateAsyncTack.cancel(true);
                updateAsyncTack = null;
            }

            if (currentDataBlocks != null && currentDataBlocks.size() > 0) {
                currentDataBlocks.clear();
            }

            // clear() passes true; clear(false) keeps both listeners for the next data set.
            if (flag) {
                moreListener = null;
                autoScrollListener = null;
            }
            initFlag = true;

            if (msgList != null && msgList.size() > 0) {
                msgList.clear();
            }

            if (dataBlocks != null) {
                // Each block's in-memory items are emptied as it is removed from the list.
                for (int i = dataBlocks.size() - 1; i >= 0; i--) {
                    PlaybackDataBlock<E> dataBlock = dataBlocks.remove(i);
                    dataBlock.clear();
                }
            }
            if (TextUtils.isEmpty(cacheDir)) {
                return;
            }
        }
    }

    /**
     * 切换到上一组数据
     */
    public void loadUpMordData() {
        synchronized (LOCK) {
            if (currentDataBlocks == null ||
                    currentDataBlocks.size() < 1) {
                if (moreListener != null) {
                    moreListener.getPlaybackMsgFail(ERROR_MESSAGE);
                }
                return ;
            }


            //获取最后一个数据块
            PlaybackDataBlock<E> dataBlock = currentDataBlocks.get(currentDataBlocks.size() - 1);
            // The last window block becomes the new centre, e.g. window 2,3,4 out of 7 blocks
            // becomes 3,4,5; if that block is already the final one, the listener gets the failure
            // message.
            int index = dataBlocks.indexOf(dataBlock);
            if (index > -1 && index < dataBlocks.size() - 1) {
                getCurrentDataBlock(index);
                updateCurrentData(index, Flip.UP);
            } else {
                if (moreListener != null) {
                    moreListener.getPlaybackMsgFail(ERROR_MESSAGE);
                }
            }
        }
    }

    public void loadDownMordData() {
        synchronized (LOCK) {
            if (currentDataBlocks == null ||
                    currentDataBlocks.size() <= 0) {
                if (moreListener != null) {
                    moreListener.getPlaybackMsgFail(ERROR_MESSAGE);
                }
                return ;
            }

            PlaybackDataBlock<E> dataBlock = currentDataBlocks.get(0);
            // The first window block becomes the new centre, e.g. window 3,4,5 becomes 2,3,4;
            // index 0 means no earlier block exists.
            int index = dataBlocks.indexOf(dataBlock);
            if (index > 0) {
                getCurrentDataBlock(index);
                updateCurrentData(index, Flip.DOWN);
            } else {
                if (moreListener != null) {
                    moreListener.getPlaybackMsgFail(ERROR_MESSAGE);
                }
            }
        }
    }

    /**
     * 在列表的正确位置插入数据块
     * PS:要按时间顺序
     */
    private void addBlockToList(List<PlaybackDataBlock<E>> dataBlockList,
                                PlaybackDataBlock<E> dataBlock) {
        //如果列表没有数据则直接添加到列表中。
        if (dataBlockList.size() == 0) {
            dataBlockList.add(dataBlock);
            return;
        }

        // Scans from the newest end for the last block ending at or before the new start and
        // inserts after it. E.g. with blocks ending at 10 and 20, a new start of 15 goes after the
        // first block. If no block qualifies, the new block goes to the front.
        int size = dataBlockList.size();
        boolean flag = false;
        for (int i = size - 1; i >= 0; i--) {
            PlaybackDataBlock<E> tempDataBlock = dataBlockList.get(i);
            if (tempDataBlock.getEndTime() <= dataBlock.getStartTime()) {
                dataBlockList.add(i + 1, dataBlock);
                flag = true;
                break;
            }
        }

        if (!flag) {
            dataBlockList.add(0, dataBlock);
        }
    }

    /**
     * 设置当前时间，并按该时间更新当前数据
     */
    public void setCurrentTime(int time) {
        synchronized (LOCK) {
            this.currentTime = time;
            // TIME makes the finished rebuild scroll, through autoScrollListener, to the item at
            // or before this time.
            updateListByTime(Flip.TIME);
        }
    }


    /**
     * 根据当前时间修改采集list的数据
     */
    public void updateListByTime(Flip flip) {
        // Public and without LOCK of its own; appendList and setCurrentTime hold LOCK around their
        // calls.
        int size = dataBlocks.size();
        if (size == 0) {
            return;
        }

        //在当前活动的数据块current_data_block_list中查找currentTime对应的数据块
        PlaybackDataBlock<E> dataBlock = null;
        int dataBlockIndex = -1;
        // The window is searched first, so a block already in memory is preferred.
        if (currentDataBlocks.size() > 0) {
            for (int i = 0; i < currentDataBlocks.size(); i++) {
                PlaybackDataBlock<E> tempDataBlock = currentDataBlocks.get(i);
                boolean dataIn = tempDataBlock.isDataIn(currentTime);
                if (dataIn) {
                    dataBlock = tempDataBlock;
                    break;
                }
            }
        }

        //如果current_data_block_list中没有对应的数据块，则在DataBlockList中查找
        if (dataBlock != null) {
            dataBlockIndex = dataBlocks.indexOf(dataBlock);
            int index = dataBlockIndex;
            getCurrentDataBlock(index);
            updateCurrentData(index, flip);
            return;
        }

        if (dataBlock == null) {
            // Otherwise takes the first block that contains currentTime or starts after it, so a
            // time before a block's start picks that block when no earlier block matched; if none
            // matches, the last block is used.
            for (int i = 0; i < size; i++) {
                PlaybackDataBlock<E> tmpDataBlock = dataBlocks.get(i);
                if (tmpDataBlock.isDataIn(currentTime) || tmpDataBlock.getStartTime() > currentTime) {
                    dataBlock = tmpDataBlock;
                    dataBlockIndex = i;
                    break;
                }
            }

            if (dataBlock == null) {
                dataBlockIndex = size - 1;
                dataBlock = dataBlocks.get(dataBlockIndex);
            }
        }

        int index = dataBlockIndex;
        getCurrentDataBlock(index);
        updateCurrentData(index, flip);
    }

    /**
     * 选取index所表示的数据块和它的前后数据块作为当前的数据
     *
     * @param index
     */

    private void getCurrentDataBlock(int index) {
        int length = dataBlocks.size();
        if (length < 1) {
            return;
        }
        // Out-of-range indexes are clamped, e.g. 9 with 5 blocks becomes 4.
        if (index >= length) {
            index = length - 1;
        } else if (index < 0) {
            index = 0;
        }

        PlaybackDataBlock<E> currentDataBlock = dataBlocks.get(index);
        tempChatList.clear();
        // At an edge the window extends two blocks inward so that it still holds three when
        // possible: with 5 blocks, index 0 gives 0,1,2, index 4 gives 2,3,4 and index 2 gives
        // 1,2,3.
        if (index == 0) {
            tempChatList.add(currentDataBlock);
            if (index + 1 < length) {
                tempChatList.add(dataBlocks.get(index + 1));
            }

            if (index + 2 < length) {
                tempChatList.add(dataBlocks.get(index + 2));
            }
        } else if (index == length - 1) {
            if (index - 2 >= 0) {
                tempChatList.add(dataBlocks.get(index - 2));
            }

            if (index - 1 >= 0) {
                tempChatList.add(dataBlocks.get(index - 1));
            }

            tempChatList.add(currentDataBlock);
        } else {
            tempChatList.add(dataBlocks.get(index - 1));
            tempChatList.add(currentDataBlock);
            tempChatList.add(dataBlocks.get(index + 1));
        }

        // Blocks leaving the window release their items, but only if they were written to disk.
        for (PlaybackDataBlock<E> dataBlock : currentDataBlocks) {
            if (!tempChatList.contains(dataBlock)) {
                dataBlock.removeFromMemory();
            }
        }

        // The window is replaced in place, so it keeps the time order of dataBlocks.
        currentDataBlocks.clear();
        currentDataBlocks.addAll(tempChatList);
        tempChatList.clear();
    }

    /**
     * 更新当前的数据
     */
    private void updateCurrentData(final int index, final Flip posFlip) {

        // The task's doInBackground and onPostExecute lock the same msgList monitor, so setting up
        // a new task waits for a rebuild that is still running.
        synchronized (msgList) {
            if (updateAsyncTack != null) {
                updateAsyncTack.cancel(true);
                updateAsyncTack = null;
            }

            int length = dataBlocks.size();
            if (length < 1) {
                return;
            }
            int i = 0;
            if (index >= length) {
                i = length - 1;
            } else if (index < 0) {
                i = 0;
            } else {
                i = index;
            }

            // The clamped centre block; the task compares blocks to it by identity to find where
            // its items start in msgList.
            final PlaybackDataBlock<E> currentDataBlock = dataBlocks.get(i);

            tempCurrentDataBlocks.clear();
            tempCurrentDataBlocks.addAll(currentDataBlocks);
            updateAsyncTack = new AsyncTask<Void, Void, Integer>() {
                /**
                 * 在doInBackground后处理
                 * @param integer
                 */
                @Override
                protected void onPostExecute(Integer integer) {

                    // A cancelled task reports nothing, so only the latest update reaches a
                    // listener.
                    if (isCancelled()) {
                        return;
                    }

                    synchronized (msgList) {
                        try {
                            // UP and DOWN notify the more-data listener and TIME the auto-scroll
                            // listener; OTHER notifies the more-data listener only while initFlag
                            // is true, and each needs a non-empty msgList.
                            switch (posFlip) {
                                case UP:
                                case DOWN:
                                    if (moreListener != null && msgList.size() > 0 && integer >= 0) {
                                        moreListener.getPlaybackMsgSuccess(integer);
                                    }
                                    break;
                                case TIME:
                                    if (autoScrollListener != null && msgList.size() > 0 && integer >= 0) {
                                        autoScrollListener.scrollToItem(integer);
                                    }
                                    break;
                                case OTHER:
                                    if (initFlag && moreListener != null && msgList.size() > 0 && integer >= 0) {
                                        moreListener.getPlaybackMsgSuccess(integer);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                /**
                 * 处理数据
                 * @param params
                 * @return
                 */
                @Override
                protected Integer doInBackground(Void... params) {
                    synchronized (msgList) {
                        int index = 0;
                        try {
                            boolean flag = false;
                            if (tempCurrentDataBlocks.size() > 0) {
                                tempMsgList.clear();
                                int currentLength = tempCurrentDataBlocks.size();
                                for (int j = 0; j < currentLength; j++) {
                                    if (isCancelled()) {
                                        return 0;
                                    }

                                    PlaybackDataBlock<E> tmpDataBlock = null;
                                    if (tempCurrentDataBlocks.size() > j) {
                                        tmpDataBlock = tempCurrentDataBlocks.get(j);
                                    }
                                    if (tmpDataBlock != null) {
                                        // Reads the block back from disk synchronously if its
                                        // items were released.
                                        List<E> datas = tmpDataBlock.getDatas();
                                        if (datas != null && datas.size() > 0) {
                                            tempMsgList.addAll(datas);
                                        }
                                        // Blocks before the centre add their full length; once the
                                        // centre is seen, flag stops later blocks from moving the
                                        // position.
                                        if (tmpDataBlock == currentDataBlock || flag) {
                                            if (tmpDataBlock == currentDataBlock) {
                                                // With window lengths 5, 4 (centre) and 6: UP gives
                                                // 5+4+1 = 10, DOWN gives 5-1 = 4, and TIME or OTHER
                                                // give 5 plus the centre's getDataIndex result.
                                                switch (posFlip) {
                                                    case UP:
                                                        index += tmpDataBlock.getLength() + 1;
                                                        break;
                                                    case DOWN:
                                                        if (index > 0) {
                                                            --index;
                                                        }
                                                        break;
                                                    case TIME:
                                                    case OTHER:
                                                        index += tmpDataBlock.getDataIndex(currentTime);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                flag = true;
                                            }
                                        } else {
                                            index += tmpDataBlock.getLength();
                                        }
                                    }
                                }
                            }

                            // An empty rebuild keeps the previous msgList contents.
                            if (tempMsgList.size() > 0) {
                                msgList.clear();
                                msgList.addAll(tempMsgList);
                            }

                            // Clamps to the last valid position; with an empty msgList this gives
                            // -1, which is raised to 0 below.
                            if (msgList.size() <= index) {
                                index = msgList.size() - 1;
                            }

                            if (index < 0) {
                                index = 0;
                            }

                            return index;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return 0;
                        }
                    }
                }
            }.execute();
        }
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public void setCacheDir(String cacheDir) {
        // Only blocks created after this call use the new directory; with an empty value their
        // disk write is skipped, so they are never released from memory.
        this.cacheDir = cacheDir;
    }
}
