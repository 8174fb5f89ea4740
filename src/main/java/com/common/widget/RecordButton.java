/*
 * A press-and-hold button that turns touch gestures into record status codes for one listener. A
 * press swaps in the pressed text, top icon and background and reports START. While the finger
 * moves, and only if outside-cancel is on, being outside the view bounds shows the cancel text and
 * reports PAUSE, and being inside reports RESUME. Lifting restores the idle look and reports
 * CANCEL or COMPLETE depending on where the finger is, and a system cancel does the same without a
 * position check. stopRecord ends a gesture early, and the recordStopByOutside flag then mutes the
 * remaining events until the next press.
 */
package com.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.common.R;

public class RecordButton extends AppCompatButton {

    /**
     * Status codes passed to OnRecordStatusChangedListener; a gesture starts with START and ends
     * with at most one CANCEL or COMPLETE, with PAUSE or RESUME reported on each move in between.
     */
    public static final int STATUS_RECORD_START = 1;
    public static final int STATUS_RECORD_RESUME = 2;
    public static final int STATUS_RECORD_PAUSE = 3;
    public static final int STATUS_RECORD_CANCEL = 4;
    public static final int STATUS_RECORD_COMPLETE = 5;

    private Drawable src;
    private Drawable srcPress;
    private Drawable background;
    private Drawable backgroundPress;
    private OnRecordStatusChangedListener onRecordStatusChangedListener;
    private String textPress;
    private String text;
    private String textCancel;
    /**
     * When true, finishing a gesture outside the view cancels it instead of completing it.
     */
    private boolean outsideCancel;
    /**
     * Set by stopRecord and cleared on each ACTION_DOWN; while set, MOVE, UP and CANCEL events are
     * ignored, so a gesture ended by the owner sends no further status.
     */
    private boolean recordStopByOutside;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RecordButton);
        outsideCancel = ta.getBoolean(R.styleable.RecordButton_rb_outside_cancel, false);
        src = ta.getDrawable(R.styleable.RecordButton_rb_src);
        srcPress = ta.getDrawable(R.styleable.RecordButton_rb_src_press);
        background = ta.getDrawable(R.styleable.RecordButton_rb_background);
        backgroundPress = ta.getDrawable(R.styleable.RecordButton_rb_background_press);
        text = ta.getString(R.styleable.RecordButton_rb_text);
        textPress = ta.getString(R.styleable.RecordButton_rb_text_press);
        textCancel = ta.getString(R.styleable.RecordButton_rb_text_cancel);
        // setCompoundDrawables draws with the bounds a drawable already has, so each icon is given
        // its minimum size here before it is used.
        src.setBounds(0, 0, src.getMinimumWidth(), src.getMinimumHeight());
        srcPress.setBounds(0, 0, srcPress.getMinimumWidth(), srcPress.getMinimumHeight());
        init();
    }


    /**
     * Restores the idle look: normal icon above the text, normal background and normal text; UP,
     * CANCEL and stopRecord call it to undo the pressed state.
     */
    private void init() {
        setCompoundDrawables(null, src, null, null);
        setBackgroundDrawable(background);
        setText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // A new press clears any earlier stopRecord, so this gesture is tracked again.
                recordStopByOutside=false;
                setText(textPress);
                setCompoundDrawables(null, srcPress, null, null);
                setBackgroundDrawable(backgroundPress);
                if (onRecordStatusChangedListener != null) {
                    onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_START);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(!recordStopByOutside) {
                    if (outsideCancel) {
                        // Event coordinates are relative to the view, so a point outside 0..width
                        // by 0..height is off the button; e.g. y = -5 on a 100 px tall button is
                        // above it. PAUSE or RESUME is sent on every move, not only when the edge
                        // is crossed, so listeners can get the same status many times.
                        if (event.getY() < 0 || event.getY() > getHeight() || event.getX() < 0 || event.getX() > getWidth()) {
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
                }
                break;
            case MotionEvent.ACTION_UP:
                if(!recordStopByOutside) {
                    // The idle look is restored before the listener runs, so a listener that
                    // changes the text or icon is not overwritten.
                    init();
                    if (outsideCancel) {
                        if (event.getY() < 0 || event.getY() > getHeight() || event.getX() < 0 || event.getX() > getWidth()) {
                            if (onRecordStatusChangedListener != null) {
                                onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_CANCEL);
                            }
                        } else {
                            if (onRecordStatusChangedListener != null) {
                                onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_COMPLETE);
                            }
                        }
                    } else {
                        // Without outside-cancel, a release anywhere completes.
                        if (onRecordStatusChangedListener != null) {
                            onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_COMPLETE);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if(!recordStopByOutside){
                    init();
                    // No bounds check here: with outside-cancel on, a system cancel is reported as
                    // CANCEL, otherwise as COMPLETE.
                    if(outsideCancel){
                        if(onRecordStatusChangedListener!=null){
                            onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_CANCEL);
                        }
                    }else{
                        if(onRecordStatusChangedListener!=null){
                            onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_COMPLETE);
                        }
                    }
                }
                break;
        }
        // Every event is consumed, so the button keeps receiving the whole gesture, including
        // moves outside its bounds.
        return true;
    }

    /**
     * Ends the current gesture from code: restores the idle look and mutes the rest of the
     * gesture, with no status sent for it.
     */
    public void stopRecord(){
        init();
        recordStopByOutside=true;
    }

    public void setOnRecordStatusChangedListener(OnRecordStatusChangedListener onRecordStatusChangedListener) {
        this.onRecordStatusChangedListener = onRecordStatusChangedListener;
    }

    public interface OnRecordStatusChangedListener {

        void onRecordStatusChanged(int status);
    }
}
