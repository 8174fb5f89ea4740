/*
 * Draws a vertical strip of 27 index letters, "#" then A to Z, each centred in an equal slice of
 * the view's height, over a background with rounded left corners. Each touch is mapped from its y
 * position to a slice, that slice's letter goes to the listener, and the background changes colour
 * while the finger is down.
 */
package util.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

public class FastSearchView extends View {
	private ShapeDrawable mShapeDrawable;
	private Paint mLetterPaint = new Paint();
	private String[] mHeadLetters = { "#", "A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
			"U", "V", "W", "X", "Y", "Z" };
	private List<String> mHeadLetterList = Arrays.asList(mHeadLetters);
	private OnLetterChangedListener mOnLetterChangedListener;
	private int letterCount = mHeadLetterList.size();
	private int mColorOn = Color.parseColor("#20000000");
	private int mColorOff = Color.parseColor("#00000000");
	private boolean mIsOnTouch = false;
	private float mDensity = 1f;

	public FastSearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public FastSearchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FastSearchView(Context context) {
		this(context, null, 0);
	}

	private void initView() {
		mDensity = getResources().getDisplayMetrics().density;
		mLetterPaint.setColor(Color.parseColor("#ff444444"));
		mLetterPaint.setAntiAlias(true); 
		mLetterPaint.setTextSize(getDp(12));
		float r = getDp(4);
		// Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
		// the two left corners are rounded.
		float[] outerRadii = new float[] { r, r, 0, 0, 0, 0, r, r };
		mShapeDrawable = new ShapeDrawable(new RoundRectShape(outerRadii, null,
				null));
	}

	private float getDp(int px) {
		// Multiplies by the screen density, so 12 becomes 24 on a density-2 screen.
		return mDensity * px;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int h = getHeight();
		int w = getWidth();
		drawBackground(canvas, w, h);
		float singleletterHeight = h / (letterCount * 1.0f);
		// Two thirds of the font's full height stands in for the glyph height, so each baseline
		// sits roughly centred in its slice; at h 540 each slice is 20 px tall.
		float letterHeight = (mLetterPaint.getFontMetrics().descent - mLetterPaint
				.getFontMetrics().ascent) * 2 / 3;
		float xPos, yPos;
		for (int i = 0; i < letterCount; i++) {
			xPos = (w - mLetterPaint.measureText(mHeadLetterList.get(i))) / 2;
			yPos = singleletterHeight * i
					+ (singleletterHeight + letterHeight) / 2;
			canvas.drawText(mHeadLetterList.get(i), xPos, yPos, mLetterPaint);
		}
	}

	private void drawBackground(Canvas canvas, int w, int h) {
		if (mIsOnTouch) {
			mShapeDrawable.getPaint().setColor(mColorOn);
		} else {
			mShapeDrawable.getPaint().setColor(mColorOff);
		}
		mShapeDrawable.setBounds(0, 0, w, h);
		mShapeDrawable.draw(canvas);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final float y = event.getY();
		final OnLetterChangedListener listener = mOnLetterChangedListener;
		// Slice index from the touch height: y 100 on a 540 px view gives 5, the letter E. The
		// cast truncates toward zero, so a touch just above the top still gives 0, and indexes
		// outside 0 to 26 are not reported.
		final int c = (int) (y / getHeight() * letterCount);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// The listener hears every down and every move, even when the letter has not changed.
			mIsOnTouch = true;
			if (listener != null) {
				if (c >= 0 && c < letterCount)
					listener.onTouchingLetterChanged(mHeadLetterList.get(c));
			}
			break;
		case MotionEvent.ACTION_UP:
			mIsOnTouch = false;
			break;
		}
		invalidate();
		return true;
	}

	public void setOnLetterChangedListener(
			OnLetterChangedListener onLetterChangedListener) {
		mOnLetterChangedListener = onLetterChangedListener;
	}

	public interface OnLetterChangedListener {
		public void onTouchingLetterChanged(String s);
	}
}
