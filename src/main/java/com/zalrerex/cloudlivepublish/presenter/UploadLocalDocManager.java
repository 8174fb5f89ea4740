/*
 * Uploads local documents one at a time, then polls the server until each uploaded document is
 * converted, and reports every status and progress change to registered observers. startUpload
 * either starts a FileTransfer or, when uploadingDocs already holds maxUploads entries, marks the
 * doc 3 and queues it with its URL. A doc keeps its uploadingDocs entry through upload (status 4)
 * and conversion (status 7). The slot is freed only when conversion ends (8 or 9), the upload
 * fails (5) or the doc is stopped (2), and each of those paths calls uploadNextPending. Conversion
 * polling and its outcomes run as messages on CoverHandler, which reaches the shared maps through
 * the static instance.
 */
package com.zalrerex.cloudlivepublish.presenter;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.cloudlivepublish.interfaces.IUploadDoc;
import com.zalrerex.cloudlivepublish.model.FileTransfer;
import com.zalrerex.cloudlivepublish.model.bean.LocalDocInfoBean;
import com.zalrerex.cloudlivepublish.model.bean.UploadDocDataBean;
import com.zalrerex.cloudlivepublish.model.gson.CoverProgressGson;
import com.zalrerex.cloudlivepublish.timer.LocalDocScanner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class UploadLocalDocManager {
    /**
     * Tracks the conversion of the one doc held in currentDoc: message 1 polls once, 2 applies the
     * percentage in arg1, 3 ends with status 9, 4 ends with status 8, and 5 cancels. Because it is
     * created without a Looper argument, it runs on the Looper of the thread that first calls
     * getInstance. Only message 1 carries a doc, so messages 2 to 5 act on the doc most recently
     * set by message 1.
     */
    static class CoverHandler extends Handler{
        /**
         * Subscription for the poll in flight, kept so message 5 can dispose it; set to null as
         * soon as a result arrives.
         */
        Disposable coverDisposable;
        LocalDocInfoBean currentDoc;
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:{
                    currentDoc = (LocalDocInfoBean) msg.obj;
                    if (currentDoc == null) return ;
                    LocalDocInfoBean newDoc = currentDoc;
                    if (currentDoc != newDoc){
                        currentDoc = newDoc;
                    }
                    // Docs coming from onUpLoadComplete or from a re-poll already carry 7, so
                    // observers are told about status 7 only if it was not set yet.
                    if ( currentDoc.getStatus() != 7){
                        currentDoc.setStatus(7);
                        instance.notifyObserver(newDoc);
                    }
                    // One id is queried with the current time in seconds, and map keeps the first
                    // result. An empty result list throws inside map and reaches the error
                    // consumer, which ends the doc through message 3.
                    coverDisposable = ApiService.getDocumentCovertProgress(System.currentTimeMillis() / 1000, Arrays.asList(newDoc.getDocRemoteId()))
                            .map(new Function<List<CoverProgressGson>, CoverProgressGson>() {
                                @Override
                                public CoverProgressGson apply(List<CoverProgressGson> beans) throws Exception {
                                    return beans.get(0);
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<CoverProgressGson>() {
                                @Override
                                public void accept(CoverProgressGson coverJson) throws Exception {
                                    coverDisposable = null;
                                    int coverCode = coverJson.getCode();
                                    // Code 0 sets progress 100 and posts message 4. Code 33 posts
                                    // the server percentage and schedules another poll after 5000
                                    // ms, so a doc that keeps answering 33 is polled every 5 s.
                                    // Code 34 posts message 3. Any other code posts nothing, so no
                                    // further poll is scheduled.
                                    switch (coverCode) {
                                        case 0:
                                            currentDoc.setProgress(100);
                                            sendMessage(obtainMessage(4));
                                            break;
                                        case 33:
                                            Message msg1 = obtainMessage(2);
                                            // The percent is cast to int, so 42.9 becomes arg1 42.
                                            msg1.arg1 = (int) coverJson.getData().getPercent();
                                            sendMessage(msg1);
                                            Message msg2 = obtainMessage(1);
                                            msg2.obj = currentDoc;
                                            sendMessageDelayed(msg2, 5000);
                                            break;
                                        case 34:
                                            sendMessage(obtainMessage(3));
                                            break;
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    //失败，不重试
                                    sendMessage(obtainMessage(3));
                                }
                            });
                }break;
                case 2:{
                    int progress = msg.arg1;
                    // Only a change is stored and broadcast, so repeated polls with the same
                    // percent do not notify observers.
                    if (currentDoc.getProgress() != progress){
                        currentDoc.setProgress(progress);
                        instance.notifyObserver(currentDoc);
                    }
                }break;
                case 3:{
                    // Both outcome cases free the upload slot and drop the finished FileTransfer
                    // before starting the next queued doc, because startUpload queues while
                    // uploadingDocs is full.
                    String mUploadItemFilePath = currentDoc.getPath();
                    if (instance.uploadingDocs.containsKey(mUploadItemFilePath)) {
                        instance.uploadingDocs.remove(mUploadItemFilePath);
                    }
                    if (instance.transfers.containsKey(mUploadItemFilePath)) {
                        instance.transfers.remove(mUploadItemFilePath);
                    }
                    if ( currentDoc.getStatus() != 9){
                        currentDoc.setStatus(9);
                        instance.notifyObserver(currentDoc);
                    }
                    instance.uploadNextPending();
                }break;
                case 4:{
                    String mUploadItemFilePath = currentDoc.getPath();
                    if (instance.uploadingDocs.containsKey(mUploadItemFilePath)) {
                        instance.uploadingDocs.remove(mUploadItemFilePath);
                    }
                    if (instance.transfers.containsKey(mUploadItemFilePath)) {
                        instance.transfers.remove(mUploadItemFilePath);
                    }
                    if ( currentDoc.getStatus() != 8){
                        currentDoc.setStatus(8);
                        instance.notifyObserver(currentDoc);
                    }
                    instance.uploadNextPending();
                }break;
                case 5:{
                    // Cancelling disposes an in-flight poll and removes pending poll and progress
                    // messages so no later 1 or 2 revives the doc. The status is reset to stopped
                    // here.
                    if (coverDisposable != null){
                        coverDisposable.dispose();
                        coverDisposable = null;
                    }
                    removeMessages(1);
                    removeMessages(2);
                    currentDoc.setStatus(2);
                    currentDoc.setProgress(0);
                    String mUploadItemFilePath = currentDoc.getPath();
                    if (instance.uploadingDocs.containsKey(mUploadItemFilePath)) {
                        instance.uploadingDocs.remove(mUploadItemFilePath);
                    }
                    instance.notifyObserver(currentDoc);
                    instance.uploadNextPending();
                }break;
            }
        }
    }
    private static UploadLocalDocManager instance;
    /**
     * Each entry pairs the upload URL passed to startUpload with its doc, in arrival order.
     */
    private ConcurrentLinkedQueue<Pair<String, LocalDocInfoBean>> pendingQueue = new ConcurrentLinkedQueue<>();
    /**
     * With 1, a second startUpload while another doc is uploading or converting sets status 3 and
     * waits in pendingQueue.
     */
    private int maxUploads = 1;//最大上传任务数,目前只支持一个上传任务
    /**
     * Copy-on-write lets notifyObserver iterate while observers are added or cleared.
     */
    private CopyOnWriteArrayList<IUploadDoc.IUploadObserver> observers = new CopyOnWriteArrayList<>();
    /**
     * Keyed by file path; its size is what startUpload compares with maxUploads.
     */
    private ConcurrentHashMap<String, LocalDocInfoBean> uploadingDocs = new ConcurrentHashMap<>();
    /**
     * One FileTransfer per file path, kept so stopUploadOrCover can cancel a running upload.
     */
    private ConcurrentHashMap<String, FileTransfer> transfers = new ConcurrentHashMap<>();
    private Handler coverHandler = new CoverHandler();

    /**
     * The doc is put in uploadingDocs and set to 4 before observers are notified, so isUploading
     * already returns true inside their callbacks. The transfer is stored before uploadFiles
     * starts so a stop can find and cancel it.
     */
    private void doUpload(String uploadUrl, LocalDocInfoBean doc) {
        uploadingDocs.put(doc.getPath(), doc);
        FileTransfer transfer = new FileTransfer();
        List<String> value = new ArrayList<>();
        value.add(doc.getPath());
        doc.setStatus(4);
        notifyObserver(doc);
        transfers.put(doc.getPath(), transfer);
        transfer.uploadFiles(uploadUrl, value, new UploadCallback(doc));
    }

    /**
     * Starts the oldest queued doc, if any; it does not compare uploadingDocs with maxUploads
     * itself.
     */
    private void uploadNextPending() {
        if (!pendingQueue.isEmpty()) {
            Pair<String, LocalDocInfoBean> pair = pendingQueue.poll();
            doUpload(pair.first, pair.second);
        }
    }

    public static UploadLocalDocManager getInstance(){
        if ( instance == null){
            synchronized (UploadLocalDocManager.class){
                if ( instance == null)
                    instance = new UploadLocalDocManager();
            }
        }
        return instance;
    }
    private UploadLocalDocManager(){ }

    public void addObserver(IUploadDoc.IUploadObserver observerUpload) {
        observers.add(observerUpload);
    }

    public boolean isUploading(){
        // Treats statuses 4, 3 and 7 as busy, the same set that startUpload ignores and
        // stopUploadOrCover acts on.
        for ( LocalDocInfoBean doc : uploadingDocs.values()){
            if ( doc.getStatus() == 4 ||
                    doc.getStatus() == 3 ||
                    doc.getStatus() == 7){
                return true;
            }
        }
        return false;
    }

    public void notifyObserver(LocalDocInfoBean doc) {
        for (IUploadDoc.IUploadObserver uploadObserver : observers){
            uploadObserver.onUploadInfoChange(doc);
        }
    }

    public void removeAllObserver() {
        observers.clear();
    }

    public void startUpload(String uploadUrl, String uplKey, LocalDocInfoBean docBean) {
        // A doc already at 4, 3 or 7 is ignored, so calling again for a doc that is uploading,
        // queued or converting adds nothing.
        if ( docBean.getStatus() == 4 ||
                docBean.getStatus() == 3 ||
                docBean.getStatus() == 7) return;
        if ( uploadingDocs.size() >= maxUploads){
            docBean.setStatus(3);
            notifyObserver( docBean);
            Pair<String, LocalDocInfoBean> pair = new Pair<>(uploadUrl, docBean);
            pendingQueue.offer(pair);
            return;
        }
        doUpload(uploadUrl, docBean);
    }

    public void stopAll() {
        // Applies a stop to every scanned doc; stopUploadOrCover returns at once for any doc not
        // at 4, 3 or 7.
        ArrayList<LocalDocInfoBean> list = LocalDocScanner.getScanDocList();
        for ( LocalDocInfoBean doc : list){
            stopUploadOrCover(doc);
        }
    }

    public void stopUploadOrCover(LocalDocInfoBean docBean) {
        if ( docBean == null) return;
        if ( docBean.getStatus() != 4 &&
                docBean.getStatus() != 3 &&
                docBean.getStatus() != 7) return;
        // Docs at 4 and 3 are handled here directly. A doc at 7 is converting, so its cancellation
        // goes to CoverHandler as message 5, which acts on the handler's currentDoc rather than on
        // docBean.
        if ( docBean.getStatus() == 4 ||
                docBean.getStatus() == 3){
            // A queued doc is also taken out of pendingQueue so it is not uploaded later.
            docBean.setStatus(2);
            // ConcurrentLinkedQueue iterators are weakly consistent, so removing entries inside
            // this loop does not throw ConcurrentModificationException.
            for (Pair<String, LocalDocInfoBean> pair : pendingQueue) {
                if (pair.second == docBean) pendingQueue.remove(pair);
            }
            //停止上传
            FileTransfer transfer = transfers.remove(docBean.getPath());
            if ( transfer != null)
                transfer.cancel();

            //初始化进度
            docBean.setProgress(0);
            String mUploadItemFilePath = docBean.getPath();
            if (uploadingDocs.containsKey(mUploadItemFilePath))
                uploadingDocs.remove(mUploadItemFilePath);

            notifyObserver(docBean);
            //继续执行下一个任务
            uploadNextPending();
        } else {
            coverHandler.sendMessage(coverHandler.obtainMessage(5));
        }
    }


    /**
     * One callback is created per doUpload call and binds that transfer's events to the doc it was
     * started for.
     */
    class UploadCallback implements FileTransfer.UpLoadCallback {
        private UploadLocalDocManager manager = UploadLocalDocManager.this;
        private LocalDocInfoBean docBean;
        public UploadCallback(LocalDocInfoBean doc){
            docBean = doc;
        }
        @Override
        public void onUpLoadComplete(List<UploadDocDataBean> resultList) {
            //上传完成后,初始化进度
            docBean.setStatus(7);
            docBean.setProgress(0);
            // The doc keeps its uploadingDocs entry while it converts, so queued docs wait until
            // message 3, 4 or 5 frees the slot.
            manager.notifyObserver(docBean);
            // Only the first result's id is used. It has to be set before message 1 is posted,
            // because that case queries by getDocRemoteId.
            docBean.setDocRemoteId(resultList.get(0).id);
            Message msg = coverHandler.obtainMessage(1);
            msg.obj = docBean;
            coverHandler.sendMessage(msg);
        }

        @Override
        public void onUpLoadFail(String errorMsg) {
            String mUploadItemFilePath = docBean.getPath();
            if (manager.uploadingDocs.containsKey(mUploadItemFilePath)) manager.uploadingDocs.remove(mUploadItemFilePath);
            if (manager.transfers.containsKey(mUploadItemFilePath)) manager.transfers.remove(mUploadItemFilePath);
            // A failed upload frees its slot here, so the next queued doc starts right away.
            docBean.setStatus(5);
            manager.notifyObserver(docBean);
            //继续执行下一个任务
            manager.uploadNextPending();
        }

        @Override
        public void onUpLoadProgress(int progress) {
            if (docBean.getProgress() != progress) {
                docBean.setProgress(progress);

                manager.notifyObserver(docBean);
            }
        }
    }
}
