/*
 * A TextView that shows a drawable above its text and, while playing, swaps through level
 * drawables every 500 ms by reposting a handler message to itself. Stopping removes pending
 * messages and restores the default drawable; the view can also be drawn rotated around its
 * center.
 */
package util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;

import util.base.HandlerCallback;
import util.base.NormalHandler;

public class AudioPlayButton extends TextView implements HandlerCallback{

	private static final int MSG_AUDIO_START = 1;

	private Drawable defaultDrawable;
	private Drawable level1Drawable;
	private Drawable level2Drawable;
	private Drawable level3Drawable;
	private Drawable level4Drawable;

	private int imageIndex;
	
	private int maxLevel = 3;
	
	/**
	 * Keeps playAudio from starting a second message loop.
	 */
	private boolean playing;

	private float rotateDegree;

	protected NormalHandler<HandlerCallback> handler = new NormalHandler<HandlerCallback>(this);
	
	
	public AudioPlayButton(Context context, AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
		init(attrs);
	}

	public AudioPlayButton(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	public AudioPlayButton(Context context) {
		this(context,null);
	}

	private void init(AttributeSet attrs) {
		// Indices 0 to 4 are the drawables and 5 the max level, default 3; the default drawable
		// has to be present or setBounds fails.
		TypedArray ts = getContext().obtainStyledAttributes(attrs,R.styleable.AudioPlayButton);
		defaultDrawable = ts.getDrawable(0);
		level1Drawable = ts.getDrawable(1);
		level2Drawable = ts.getDrawable(2);
		level3Drawable = ts.getDrawable(3);
		level4Drawable = ts.getDrawable(4);
		
		maxLevel = ts.getInt(5, 3);

		defaultDrawable.setBounds(0,0,defaultDrawable.getMinimumWidth(),defaultDrawable.getMinimumHeight());
		setCompoundDrawables(null,defaultDrawable,null,null);
	}

	public void playAudio() {
		if(!playing){
			playing = true;
			handler.sendEmptyMessage(MSG_AUDIO_START);
			imageIndex = 0;
		}
	}

	public void stopAudio() {
		playing = false;
		handler.removeMessages(MSG_AUDIO_START);
		defaultDrawable.setBounds(0,0,defaultDrawable.getMinimumWidth(),defaultDrawable.getMinimumHeight());
		setCompoundDrawables(null,defaultDrawable,null,null);
	}
	
	public void setRotateDegree(float rotateDegree){
		this.rotateDegree = rotateDegree;
	}
	
	@Override
	public void draw(Canvas canvas) {
		canvas.save();
		// Rotates around the view's center before the normal drawing.
		canvas.rotate(rotateDegree,getWidth() / 2,getHeight() / 2);
		
		super.draw(canvas);
	}

	/**
	 * Index 0 to 3 maps to levels 1 to 4; any other index falls back to the default drawable.
	 */
	private Drawable getImageDrawable() {
		Drawable b = defaultDrawable;
		switch(imageIndex){
		case 0:
			b = level1Drawable;
			break;
		case 1:
			b = level2Drawable;
			break;
		case 2:
			b = level3Drawable;
			break;
		case 3:
			b = level4Drawable;
			break;
		}
		return b;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case MSG_AUDIO_START:
			
			Drawable b = getImageDrawable();
			b.setBounds(0,0,b.getMinimumWidth(),b.getMinimumHeight());
			setCompoundDrawables(null,b,null,null);
		
			imageIndex++;
			// Example: maxLevel 3 cycles the index 0, 1, 2, so level 4 is never shown; maxLevel 4
			// uses all four.
			imageIndex = imageIndex <= maxLevel-1 ? imageIndex : 0;
			
			// Reposts itself until stopAudio removes pending messages.
			handler.sendEmptyMessageDelayed(MSG_AUDIO_START,500);
			break;
		}
	}

}
