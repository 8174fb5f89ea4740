/*
 * Replays a recorded session on a full-screen screen that keeps the display on. The NetlessInfo
 * from the launching intent goes to VMNetlessRoom, the data-bound layout is inflated, and video,
 * whiteboard and progress fragments fill three containers. initDatas must run before
 * initDataBinding, or a null NetlessInfo reaches the view model. doAction then observes two
 * LiveData values: the room's time text fills tv_time, and the video view model's large flag
 * reshapes the constraint layout so the video container covers the whiteboard container or returns
 * to its own slot. Full-screen mode is reapplied on resume and on every system UI visibility
 * change.
 */
package com.renrarix.android.eduonline.room.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.EOActivity;
import com.renrarix.android.eduonline.databinding.RoomActivityNetlessHistoryBinding;
import com.renrarix.android.eduonline.room.view.fragment.NetlessHistoryProgressFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessVideoHistoryFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessWhiteBoardHistoryFragment;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessInfo;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessVideoHistory;

import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.WindowUIUtil;

public class NetlessHistoryActivity extends EOActivity {

    /**
     * Key under which the caller must put a Serializable NetlessInfo in the launching intent;
     * initDatas casts the extra back to NetlessInfo.
     */
    public static final String EXTRA_NETLESS = "extra_netless";

    private NetlessInfo netlessInfo;

    /**
     * Both view models are scoped to this activity, so any fragment that asks ViewModelProviders
     * for the activity's instance receives these same objects.
     */
    private VMNetlessVideoHistory vmNetlessVideoHistory;
    private VMNetlessRoom vmNetlessRoom;

    /**
     * Reads from getIntent(); when the extra is absent, netlessInfo stays null, and that null is
     * what initDataBinding hands to the room view model.
     */
    @Override
    protected void initDatas(Intent intent) {
        //获得配置信息
        netlessInfo = (NetlessInfo) getIntent().getSerializableExtra(NetlessHistoryActivity.EXTRA_NETLESS);
    }

    @Override
    protected void initDataBinding() {
        vmNetlessRoom = ViewModelProviders.of(this).get(VMNetlessRoom.class);
        vmNetlessRoom.setNetlessInfo(netlessInfo);

        vmNetlessVideoHistory = ViewModelProviders.of(this).get(VMNetlessVideoHistory.class);

        // Data-binding form of setContentView. The lifecycle owner lets LiveData used in the
        // layout refresh while the activity is active, and setHandleNetlessHistory gives layout
        // expressions this activity so they can call its public methods such as onClick.
        RoomActivityNetlessHistoryBinding binding = DataBindingUtil.setContentView(this, R.layout.room_activity_netless_history);
        binding.setLifecycleOwner(this);
        binding.setHandleNetlessHistory(this);
    }

    /**
     * The layout from initDataBinding must already be in place, because each fragment transaction
     * looks up its container by id.
     */
    @Override
    protected void initViews() {
        //设置全屏模式
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Any change in system UI visibility, such as the bars coming back, puts the
                // window back into full-screen mode.
                ScreenDisplayModel.OPERATE_FULL_SCREEN.init(NetlessHistoryActivity.this);
            }
        });
        //保持屏幕常亮
        WindowUIUtil.keepScreenOn(getWindow());

        //显示视频历史记录片段
        initVideoHistoryFragment();
        //显示白板历史记录片段
        initWhiteBoardHistoryFragment();
        //显示进度片段
        initProgressFragment();
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they receive values only while it
     * is at least started and are removed when it is destroyed.
     */
    @Override
    protected void doAction() {
        //观察时间的变化
        vmNetlessRoom.getTime().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String time) {
                ((AppCompatTextView) findViewById(R.id.tv_time)).setText(time);
            }
        });
        //观察视频播放窗口大小的变化
        vmNetlessVideoHistory.getLarge().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean large) {
                // Each change starts again from the layout file's constraints, so switching back
                // and forth never stacks connections from earlier changes; only the edges
                // reconnected below differ from the XML.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(NetlessHistoryActivity.this, R.layout.room_activity_netless_history);
                // large is unboxed here, so the LiveData must never hold null.
                if(large){
                    // Large: all four edges of the video container are tied to the matching edges
                    // of the whiteboard container, so the video takes the whiteboard's whole area.
                    constraintSet.connect(
                            R.id.fl_video_history,
                            ConstraintSet.TOP,
                            R.id.fl_whiteboard_history,
                            ConstraintSet.TOP);
                    constraintSet.connect(
                            R.id.fl_video_history,
                            ConstraintSet.BOTTOM,
                            R.id.fl_whiteboard_history,
                            ConstraintSet.BOTTOM);
                    constraintSet.connect(
                            R.id.fl_video_history,
                            ConstraintSet.LEFT,
                            R.id.fl_whiteboard_history,
                            ConstraintSet.LEFT);
                    constraintSet.connect(
                            R.id.fl_video_history,
                            ConstraintSet.RIGHT,
                            R.id.fl_whiteboard_history,
                            ConstraintSet.RIGHT);
                }else{
                    // Small: the video container's top is tied to the top of v_video_history, and
                    // every other edge keeps the position set in the layout file.
                    constraintSet.connect(
                            R.id.fl_video_history,
                            ConstraintSet.TOP,
                            R.id.v_video_history,
                            ConstraintSet.TOP);
                    constraintSet.connect(
                            R.id.fl_video_history,
                            ConstraintSet.TOP,
                            R.id.v_video_history,
                            ConstraintSet.TOP);
                    constraintSet.connect(
                            R.id.fl_video_history,
                            ConstraintSet.TOP,
                            R.id.v_video_history,
                            ConstraintSet.TOP);
                    constraintSet.connect(
                            R.id.fl_video_history,
                            ConstraintSet.TOP,
                            R.id.v_video_history,
                            ConstraintSet.TOP);
                }
                // Nothing moves until this call applies the edited set to the root layout cl.
                constraintSet.applyTo((ConstraintLayout) findViewById(R.id.cl));
            }
        });
    }

    /**
     * 显示视频历史记录片段
     */
    private void initVideoHistoryFragment() {
        NetlessVideoHistoryFragment fragment = new NetlessVideoHistoryFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace drops whatever fragment already sits in fl_video_history, so the container never
        // holds two; commit schedules the change rather than running it at once.
        fragmentTransaction.replace(R.id.fl_video_history, fragment);
        fragmentTransaction.commit();
    }

    /**
     * 显示白板历史记录片段
     */
    private void initWhiteBoardHistoryFragment() {
        NetlessWhiteBoardHistoryFragment fragment = new NetlessWhiteBoardHistoryFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_whiteboard_history, fragment);
        fragmentTransaction.commit();
    }

    /**
     * 显示进度片段
     */
    private void initProgressFragment() {
        NetlessHistoryProgressFragment fragment = new NetlessHistoryProgressFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_progress, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Returning to the foreground can bring the system bars back, so full-screen mode is set here
     * as well as in the visibility listener.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //全屏模式
        ScreenDisplayModel.OPERATE_FULL_SCREEN.init(this);
    }

    /**
     * Public so the layout can call it. It passes the view and an inner listener to
     * ViewEventUtil.click, which decides when that listener runs. Only btn_exit has an action,
     * which closes the screen; other ids are ignored.
     */
    public void onClick(View view){
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.btn_exit:
                        finish();
                        break;
                }
            }
        });
    }
}
