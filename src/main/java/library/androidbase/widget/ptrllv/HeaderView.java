/*
 * Header row for a pull-to-refresh list that shows an arrow, a progress bar and a title, with its
 * visible height set from outside. The inflated layout is the only child and starts at zero
 * height; setVisiableHeight resizes that child, and getVisiableHeight reads it back.
 * setHeaderViewState moves between the normal, ready and refreshing states. It swaps arrow and
 * progress-bar visibility and the title text, and it rotates the arrow only when moving between
 * normal and ready.
 */
package library.androidbase.widget.ptrllv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import library.androidbase.R;

public class HeaderView extends LinearLayout {
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_REFRESHING = 2;

    private int state = STATE_NORMAL;
    /**
     * Duration in milliseconds of each arrow rotation.
     */
    private final int ROTATE_ANIM_DURATION = 180;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeaderView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        // A height of 0 makes the header start collapsed until setVisiableHeight grows it.
        LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_listview_header, null);
        // The inflated layout becomes child 0, which setVisiableHeight and getVisiableHeight both
        // rely on.
        addView(rootView, lp);
        setGravity(Gravity.BOTTOM);
    }

    /**
     * @see #STATE_NORMAL
     * @see #STATE_READY
     * @see #STATE_REFRESHING
     */
    public int getHeaderViewState() {
        return state;
    }

    public void setHeaderViewState(int setState) {
        // Repeating the current state returns here, so the arrow animation does not restart on
        // every move event.
        if (state == setState) {
            return;
        }
        ImageView arrowImageView = findViewById(R.id.iv_util_header_arrow);
        ProgressBar progressBar = findViewById(R.id.pb_util_lv_head);
        TextView title = findViewById(R.id.tv_util_lv_title);
        switch (setState) {
            case STATE_NORMAL:
                arrowImageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                // Only a ready-to-normal move animates the arrow back down; from refreshing,
                // clearAnimation just drops any leftover rotation.
                if (state == STATE_READY) {
                    arrowImageView.startAnimation(getRotateDownAnimation());
                }
                if (state == STATE_REFRESHING) {
                    arrowImageView.clearAnimation();
                }
                title.setText(R.string.pull_refresh);
                break;
            case STATE_READY:
                arrowImageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                // This always holds when reached, because an unchanged state returned early above.
                if (state != STATE_READY) {
                    // Clearing first drops any fill-after rotation, so the up rotation starts from
                    // the arrow's default orientation.
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(getRotateUpAnimation());
                    title.setText(R.string.release_refresh_data);
                }
                break;
            case STATE_REFRESHING:
                // The rotation is cleared before hiding, so the arrow is unrotated when a later
                // state shows it again.
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                title.setText(R.string.process_loading);
                break;
        }
        // The value is stored even when no case matched it.
        state = setState;
    }

    private Animation getRotateUpAnimation() {
        // Turns from 0 to -180 degrees about the view's centre (0.5 of its width and height);
        // fill-after keeps the arrow flipped once the animation ends.
        RotateAnimation animation = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(ROTATE_ANIM_DURATION);
        animation.setFillAfter(true);
        return animation;
    }

    private Animation getRotateDownAnimation() {
        // Reverse of the up rotation, from -180 back to 0 degrees, also held at its end.
        RotateAnimation animation = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(ROTATE_ANIM_DURATION);
        animation.setFillAfter(true);
        return animation;
    }

    public void setVisiableHeight(int height) {
        // Negative heights, for example from an upward drag past zero, are clamped to 0 so the
        // header just collapses.
        if (height < 0) {
            height = 0;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getChildAt(0).getLayoutParams();
        lp.height = height;
        getChildAt(0).setLayoutParams(lp);
    }

    public int getVisiableHeight() {
        // Returns the laid-out height of child 0, which catches up with setVisiableHeight only
        // after the next layout pass.
        return getChildAt(0).getHeight();
    }
}
