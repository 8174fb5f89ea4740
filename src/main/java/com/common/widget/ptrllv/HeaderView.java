/*
 * The pull-down header used by PullToRefreshListView: a LinearLayout holding one inflated content
 * layout whose height is changed to reveal it. setHeaderViewState switches among normal, ready and
 * refreshing. It toggles an arrow and a progress bar, sets the hint text, and rotates the arrow up
 * on entering ready and back down on leaving it for normal. setVisiableHeight and
 * getVisiableHeight write and read the height of that single child, which starts at 0 so the
 * header is hidden until pulled.
 */
package com.common.widget.ptrllv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.R;

public class HeaderView extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;
    /**
     * Arrow rotation length in milliseconds.
     */
    private final int ROTATE_ANIM_DURATION = 180;
    private int state = STATE_NORMAL;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Height 0 hides the content at first; bottom gravity keeps it at the bottom edge, so
        // growing the height reveals it from the bottom up as the list is pulled.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        View layoutContainer = LayoutInflater.from(context).inflate(R.layout.widget_listview_header, null);
        addView(layoutContainer, layoutParams);
        setGravity(Gravity.BOTTOM);
    }

    public int getHeaderViewState() {
        return state;
    }

    public void setHeaderViewState(int state) {
        // Setting the current state again does nothing, so callers can set the state on every move
        // without restarting the animations.
        if (this.state == state) {
            return;
        }

        ImageView ivArrow = (ImageView) findViewById(R.id.iv_util_header_arrow);
        ProgressBar pb = (ProgressBar) findViewById(R.id.pb_util_lv_head);
        TextView tv = (TextView) findViewById(R.id.tv_util_lv_title);
        switch (state) {
            case STATE_NORMAL:
                ivArrow.setVisibility(View.VISIBLE);
                pb.setVisibility(View.INVISIBLE);

                // Only a return from ready rotates the arrow back down; coming from refreshing,
                // the arrow just loses its animation and shows unrotated.
                if (this.state == STATE_READY) {
                    ivArrow.startAnimation(getRotateDownAnimation());
                }

                if (this.state == STATE_REFRESHING) {
                    ivArrow.clearAnimation();
                }

                tv.setText(R.string.widget_lv_header_hint_normal);
                break;
            case STATE_READY:
                ivArrow.setVisibility(View.VISIBLE);
                pb.setVisibility(View.INVISIBLE);

                if (this.state != STATE_READY) {
                    ivArrow.clearAnimation();
                    // Any old animation is cleared first; fillAfter keeps the arrow pointing up
                    // after the rotation ends.
                    ivArrow.startAnimation(getRotateUpAnimation());
                    tv.setText(R.string.widget_lv_header_hint_ready);
                }

                break;
            case STATE_REFRESHING:
                ivArrow.clearAnimation();
                ivArrow.setVisibility(View.INVISIBLE);
                pb.setVisibility(View.VISIBLE);

                tv.setText(R.string.widget_lv_header_hint_loading);
                break;
        }

        // Stored only after the switch, because the branches above compare against the previous
        // state held in this.state.
        this.state = state;
    }

    private Animation getRotateUpAnimation() {
        // Turns the arrow from 0 to -180 degrees about its own center; fillAfter holds the end
        // angle.
        Animation rotate = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(ROTATE_ANIM_DURATION);
        rotate.setFillAfter(true);
        return rotate;
    }

    private Animation getRotateDownAnimation() {
        Animation rotate = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(ROTATE_ANIM_DURATION);
        rotate.setFillAfter(true);
        return rotate;
    }

    public void setVisiableHeight(int height) {
        // Negative heights from upward drags are clamped to 0.
        if (height < 0) {
            height = 0;
        }
        LinearLayout.LayoutParams lp = (LayoutParams) getChildAt(0).getLayoutParams();
        lp.height = height;
        getChildAt(0).setLayoutParams(lp);
    }

    public int getVisiableHeight() {
        // Returns the laid-out height, which can lag the value set in setVisiableHeight until the
        // next layout pass.
        return getChildAt(0).getHeight();
    }

}
