/*
 * Scans the device's media store for JPEG and PNG images of at least 20480 bytes and groups their
 * paths into buckets by bucket id. The result is cached in a static field that all callers share.
 * Either getPictureBuckets overload answers from that cache when it holds buckets. Otherwise it
 * starts a LoadPictureBuchetAsyncTask, whose wrapping callback stores the result before passing it
 * on. Only one task is tracked in loadTask at a time: cancel() drops it, and a finished load
 * clears it again.
 */
package com.zalrerex.cloudlivepublish.model;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.zalrerex.cloudlivepublish.model.bean.DevicePictureBucket;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片管理类
 */
public class DevicePictureManager {
    /**
     * Cached result of the last completed load. Null or empty means the next request queries the
     * media store again, and a load that found nothing stores null here.
     */
    static List<DevicePictureBucket> pictureBuckets;
    /**
     * The task currently loading, or null when idle.
     */
    static LoadPictureBuchetAsyncTask loadTask;

    public static void cancel() {
        if (loadTask != null) {
            // cancel(false) lets a running query finish. AsyncTask then calls onCancelled instead
            // of onPostExecute, so the caller's callback is never invoked for this task.
            loadTask.cancel(false);
            loadTask = null;
        }
    }

    /**
     * 获取本地所有相册
     *
     * @param context
     * @param callback
     */
    public static void getPictureBuckets(@NonNull final Context context, final LoadResultCallback callback) {
        // An empty cache is treated like no cache, so a device with no matching images is queried
        // again on every call.
        if (pictureBuckets == null || pictureBuckets.isEmpty()) {
            final LoadResultCallback cacheResultcallback = callback;
            loadTask = new LoadPictureBuchetAsyncTask(context, new LoadResultCallback() {
                private LoadResultCallback delegate = cacheResultcallback;

                @Override
                public void onLoadResult(List<DevicePictureBucket> data) {
                    // With a null caller callback the result is dropped: it is not cached and
                    // loadTask stays set.
                    if (delegate == null)
                        return;
                    // The cache is written before delivery, so the delegate and later callers see
                    // the same list.
                    pictureBuckets = data;
                    delegate.onLoadResult(pictureBuckets);
                    loadTask = null;
                }
            });
            loadTask.execute();
        } else {
            if (callback == null)
                return;
            callback.onLoadResult(pictureBuckets);
        }
    }

    /**
     * 获取本地所有相册
     *
     * @param context
     * @param refresh  强制刷新
     * @param callback
     */
    public static void getPictureBuckets(@NonNull final Context context, boolean refresh, final LoadResultCallback callback) {
        // refresh forces a new query even when a cache exists. Any running task is cancelled
        // first, so only the new one is tracked.
        if (refresh || pictureBuckets == null || pictureBuckets.isEmpty()) {
            cancel();
            final LoadResultCallback cacheResultcallback = callback;
            loadTask = new LoadPictureBuchetAsyncTask(context, new LoadResultCallback() {
                private LoadResultCallback delegate = cacheResultcallback;

                @Override
                public void onLoadResult(List<DevicePictureBucket> data) {
                    if (delegate == null)
                        return;
                    pictureBuckets = data;
                    delegate.onLoadResult(pictureBuckets);
                    loadTask = null;
                }
            });
            loadTask.execute();
        } else {
            if (callback == null)
                return;
            callback.onLoadResult(pictureBuckets);
        }
    }

    /**
     * 本地所有相册加载异步任务
     * 只加载不小于20k的jpeg和png图片
     */
    static class LoadPictureBuchetAsyncTask extends AsyncTask {
        private Context context;
        /**
         * Buckets keyed by the media store's bucket id. SparseArray keeps its keys sorted, so
         * results come out in ascending bucket id order.
         */
        public SparseArray<DevicePictureBucket> buchetMap = new SparseArray<>();
        private LoadResultCallback callback;
        /**
         * Set by onCancelled and read by doInBackground and onPostExecute.
         */
        private boolean cancelled;

        public LoadPictureBuchetAsyncTask(@NonNull Context context, LoadResultCallback resultCallback) {
            this.context = context;
            this.callback = resultCallback;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            cancelled = false;
            String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.PICASA_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA};
            //20480 即 20kb，不查询小于这个大小的图片
            String selection = MediaStore.Images.Media.SIZE + ">=? and (" + MediaStore.Images.ImageColumns.MIME_TYPE + "=?" + " or " + MediaStore.Images.ImageColumns.MIME_TYPE + "=?" + ")";
            // Bound to the three ? placeholders in order: the minimum size in bytes, then the two
            // accepted MIME types.
            String selectionArgs[] = {"20480", "image/jpeg", "image/png"};
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);

            // A null cursor or a query with no rows leaves buchetMap empty, so the callback
            // receives null.
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    //image id
                    int idColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    //picture path
                    int pathColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    //bucket id
                    int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                    //bucket name
                    int bucketDisplayNamColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int id;
                    int bucketId;
                    String bucketName;
                    String path;

                    while (true) {
                        //获取图片的bucketId
                        bucketId = cursor.getInt(bucketIdColumn);
                        //获取图片的id
                        id = cursor.getInt(idColumn);
                        //获取图片的路径
                        path = cursor.getString(pathColumn);
                        //获取图片的bucketName
                        bucketName = cursor.getString(bucketDisplayNamColumn);

                        // The first image seen for a bucket id creates the bucket and takes its
                        // display name. Later images in that bucket only append their paths.
                        DevicePictureBucket bucket = buchetMap.get(bucketId);

                        if (bucket == null) {
                            bucket = new DevicePictureBucket();
                            buchetMap.put(bucketId, bucket);
                            bucket.bucketName = bucketName;
                            bucket.id = bucketId;
                            bucket.picList = new ArrayList<>();
                        }
                        bucket.picList.add(path);

                        // moveToNext returns false past the last row, which ends the loop. The
                        // cancelled flag is only checked after a successful advance.
                        if (cursor.moveToNext()) {
                            if (cancelled)
                                break;
                        } else
                            break;
                    }

                    cursor.close();
                }

                // A cancelled load discards everything it collected.
                if (cancelled)
                    buchetMap.clear();
            }

            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancelled = true;
        }

        @Override
        protected void onPostExecute(Object o) {
            if (callback != null) {
                List<DevicePictureBucket> data = null;
                int size = buchetMap.size();

                // Empty or cancelled loads deliver null rather than an empty list. For example,
                // buckets with ids 7 and 3 give a list ordered 3, then 7.
                if (size != 0 && !cancelled) {
                    data = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        data.add(buchetMap.valueAt(i));
                    }
                }

                callback.onLoadResult(data);
            }
        }
    }

    /**
     * Receives the bucket list, or null when nothing was found.
     */
    public interface LoadResultCallback {
        void onLoadResult(List<DevicePictureBucket> data);
    }
}
