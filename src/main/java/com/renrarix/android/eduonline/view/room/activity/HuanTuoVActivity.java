/*
 * Runs a live whiteboard-and-video session through the HtSdk opened in TFMode.LIVE_NORMAL, with a
 * chat panel fed by the SDK and panel visibility held in a shared VMHuanTuoGlobal. The
 * LiveInfoEntity passed under EXTRA_LIVE_INFO supplies the access token, and initDatas,
 * initDataBinding and initViews must have run before doAction starts the SDK. Outgoing chat text
 * goes to the SDK through emit and the input is cleared on success, while each incoming ChatEntity
 * is appended to the chat adapter. Four prompt views for waiting, ended, loading and failed states
 * are handed to the SDK, and lifecycle events are forwarded once it exists.
 */
package com.renrarix.android.eduonline.view.room.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import library.androidbase.util.android.WindowUIUtil;
import library.androidbase.util.java.StringUtil;
import com.common.app.ToastUtil;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.RoomActivityHuantuoVBinding;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoChatAdapter;
import com.renrarix.android.eduonline.view.room.dialog.RoomDialogUtil;
import com.renrarix.android.eduonline.vm.course.entity.LiveInfoEntity;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.module.ChatEntity;

public class HuanTuoVActivity extends EOActivity {
    /**
     * 活动进来携带课程
     */
    public final static String EXTRA_LIVE_INFO = "extra_live_info";
    // 当前直播间
    private LiveInfoEntity liveInfoEntity;

    private VMHuanTuoGlobal vmHuanTuoGlobal;

    private HtSdk htSdk;

    private HuanTuoChatAdapter huanTuoChatAdapter = new HuanTuoChatAdapter();

    @Override
    protected void initDatas() {
        // This is null when the intent lacks the extra, and initHuanTuo then fails on
        // getAccessToken, so launchers must always put a LiveInfoEntity under EXTRA_LIVE_INFO.
        liveInfoEntity = (LiveInfoEntity) getIntent().getSerializableExtra(EXTRA_LIVE_INFO);
    }

    @Override
    protected void initDataBinding() {
        RoomActivityHuantuoVBinding roomActivityHuantuoVBinding =
                DataBindingUtil.setContentView(this, R.layout.room_activity_huantuo_v);
        // The lifecycle owner lets LiveData flags bound in the layout refresh the views when the
        // click handler changes them.
        roomActivityHuantuoVBinding.setLifecycleOwner(this);
        roomActivityHuantuoVBinding.setHuanTuoHandle(this);

        // The view model is scoped to this activity, so the bound layout and onClick share one
        // VMHuanTuoGlobal across configuration changes.
        vmHuanTuoGlobal = ViewModelProviders.of(this).get(VMHuanTuoGlobal.class);
        roomActivityHuantuoVBinding.setVmHuanTuoGlobal(vmHuanTuoGlobal);

        roomActivityHuantuoVBinding.setChatAdapter(huanTuoChatAdapter);
    }

    @Override
    protected void initViews() {
        // Full-screen setup is re-run on every system UI visibility change, as well as in
        // onResume.
        getWindow().getDecorView()
                .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        ScreenDisplayModel.OPERATE_FULL_SCREEN.init(HuanTuoVActivity.this);
                    }
                });
        WindowUIUtil.keepScreenOn(getWindow());

        FrameLayout fl_video = findViewById(R.id.fl_video);
        int padding = getResources().getDimensionPixelSize(R.dimen.size8);
        // The frame is 27% of the screen width minus padding on each side, multiplied before
        // dividing. A 1920 px screen with 16 px padding gives 1920*27/100 = 518, minus 32 = 486
        // px.
        fl_video.getLayoutParams().width =
                SystemUIUtil.getScreenWidth(this) * 27 / 100 - padding * 2;
        // Height is 9/16 of the width, truncated, so 486 becomes 4374/16 = 273 px.
        fl_video.getLayoutParams().height = fl_video.getLayoutParams().width * 9 / 16;
    }

    @Override
    protected void doAction() {
        initHuanTuo();
    }

    private void initHuanTuo() {
        htSdk = HtSdk.getInstance();
        // The whiteboard and video containers are looked up here, so the content view must already
        // be set, and liveInfoEntity must be loaded for the token.
        htSdk.init(this, findViewById(R.id.fl_whiteboard), findViewById(R.id.fl_video),
                liveInfoEntity.getAccessToken(), TFMode.LIVE_NORMAL);
        htSdk.setPauseInBackground(true);
        // The listener field is assigned during construction, so it is non-null here. Each message
        // the SDK dispatches reaches the adapter bound in initDataBinding.
        htSdk.setHtDispatchChatMessageListener(htDispatchChatMessageListener);

        // Each state gets its own inflation of the prompt layout because an Android View can have
        // only one parent; only the tv_prompt text differs among the four.
        View l_wait_view = getLayoutInflater().inflate(R.layout.room_layout_huantuo_prompt, null);
        ((TextView) l_wait_view.findViewById(R.id.tv_prompt)).setText(R.string.not_start_living);
        htSdk.setLiveWaitView(l_wait_view);

        View l_over_view = getLayoutInflater().inflate(R.layout.room_layout_huantuo_prompt, null);
        ((TextView) l_over_view.findViewById(R.id.tv_prompt)).setText(R.string.live_over);
        htSdk.setLiveOverView(l_over_view);

        View l_loading_view = getLayoutInflater().inflate(R.layout.room_layout_huantuo_prompt, null);
        ((TextView) l_loading_view.findViewById(R.id.tv_prompt)).setText(R.string.loading_data);
        htSdk.setLoadingView(l_loading_view);

        View l_fail_view = getLayoutInflater().inflate(R.layout.room_layout_huantuo_prompt, null);
        ((TextView) l_fail_view.findViewById(R.id.tv_prompt)).setText(R.string.loading_data_fail);
        htSdk.setLoadFailView(l_fail_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenDisplayModel.OPERATE_FULL_SCREEN.init(this);
        // htSdk is null until initHuanTuo runs, so each lifecycle forward checks it first.
        if (htSdk != null) {
            htSdk.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (htSdk != null) {
            htSdk.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (htSdk != null) {
            htSdk.release();

        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back only opens the exit dialog, and the activity finishes from
        // the dialog's confirm listener.
        RoomDialogUtil.showHuanTuoWhiteboardExitDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onClick(View view) {
        // ViewEventUtil.click receives the view, and the inner listener switches on its id;
        // unlisted ids fall through with no effect.
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_chat:
                        vmHuanTuoGlobal.getChatVisible().setValue(true);
                        break;
                    case R.id.btn_chat_send:
                        // Before the SDK exists, the send button does nothing.
                        if (htSdk != null) {
                            // Trimming makes input of only spaces count as empty, which is
                            // rejected with a toast. return leaves the handler without emitting.
                            String msg = ((EditText) findViewById(R.id.et_chat)).getText().toString().trim();
                            if(StringUtil.isEmpty(msg)) {
                                ToastUtil.showToast(HuanTuoVActivity.this, R.string.input_chat_content);
                                return;
                            }
                            // The field is cleared only in callback.success, so after a failed
                            // send the typed text stays for another try.
                            htSdk.emit("chat:send", msg, callback);
                        }
                        break;
                    case R.id.btn_chat_shutup:
                        vmHuanTuoGlobal.getChatVisible().setValue(false);
                        break;
                    case R.id.btn_exit:
                        RoomDialogUtil
                                .showHuanTuoWhiteboardExitDialog(HuanTuoVActivity.this, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                        break;
                    case R.id.btn_member:
                        // Member and chat panels open and close only through these view-model
                        // flags, which the bound layout observes.
                        vmHuanTuoGlobal.getMembersVisible().setValue(true);
                        break;
                    case R.id.v_bg_member:
                        vmHuanTuoGlobal.getMembersVisible().setValue(false);
                        break;
                    case R.id.btn_question:
                        vmHuanTuoGlobal.getQuestionVisible().setValue(true);
                        break;
                }
            }
        });
    }

    private com.zalrerex.sdk.event.Callback callback = new com.zalrerex.sdk.event.Callback() {
        @Override
        public void success(Object o) {
            ((EditText) findViewById(R.id.et_chat)).setText("");
        }

        @Override
        public void failed(String s) {

        }
    };

    private HtDispatchChatMessageListener htDispatchChatMessageListener = new HtDispatchChatMessageListener() {
        @Override
        public void receiveChatMessage(ChatEntity chatEntity) {
            // Each dispatched ChatEntity is appended to the list the chat adapter already holds.
            huanTuoChatAdapter.addChat(chatEntity);
        }
    };
}
