/*
 * Holds one time-ordered chunk of playback items and can write it to a disk file so that memory
 * can be freed. setDatas copies the items and derives startTime, endTime, length and a file name
 * from the first and last show times. It then starts an asynchronous write, and isCached becomes
 * true only when that write succeeds. removeFromMemory empties the list only while isCached is
 * true, and getDatas reloads the items from the file when the list is empty. Disk writes happen
 * only when both the inherited fileName and filePath are non-empty.
 */
package com.zalrerex.sdk.data;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zalrerex.utils.FileUtil;
import com.zalrerex.utils.StringUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 回放数据里面的一个数据块单元
 * 数据块可以存在缓存中、磁盘中
 */
public class PlaybackDataBlock<E extends TimeInterface> extends PlaybackBaseDataBlock {

    private static String TAG = PlaybackDataBlock.class.getName();
    private List<E> datas = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the background write sets it while other threads read it.
     */
    private volatile boolean isCached = false;//是否已经被缓存,true表示已经被缓存，false表示未被缓存

    public PlaybackDataBlock(List<E> datas, String cacheFileDir) {
        this.filePath = cacheFileDir;
        // filePath is assigned first because setDatas starts the disk write that uses it.
        this.setDatas(datas);
    }

    /**
     * @param datas
     */
    public PlaybackDataBlock(List<E> datas) {
        // With an empty directory cacheToDisk returns early, so this block is never cached and
        // removeFromMemory never empties it.
        this(datas, "");
    }


    /**
     * 异步将数据缓存到磁盘
     */
    @Override
    protected synchronized void cacheToDisk() {
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(filePath)) {
            return;
        }

        if(datas == null){
            return;
        }

        final String cacheFileName = filePath + File.separator + fileName;

        // Only the write runs off the calling thread; the method's lock is released once the task
        // is queued, not when the write ends.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                boolean flag = false;
                try {
                    flag = FileUtil.cacheToDisk(cacheFileName, datas);
                }catch (Exception e){
                    // A thrown exception counts as a failed write, leaving isCached false so the
                    // items stay in memory.
                    flag = false;
                }
                isCached = flag;
                return null;
            }
        }.execute();

    }

    /**
     * 从磁盘中:同步读取datas
     */
    @Override
    protected synchronized void readFromDisk() {
        // Without a successful write there is no file to read, so the in-memory list is left as it
        // is.
        if(!isCached){
            return;
        }

        Object objectList = FileUtil.readFromDisk(filePath + File.separator + fileName);
        if (objectList != null) {
            List<E> datasTemp = (List<E>) objectList;
            // An empty result from the file leaves the current items untouched instead of clearing
            // them.
            if(datasTemp == null || datasTemp.size() <= 0){
                return;
            }
            if(datas.size() > 0){
                datas.clear();
            }
            datas.addAll(datasTemp);
        }
    }


    /**
     * 从磁盘中：异步读取datas
     *
     * @param callback
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    protected synchronized void readFromDisk(final ReadDataFromDiskCallback callback) {
        // When nothing was cached the callback is never invoked.
        if(!isCached){
            return;
        }


        new AsyncTask<String, Void, List<E>>() {
            @Override
            protected List<E> doInBackground(String... strings) {
                try {
                    Object objectList = FileUtil.readFromDisk(strings[0]);

                    if (objectList != null) {
                        List<E> datasTemp = (List<E>) objectList;
                        if (datasTemp != null && datasTemp.size() > 0) {
                            if(datas.size() > 0){
                                datas.clear();
                            }
                            datas.addAll(datasTemp);
                        }
                    }
                }catch (Exception e){
                    // A read failure marks the block as not cached; the callback still receives
                    // whatever datas holds at that point.
                    isCached = false;
                }
                return datas;
            }

            @Override
            protected void onPostExecute(List<E> es) {
                super.onPostExecute(es);
                if (callback != null) {
                    // Runs on the main thread and receives the live datas list.
                    callback.callback(es);
                }
            }
        }.execute(filePath + File.separator + fileName);
    }

    /**
     * 从内存中删除(实际是从一个外部缓存队列中的remove调用的)
     */
    @Override
    public void removeFromMemory() {
        if(isCached){//如果已被缓存，则清空内存
            clear();
        }
    }


    /**
     * 设置datas
     * @param datas
     */
    public void setDatas(List<E> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        // Requires a non-empty list whose items are in time order: the first gives startTime and
        // the last gives endTime. A non-integer time is rounded, e.g. "12.6" gives 13.
        String startTimeStr = this.datas.get(0).getShowTime();
        String endTimeStr = this.datas.get(this.datas.size() - 1).getShowTime();
        this.startTime = StringUtil.isInteger(startTimeStr) ? Integer.valueOf(startTimeStr) : Math.round(Float.valueOf(startTimeStr));
        this.endTime = StringUtil.isInteger(endTimeStr) ? Integer.valueOf(endTimeStr) : Math.round(Float.valueOf(endTimeStr));
        this.length = this.datas.size();
        // Built from the rounded bounds, e.g. items from 5 to 12.6 give cache_5_13.txt.
        this.fileName = "cache_" + startTime + "_" + endTime + ".txt";
        cacheToDisk();
    }


    /**
     * 获取datas
     *
     * @param callback
     */
    public void getDatas(ReadDataFromDiskCallback<E> callback) {
        // Items already in memory go to the callback at once; when the block is cached,
        // readFromDisk reloads them and calls the callback a second time.
        if (this.datas.size() > 0 && callback != null) {
            callback.callback(datas);
        }

        readFromDisk(callback);
    }

    /**
     * 同步的获取datas
     * @return
     */
    public List<E> getDatas() {
        if (datas.size() > 0) {
            return datas;
        }

        readFromDisk();
        return this.datas;
    }


    /**
     * 获取datas中时间为time所对应的上一个数据的下标（time>=startTime）
     *
     * @param time
     * @return
     */
    public int getDataIndex(int time) {
        // Returns the index of the last item whose show time is at most time, and clamps times
        // outside the block to the first or last index. E.g. with items at 10, 20, 30 and time 25,
        // the loop keeps index 1 and breaks at 30 because 30 > 25.
        int length = datas.size();
        if (time <= startTime) {
            return 0;
        }

        if (time >= endTime) {
            return length - 1;
        }

        int index = 0;
        for (int i = 0; i < length; i++) {
            String showTime = datas.get(i).getShowTime();
            if ((StringUtil.isInteger(showTime) ? Integer.valueOf(showTime) : Math.round(Float.valueOf(showTime))) > time) {
                break;
            }

            index = i;
        }

        return index;
    }


    public void clear() {
        if (datas != null && datas.size() > 0) {
            datas.clear();
        }
    }

}
