/*
 * A button whose top compound drawable is animated by cycling its level on a 500 ms timer, with an
 * optional rotation applied to the whole button when drawn. play starts an Rx interval and keeps
 * its Disposable, and stop disposes it and resets the level to 0. The attach and detach hooks
 * dispose the timer while the view is off the window and restart it on return if playing is still
 * set.
 */
package library.androidbase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import library.androidbase.R;

/**
 * 顶部icon随level定时切换的按钮
 */
public class LevelButton extends AppCompatButton {
    private int maxLevel = 0;
    private Disposable disposable;
    private boolean playing;
    private float rotateDegree;

    public LevelButton(Context context) {
        this(context, null);
    }

    public LevelButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LevelButton);
        maxLevel = a.getInt(R.styleable.LevelButton_lb_max_level, 0);
    }

    public void play() {
        // Repeated play calls do not start a second timer.
        if (playing) {
            return;
        }
        playing = true;
        disposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long num) throws Exception {
                // maxLevel comes from lb_max_level with a default of 0; with 0 the level stays 0.
                // Levels cycle from 0 to maxLevel - 1, one step every 500 ms.
                num = maxLevel > 0 ? num % maxLevel : 0;
                // Index 1 of getCompoundDrawables is the top drawable, whose level picks which
                // image it shows.
                getCompoundDrawables()[1].setLevel((int) num.longValue());
            }
        });
    }

    public void stop() {
        disposable.dispose();
        playing = false;
        getCompoundDrawables()[1].setLevel(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A detach disposed the timer but left playing set, so playing is cleared first to get
        // past the guard in play and start a fresh interval.
        if (playing && disposable != null && disposable.isDisposed()) {
            playing = false;
            play();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (playing && disposable != null) {
            disposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    public void setRotateDegree(float rotateDegree) {
        this.rotateDegree = rotateDegree;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The rotation turns about the button's centre and applies to everything super.draw
        // paints.
        canvas.rotate(rotateDegree, getWidth() / 2, getHeight() / 2);
        super.draw(canvas);
    }

}
