/*
 * Hosts a live classroom screen: it reads a NetlessInfo from the launching intent, hands it to the
 * room view models, and fills the layout's containers with video, state, whiteboard, timing, tool,
 * setting, share-screen and function fragments. After setup, LiveData observers decide which
 * fragments are shown. They go by the user's role, the course status string, and per-user maps of
 * raised hands and whiteboard rights. User actions either call the server through
 * RequestBeforeUtil with a view model as receiver, or write RTM channel attributes such as
 * handUp#<id> through VMNetlessMessage. Setup order matters: netlessInfo must be set before the
 * view models are fed, and the view models must exist before the fragment setup that queries them.
 */
package com.renrarix.android.eduonline.room.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.EOActivity;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpObserver;
import com.renrarix.android.eduonline.common.rb.RequestBeforeUtil;
import com.renrarix.android.eduonline.course.vm.viewmodel.VMCourse;
import com.renrarix.android.eduonline.databinding.RoomActivityNetlessBinding;
import com.renrarix.android.eduonline.room.view.dialog.ClockInDialog;
import com.renrarix.android.eduonline.room.view.dialog.RoomDialogUtil;
import com.renrarix.android.eduonline.room.view.fragment.NetlessAnswerFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessCallTheRoleFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessChatRoomFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessCoursewareFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessFunctionCheckFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessMemberFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessPlatformFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessPositionOperationFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessQuestionFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessSettingFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessShareScreenFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessStateFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessTimingFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessToolFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessVideoFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessWhiteBoardFragment;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessInfo;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessCallTheRole;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessTiming;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessVideo;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboard;

import io.agora.rtm.RtmChannelAttribute;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import library.androidbase.app.CustomOnClickListener;
import library.androidbase.app.ToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.WindowUIUtil;

public class NetlessActivity extends EOActivity {

    /**
     * Intent key whose value must be a Serializable NetlessInfo; initDatas casts it, so a value of
     * any other type throws ClassCastException.
     */
    public static final String EXTRA_NETLESS = "extra_netless";

    private VMNetlessRoom vmNetlessRoom;

    private VMNetlessMessage vmNetlessMessage;

    private VMNetlessTiming vmNetlessTiming;

    private VMNetlessCallTheRole vmNetlessCallTheRole;

    private VMNetlessVideo vmNetlessVideo;

    private VMNetlessWhiteboard vmNetlessWhiteboard;

    private VMCourse vmCourse;

    /**
     * Non-null only while a clock-in dialog is open; the role-call observers use it both as the
     * handle to update and as the guard against opening a second dialog.
     */
    private ClockInDialog clockInDialog;

    private NetlessInfo netlessInfo;

    /**
     * Kept as fields because later show and hide transactions must target the same instances that
     * initViews committed.
     */
    private NetlessTimingFragment netlessTimingFragment;

    private NetlessShareScreenFragment netlessShareScreenFragment;

    private NetlessPositionOperationFragment netlessPositionOperationFragment;

    private NetlessToolFragment netlessToolFragment;

    private NetlessSettingFragment netlessSettingFragment;

    /**
     * Function panels in fixed order, indexed by the functionCheck value: 0 courseware, 1 member,
     * 2 platform, 3 chat, 4 question (teacher) or answer (others), 5 call-the-role.
     */
    private List<Fragment> functions = new ArrayList<>();

    @Override
    protected void initDatas(Intent intent) {
        // Must run before initDataBinding, which passes this object straight to the view models
        // and reads its status and threshold.
        netlessInfo = (NetlessInfo) getIntent().getSerializableExtra(EXTRA_NETLESS);
    }

    @Override
    protected void initDataBinding() {
        // ViewModelProviders.of(this) scopes each view model to this activity, so the fragments it
        // hosts can fetch the same instances and share their state.
        vmNetlessRoom = ViewModelProviders.of(this).get(VMNetlessRoom.class);
        vmNetlessRoom.setNetlessInfo(netlessInfo);
        vmNetlessMessage = ViewModelProviders.of(this).get(VMNetlessMessage.class);
        // Seeds status from the launching info, so the status observer registered in doAction is
        // delivered this value as soon as it becomes active.
        vmNetlessMessage.getStatus().setValue(netlessInfo.getStatus());
        vmNetlessMessage.setBigClassThreshold(netlessInfo.getBigClassThreshold());
        vmNetlessTiming = ViewModelProviders.of(this).get(VMNetlessTiming.class);
        vmNetlessCallTheRole = ViewModelProviders.of(this).get(VMNetlessCallTheRole.class);
        vmNetlessVideo = ViewModelProviders.of(this).get(VMNetlessVideo.class);
        vmNetlessWhiteboard = ViewModelProviders.of(this).get(VMNetlessWhiteboard.class);
        vmCourse = ViewModelProviders.of(this).get(VMCourse.class);

        // The binding gets this activity as handleNetless, which lets layout expressions reach its
        // public methods such as onClick.
        RoomActivityNetlessBinding binding = DataBindingUtil.setContentView(this, R.layout.room_activity_netless);
        binding.setLifecycleOwner(this);
        binding.setHandleNetless(this);
    }

    @Override
    protected void initViews() {
        // Each time the system bars change visibility, for example when a swipe reveals them,
        // full-screen mode is applied again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                ScreenDisplayModel.OPERATE_FULL_SCREEN.init(NetlessActivity.this);
            }
        });

        //保持屏幕常亮
        WindowUIUtil.keepScreenOn(getWindow());

        // initWhiteBoardToolFragment and initFunctionFragment read vmNetlessRoom and
        // vmNetlessMessage, so initDataBinding must already have run.
        initVideoFragment();
        initStateFragment();
        initWhiteBoardFragment();
        initTimingFragment();
        initWhiteBoardPositionOperationFragment();
        initWhiteBoardToolFragment();
        initWhiteBoardSettingFragment();
        initFunctionCheckFragment();
        initFunctionFragment();
        initShareScreenFragment();
    }

    /**
     * replace clears whatever the container already holds, so each of these containers ends up
     * with one fragment.
     */
    private void initShareScreenFragment() {
        netlessShareScreenFragment = new NetlessShareScreenFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_share_screen, netlessShareScreenFragment).commit();
    }

    private void initStateFragment() {
        NetlessStateFragment netlessStateFragment = new NetlessStateFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_state, netlessStateFragment).commit();
    }

    private void initVideoFragment() {
        NetlessVideoFragment netlessVideoFragment = new NetlessVideoFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_video, netlessVideoFragment).commit();
    }

    private void initWhiteBoardFragment() {
        NetlessWhiteBoardFragment netlessWhiteBoardFragment = new NetlessWhiteBoardFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_whiteboard, netlessWhiteBoardFragment).commit();
    }

    /**
     * Added and hidden in one transaction, so it never appears before the timing observer shows it
     * for a positive remaining time.
     */
    private void initTimingFragment() {
        netlessTimingFragment = new NetlessTimingFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_timing, netlessTimingFragment);
        fragmentTransaction.hide(netlessTimingFragment);
        fragmentTransaction.commit();
    }

    private void showTimingFragment(boolean isShow) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (isShow) {
            fragmentTransaction.show(netlessTimingFragment);
        } else {
            fragmentTransaction.hide(netlessTimingFragment);
        }
        fragmentTransaction.commit();
    }

    private void showShareScreenFragment(boolean isShow) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (isShow) {
            fragmentTransaction.show(netlessShareScreenFragment);
        } else {
            fragmentTransaction.hide(netlessShareScreenFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Starts hidden; only a teacher sees it, once the whiteboard reports a successful join.
     */
    private void initWhiteBoardPositionOperationFragment() {
        netlessPositionOperationFragment = new NetlessPositionOperationFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_whiteboard_position_operation, netlessPositionOperationFragment);
        fragmentTransaction.hide(netlessPositionOperationFragment);
        fragmentTransaction.commit();
    }

    private void showWhiteBoardPositionOperationFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.show(netlessPositionOperationFragment);
        fragmentTransaction.commit();
    }

    private void initWhiteBoardToolFragment() {
        netlessToolFragment = new NetlessToolFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_tool, netlessToolFragment);
        // Initial visibility only: hidden unless the user is a teacher and the course is running.
        // The status observer in doAction recomputes it when it receives its value.
        if (!vmNetlessRoom.isTeacher() || !vmNetlessMessage.isCourseDoing()) {
            fragmentTransaction.hide(netlessToolFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Decides tool visibility from role and state. A teacher sees the tools whenever status is not
     * "1", and an observer never does. Any other user needs a status other than "1", no screen
     * share in progress, and a true entry under their own id in the whiteboards map. Example: a
     * student with id 42, status "2", no share and whiteboards {"42": true} gets the tools. With
     * no "42" key they stay hidden.
     */
    private void showWhiteBoardToolFragment() {
        String status = vmNetlessMessage.getStatus().getValue();
        if (vmNetlessRoom.isTeacher()) {
            showWhiteBoardToolFragment(!"1".equals(status));
        } else if (vmNetlessRoom.isObserver()) {
            showWhiteBoardToolFragment(false);
        } else {
            if ("1".equals(status)) {
                showWhiteBoardToolFragment(false);
            } else if (vmNetlessVideo.getShareScreen().getValue()) {
                showWhiteBoardToolFragment(false);
            } else {
                Map<String, Boolean> whiteboards = vmNetlessMessage.getWhiteboards().getValue();
                // Ids are compared as strings, so id 42 is looked up under the key "42".
                if (!whiteboards.containsKey(vmNetlessRoom.getNetlessInfo().getId() + "")) {
                    showWhiteBoardToolFragment(false);
                } else {
                    showWhiteBoardToolFragment(whiteboards.get(vmNetlessRoom.getNetlessInfo().getId() + ""));
                }
            }
        }
    }

    /**
     * Hiding the tools also writes false to settingOpen, whose observer in doAction hides the
     * setting panel, so settings never stay open without the tools.
     */
    private void showWhiteBoardToolFragment(boolean isShow) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (isShow) {
            fragmentTransaction.show(netlessToolFragment);
        } else {
            fragmentTransaction.hide(netlessToolFragment);
            vmNetlessRoom.getSettingOpen().setValue(false);
        }
        fragmentTransaction.commit();
    }

    /**
     * Starts hidden; from then on its visibility follows vmNetlessRoom's settingOpen value.
     */
    private void initWhiteBoardSettingFragment() {
        netlessSettingFragment = new NetlessSettingFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_setting, netlessSettingFragment);
        fragmentTransaction.hide(netlessSettingFragment);
        fragmentTransaction.commit();
    }

    /**
     * All six panels go into one container with add rather than replace, so they stack and
     * visibility alone decides which one is seen; setFunctionCheckFragment makes that choice.
     */
    private void initFunctionFragment() {
        NetlessCoursewareFragment netlessCoursewareFragment = new NetlessCoursewareFragment();
        functions.add(netlessCoursewareFragment);
        NetlessMemberFragment netlessMemberFragment = new NetlessMemberFragment();
        functions.add(netlessMemberFragment);
        NetlessPlatformFragment netlessPlatformFragment = new NetlessPlatformFragment();
        functions.add(netlessPlatformFragment);
        NetlessChatRoomFragment netlessChatRoomFragment = new NetlessChatRoomFragment();
        functions.add(netlessChatRoomFragment);
        Fragment fragment;
        // The slot at index 4 depends on the role: teachers get the question panel, everyone else
        // the answer panel.
        if (vmNetlessRoom.isTeacher()) {
            fragment = new NetlessQuestionFragment();
        } else {
            fragment = new NetlessAnswerFragment();
        }
        functions.add(fragment);
        NetlessCallTheRoleFragment netlessCallTheRoleFragment = new NetlessCallTheRoleFragment();
        functions.add(netlessCallTheRoleFragment);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment function : functions) {
            fragmentTransaction.add(R.id.fl_function, function);
        }
        fragmentTransaction.commit();
    }

    private void initFunctionCheckFragment() {
        NetlessFunctionCheckFragment netlessFunctionCheckFragment = new NetlessFunctionCheckFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_function_check, netlessFunctionCheckFragment).commit();
    }

    /**
     * Hides every panel and then shows the one at position, all in one transaction, so exactly one
     * is visible afterwards. position must be 0 to 5, or functions.get throws
     * IndexOutOfBoundsException.
     */
    private void setFunctionCheckFragment(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : functions) {
            fragmentTransaction.hide(fragment);
        }
        fragmentTransaction.show(functions.get(position));
        fragmentTransaction.commit();
    }

    @Override
    protected void doAction() {
        // Observers registered with this activity as owner run only while it is at least started,
        // and they are removed when it is destroyed.
        vmNetlessRoom.getTime().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String time) {
                ((AppCompatTextView) findViewById(R.id.tv_time)).setText(time);
            }
        });
        // The only place that shows or hides the setting panel; other code changes it by writing
        // settingOpen.
        vmNetlessRoom.getSettingOpen().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isOpen) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                if (isOpen) {
                    fragmentTransaction.show(netlessSettingFragment);
                } else {
                    fragmentTransaction.hide(netlessSettingFragment);
                }
                fragmentTransaction.commit();
            }
        });
        vmNetlessRoom.getFunctionCheck().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                setFunctionCheckFragment(position);
            }
        });
        vmNetlessWhiteboard.getJoined().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isJoin) {
                if (!isJoin || !vmNetlessRoom.isTeacher()) {
                    return;
                }
                showWhiteBoardPositionOperationFragment();
            }
        });
        vmNetlessVideo.getLarge().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLarge) {
                // Starts from the layout file's constraints each time, so switching between sizes
                // never builds on earlier changes. When large, all four edges of fl_video are tied
                // to fl_whiteboard, so the video covers the whiteboard area.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(NetlessActivity.this, R.layout.room_activity_netless);
                if (isLarge) {
                    constraintSet.connect(R.id.fl_video, ConstraintSet.TOP, R.id.fl_whiteboard, ConstraintSet.TOP);
                    constraintSet.connect(R.id.fl_video, ConstraintSet.BOTTOM, R.id.fl_whiteboard, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.fl_video, ConstraintSet.LEFT, R.id.fl_whiteboard, ConstraintSet.LEFT);
                    constraintSet.connect(R.id.fl_video, ConstraintSet.RIGHT, R.id.fl_whiteboard, ConstraintSet.RIGHT);
                } else {
                    constraintSet.connect(R.id.fl_video, ConstraintSet.TOP, R.id.v_video, ConstraintSet.TOP);
                    constraintSet.connect(R.id.fl_video, ConstraintSet.TOP, R.id.v_video, ConstraintSet.TOP);
                    constraintSet.connect(R.id.fl_video, ConstraintSet.TOP, R.id.v_video, ConstraintSet.TOP);
                    constraintSet.connect(R.id.fl_video, ConstraintSet.TOP, R.id.v_video, ConstraintSet.TOP);
                }
                // applyTo also applies the visibility stored in the set, which came from the
                // layout file. For that reason the start button and the hand-up button are set
                // again right after.
                constraintSet.applyTo((ConstraintLayout) findViewById(R.id.cl));

                ((AppCompatTextView) findViewById(R.id.btn_start_course)).setVisibility(vmNetlessRoom.isTeacher() ? View.VISIBLE : View.INVISIBLE);
                refreshHandup(vmNetlessMessage.getHandups().getValue());
            }
        });
        // Null is skipped; a positive remaining time shows the timer, and zero or less hides it.
        // For example, 30 shows it and 0 hides it.
        vmNetlessTiming.getTime().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer time) {
                if (time == null) {
                    return;
                }
                showTimingFragment(time > 0);
            }
        });
        // For a teacher the button label follows the status: "1" shows the start text, anything
        // else the stop text, and on "1" the channel's attributes are cleared. Tool visibility is
        // recomputed for every role.
        vmNetlessMessage.getStatus().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String status) {
                if (vmNetlessRoom.isTeacher()) {
                    ((AppCompatTextView) findViewById(R.id.btn_start_course)).setText("1".equals(status) ? R.string.start_course : R.string.stop_course);
                    if ("1".equals(status)) {
                        vmNetlessMessage.clearChannelAttributes(vmNetlessRoom.getNetlessInfo().getChannelName());
                    }
                }
                showWhiteBoardToolFragment();
            }
        });
        // A true value shows a toast saying the account logged in elsewhere and closes the
        // activity; false is ignored.
        vmNetlessMessage.getKick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isKick) {
                if (!isKick) {
                    return;
                }

                ToastUtil.showToast(NetlessActivity.this, R.string.you_have_login_other_place);
                finish();
            }
        });

        // Role decides which observers exist. Teachers get only the course start and stop results.
        // All others get the share-screen observer, and all others except observers also get the
        // hand-up, whiteboard, role-call and answer observers.
        if (vmNetlessRoom.isTeacher()) {
            // Once the server accepts startCourse, the teacher publishes startCourse# = "2" to the
            // channel; the stop handler below publishes "1". These match the codes the status
            // checks in this class treat as running and not started.
            vmCourse.getStartCourseData().observe(this, new HttpObserver<BaseRequestData, String>(this) {
                @Override
                public void httpSuccess(BaseRequestData baseRequestData, List<String> results) {
                    List<RtmChannelAttribute> rtmChannelAttributes = new ArrayList<>();
                    rtmChannelAttributes.add(new RtmChannelAttribute("startCourse#", "2"));
                    vmNetlessMessage.addOrUpdateChannelAttributes(vmNetlessRoom.getNetlessInfo().getChannelName(), rtmChannelAttributes);
                }
            });
            vmCourse.getStopCourseData().observe(this, new HttpObserver<BaseRequestData, String>(this) {
                @Override
                public void httpSuccess(BaseRequestData baseRequestData, List<String> results) {
                    List<RtmChannelAttribute> rtmChannelAttributes = new ArrayList<>();
                    rtmChannelAttributes.add(new RtmChannelAttribute("startCourse#", "1"));
                    vmNetlessMessage.addOrUpdateChannelAttributes(vmNetlessRoom.getNetlessInfo().getChannelName(), rtmChannelAttributes);
                }
            });
        } else {
            // Shows the share-screen panel while a share is on and rechecks the tools, since a
            // non-teacher loses the tools during a share.
            vmNetlessVideo.getShareScreen().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isShareScreen) {
                    showShareScreenFragment(isShareScreen);
                    showWhiteBoardToolFragment();
                }
            });
            // Observers get no hand-up, whiteboard, role-call or answer handling; returning here
            // skips every registration below.
            if (vmNetlessRoom.isObserver()) {
                return;
            }
            vmNetlessMessage.getHandups().observe(this, new Observer<Map<String, Integer>>() {
                @Override
                public void onChanged(Map<String, Integer> handups) {
                    refreshHandup(handups);
                }
            });
            vmNetlessMessage.getWhiteboards().observe(this, new Observer<Map<String, Boolean>>() {
                @Override
                public void onChanged(Map<String, Boolean> whiteboards) {
                    showWhiteBoardToolFragment();
                }
            });
            vmNetlessMessage.getCallTheRoleData().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String value) {
                    // Only one role call at a time: a new value that arrives while a dialog is
                    // open is ignored.
                    if (clockInDialog != null) {
                        return;
                    }

                    // The role-call value is read as "<id>#<seconds>" (NetlessCallTheRoleFragment
                    // sends it): the role call's id, kept in isSignIn, goes back with the clock-in,
                    // and the rest is the countdown. A value without "#" or with non-numeric parts
                    // throws here.
                    int isSignIn = Integer.parseInt(value.substring(0, value.indexOf("#")));
                    long time = Long.parseLong(value.substring(value.indexOf("#") + 1));
                    // For "7#30" the dialog is opened with 7, and vmNetlessCallTheRole starts a
                    // countdown from 30 whose ticks arrive through the time observer below.
                    // Tapping clock-in sends a clockIn request with the channel name and the value
                    // the dialog passes back.
                    clockInDialog = RoomDialogUtil.showClockInDialog(NetlessActivity.this, new CustomOnClickListener<Integer>() {
                        @Override
                        public void onClick(Integer which) {
                            BaseRequestData baseRequestData = new BaseRequestData(true, "clockIn");
                            baseRequestData.addParam(vmNetlessRoom.getNetlessInfo().getChannelName());
                            baseRequestData.addParam(which);
                            RequestBeforeUtil.request(NetlessActivity.this, baseRequestData, vmNetlessCallTheRole);
                        }
                    }, isSignIn);
                    vmNetlessCallTheRole.callTheRoleTiming(time);
                }
            });
            // Each tick rewrites the dialog prompt with the remaining time. At zero or below, the
            // dialog closes and the field is cleared so the next role call can open a new one.
            // Ticks with no dialog open are ignored.
            vmNetlessCallTheRole.getTime().observe(this, new Observer<Long>() {
                @Override
                public void onChanged(Long time) {
                    if (time == null || clockInDialog == null) {
                        return;
                    }
                    if (time <= 0) {
                        clockInDialog.dismiss();
                        clockInDialog = null;
                    } else {
                        clockInDialog.setPrompt(getString(R.string.teacher_call_the_role, time + ""));
                    }
                }
            });
            // A successful clock-in closes the dialog before the countdown ends; the null check
            // covers a countdown that has already closed it.
            vmNetlessCallTheRole.getClockInData().observe(this, new HttpObserver<BaseRequestData, String>(NetlessActivity.this) {
                @Override
                public void httpSuccess(BaseRequestData baseRequestData, List<String> results) {
                    if (clockInDialog != null) {
                        clockInDialog.dismiss();
                        clockInDialog = null;
                    }
                }
            });
            // Any non-null count switches the function area to index 4, which is the answer panel
            // for non-teachers, and tells the user that a question was published.
            vmNetlessMessage.getAnswerCount().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer num) {
                    if (num == null) {
                        return;
                    }
                    vmNetlessRoom.getFunctionCheck().setValue(4);
                    ToastUtil.showToast(NetlessActivity.this, R.string.teacher_have_publish_question);
                }
            });
        }
    }

    // 0: hand not raised, 1: hand raised, 2: answering
    private int getHandup(Map<String, Integer> handups) {
        // Looks up the user's own id as a string key, and a user with no entry counts as 0.
        // Example: id 42 with {"42": 1} gives 1, and with {} gives 0.
        return handups.containsKey(vmNetlessRoom.getNetlessInfo().getId() + "") ? handups.get(vmNetlessRoom.getNetlessInfo().getId() + "") : 0;
    }

    /**
     * Only students see the hand-up button: state 0 shows the off icon, 1 the on icon, and 2 hides
     * it. Any other value leaves the view as it was.
     */
    private void refreshHandup(Map<String, Integer> handups) {
        View view = findViewById(R.id.btn_handup);
        if (!vmNetlessRoom.isStudent()) {
            view.setVisibility(View.INVISIBLE);
        } else {
            int handup = getHandup(handups);
            switch (handup) {
                case 0:
                    view.setVisibility(View.VISIBLE);
                    view.setBackgroundResource(R.mipmap.room_handup_off);
                    break;
                case 1:
                    view.setVisibility(View.VISIBLE);
                    view.setBackgroundResource(R.mipmap.room_handup_on);
                    break;
                case 2:
                    view.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-applies full screen and the teacher-only start button every time the activity returns
        // to the foreground.
        ScreenDisplayModel.OPERATE_FULL_SCREEN.init(this);
        ((AppCompatTextView) findViewById(R.id.btn_start_course)).setVisibility(vmNetlessRoom.isTeacher() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Entry point for view clicks; it routes them through ViewEventUtil to onClickListener below.
     */
    public void onClick(View view) {
        ViewEventUtil.click(view, onClickListener);
    }

    /**
     * One listener serves the activity's buttons and the exit dialog, which is given this same
     * listener, so a btn_confirm click from it closes the activity.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_exit:
                    RoomDialogUtil.showExitDialog(NetlessActivity.this, onClickListener);
                    break;
                case R.id.btn_handup:
                    // Before the course starts, while status is "1", a hand-up is refused with a
                    // toast.
                    if ("1".equals(vmNetlessMessage.getStatus().getValue())) {
                        ToastUtil.showToast(NetlessActivity.this, R.string.teacher_not_start_please_wait);
                        return;
                    }

                    // Toggles the user's entry: 0 writes 1, 1 writes 0, and state 2 or any other
                    // value returns without sending. Example: id 42 at state 0 sets channel
                    // attribute handUp#42 to "1". The button icon changes only when the observed
                    // handups map changes.
                    int isHandup = 1;
                    int handup = getHandup(vmNetlessMessage.getHandups().getValue());
                    switch (handup) {
                        case 0:
                            isHandup = 1;
                            break;
                        case 1:
                            isHandup = 0;
                            break;
                        default:
                            return;
                    }
                    List<RtmChannelAttribute> channelAttributes = new ArrayList<>();
                    channelAttributes.add(new RtmChannelAttribute("handUp#" + vmNetlessRoom.getNetlessInfo().getId(), isHandup + ""));
                    vmNetlessMessage.addOrUpdateChannelAttributes(vmNetlessRoom.getNetlessInfo().getChannelName(), channelAttributes);
                    break;
                case R.id.btn_start_course:
                    // Status "1" sends startCourse, "2" sends stopCourse, and any other status
                    // sends nothing. The results arrive through the vmCourse observers registered
                    // in doAction.
                    if ("1".equals(vmNetlessMessage.getStatus().getValue())) {
                        BaseRequestData baseRequestData = new BaseRequestData(true, "startCourse");
                        baseRequestData.addParam(vmNetlessRoom.getNetlessInfo().getChannelName());
                        RequestBeforeUtil.request(NetlessActivity.this, baseRequestData, vmCourse);
                    } else if ("2".equals(vmNetlessMessage.getStatus().getValue())) {
                        BaseRequestData baseRequestData = new BaseRequestData(true, "stopCourse");
                        baseRequestData.addParam(vmNetlessRoom.getNetlessInfo().getChannelName());
                        RequestBeforeUtil.request(NetlessActivity.this, baseRequestData, vmCourse);
                    }
                    break;
                case R.id.btn_confirm:
                    finish();
                    break;
            }
        }
    };
}
