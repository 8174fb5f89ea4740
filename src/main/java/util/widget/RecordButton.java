/*
 * Push-to-talk button that swaps its text and background while pressed and reports recording
 * status codes to one listener. Pressing reports START. Releasing reports COMPLETE, or CANCEL when
 * outsideCancel is set and the finger is lifted outside the button. With outsideCancel, each move
 * event reports PAUSE and shows the cancel text outside the bounds, or reports RESUME inside. The
 * look and the flag come from the RecordButton styleable attributes read in init.
 */
package util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.renrarix.android.eduonline.R;

/**
 * @Description: 语音录制按钮
 */
public class RecordButton extends AppCompatButton {

    /**
     * Status codes passed to onRecordStatusChanged; PAUSE and RESUME are only sent while
     * outsideCancel is set.
     */
    public static final int STATUS_RECORD_START = 1;
    public static final int STATUS_RECORD_RESUME = 2;
    public static final int STATUS_RECORD_PAUSE = 3;
    public static final int STATUS_RECORD_CANCEL = 4;
    public static final int STATUS_RECORD_COMPLETE = 5;

    private boolean outsideCancel;// 松开手是否取消
    private Drawable background, backgroundPress; // 默认按钮和按下效果
    // 默认文字，按下文字，取消语音录制文字
    private String text, textPress, textCancel;

    /**
     * May be null, in which case every report is skipped.
     */
    private OnRecordStatusChangedListener onRecordStatusChangedListener;

    public void setOnRecordStatusChangedListener(
            OnRecordStatusChangedListener onRecordStatusChangedListener) {
        this.onRecordStatusChangedListener = onRecordStatusChangedListener;
    }

    /**
     * RecordButton 状态监听器
     */
    public interface OnRecordStatusChangedListener {

        /**
         * RecordButton 状态改变
         */
        public void onRecordStatusChanged(int status);

    }

    public RecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context) {
        this(context, null);
    }

    /**
     * Attributes are read by index, so the order must match R.styleable.RecordButton: flag, normal
     * and pressed drawables, then normal, pressed and cancel text. Missing attributes give false
     * or null.
     */
    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.RecordButton);
        // 释放手指是否停止语音录制
        outsideCancel = ta.getBoolean(0, false);
        background = ta.getDrawable(1);
        backgroundPress = ta.getDrawable(2);
        text = ta.getString(3);
        textPress = ta.getString(4);
        textCancel = ta.getString(5);
        setBackgroundDrawable(background);
        setText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setText(textPress);
                setBackgroundDrawable(backgroundPress);
                if (onRecordStatusChangedListener != null) {
                    onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_START);
                }
                break;
            case MotionEvent.ACTION_UP:
                setText(text);
                setBackgroundDrawable(background);
                if (outsideCancel) {
                    // Coordinates are relative to the button, so anything below 0 or past the
                    // width or height is outside.
                    if (event.getY() < 0 || event.getY() > getHeight()
                            || event.getX() < 0 || event.getX() > getWidth()) {
                        if (onRecordStatusChangedListener != null) {
                            onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_CANCEL);
                        }
                    } else {
                        if (onRecordStatusChangedListener != null) {
                            onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_COMPLETE);
                        }
                    }
                } else {
                    if (onRecordStatusChangedListener != null) {
                        onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_COMPLETE);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (outsideCancel) {
                    // Fires on every move event, so the listener receives PAUSE or RESUME
                    // repeatedly, not only on a change.
                    if (event.getY() < 0 || event.getY() > getHeight()
                            || event.getX() < 0 || event.getX() > getWidth()) {
                        setText(textCancel);
                        if (onRecordStatusChangedListener != null) {
                            onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_PAUSE);
                        }
                    } else {
                        setText(textPress);
                        if (onRecordStatusChangedListener != null) {
                            onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_RESUME);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setText(text);
                setBackgroundDrawable(background);
                // A cancelled gesture reports CANCEL only with outsideCancel; otherwise it
                // completes the recording.
                if (outsideCancel) {
                    if (onRecordStatusChangedListener != null) {
                        onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_CANCEL);
                    }
                } else {
                    if (onRecordStatusChangedListener != null) {
                        onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_COMPLETE);
                    }
                }
                break;
        }
        // Consuming every event keeps the whole gesture here; the base class never sees it, so
        // normal click handling does not run.
        return true;
    }

    /**
     * Restores the idle look without notifying the listener.
     */
    public void stopRecord() {
        setText(text);
        setBackgroundDrawable(background);
    }
}
