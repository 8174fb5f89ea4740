/*
 * Drives the whiteboard toolbar: tool selection, the settings toggle, a teacher-only countdown
 * dialog, inserting an album image and adding a new whiteboard page. The chosen tool lives in
 * vmNetlessRoom's input type, which the radio group both writes and follows, so the selection
 * stays in step with other users of that view model. An image goes from the album result to a
 * token request on vmQNUploadFile, whose observer inserts the uploaded image into the whiteboard.
 * Room, whiteboard, message and courseware view models are shared through the activity, while
 * vmQNUploadFile is scoped to this fragment.
 */
package com.renrarix.android.eduonline.room.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.Scene;
import com.herewhite.sdk.domain.SceneState;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.app.view.activity.AlbumActivity;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMQNUploadFile;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpObserver;
import com.renrarix.android.eduonline.common.rb.RequestBeforeUtil;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessToolBinding;
import com.renrarix.android.eduonline.room.view.dialog.RoomDialogUtil;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessCourseware;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboard;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.List;

import library.androidbase.app.CustomOnClickListener;
import library.androidbase.app.ToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.BitmapUtil;
import library.androidbase.util.java.StringUtil;

public class NetlessToolFragment extends EOFragment {
    private static final int REQUEST_TAKE_EXERCISE = 1;
    /**
     * Passed to startActivityForResult when opening the album and checked again in
     * onActivityResult.
     */
    private static final int REQUEST_ALBUM = 2;

    private VMNetlessRoom vmNetlessRoom;
    private VMNetlessWhiteboard vmNetlessWhiteboard;
    private VMNetlessMessage vmNetlessMessage;
    private VMNetlessCourseware vmNetlessCourseware;
    private VMQNUploadFile vmQNUploadFile;

    /**
     * Saved by initViews for the observers in doAction, which look up views through it.
     */
    private View view;

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        vmNetlessRoom = ViewModelProviders.of(getActivity()).get(VMNetlessRoom.class);
        vmNetlessWhiteboard = ViewModelProviders.of(getActivity()).get(VMNetlessWhiteboard.class);
        vmNetlessMessage = ViewModelProviders.of(getActivity()).get(VMNetlessMessage.class);
        vmNetlessCourseware = ViewModelProviders.of(getActivity()).get(VMNetlessCourseware.class);
        // Scoped to this fragment rather than the activity, so each fragment instance gets its own
        // upload view model.
        vmQNUploadFile = ViewModelProviders.of(this).get(VMQNUploadFile.class);

        RoomFragmentNetlessToolBinding binding = DataBindingUtil.inflate(inflater, R.layout.room_fragment_netless_tool, container, false);

        binding.setLifecycleOwner(this);
        binding.setHandleNetlessTool(this);
        return binding;
    }

    @Override
    protected void initViews(View view) {
        this.view = view;

        RadioGroup group = view.findViewById(R.id.rg);
        group.setOnCheckedChangeListener(onCheckedChangeListener);

        // Students lose the countdown and add-page buttons; drawing tools and image insertion stay
        // available to everyone.
        if (!vmNetlessRoom.isTeacher()) {
            view.findViewById(R.id.btn_timing).setVisibility(View.GONE);
            view.findViewById(R.id.btn_add_whiteboard).setVisibility(View.GONE);
        }
    }

    @Override
    protected void doAction() {
        vmNetlessRoom.getSettingOpen().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                AppCompatImageView imageView = view.findViewById(R.id.btn_setting);
                // The arrow points down while settings are open and up while they are closed.
                imageView.setBackgroundResource(aBoolean ? R.mipmap.room_arrow_down : R.mipmap.room_arrow_up);
            }
        });
        vmNetlessRoom.getInputType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                RadioGroup group = view.findViewById(R.id.rg);
                // The input type is used as a child index, so the group's children must follow the
                // order the listener maps to 0 to 3. RadioGroup ignores a check of the button
                // already checked, so the round trip through the listener stops after one pass.
                group.check(group.getChildAt(integer).getId());
            }
        });

        vmQNUploadFile.getQnUploadResultData().observe(this, new HttpObserver<BaseRequestData, String>(getContext()) {

            @Override
            public void httpSuccess(BaseRequestData baseRequestData, List<String> list) {
                // The first result string is appended to a fixed base and passed through
                // ServerSetting.url to form the address the whiteboard loads.
                String uploadUrl = ServerSetting.url("http://qiniu.cdn.example/" + list.get(0));
                // Indices 1 and 2 match the order onActivityResult added the parameters: path,
                // width, height.
                int imageWidth = (int) baseRequestData.getParams().get(1);
                int imageHeight = (int) baseRequestData.getParams().get(2);
                vmNetlessWhiteboard.insertImage(uploadUrl, imageWidth, imageHeight);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are dropped before any extra is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        BaseRequestData baseRequestData;
        if (requestCode == REQUEST_ALBUM) {
            // Only the first returned path is used, even if several come back.
            String imagePath = data.getStringArrayListExtra("extra_urls").get(0);
            // The size is measured from the local file before upload, so it travels with the
            // request and can be read back on success.
            int[] imageSize = BitmapUtil.getBitmapWidthHeight(imagePath);
            int imageWidth = imageSize[0];
            int imageHeight = imageSize[1];
            // The request asks for an upload token; path, width and height are added in that order
            // because the success observer reads them back by index.
            baseRequestData = new BaseRequestData(true, "getQNUploadToken");
            baseRequestData.addParam(imagePath);
            baseRequestData.addParam(imageWidth);
            baseRequestData.addParam(imageHeight);
            RequestBeforeUtil.request(getContext(), baseRequestData, vmQNUploadFile);
        }
    }

    public void onClick(View v) {
        ViewEventUtil.click(v, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_setting:
                        // Flipping the current value toggles the panel, and the observer in
                        // doAction then swaps the arrow icon.
                        vmNetlessRoom.getSettingOpen().setValue(!vmNetlessRoom.getSettingOpen().getValue());
                        break;
                    case R.id.btn_timing:
                        RoomDialogUtil.showCreateTimingDialog(getContext(), customOnClickListener);
                        break;
                    case R.id.btn_add_image:
                        // Images can only be added once the whiteboard has joined; until then the
                        // tap is ignored.
                        if (!vmNetlessWhiteboard.getJoined().getValue()) {
                            return;
                        }
                        Intent intent = new Intent(getContext(), AlbumActivity.class);
                        // The album screen is asked to crop, without forcing a square shape.
                        intent.putExtra("extra_crop", true);
                        intent.putExtra("extra_square", false);
                        startActivityForResult(intent, REQUEST_ALBUM);
                        break;
                    case R.id.btn_add_whiteboard:
                        vmNetlessWhiteboard.getSceneState(new Promise<SceneState>() {
                            @Override
                            public void then(SceneState sceneState) {
                                // 读取场景列表
                                String scenePath = "ppt" + (sceneState.getScenes().length + 1);
                                // The new page is named from the scene count: with 3 scenes it
                                // becomes ppt4.
                                final Scene[] s = new Scene[1];
                                s[0] = new Scene(scenePath);
                                String sp = sceneState.getScenePath();
                                // The parent is the current scene path up to its last slash:
                                // /dir/ppt2 gives /dir, while /init gives an empty string, so the
                                // new page becomes /ppt4.
                                String path = sp.substring(0, sp.lastIndexOf("/"));
                                // 新场景路径
                                String newScenePath = path + "/" + scenePath;
                                // 添加场景到场景列表并跳转
                                vmNetlessWhiteboard.putScenes(path, s, sceneState.getIndex() + 1);
                                // The page is put right after the current scene index, then the
                                // whiteboard switches to it by its full path.
                                vmNetlessWhiteboard.setScenePath(newScenePath);
                                // Flipping the boolean serves only as a signal that tells
                                // courseware observers to reload; no data travels with it.
                                vmNetlessCourseware.getRefreshPath().setValue(!vmNetlessCourseware.getRefreshPath().getValue());
                            }

                            @Override
                            public void catchEx(SDKError sdkError) {

                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * 输入改变监听器
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Each tool button maps to a fixed input type from 0 to 3; any other id leaves the
            // type unchanged.
            switch (i) {
                case R.id.rb_select:
                    vmNetlessRoom.getInputType().setValue(0);
                    break;
                case R.id.rb_pen:
                    vmNetlessRoom.getInputType().setValue(1);
                    break;
                case R.id.rb_graph:
                    vmNetlessRoom.getInputType().setValue(2);
                    break;
                case R.id.rb_eraser:
                    vmNetlessRoom.getInputType().setValue(3);
                    break;
            }
        }
    };

    /**
     * 点击监听器
     */
    private CustomOnClickListener<Dialog> customOnClickListener = new CustomOnClickListener<Dialog>() {
        @Override
        public void onClick(Dialog dialog) {
            // Either field may be left empty, but not both.
            String timingSecond = ((AppCompatEditText) dialog.findViewById(R.id.et_second)).getText().toString().trim();
            String timingMinuet = ((AppCompatEditText) dialog.findViewById(R.id.et_minute)).getText().toString().trim();
            if (StringUtil.isEmpty(timingSecond) && StringUtil.isEmpty(timingMinuet)) {
                ToastUtil.showToast(getContext(), R.string.please_input_time);
                return;
            }

            // Seconds and minutes are added: 2 minutes and 30 seconds give 150, so the message is
            // timing#150; seconds above 59 are simply added, so 90 seconds equals 1 minute 30.
            long time = 0;
            if (!StringUtil.isEmpty(timingSecond)) {
                time += Integer.parseInt(timingSecond);
            }
            if (!StringUtil.isEmpty(timingMinuet)) {
                time += Integer.parseInt(timingMinuet) * 60;
            }

            // Rejects totals of zero or less, such as both fields holding 0.
            if (time <= 0) {
                ToastUtil.showToast(getContext(), R.string.please_input_time);
                return;
            }

            vmNetlessMessage.sendChannelMessage("timing#" + time, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // The dialog closes only once the message was sent; on failure it stays open
                    // so the time can be sent again.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {

                }
            });
        }
    };
}
