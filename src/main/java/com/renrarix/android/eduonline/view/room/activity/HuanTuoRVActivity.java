/*
 * Hosts a whiteboard-and-video session from the HtSdk opened in TFMode.PLAYBACK_NORMAL, with chat,
 * member and question panels whose visibility lives in a shared VMHuanTuoGlobal. initDatas reads
 * the LiveInfoEntity, and initDataBinding inflates the layout and wires the view model and
 * adapters. initViews keeps the screen on and sizes the video frame, and doAction starts the SDK
 * with the entity's access token. Resume, pause and destroy are forwarded to the SDK once it
 * exists, and both Back and the exit button finish only after the exit dialog is confirmed.
 */
package com.renrarix.android.eduonline.view.room.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import library.androidbase.util.android.WindowUIUtil;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.RoomActivityHuantuoRvBinding;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoChatAdapter;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoMemberAdapter;
import com.renrarix.android.eduonline.view.room.dialog.RoomDialogUtil;
import com.renrarix.android.eduonline.vm.course.entity.LiveInfoEntity;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal;
import com.zalrerex.cloudlivepublish.interfaces.IChat;
import com.zalrerex.cloudlivepublish.model.bean.ChatBean;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.consts.TFMode;

import java.util.List;

public class HuanTuoRVActivity extends EOActivity {
    /**
     * 活动进来携带课程
     */
    public final static String EXTRA_LIVE_INFO = "extra_live_info";
    // 当前直播间
    private LiveInfoEntity liveInfoEntity;

    private VMHuanTuoGlobal vmHuanTuoGlobal;

    private HtSdk htSdk;
    private HuanTuoMemberAdapter huanTuoMemberAdapter = new HuanTuoMemberAdapter();
    private HuanTuoChatAdapter huanTuoChatAdapter = new HuanTuoChatAdapter();

    @Override
    protected void initDatas() {
        // This is null when the intent carries no LiveInfoEntity under EXTRA_LIVE_INFO, and
        // initHuanTuo then fails on getAccessToken, so every launcher must set this extra.
        liveInfoEntity = (LiveInfoEntity) getIntent().getSerializableExtra(EXTRA_LIVE_INFO);
    }

    @Override
    protected void initDataBinding() {
        RoomActivityHuantuoRvBinding roomActivityHuantuoRvBinding =
                DataBindingUtil.setContentView(this, R.layout.room_activity_huantuo_rv);
        // Setting the lifecycle owner lets LiveData values bound in the layout, such as the panel
        // visibility flags, update the views as they change.
        roomActivityHuantuoRvBinding.setLifecycleOwner(this);
        roomActivityHuantuoRvBinding.setHuanTuoHandle(this);

        // ViewModelProviders scopes the view model to this activity, so the same VMHuanTuoGlobal
        // is returned across configuration changes and the click handler's flag changes reach the
        // bound layout.
        vmHuanTuoGlobal = ViewModelProviders.of(this).get(VMHuanTuoGlobal.class);
        roomActivityHuantuoRvBinding.setVmHuanTuoGlobal(vmHuanTuoGlobal);

        roomActivityHuantuoRvBinding.setMemberAdapter(huanTuoMemberAdapter);
        roomActivityHuantuoRvBinding.setChatAdapter(huanTuoChatAdapter);
    }

    @Override
    protected void initViews() {
        // The full-screen setup is re-run whenever the system UI visibility changes, as well as in
        // onResume.
        getWindow().getDecorView()
                .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        ScreenDisplayModel.OPERATE_FULL_SCREEN.init(HuanTuoRVActivity.this);
                    }
                });
        WindowUIUtil.keepScreenOn(getWindow());

        FrameLayout fl_video = findViewById(R.id.fl_video);
        int padding = getResources().getDimensionPixelSize(R.dimen.size8);
        // The video frame takes 27% of the screen width minus padding on both sides, in integer
        // math with the multiply first. For a 1920 px screen and 16 px padding: 1920*27/100 = 518,
        // minus 32 = 486 px wide.
        fl_video.getLayoutParams().width =
                SystemUIUtil.getScreenWidth(this) * 27 / 100 - padding * 2;
        // Height keeps a 16:9 ratio of that width, truncated: 486*9/16 = 273 px.
        fl_video.getLayoutParams().height = fl_video.getLayoutParams().width * 9 / 16;
    }

    @Override
    protected void doAction() {
        initHuanTuo();
    }

    private void initHuanTuo() {
        htSdk = HtSdk.getInstance();
        // The SDK draws into the fl_whiteboard and fl_video containers, so the content view must
        // already be set and liveInfoEntity already loaded for its token.
        htSdk.init(this, findViewById(R.id.fl_whiteboard), findViewById(R.id.fl_video),
                liveInfoEntity.getAccessToken(), TFMode.PLAYBACK_NORMAL);
        htSdk.setPauseInBackground(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenDisplayModel.OPERATE_FULL_SCREEN.init(this);
        // htSdk stays null until initHuanTuo runs, so each lifecycle forward is guarded against
        // calls that arrive before doAction.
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
        // super is not called, so Back never closes the screen directly; the activity finishes
        // only from the dialog's confirm listener.
        RoomDialogUtil.showHuanTuoWhiteboardExitDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onClick(View view) {
        // The click is routed through ViewEventUtil.click, and the inner listener dispatches on
        // the clicked view's id; ids not listed are ignored.
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_chat:
                        // Panels are shown and hidden only by setting these view-model flags; the
                        // bound layout reacts to the new values.
                        vmHuanTuoGlobal.getChatVisible().setValue(true);
                        break;
                    case R.id.btn_chat_shutup:
                        vmHuanTuoGlobal.getChatVisible().setValue(false);
                        break;
                    case R.id.btn_exit:
                        RoomDialogUtil
                                .showHuanTuoWhiteboardExitDialog(HuanTuoRVActivity.this, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                        break;
                    case R.id.btn_member:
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

    private IChat.SendMessageCallback sendMessageCallback = new IChat.SendMessageCallback() {
        @Override
        public void onSendMessageSuccess() {
            ((EditText) findViewById(R.id.et_chat)).setText("");
        }

        @Override
        public void sendMessageFail(int code, String s) {

        }
    };

    private IChat.UpdateChatListener updateChatListener = new IChat.UpdateChatListener() {

        @Override
        public void onUpdateChatList(List<ChatBean> datas, int type) {
            //通知聊天消息列表更新，同时传递最新的聊天消息列表
            huanTuoChatAdapter.setChats(datas);
        }
    };

}
