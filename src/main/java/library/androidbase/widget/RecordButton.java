/*
 * A hold-to-record button that turns touch events into recording status codes for one listener.
 * ACTION_DOWN switches to the pressed text and drawables and reports start, and a release restores
 * the idle look through init() and reports complete. When rb_outside_cancel is set, dragging
 * outside the bounds shows the cancel text and reports pause, dragging back reports resume, and
 * releasing outside reports cancel. stopRecord resets the look and silences the rest of the
 * current gesture until the next press.
 */
package library.androidbase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import library.androidbase.R;

public class RecordButton extends AppCompatButton {
	public static final int STATUS_RECORD_START = 1;//开始录音
	public static final int STATUS_RECORD_RESUME = 2;//重新开始录音
	public static final int STATUS_RECORD_PAUSE = 3;//录音暂停
	public static final int STATUS_RECORD_CANCEL = 4;//取消录音
	public static final int STATUS_RECORD_COMPLETE = 5;//录音完成
	/**
	 * Read from rb_outside_cancel; when false, moves report nothing and every release or cancel
	 * counts as complete.
	 */
	private boolean outsideCancel;
	private Drawable src;
	private Drawable srcPress;
	private Drawable background;
	private Drawable backgroundPress;
	private String text;
	private String textPress;
	private String textCancel;
	private OnRecordStatusChangedListener onRecordStatusChangedListener;
	/**
	 * Set by stopRecord and cleared on the next ACTION_DOWN; while set, move, up and cancel events
	 * report nothing.
	 */
	private boolean recordStopByOutside;

	public void setOnRecordStatusChangedListener(OnRecordStatusChangedListener onRecordStatusChangedListener) {
		this.onRecordStatusChangedListener = onRecordStatusChangedListener;
	}

	public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {super(context, attrs, defStyleAttr);init(attrs);}
	public RecordButton(Context context, AttributeSet attrs) {this(context, attrs, 0);}
	public RecordButton(Context context) {this(context, null);}

	private void init(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RecordButton);
		outsideCancel = a.getBoolean(R.styleable.RecordButton_rb_outside_cancel, false);
		src = a.getDrawable(R.styleable.RecordButton_rb_src);
		srcPress = a.getDrawable(R.styleable.RecordButton_rb_src_press);
		background = a.getDrawable(R.styleable.RecordButton_rb_background);
		backgroundPress = a.getDrawable(R.styleable.RecordButton_rb_background_press);
		text = a.getString(R.styleable.RecordButton_rb_text);
		textPress = a.getString(R.styleable.RecordButton_rb_text_press);
		textCancel = a.getString(R.styleable.RecordButton_rb_text_cancel);
		// setCompoundDrawables draws a drawable within its bounds, so both icons are sized to
		// their minimum dimensions here.
		src.setBounds(0, 0, src.getMinimumWidth(), src.getMinimumHeight());
		srcPress.setBounds(0, 0, srcPress.getMinimumWidth(), srcPress.getMinimumHeight());
		init();
	}

	/**
	 * Restores the idle icon, background and text; also called after each release and by
	 * stopRecord.
	 */
	private void init() {
		setCompoundDrawables(null, src, null, null);
		setBackgroundDrawable(background);
		setText(text);
	}

	@SuppressWarnings("deprecation")
	@Override public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// Pause or resume is reported on every move event, not only when the edge is
				// crossed, so the listener may get the same status many times. The check uses
				// view-local coordinates, where 0 … width and 0 … height are inside.
				if (!recordStopByOutside && outsideCancel) {
					if (event.getY() < 0
							|| event.getY() > getHeight()
							|| event.getX() < 0
							|| event.getX() > getWidth()) {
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
			case MotionEvent.ACTION_DOWN:
				recordStopByOutside = false;
				setText(textPress);
				setCompoundDrawables(null, srcPress, null, null);
				setBackgroundDrawable(backgroundPress);
				if (onRecordStatusChangedListener != null) {
					onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_START);
				}
				break;
			// A cancel from the system counts as cancel when outside cancelling is on, otherwise
			// as complete.
			case MotionEvent.ACTION_CANCEL:
				if (!recordStopByOutside) {
					init();
					if (outsideCancel) {
						if (onRecordStatusChangedListener != null) {
							onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_CANCEL);
						}
					} else {
						if (onRecordStatusChangedListener != null) {
							onRecordStatusChangedListener.onRecordStatusChanged(STATUS_RECORD_COMPLETE);
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				if (!recordStopByOutside) {
					init();
					if (outsideCancel) {
						if (event.getY() < 0
								|| event.getY() > getHeight()
								|| event.getX() < 0
								|| event.getX() > getWidth()) {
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

				}
				break;
		}
		// Returning true claims every gesture, so the button receives the moves and the release
		// that follow the press.
		return true;
	}

	public void stopRecord() {
		init();
		recordStopByOutside = true;
	}

	public interface OnRecordStatusChangedListener {
		void onRecordStatusChanged(int status);
	}
}
