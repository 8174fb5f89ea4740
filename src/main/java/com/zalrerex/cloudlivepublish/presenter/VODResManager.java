/*
 * Keeps an in-memory and database-backed record of courses whose replay archives await upload, and
 * schedules their uploads with at most three running at once. buildVODResRecord creates course and
 * live-archive records on one background thread. upload, pause, reUpload and their course-id and
 * "All" forms move a course between a waiting queue and an uploading queue, and each running
 * course holds a task and a Future keyed by course id. When a task ends, onUploadFinished drops it
 * from those structures and starts the head of the waiting queue. init must run before the course
 * list is read or written, and release shuts down the shared static upload pool.
 */
package com.zalrerex.cloudlivepublish.presenter;

import android.content.Context;
import android.util.Log;

import com.zalrerex.cloudlivepublish.common.CourseResDBController;
import com.zalrerex.cloudlivepublish.configs.VODConfig;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;
import com.zalrerex.cloudlivepublish.model.bean.CourseUploadInfo;
import com.zalrerex.cloudlivepublish.model.bean.UploadServerBean;
import com.zalrerex.cloudlivepublish.model.bean.VODResInfo;
import com.zalrerex.cloudlivepublish.vod.ListenerManger;
import com.zalrerex.cloudlivepublish.vod.UploadResponse;
import com.zalrerex.cloudlivepublish.vod.UploadTaskImpl;
import com.zalrerex.cloudlivepublish.vod.events.OnCourseUploadStatusChangeListener;
import com.zalrerex.cloudlivepublish.vod.interfaces.IUploadTask;
import com.zalrerex.cloudlivepublish.vod.interfaces.IUploader;
import com.zalrerex.common.utils.FileUtils;
import com.zalrerex.common.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 回放的待上传解析资源管理类
 */
public class VODResManager implements IUploadTask.OnUploadTaskFinishListener, IUploader {
    static String logTag = VODResManager.class.getName();

    /**
     * Single instance handed out by getInstance; release clears it so the next getInstance builds
     * a new manager.
     */
    private static VODResManager instance;
    /**
     * Static, so every constructor call overwrites it with the newest application context; upload
     * tasks receive this value.
     */
    private static Context appContext;
    //支持的最多上传课程数
    private static int maxUploadingCount = 3;
    /**
     * Sized by maxUploadingCount, so the pool has as many threads as the uploading-queue limit;
     * release shuts it down and sets it to null.
     */
    private static ExecutorService uploadExecutor = Executors.newFixedThreadPool(maxUploadingCount);
    /**
     * One core and one maximum thread with an unbounded queue, so record jobs from
     * buildVODResRecord run one at a time in submission order, and two calls for a new course
     * cannot both see no record.
     */
    private static ThreadPoolExecutor recordExecutor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());


    /**
     * Null until init runs; init fills it from the database or sets an empty CopyOnWriteArrayList.
     * Holds the same objects as the map values.
     */
    List<CourseUploadInfo> courseUploadInfoList;
    /**
     * Index of the course list by course id, used by every course-id overload; filled by init and
     * buildVODResRecord.
     */
    Map<String, CourseUploadInfo> courseUploadInfoMap;

    /**
     * Courses queued by upload once three are already uploading; startNextWaitingUpload takes from
     * its head.
     */
    private ConcurrentLinkedQueue<CourseUploadInfo> waitingUploadQueue;
    /**
     * Courses handed to startUpload; upload compares its size with maxUploadingCount to decide
     * whether to start a course or queue it.
     */
    private ConcurrentLinkedQueue<CourseUploadInfo> uploadingQueue;
    /**
     * Task per uploading course id, so pause can cancel it.
     */
    private ConcurrentHashMap<String, IUploadTask> uploadingTaskMap;
    /**
     * Future per uploading course id, cancelled with interruption in onUploadFinished.
     */
    private ConcurrentHashMap<String, Future<?>> uploadingFutureMap;

    CourseResDBController dbController;
    private UploadResponse uploadResponse;

    /**
     * Builds the collections and the shared upload response, and recreates uploadExecutor when a
     * release has nulled it. courseUploadInfoList is left for init.
     */
    public VODResManager(Context context) {
        appContext = context.getApplicationContext();
        if (uploadExecutor == null) {
            uploadExecutor = Executors.newFixedThreadPool(maxUploadingCount);
        }
        courseUploadInfoMap = new ConcurrentHashMap<>();
        waitingUploadQueue = new ConcurrentLinkedQueue<>();
        uploadingQueue = new ConcurrentLinkedQueue<>();
        // Initial capacity 3 << 1 = 6 for each of the two per-course maps.
        uploadingTaskMap = new ConcurrentHashMap<>(maxUploadingCount << 1);
        uploadingFutureMap = new ConcurrentHashMap<>(maxUploadingCount << 1);

        dbController = CourseResDBController.getInstance(context);

        uploadResponse = new UploadResponse(context, dbController);
    }

    /**
     * 创建直播录制资源信息记录
     *
     * @param liveId
     * @param courseBean
     * @param serverBean
     * @param callback
     */
    public synchronized void buildVODResRecord(final String liveId, final CourseBean courseBean, final UploadServerBean serverBean, final Callback callback) {
        // A course already in the uploading queue is paused before its new archive record is
        // added.
        CourseUploadInfo cui = getCourseUploadInfo(courseBean.courseId);

        if (cui != null && uploadingQueue.contains(cui)) {//当前课程已在上传队列中，则先暂停
            pause(cui);
        }
        // The record work runs on recordExecutor, so the callback fires on that thread, not on the
        // caller's.
        recordExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    //创建该场直播的压缩包存储地址
                    String liveResFoldPath = VODConfig.getLiveVODResFoldPath(courseBean.courseId, liveId);
                    // For liveId "L1" this yields the live folder path, a separator and
                    // "L1_1.zip".
                    String save_path = new StringBuilder(liveResFoldPath).append(File.separator).append(liveId + "_1.zip").toString();

                    // New archive entry for this course and live, stored at save_path, built with
                    // the constant 1 and two 0L values.
                    VODResInfo liveResInfo = new VODResInfo(courseBean.courseId, liveId, 1, 0L, 0L, save_path);

                    // Looked up again here because an earlier queued job may have created the
                    // course since the outer lookup.
                    CourseUploadInfo courseUploadInfo = getCourseUploadInfo(courseBean.courseId);
                    //没有该课程的资源记录，则创建
                    if (courseUploadInfo == null) {
                        courseUploadInfo = new CourseUploadInfo();
                        courseUploadInfo.setCourseId(courseBean.courseId);
                        courseUploadInfo.setTitle(courseBean.courseName);
                        courseUploadInfo.setBid(courseBean.bid);
                        //结束时间是字符串，这里要转一下时间戳。缓存到数据库
                        courseUploadInfo.setEndTime(TimeUtils.formatStringTime(courseBean.detailEndTime));
                        courseUploadInfo.setFinishSize(0L);
                        courseUploadInfo.setTotalSize(0L);
                        // A new course gets status 1 and zero sizes, and is written to the
                        // database before it is added to the list and the map.
                        courseUploadInfo.setStatus(1);

                        dbController.addCourseUploadInfo(courseUploadInfo);

                        // Needs init to have run; otherwise the list is null, and the resulting
                        // exception is caught below and reported through callback.onError.
                        courseUploadInfoList.add(courseUploadInfo);
                        courseUploadInfoMap.put(courseBean.courseId, courseUploadInfo);
                    }

                    List<VODResInfo> vodResInfoList = courseUploadInfo.getLiveInfoList();

                    if (vodResInfoList == null) {
                        vodResInfoList = new ArrayList<>();
                        courseUploadInfo.setLiveInfoList(vodResInfoList);
                    }
                    // Each call appends one more archive entry, so a course gathers one entry per
                    // recorded live.
                    vodResInfoList.add(liveResInfo);

                    dbController.addLiveResInfo(liveResInfo);


                    // The callback is optional; with a null callback, errors are only printed.
                    if (callback != null) {
                        callback.onSuccess(courseUploadInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(e.getMessage());
                    }
                }
            }
        });
    }


    /**
     * 删除该课程的所有回放本地数据文件
     *
     * @param cui
     */
    public synchronized void deleteCourseData(CourseUploadInfo cui) {
        // Null is ignored.
        if (cui == null) {
            return;
        }
        //如果当前课程正在上传，则先暂停
        if (isUploading(cui)) {
            pause(cui);
        }

        // Memory, then database, then folder are removed, after pause has cancelled any running
        // upload.
        courseUploadInfoMap.remove(cui.getCourseId());
        courseUploadInfoList.remove(cui);

        dbController.deleteCourseUploadInfo(cui.getCourseId());

        //删除文件夹
        FileUtils.deleteDirectory(VODConfig.getCourseVODResFoldPath(cui.getCourseId()));
    }

    /**
     * Unknown ids are ignored; otherwise this behaves like the object form.
     */
    public synchronized void deleteCourseData(String course_id) {
        CourseUploadInfo cui = getCourseUploadInfo(course_id);
        if (cui == null) {
            return;
        }
        deleteCourseData(cui);
    }

    /**
     * 查询所有待上传课程
     *
     * @return
     */
    public List<CourseUploadInfo> getAllCourseUploadInfo() {
        // Returns the list itself, so callers see later additions and removals; null before init.
        return courseUploadInfoList;
    }

    /**
     * 根据课程id，获取上传任务的相关记录
     * @param course_id
     * @return
     */
    public CourseUploadInfo getCourseUploadInfo(String course_id){
        return courseUploadInfoMap.get(course_id);
    }

    /**
     * 从数据库加载该用户的所有上传记录
     * @param userId
     */
    public void init(int userId) {
        // Loads the records for this user id as a string; a null result becomes an empty list so
        // later adds work.
        courseUploadInfoList = dbController.getCourseUploadInfos(String.valueOf(userId));
        if (courseUploadInfoList == null) {
            courseUploadInfoList = new CopyOnWriteArrayList<>();
            return;
        }

        // If two records share an id, the map keeps the last one while the list keeps both.
        for (CourseUploadInfo uploadInfo: courseUploadInfoList) {
            courseUploadInfoMap.put(uploadInfo.getCourseId(), uploadInfo);
        }
    }

    /**
     * 是否处于上传相关状态（状态7、6、2）。
     *
     * @param cui
     * @return
     */
    public boolean isUploading(CourseUploadInfo cui) {
        if (cui == null) {
            return false;
        }
        // Status 6 is also what upload sets on queued courses, so a waiting course counts as
        // uploading too.
        return cui.getStatus() == 7 || cui.getStatus() == 6 ||
                cui.getStatus() == 2;

    }

    /**
     * Returns false once release has nulled the map, or when the id is unknown.
     */
    public boolean isUploading(String course_id) {
        if (courseUploadInfoMap != null) {
            return isUploading(courseUploadInfoMap.get(course_id));
        }
        return false;
    }


    /**
     * 上传任务结束回调，该方法用来激活等待上传的任务
     * @param courseUploadInfo
     */
    @Override
    public synchronized void onUploadFinished(final CourseUploadInfo courseUploadInfo) {
        //将结束的任务从队列里面移除,并激活下一个上传任务

        try {
            // Cancelling with interruption stops the task's thread if it is still running;
            // exceptions here are swallowed so the cleanup below always runs.
            Future<?> future = uploadingFutureMap.get(courseUploadInfo.getCourseId());
            if (future != null) {
                future.cancel(true);
            }
        } catch (Exception e) {
        }

        // Removing the course from all three structures frees one slot, which
        // startNextWaitingUpload fills.
        uploadingQueue.remove(courseUploadInfo);
        uploadingTaskMap.remove(courseUploadInfo.getCourseId());
        uploadingFutureMap.remove(courseUploadInfo.getCourseId());


        startNextWaitingUpload();
    }

    /**
     * 激活等待队列中的任务，进行上传
     */
    private void startNextWaitingUpload() {
        //如果当前在等待的任务队列有排队的，则取出一个，激活其上传
        if (!waitingUploadQueue.isEmpty()) {
            // Only one waiting course is started per call, matching the one slot freed.
            CourseUploadInfo cui = waitingUploadQueue.poll();
            startUpload(cui);
        }
    }

    /**
     * 暂停课程数据上传
     *
     * @param cui
     */
    @Override
    public synchronized void pause(CourseUploadInfo cui) {
        if (cui == null) {
            return;
        }

        // Status 5 is set even for a course that was neither queued nor uploading.
        cui.setStatus(5);

        // A course without a task is only removed from the waiting queue; a running one has its
        // task cancelled, and pause itself leaves its entries in the uploading queue and maps.
        if (!uploadingTaskMap.containsKey(cui.getCourseId())) {
            //当前任务未在上传队列里面
            //如果当前任务处于等待队列中，则将其移除
            if (waitingUploadQueue.contains(cui)) {
                waitingUploadQueue.remove(cui);
            }
        } else {
            IUploadTask uploadTask = uploadingTaskMap.get(cui.getCourseId());
            if (uploadTask != null) {
                uploadTask.cancel();
            }
        }
        //通知状态变更
        notifyStatusChanged(cui);
        //启动下一个等待任务的上传
        startNextWaitingUpload();
    }

    /**
     * Does nothing after release has nulled the map.
     */
    @Override
    public synchronized void pause(String course_id) {
        if (courseUploadInfoMap != null) {
            pause(courseUploadInfoMap.get(course_id));
        }
    }

    /**
     * 用户手动发起上传请求
     *
     * @param cui
     */
    @Override
    public synchronized void upload(final CourseUploadInfo cui) {
        // Null is ignored.
        if (cui == null) {
            return;
        }
        Log.i(logTag, "upload...state:" + cui.getStatus() + ",uploadingQueue.contains:" + uploadingQueue.contains(cui) + ",waitUploadQueue.contains:" + waitingUploadQueue.contains(cui));
        //如果该任务是正在录制未完成，则不上传，返回
        if (isLiveUnFinished(cui)) {
            // A course still at status 0 is not uploaded.
            return;
        }

        //如果该任务已在上传队列或等待队列，直接返回
        if ((isUploading(cui) && uploadingQueue.contains(cui)) || waitingUploadQueue.contains(cui)) {
            // Calling upload twice for one course therefore starts it once, because the second
            // call finds it in a queue.
            return;
        }
        //如果正在上传的任务数小于最大并行上传任务数，则将该对象加入正在上传队列
        //如果正在上传的任务数达到最大并行上传任务数上限，则将该对象加入等待上传队列
        if (uploadingQueue.size() < maxUploadingCount) {
            // With three courses uploading, a fourth call gets status 6 and joins the waiting
            // queue; when one finishes, onUploadFinished starts it.
            startUpload(cui);
        } else {
            cui.setStatus(6);
            notifyStatusChanged(cui);
            waitingUploadQueue.add(cui);
        }

    }

    /**
     * Ignores duplicates, adds the course to the uploading queue, registers its task, sets status
     * 6 and notifies, then submits the task with this manager as its finish listener.
     */
    private synchronized void startUpload(CourseUploadInfo cui) {
        if (cui == null) {
            return;
        }
        if (uploadingQueue.contains(cui)) {
            return;
        }
        uploadingQueue.add(cui);

        // The task is stored before submission so pause can reach it as soon as it runs.
        IUploadTask uploadTask = new UploadTaskImpl(appContext, cui, uploadResponse, this);
        uploadingTaskMap.put(cui.getCourseId(), uploadTask);

        cui.setStatus(6);
        notifyStatusChanged(cui);

        //调用上传
        Future<?> future = uploadExecutor.submit((Runnable) uploadTask);
        // The submitted task must also implement Runnable for the cast above; its Future is kept
        // so onUploadFinished can cancel it by course id.
        uploadingFutureMap.put(cui.getCourseId(), future);
    }

    /**
     * Passes null as the second argument to the shared upload response on every status change.
     */
    private synchronized void notifyStatusChanged(CourseUploadInfo cui) {
        uploadResponse.onStatusChanged(cui, null);
    }

    /**
     * Unknown ids are ignored.
     */
    @Override
    public synchronized void upload(String course_id) {
        CourseUploadInfo cui = courseUploadInfoMap.get(course_id);
        if (cui == null) {
            return;
        }
        upload(cui);
    }

    /**
     * Only status 0 returns true; null gives false.
     */
    public boolean isLiveUnFinished(CourseUploadInfo cui) {
        return cui != null && cui.getStatus() == 0;
    }

    /**
     * Each course goes through the synchronized upload, so courses start until three are uploading
     * and the rest wait.
     */
    @Override
    public void uploadAll() {
        if (courseUploadInfoList == null) {
            return;
        }
        for (CourseUploadInfo cui : courseUploadInfoList) {
            upload(cui);
        }
    }

    /**
     * Pauses every listed course, including ones that were never queued, so all end with status 5.
     */
    @Override
    public void pauseAll() {
        if (courseUploadInfoList == null) {
            return;
        }
        for (CourseUploadInfo cui : courseUploadInfoList) {
            pause(cui);
        }
    }

    /**
     * Resets the course to finish size 0 and status 6 in memory and database, resets each state-9
     * archive to state 3 with zero finished size, notifies, then calls upload.
     */
    @Override
    public void reUpload(CourseUploadInfo cui) {
        if (cui == null) {
            return;
        }
        cui.setFinishSize(0);
        cui.setStatus(6);
        dbController.updateCourseUploadInfo(cui.getCourseId(), cui.getTotalSize(), cui.getFinishSize(), cui.getStatus());

        List<VODResInfo> liveInfoList = cui.getLiveInfoList();
        // Requires a non-null archive list.
        for (VODResInfo resInfo : liveInfoList) {
            if (resInfo.getState() == 9) {
                resInfo.setFinishSize(0L);
                resInfo.setState(3);
                dbController.updateLiveResInfo(resInfo.getLiveId(), resInfo.getTotalSize(), resInfo.getFinishSize(), resInfo.getState());
            }
        }

        notifyStatusChanged(cui);

        // Status 6 already counts as uploading, so upload returns early only if the course is
        // still in the uploading queue; otherwise it starts or waits as usual.
        upload(cui);
    }

    /**
     * 重新上传。
     * 1：将该课程状态为9的文件的finishSize置为0
     * 2：重置该CUI的状态和finishSize
     * 3：上传该CUI
     *
     * @param course_id
     */
    @Override
    public void reUpload(String course_id) {
        // Does nothing once release has nulled the map.
        if (courseUploadInfoMap != null) {
            reUpload(courseUploadInfoMap.get(course_id));
        }
    }

    /**
     * 释放所有资源
     */
    public void release() {
        // Pauses everything while the queues and maps still exist, then shuts down the static
        // pool, clears and nulls every collection, drops all listeners and clears the singleton.
        pauseAll();
        if (uploadExecutor != null) {
            // uploadExecutor is static. After it is set to null, the next new instance creates
            // a fresh pool in its constructor.
            uploadExecutor.shutdownNow();
            uploadExecutor = null;
        }
        if (courseUploadInfoMap != null) {
            courseUploadInfoMap.clear();
            courseUploadInfoMap = null;
        }
        if (waitingUploadQueue != null) {
            waitingUploadQueue.clear();
            waitingUploadQueue = null;
        }

        if (uploadingQueue != null) {
            uploadingQueue.clear();
            uploadingQueue = null;
        }

        if (uploadingTaskMap != null) {
            uploadingTaskMap.clear();
            uploadingTaskMap = null;
        }

        if (uploadingFutureMap != null) {
            uploadingFutureMap.clear();
            uploadingFutureMap = null;
        }
        if (courseUploadInfoList != null) {
            courseUploadInfoList.clear();
            courseUploadInfoList = null;
        }

        // ListenerManger holds listeners statically, so they are removed here as well.
        ListenerManger.removeAllListener();


        instance = null;
    }

    public void removeAllOnCourseUploadStateListener() {
        ListenerManger.removeAllListener();
    }

    /**
     * A null listener removes the one registered for the course id.
     */
    public void setOnCourseUploadStatusListener(String course_id, OnCourseUploadStatusChangeListener listener) {
        if (listener == null) {
            ListenerManger.removeListener(course_id);
            return;
        }
        ListenerManger.putListener(course_id, listener);
    }

    /**
     * Result of buildVODResRecord, delivered on the record thread.
     */
    public interface Callback {
        void onError(String msg);

        void onSuccess(CourseUploadInfo cui);
    }

    /**
     * Creates the instance with double-checked locking under the class lock, using the application
     * context.
     */
    public static VODResManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VODResManager.class) {
                if (instance == null) {
                    instance = new VODResManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
