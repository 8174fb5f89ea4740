/*
 * Button that can animate the level of its top compound drawable and draw itself rotated about its
 * center. play starts a 500 ms timer that cycles the level, and stop disposes the timer and resets
 * the level to 0. The playing flag lets a timer that was disposed on detach be restarted on
 * reattach.
 */
package com.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.common.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LevelButton extends AppCompatButton {
    /**
     * Number of levels the animation cycles through, read from the lb_max_level attribute; 0 keeps
     * the level fixed.
     */
    private int maxLevel = 0;
    private float rotateDegree;
    private Disposable disposable;
    private boolean playing;

    public LevelButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public LevelButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public LevelButton(Context context) {
        this(context, null);
    }

    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LevelButton);
        maxLevel = ta.getInt(R.styleable.LevelButton_lb_max_level, 0);
    }

    public void play() {
        // The playing guard keeps a second call from starting another timer.
        if (playing) {
            return;
        }
        playing = true;
        disposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The level goes from 0 to maxLevel - 1 and then wraps; with maxLevel 0
                        // it stays 0.
                        int level = maxLevel > 0 ? (int) (aLong % maxLevel) : 0;
                        // Index 1 of getCompoundDrawables is the top drawable.
                        getCompoundDrawables()[1].setLevel(level);
                    }
                });
    }

    public void stop() {
        if (disposable != null) {
            disposable.dispose();
        }
        playing = false;
        getCompoundDrawables()[1].setLevel(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach disposes the timer but leaves playing set, so playing is cleared here first;
        // otherwise play would return early.
        if (playing && disposable != null && disposable.isDisposed()) {
            playing = false;
            play();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDetachedFromWindow();
    }


    public void setRotateDegree(float degree) {
        rotateDegree = degree;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Rotates about the view center by the angle given to setRotateDegree; the angle is read
        // at draw time.
        canvas.rotate(rotateDegree, getWidth() / 2, getHeight() / 2);
        super.draw(canvas);
    }
}
