/*
 * Holds the shared UI state of a live room screen as LiveData and supplies static data-binding
 * adapters that turn that state into images and visibility. Construction calls init. init starts a
 * once-a-minute clock that feeds time on the main thread, seeds the live, config-panel, video and
 * audio flags, and then resets the whiteboard tool selections through initWhiteBoard. Whiteboard
 * colour and size selections are stored as Android resource ids from the constants at the end of
 * the class. The isChecked adapters compare such ids or codes to mark the selected option.
 * onCleared stops the clock when the ViewModel is discarded.
 */
package com.renrarix.android.eduonline.vm.room.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.base.java.TimeUtil;
import com.renrarix.android.eduonline.R;
import com.zalrerex.cloudlivepublish.model.bean.DocDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VMHuanTuoGlobal extends ViewModel {


    public MutableLiveData<String> getTime() {
        return time;
    }

    /**
     * Replacing the LiveData object leaves observers on the previous instance untouched. The clock
     * reads the field through VMHuanTuoGlobal.this at each tick, so it writes into whichever
     * instance time refers to at that moment.
     */
    public void setTime(MutableLiveData<String> time) {
        this.time = time;
    }

    /**
     * Holds the current time as HH:mm text, written only by the clock subscription started in
     * init.
     */
    private MutableLiveData<String> time = new MutableLiveData<>();

    /**
     * Instance field initialisers run before this constructor body, so every LiveData that init
     * writes already exists even though most are declared further down.
     */
    public VMHuanTuoGlobal() {
        init();
    }


    private Disposable disposableTime;

    /**
     * Each call starts a new interval and keeps only the latest Disposable in disposableTime,
     * which is the one onCleared stops. Boolean flags not set here, such as membersVisible or
     * chatVisible, hold no value until something sets them.
     */
    public void init() {
        {
            // Emits at once and then every 60000 ms counted from subscription, not from minute
            // boundaries, so the shown minute can change up to almost a minute after the wall
            // clock does. observeOn moves each tick to the main thread, which setValue requires.
            disposableTime = Observable.interval(0, 60 * 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long along) throws Exception {
                            // The tick count is ignored and the label is rebuilt from the current
                            // system time, so a delayed tick still shows the correct minute.
                            String time = TimeUtil.getFormatTimeByTimeMillis(System.currentTimeMillis(), "HH:mm");
                            VMHuanTuoGlobal.this.time.setValue(time);
                        }
                    });
        }

        /*直播状态*/
        living.setValue(false);
        //配置部分是否展开
        configerOpen.setValue(false);
        //视频权限
        videoOpen.setValue(true);
        //音频权限
        audioOpen.setValue(true);


        initWhiteBoard();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // 停止时钟刷新
        if (disposableTime != null && !disposableTime.isDisposed()) {
            disposableTime.dispose();
        }
    }

    /**
     * Resets tool selections to PEN_COLOR_BLACK, PEN_STROKE_SIZE2, pen type 0, graph 2,
     * TEXT_SIZE14 and input type 0. The numeric codes matter only to the layouts that compare them
     * through the isChecked adapters.
     */
    public void initWhiteBoard() {
        penColor.setValue(PEN_COLOR_BLACK);
        strokeSize.setValue(PEN_STROKE_SIZE2);
        penType.setValue(0);
        graph.setValue(2);
        textSize.setValue(TEXT_SIZE14);

        inputType.setValue(0);
    }

    public MutableLiveData<Boolean> getLiving() {
        return living;
    }

    public void setLiving(MutableLiveData<Boolean> living) {
        this.living = living;
    }

    /*直播状态*/
    private MutableLiveData<Boolean> living = new MutableLiveData<>();


    public MutableLiveData<Boolean> getConfigerOpen() {
        return configerOpen;
    }

    public void setConfigerOpen(MutableLiveData<Boolean> configerOpen) {
        this.configerOpen = configerOpen;
    }

    //配置部分是否展开
    private MutableLiveData<Boolean> configerOpen = new MutableLiveData<>();

    public MutableLiveData<Boolean> getVideoOpen() {
        return videoOpen;
    }

    public void setVideoOpen(MutableLiveData<Boolean> videoOpen) {
        this.videoOpen = videoOpen;
    }

    //视频权限
    private MutableLiveData<Boolean> videoOpen = new MutableLiveData<>();


    public MutableLiveData<Boolean> getAudioOpen() {
        return audioOpen;
    }

    public void setAudioOpen(MutableLiveData<Boolean> audioOpen) {
        this.audioOpen = audioOpen;
    }

    //音频权限
    private MutableLiveData<Boolean> audioOpen = new MutableLiveData<>();





    //输入类型
    private MutableLiveData<Integer> inputType = new MutableLiveData<>();
    public MutableLiveData<Integer> getInputType() {
        return inputType;
    }

    public void setInputType(MutableLiveData<Integer> inputType) {
        this.inputType = inputType;
    }

    //画笔颜色
    public MutableLiveData<Integer> getPenColor() {
        return penColor;
    }

    public void setPenColor(MutableLiveData<Integer> penColor) {
        this.penColor = penColor;
    }

    /**
     * Stores a colour resource id such as PEN_COLOR_BLACK, not an ARGB value, so a consumer must
     * resolve it through resources before drawing.
     */
    private MutableLiveData<Integer> penColor = new MutableLiveData<>();
    /*画笔粗细*/
    private MutableLiveData<Integer> strokeSize = new MutableLiveData<>();

    /**
     * The value is a dimen resource id from the PEN_STROKE_SIZE constants, not a pixel size.
     */
    public MutableLiveData<Integer> getStrokeSize() {
        return strokeSize;
    }

    public void setStrokeSize(MutableLiveData<Integer> strokeSize) {
        this.strokeSize = strokeSize;
    }


    /*画笔类型*/
    public MutableLiveData<Integer> getPenType() {
        return penType;
    }

    public void setPenType(MutableLiveData<Integer> penType) {
        this.penType = penType;
    }

    private MutableLiveData<Integer> penType = new MutableLiveData<>();

    /*图形类型*/
    public MutableLiveData<Integer> getGraph() {
        return graph;
    }

    public void setGraph(MutableLiveData<Integer> graph) {
        this.graph = graph;
    }

    private MutableLiveData<Integer> graph = new MutableLiveData<>();

    /*文本的大小*/
    public MutableLiveData<Integer> getTextSize() {
        return textSize;
    }

    public void setTextSize(MutableLiveData<Integer> textSize) {
        this.textSize = textSize;
    }

    /**
     * Holds a dimen resource id from the TEXT_SIZE constants.
     */
    private MutableLiveData<Integer> textSize = new MutableLiveData<>();


    public MutableLiveData<Boolean> getMembersVisible() {
        return membersVisible;
    }

    public void setMembersVisible(MutableLiveData<Boolean> membersVisible) {
        this.membersVisible = membersVisible;
    }

    //是否显示成员列表
    private MutableLiveData<Boolean> membersVisible = new MutableLiveData<>();

    public MutableLiveData<Boolean> getDocumentsVisible() {
        return documentsVisible;
    }

    public void setDocumentsVisible(MutableLiveData<Boolean> documentsVisible) {
        this.documentsVisible = documentsVisible;
    }

    public MutableLiveData<Boolean> getPicturesVisible() {
        return picturesVisible;
    }

    public void setPicturesVisible(MutableLiveData<Boolean> picturesVisible) {
        this.picturesVisible = picturesVisible;
    }

    //是否展开文档列表
    private MutableLiveData<Boolean> documentsVisible = new MutableLiveData<>();
    //是否展开图片列表
    private MutableLiveData<Boolean> picturesVisible = new MutableLiveData<>();

    public MutableLiveData<Boolean> getAddFilesVisible() {
        return addFilesVisible;
    }

    public void setAddFilesVisible(MutableLiveData<Boolean> addFilesVisible) {
        this.addFilesVisible = addFilesVisible;
    }

    //是否展开文件列表
    private MutableLiveData<Boolean> addFilesVisible = new MutableLiveData<>();

    //是否显示聊天列表
    public MutableLiveData<Boolean> getChatVisible() {
        return chatVisible;
    }

    public void setChatVisible(MutableLiveData<Boolean> chatVisible) {
        this.chatVisible = chatVisible;
    }

    //是否显示聊天列表
    private MutableLiveData<Boolean> chatVisible = new MutableLiveData<>();


    public MutableLiveData<Boolean> getQuestionVisible() {
        return questionVisible;
    }

    public void setQuestionVisible(MutableLiveData<Boolean> questionVisible) {
        this.questionVisible = questionVisible;
    }

    //是否显示问答列表
    private MutableLiveData<Boolean> questionVisible = new MutableLiveData<>();

    /**
     * Returns the map itself, so callers read and add DocDetailBean entries in place. It is a
     * plain HashMap rather than LiveData, so changes notify no observers.
     */
    public Map<String, DocDetailBean> getDocumentDetails() {
        return documentDetails;
    }

    public void setDocumentDetails(Map<String, DocDetailBean> documentDetails) {
        this.documentDetails = documentDetails;
    }

    //文档的详情数据
    private Map<String, DocDetailBean> documentDetails = new HashMap<>();




    /**
     * Sets a left-arrow background while the config panel is open and a right-arrow background
     * while it is closed.
     */
    @BindingAdapter("android:configerOpen")
    public static void configerOpen(View view,boolean open) {
        view.setBackgroundResource(open?R.mipmap.room_arrow_left:R.mipmap.room_arrow_right);
    }

    /**
     * Marks an option as selected when its own code equals the currently chosen code; for example,
     * drawType 2 with checkedDrawType 2 shows the check image. Any other value clears the image
     * with a null bitmap. Only this adapter uses room_configer_checked, and the adapters below
     * share room_input_type_checked.
     */
    @BindingAdapter({
            "drawType",
            "checkedDrawType"
    })
    public static void isCheckedDrawType(ImageView view,
                                         int drawType,
                                         int checkedDrawType) {
        if (drawType == checkedDrawType) {
            view.setImageResource(R.mipmap.room_configer_checked);
        } else {
            view.setImageBitmap(null);
        }
    }

    /**
     * Applies the same match rule to colour resource ids, so layouts must pass the PEN_COLOR
     * constants rather than resolved colours for a match to occur.
     */
    @BindingAdapter({
            "penColor",
            "checkedPenColor"
    })
    public static void isCheckedPenColor(ImageView view,
                                         int penColor,
                                         int checkedPenColor) {
        if (penColor == checkedPenColor) {
            view.setImageResource(R.mipmap.room_input_type_checked);
        } else {
            view.setImageBitmap(null);
        }
    }

    /**
     * Compares stroke dimen ids from the PEN_STROKE_SIZE constants.
     */
    @BindingAdapter({
            "strokeSize",
            "checkedStrokeSize"
    })
    public static void isCheckedStrokeSize(ImageView view,
                                           int strokeSize,
                                           int checkedStrokeSize) {
        if (strokeSize == checkedStrokeSize) {
            view.setImageResource(R.mipmap.room_input_type_checked);
        } else {
            view.setImageBitmap(null);
        }
    }
    @BindingAdapter({
            "penType",
            "checkedPenType"
    })
    public static void isCheckedPenType(ImageView view,
                                        int penType,
                                        int checkedPenType) {
        if (penType == checkedPenType) {
            view.setImageResource(R.mipmap.room_input_type_checked);
        } else {
            view.setImageBitmap(null);
        }
    }
    @BindingAdapter({
            "graph",
            "checkedGraph"
    })
    public static void isCheckedGraph(ImageView view,
                                         int graph,
                                         int checkedGraph) {
        if (graph == checkedGraph) {
            view.setImageResource(R.mipmap.room_input_type_checked);
        } else {
            view.setImageBitmap(null);
        }
    }

    /**
     * Compares text-size dimen ids. PEN_STROKE_SIZE10 and TEXT_SIZE10 both refer to
     * R.dimen.size10, so those two constants are equal.
     */
    @BindingAdapter({
            "wbTextSize",
            "checkedWbTextSize"
    })
    public static void isCheckedTextSize(ImageView view,
                                      int wbTextSize,
                                      int checkedWbTextSize) {
        if (wbTextSize == checkedWbTextSize) {
            view.setImageResource(R.mipmap.room_input_type_checked);
        } else {
            view.setImageBitmap(null);
        }
    }



    /**
     * Swaps the background between the video-on and video-off images.
     */
    @BindingAdapter("android:videoOpen")
    public static void videoOpen(View view,boolean open) {
        view.setBackgroundResource(open?R.mipmap.room_video_on:R.mipmap.room_video_off);
    }


    /**
     * Swaps the background between the audio-on and audio-off images.
     */
    @BindingAdapter("android:audioOpen")
    public static void audioOpen(View view,boolean open) {
        view.setBackgroundResource(open?R.mipmap.room_audio_on:R.mipmap.room_audio_off);
    }

    /**
     * Visible only when both flags are true. False on either flag gives GONE, which also removes
     * the view from layout.
     */
    @BindingAdapter({"documentsVisible", "picturesVisible"})
    public static void isPicturesVisible(View view, boolean documentsVisible, boolean picturesVisible) {
        view.setVisibility(documentsVisible && picturesVisible ? View.VISIBLE : View.GONE);
    }
    /**
     * Requires all three flags to be true; for example, addFileVisible true, documentVisible true
     * and pictureVisible false gives GONE.
     */
    @BindingAdapter({"addFileVisible","documentVisible", "pictureVisible"})
    public static void isAddFileVisible(View view,boolean addFileVisible, boolean documentVisible, boolean pictureVisible) {
        view.setVisibility(addFileVisible && documentVisible && pictureVisible ? View.VISIBLE : View.GONE);
    }
    // 颜色，
    public final static int PEN_COLOR_BLACK = R.color.color3;
    public final static int PEN_COLOR_WHITE = R.color.color_white;
    public final static int PEN_COLOR_YELLOW = R.color.color13;
    public final static int PEN_COLOR_RED = R.color.color12;
    public final static int PEN_COLOR_GREEN = R.color.color14;
    public final static int PEN_COLOR_BLUE = R.color.color15;
    public final static int PEN_COLOR_PURPLE = R.color.color16;

    // 笔粗，
    public final static int PEN_STROKE_SIZE2 = R.dimen.size2;
    public final static int PEN_STROKE_SIZE4 = R.dimen.size4;
    public final static int PEN_STROKE_SIZE6 = R.dimen.size6;
    public final static int PEN_STROKE_SIZE8 = R.dimen.size8;
    public final static int PEN_STROKE_SIZE10 = R.dimen.size10;

    public static final int TEXT_SIZE10 = R.dimen.size10;
    public static final int TEXT_SIZE14 = R.dimen.size14;
    public static final int TEXT_SIZE18 = R.dimen.size18;




}
