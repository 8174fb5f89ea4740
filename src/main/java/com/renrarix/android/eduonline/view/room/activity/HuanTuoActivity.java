/*
 * Runs a landscape live-teaching room. It logs in to the live SDK with the token from the
 * launching intent and asks whether the course may go live, and only after that creates the
 * stream, whiteboard, member, document, upload and chat presenters. Toolbar clicks mostly write
 * values into the shared VMHuanTuoGlobal view model, and observers registered in doAction pass
 * those values on to the live or whiteboard presenter. Because the presenter fields stay null
 * until the allow-to-live callback runs, the handlers check them before use. Documents, uploaded
 * photos and added blank boards all become whiteboard pages, and the page-thumbnail adapter is
 * rebuilt from the whiteboard's current page and page list after each change.
 */
package com.renrarix.android.eduonline.view.room.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import library.androidbase.util.android.WindowUIUtil;
import library.androidbase.util.java.StringUtil;
import com.common.app.ToastUtil;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.RoomActivityHuantuoBinding;
import com.renrarix.android.eduonline.app.view.activity.AlbumActivity;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoChatAdapter;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoDocumentAdapter;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoDocumentDetailAdapter;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoMemberAdapter;
import com.renrarix.android.eduonline.view.room.dialog.RoomDialogUtil;
import com.renrarix.android.eduonline.vm.course.entity.LiveInfoEntity;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal;
import com.zalrerex.cloudlivepublish.CloudLiveSdkIniter;
import com.zalrerex.cloudlivepublish.interfaces.IChat;
import com.zalrerex.cloudlivepublish.interfaces.ICourse;
import com.zalrerex.cloudlivepublish.interfaces.IDocument;
import com.zalrerex.cloudlivepublish.interfaces.IFileTransfer;
import com.zalrerex.cloudlivepublish.interfaces.ILive;
import com.zalrerex.cloudlivepublish.interfaces.ILogin;
import com.zalrerex.cloudlivepublish.interfaces.IMember;
import com.zalrerex.cloudlivepublish.interfaces.IWhiteBoard;
import com.zalrerex.cloudlivepublish.model.bean.ChatBean;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;
import com.zalrerex.cloudlivepublish.model.bean.DocDataBean;
import com.zalrerex.cloudlivepublish.model.bean.DocDetailBean;
import com.zalrerex.cloudlivepublish.model.bean.MemberInfoBean;
import com.zalrerex.cloudlivepublish.model.bean.UploadDocDataBean;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;
import com.zalrerex.cloudlivepublish.presenter.ChatPresenterImpl;
import com.zalrerex.cloudlivepublish.presenter.CoursePresenterImpl;
import com.zalrerex.cloudlivepublish.presenter.DocumentPresenterImpl;
import com.zalrerex.cloudlivepublish.presenter.FileTransferPresenterImpl;
import com.zalrerex.cloudlivepublish.presenter.LivePresenterImpl;
import com.zalrerex.cloudlivepublish.presenter.MemberPresenterImpl;
import com.zalrerex.cloudlivepublish.presenter.UserManager;
import com.zalrerex.cloudlivepublish.whiteboard.WhiteBoardPresenterImpl;
import com.zalrerex.livepublish.view.AspectTextureView;
import com.zalrerex.whiteboard.model.PageBean;
import com.zalrerex.whiteboard.view.CloudWhiteBoardView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Screen for one live session. doAction needs liveInfoEntity from initDatas and vmHuanTuoGlobal
 * from initDataBinding to be set before it runs, because it reads the token and registers
 * observers on the view model.
 */
public class HuanTuoActivity extends EOActivity {
    /**
     * Intent key under which the launcher must put a Serializable LiveInfoEntity. initDatas casts
     * the extra and initHuanTuo reads its token and course fields, so a missing extra leaves
     * liveInfoEntity null when login starts.
     */
    public static final String EXTRA_LIVE_INFO = "extra_live_info";

    /**
     * Request codes that onActivityResult uses to tell the two child screens apart. The exercise
     * camera result carries one path in "extra_path", and the album result carries a list in
     * "extra_urls".
     */
    private static final int REQUEST_TAKE_EXERCISE = 1;
    private static final int REQUEST_ALBUM = 2;

    private LiveInfoEntity liveInfoEntity;

    private VMHuanTuoGlobal vmHuanTuoGlobal;

    /**
     * Created when the activity is constructed, unlike the other presenters. It is used only to
     * ask whether the course described by liveInfoEntity may go live.
     */
    private ICourse.CoursePresenter coursePresenter = new CoursePresenterImpl();

    /**
     * These presenters stay null until onAllowedToLive runs on the main thread. Every observer,
     * click branch and lifecycle method that uses one of them checks it for null first, or relies
     * on the UI flow that only reaches it after setup.
     */
    private ILive.LivePresenter livePresenterImpl;
    private IWhiteBoard.WhiteBoardPresenter whiteBoardPresenterImpl;
    private IMember.MemberPresenter memberPresenterImpl;
    private IDocument.DocumentPresenter documentPresenterImpl;
    private IChat.ChatPresenter chatPresenter;

    /**
     * Holds the last message from a failed login, a refused allow-to-live check or a failed stream
     * start. btn_start shows it again only while livePresenterImpl is still null; once the
     * presenter exists, a click starts the stream instead.
     */
    private String error;

    /**
     * Whiteboard view added to fl_whiteboard in initWhiteBoardPresenter and handed to the
     * whiteboard presenter, which draws pages into it.
     */
    private CloudWhiteBoardView cloudWhiteBoardView;

    /**
     * Created with the other presenters after the allow-to-live check. onActivityResult uses it to
     * upload the photo chosen in a child screen.
     */
    private  FileTransferPresenterImpl fileTransferPresenterImpl;

    @Override
    protected void initDatas() {
        // The cast assumes the launcher stored a LiveInfoEntity under this key. A different
        // Serializable type would throw ClassCastException here.
        liveInfoEntity = (LiveInfoEntity) getIntent().getSerializableExtra(EXTRA_LIVE_INFO);

        // The adapters are field initializers, so they already exist here. Clicks on a document or
        // a page thumbnail reach the listeners defined near the end of this class.
        huanTuoDocumentAdapter.setOnClickDocumentListener(onClickDocumentListener);
        huanTuoDocumentDetailAdapter.setOnClickDocumentPictureListener(onClickDocumentPictureListener);
    }

    @Override
    protected void initDataBinding() {
        // Inflates the room layout through data binding and makes it the content view, so the
        // binding's setters below feed expressions in that layout.
        RoomActivityHuantuoBinding roomActivityHuantuoBinding = DataBindingUtil.setContentView(this, R.layout.room_activity_huantuo);
        // Lets the layout observe LiveData in the view model, so panel visibility and toggles
        // redraw when the click handler changes a value.
        roomActivityHuantuoBinding.setLifecycleOwner(this);
        // Exposes this activity to the layout as huanTuoHandle, the object whose onClick the
        // layout can use for its buttons.
        roomActivityHuantuoBinding.setHuanTuoHandle(this);

        // The view model is scoped to this activity, so the same instance and its cached document
        // details survive a configuration change.
        vmHuanTuoGlobal = ViewModelProviders.of(this).get(VMHuanTuoGlobal.class);
        roomActivityHuantuoBinding.setVmHuanTuoGlobal(vmHuanTuoGlobal);

        // All four adapters are handed to the layout here. Later code updates them in place with
        // setMembers, setDocuments, setPictures and setChats.
        roomActivityHuantuoBinding.setMemberAdapter(huanTuoMemberAdapter);
        roomActivityHuantuoBinding.setDocumentAdapter(huanTuoDocumentAdapter);
        roomActivityHuantuoBinding.setDocumentDetailAdapter(huanTuoDocumentDetailAdapter);
        roomActivityHuantuoBinding.setChatAdapter(huanTuoChatAdapter);
    }

    @Override
    protected void initViews() {
        // Full-screen mode is applied again whenever system UI visibility changes, for example
        // when a touch brings the bars back, so the room keeps the whole display.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                ScreenDisplayModel.OPERATE_FULL_SCREEN.init(HuanTuoActivity.this);
            }
        });
        // Keeps the display from sleeping while the session window is shown.
        WindowUIUtil.keepScreenOn(getWindow());

        FrameLayout flVideo = findViewById(R.id.fl_video);
        int margin = getResources().getDimensionPixelSize(R.dimen.size8);
        // The video box takes 27 percent of the screen width minus a size8 margin on each side.
        // For a 2000 px wide screen and a 16 px margin: 2000*27/100 = 540, and 540 - 32 = 508 px.
        flVideo.getLayoutParams().width = SystemUIUtil.getScreenWidth(this) * 27 / 100 - margin * 2;
        // The height keeps a 16:9 frame using integer division. With the width of 508 px, 508*9/16
        // = 285 px, because the remainder is dropped.
        flVideo.getLayoutParams().height = flVideo.getLayoutParams().width * 9 / 16;
    }

    @Override
    protected void doAction() {
        // Login starts asynchronously before the observers below are registered. Any value an
        // observer receives while a presenter is still null is dropped by its null check rather
        // than queued.
        initHuanTuo();

        // Maps the video toggle to the camera: true opens it and false closes it. The btn_camera
        // branch and onActivityResult also close and reopen the camera directly, without changing
        // this value.
        vmHuanTuoGlobal.getVideoOpen().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (livePresenterImpl == null) {
                    return;
                }

                if (value) {
                    livePresenterImpl.openCamera();
                } else {
                    livePresenterImpl.closeCamera();
                }
            }
        });
        // The SDK takes a mute flag, so the audio-open value is inverted. For example, audioOpen
        // false gives setIsMute(true).
        vmHuanTuoGlobal.getAudioOpen().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (livePresenterImpl == null) {
                    return;
                }

                livePresenterImpl.setIsMute(!value);
            }
        });

        // Chooses the whiteboard draw type from the input mode. Mode 0 uses the stored pen type
        // and mode 2 uses the stored graph; any other mode is passed straight through. For
        // example, the eraser button sets 15, which reaches setDrawType(15) unchanged.
        vmHuanTuoGlobal.getInputType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer value) {
                if (whiteBoardPresenterImpl == null) {
                    return;
                }

                if (value == 0) {
                    whiteBoardPresenterImpl.setDrawType(vmHuanTuoGlobal.getPenType().getValue());
                } else if (value == 2) {
                    whiteBoardPresenterImpl.setDrawType(vmHuanTuoGlobal.getGraph().getValue());
                } else {
                    whiteBoardPresenterImpl.setDrawType(value);
                }
            }
        });
        // The view model stores a colour resource id, not a colour value, so it is resolved
        // through resources before it reaches the whiteboard.
        vmHuanTuoGlobal.getPenColor().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer value) {
                if (whiteBoardPresenterImpl == null) {
                    return;
                }

                whiteBoardPresenterImpl.setPaintColor(getResources().getColor(value));
            }
        });
        // Stroke size is stored as a dimension resource id and converted to whole pixels here.
        // This means the same button gives thicker lines on denser screens.
        vmHuanTuoGlobal.getStrokeSize().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer value) {
                if (whiteBoardPresenterImpl == null) {
                    return;
                }

                whiteBoardPresenterImpl.setStrokeSize(getResources().getDimensionPixelSize(value));
            }
        });
        // A new pen style takes effect only while the input mode is 0. In text mode (5), for
        // instance, the choice is only stored, and the input-type observer applies it when the pen
        // button sets mode 0.
        vmHuanTuoGlobal.getPenType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer value) {
                if (whiteBoardPresenterImpl == null) {
                    return;
                }

                if (vmHuanTuoGlobal.getInputType().getValue() == 0) {
                    whiteBoardPresenterImpl.setDrawType(value);
                }
            }
        });
        // Same rule as the pen style, for mode 2. Picking the circle shape (3) while in pen mode
        // only stores it until the graph button selects mode 2.
        vmHuanTuoGlobal.getGraph().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer value) {
                if (whiteBoardPresenterImpl == null) {
                    return;
                }

                if (vmHuanTuoGlobal.getInputType().getValue() == 2) {
                    whiteBoardPresenterImpl.setDrawType(value);
                }
            }
        });
        // Text size, like stroke size, is a dimension resource id resolved to pixels here.
        vmHuanTuoGlobal.getTextSize().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer value) {
                if (whiteBoardPresenterImpl == null) {
                    return;
                }

                whiteBoardPresenterImpl.setTextSize(getResources().getDimensionPixelSize(value));
            }
        });
    }

    /**
     * Initialises the SDK and logs in with the session token. On failure the message is kept in
     * error and shown as a toast, and no presenters are created, so the room stays inert apart
     * from its panels.
     */
    private void initHuanTuo() {
        CloudLiveSdkIniter.init(this);
        UserManager.getInstance().login(this, liveInfoEntity.getToken(), new ILogin.LoginCallback() {
            @Override
            public void onLoginFail(int errorCode, String errorMsg) {
                error = errorMsg;
                ToastUtil.showToast(HuanTuoActivity.this, errorMsg);
            }

            @Override
            public void onLoginSuccess(UserBean user) {
                // The single-item Observable is used only to move work to the main thread: the
                // consumer runs on the Android main thread, whatever thread delivered the login
                // callback.
                Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer value) throws Exception {
                        // Builds the course description that the allow-to-live check needs from
                        // the intent's LiveInfoEntity. The start-time field is assigned as it is
                        // spelled on CourseBean.
                        CourseBean course = new CourseBean();
                        course.courseId = liveInfoEntity.getCourseId();
                        course.courseName = liveInfoEntity.getCourseName();
                        course.detailStratTime = liveInfoEntity.getStartTimeDetail();
                        course.detailEndTime = liveInfoEntity.getEndTimeDetail();

                        coursePresenter.checkAllowedToLive(course, checkAllowToLiveCallback);
                    }
                });
            }
        });
    }

    /**
     * The result of the allow-to-live check decides whether the room gets working presenters at
     * all. A refusal only records and shows the message.
     */
    private ICourse.CheckAllowToLiveCallback checkAllowToLiveCallback = new ICourse.CheckAllowToLiveCallback() {
        @Override
        public void onAllowedToLive(CourseBean course) {
            // Presenter setup adds views to the layout, so it is moved to the main thread in the
            // same way as after login.
            Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer value) throws Exception {
                    // The live presenter is created first, and if prepare fails it calls finish.
                    // The remaining presenters are still created in that case, and onDestroy
                    // releases them.
                    initLivePresenter();
                    initWhiteBoardPresenter();
                    initMemberPresenter();
                    initDocumentPresenter();
                    initUploadDocPresenter();
                    initChatPresenter();
                }
            });
        }

        @Override
        public void onNotAllowedToLive(int errorCode, String errorMsg) {
            error = errorMsg;
            ToastUtil.showToast(HuanTuoActivity.this, errorMsg);
        }
    };

    /**
     * Adds a full-size texture view to fl_video for the camera preview and creates the live
     * presenter on it in landscape. If prepare returns false the activity finishes and onResume is
     * skipped.
     */
    private void initLivePresenter() {
        FrameLayout flVideo = findViewById(R.id.fl_video);
        AspectTextureView videoAspectTextureView = new AspectTextureView(this);
        flVideo.addView(videoAspectTextureView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        livePresenterImpl = new LivePresenterImpl(this, videoAspectTextureView);

        livePresenterImpl.setOrientation(Configuration.ORIENTATION_LANDSCAPE);
        livePresenterImpl.setLiveListener(liveListener);
        boolean initLive = livePresenterImpl.prepare();
        if (!initLive) {
            finish();
            return;
        }
        // Called here because the activity's own onResume already ran while the presenter was
        // null. Later resumes forward it from onResume.
        livePresenterImpl.onResume();
    }

    /**
     * Reacts to stream events. A successful start marks the room as live and begins sending
     * whiteboard operations; the stop and kick callbacks do nothing.
     */
    private ILive.LiveListener liveListener = new ILive.LiveListener() {
        @Override
        public void onStartLiveSuccess() {
            vmHuanTuoGlobal.getLiving().setValue(true);
            // The whiteboard presenter is created right after the live presenter in the same
            // main-thread block, and a stream starts only from btn_start, so it exists by the time
            // this runs.
            whiteBoardPresenterImpl.startSendOperateCommand();
        }

        @Override
        public void onStartLiveFail(String errorMsg) {
            error = errorMsg;
            ToastUtil.showToast(HuanTuoActivity.this, errorMsg);
        }

        @Override
        public void onStopLiveSuccess() {

        }

        @Override
        public void onStopLiveFail(String errorMsg) {

        }

        @Override
        public void onKickZhubo() {

        }
    };

    /**
     * Creates the whiteboard view inside fl_whiteboard, binds the presenter to it, and adds a
     * first white page so there is something to draw on before any document is opened.
     */
    private void initWhiteBoardPresenter() {
        FrameLayout flWhiteboard = findViewById(R.id.fl_whiteboard);
        cloudWhiteBoardView = new CloudWhiteBoardView(this);
        flWhiteboard.addView(cloudWhiteBoardView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        whiteBoardPresenterImpl = new WhiteBoardPresenterImpl();
        whiteBoardPresenterImpl.setWhiteboardView(cloudWhiteBoardView);
        whiteBoardPresenterImpl.addWhiteBoard(getResources().getColor(R.color.color_white));

        vmHuanTuoGlobal.initWhiteBoard();
    }

    /**
     * Requests the document list once. The result goes to getDocumentListCallback, which fills the
     * document adapter.
     */
    private void initDocumentPresenter() {
        documentPresenterImpl = new DocumentPresenterImpl(this);
        documentPresenterImpl.getDocumentList(getDocumentListCallback);
    }

    /**
     * Only constructed here. Uploads start from onActivityResult after a photo is taken or chosen.
     */
    private void initUploadDocPresenter() {
        fileTransferPresenterImpl = new FileTransferPresenterImpl();
    }

    /**
     * New and existing chat messages arrive through updateChatListener, which replaces the chat
     * adapter's contents.
     */
    private void initChatPresenter() {
        chatPresenter = new ChatPresenterImpl();
        chatPresenter.setUpdateChatListener(updateChatListener);
    }

    /**
     * Requests the member list. The live update listener is attached only after this first fetch
     * succeeds, so updates are not applied on top of a missing first list.
     */
    private void initMemberPresenter() {
        memberPresenterImpl = new MemberPresenterImpl();
        memberPresenterImpl.getMemberList(getMemberListCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Full-screen mode is applied again on each resume, because other screens such as the
        // album or the camera may have changed the system UI.
        ScreenDisplayModel.OPERATE_FULL_SCREEN.init(this);

        // Forwards the resume to the stream once it exists, in pairs with the pause below.
        if (livePresenterImpl != null) {
            livePresenterImpl.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (livePresenterImpl != null) {
            livePresenterImpl.onPause();
        }
    }

    /**
     * Destroys each presenter that was created. The null checks cover sessions where login or the
     * allow-to-live check failed, so that only some or none of them exist.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (livePresenterImpl != null) {
            livePresenterImpl.onDestroy();
        }

        if (whiteBoardPresenterImpl != null) {
            whiteBoardPresenterImpl.destroy();
        }

        if (memberPresenterImpl != null) {
            memberPresenterImpl.destroy();
        }

        if (documentPresenterImpl != null) {
            documentPresenterImpl.destroy();
        }

        if (fileTransferPresenterImpl != null) {
            fileTransferPresenterImpl.destroy();
        }

        if (chatPresenter != null) {
            chatPresenter.destroy();
        }
    }

    /**
     * Back does not leave directly. It opens the exit dialog, and only its confirm action stops a
     * running stream and finishes the activity.
     */
    @Override
    public void onBackPressed() {
        RoomDialogUtil.showHuanTuoWhiteboardExitDialog(HuanTuoActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (livePresenterImpl != null) {
                    livePresenterImpl.stopLive();
                }
                finish();
            }
        });
    }

    /**
     * Entry point for the layout's clicks. It passes the view and an inner listener to
     * ViewEventUtil.click, and the inner switch maps each view id to a view model change or a
     * presenter call.
     */
    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_member:
                        vmHuanTuoGlobal.getMembersVisible().setValue(true);
                        break;
                    // Touching the dimmed background behind a panel closes that panel, in the same
                    // way as the other v_bg_ ids below.
                    case R.id.v_bg_member:
                        vmHuanTuoGlobal.getMembersVisible().setValue(false);
                        break;
                    case R.id.btn_document:
                        vmHuanTuoGlobal.getDocumentsVisible().setValue(true);
                        break;
                    // Leaves the page-thumbnail view and returns to the document list inside the
                    // documents panel.
                    case R.id.btn_document_back:
                        vmHuanTuoGlobal.getPicturesVisible().setValue(false);
                        break;
                    // Closing the documents panel also hides the add-file menu, so it does not
                    // stay open on its own.
                    case R.id.v_bg_document:
                        vmHuanTuoGlobal.getDocumentsVisible().setValue(false);
                        vmHuanTuoGlobal.getAddFilesVisible().setValue(false);
                        break;
                    case R.id.btn_question:
                        vmHuanTuoGlobal.getQuestionVisible().setValue(true);
                        break;
                    case R.id.btn_chat:
                        vmHuanTuoGlobal.getChatVisible().setValue(true);
                        break;
                    case R.id.btn_chat_shutup:
                        vmHuanTuoGlobal.getChatVisible().setValue(false);
                        break;
                    // The toggle is only flipped once the live presenter exists. The videoOpen
                    // observer then opens or closes the camera.
                    case R.id.btn_video:
                        if (livePresenterImpl != null) {
                            vmHuanTuoGlobal.getVideoOpen().setValue(!vmHuanTuoGlobal.getVideoOpen().getValue());
                        }
                        break;
                    case R.id.btn_audio:
                        if (livePresenterImpl != null) {
                            vmHuanTuoGlobal.getAudioOpen().setValue(!vmHuanTuoGlobal.getAudioOpen().getValue());
                        }
                        break;
                    // The tool button and the toolbox background both flip the same flag, so a
                    // second tap or a tap outside the toolbox closes it.
                    case R.id.btn_tool:
                    case R.id.v_bg_tool_box:
                        vmHuanTuoGlobal.getConfigerOpen().setValue(!vmHuanTuoGlobal.getConfigerOpen().getValue());
                        break;
                    // Same confirm-then-stop-then-finish flow as the back button.
                    case R.id.btn_exit:
                        RoomDialogUtil.showHuanTuoWhiteboardExitDialog(HuanTuoActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (livePresenterImpl != null) {
                                    livePresenterImpl.stopLive();
                                }
                                finish();
                            }
                        });
                        break;
                    // Each whiteboard button returns from the inner onClick while the whiteboard
                    // presenter is null, so taps made before setup finishes are ignored.
                    case R.id.btn_undo:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        whiteBoardPresenterImpl.undoDrawable();
                        break;
                    case R.id.btn_redo:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        whiteBoardPresenterImpl.redoDrawable();
                        break;
                    case R.id.btn_previous:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        whiteBoardPresenterImpl.prePage();
                        break;
                    case R.id.btn_next:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        whiteBoardPresenterImpl.nextPage();
                        break;
                    case R.id.btn_clear:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        whiteBoardPresenterImpl.cleanPage();
                        break;
                    // The mode buttons store an input type that the input-type observer reads: pen
                    // sets 0, eraser 15, text 5 and graph 2.
                    case R.id.btn_pen:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getInputType().setValue(0);
                        break;
                    case R.id.btn_eraser:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getInputType().setValue(15);
                        break;
                    case R.id.btn_text:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getInputType().setValue(5);
                        break;
                    case R.id.btn_graph:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getInputType().setValue(2);
                        break;
                    // Colour buttons store colour resource ids, which the pen-colour observer
                    // resolves to actual colours.
                    case R.id.btn_color_black:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getPenColor().setValue(R.color.color3);
                        break;
                    case R.id.btn_color_white:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getPenColor().setValue(R.color.color_white);
                        break;
                    case R.id.btn_color_red:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }

                        vmHuanTuoGlobal.getPenColor().setValue(R.color.color12);
                        break;
                    case R.id.btn_color_yellow:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getPenColor().setValue(R.color.color13);
                        break;
                    case R.id.btn_color_green:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getPenColor().setValue(R.color.color14);
                        break;
                    case R.id.btn_color_blue:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getPenColor().setValue(R.color.color15);
                        break;
                    case R.id.btn_color_purple:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getPenColor().setValue(R.color.color16);
                        break;
                    // Line-width buttons store dimension resource ids from size2 to size10, which
                    // the stroke observer converts to pixels.
                    case R.id.btn_line_witdh2:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getStrokeSize().setValue(R.dimen.size2);
                        break;
                    case R.id.btn_line_witdh4:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getStrokeSize().setValue(R.dimen.size4);
                        break;
                    case R.id.btn_line_witdh6:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getStrokeSize().setValue(R.dimen.size6);
                        break;
                    case R.id.btn_line_witdh8:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getStrokeSize().setValue(R.dimen.size8);
                        break;
                    case R.id.btn_line_witdh10:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getStrokeSize().setValue(R.dimen.size10);
                        break;
                    // Pen-style values 0, 1, 4 and 6 become the draw type only while the input
                    // mode is 0.
                    case R.id.btn_pen_normal:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getPenType().setValue(0);
                        break;
                    case R.id.btn_pen_line:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getPenType().setValue(1);
                        break;
                    case R.id.btn_pen_arrow:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getPenType().setValue(4);
                        break;
                    case R.id.btn_pen_dottedline:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getPenType().setValue(6);
                        break;
                    // Shape values 2 and 3 become the draw type only while the input mode is 2.
                    case R.id.btn_graph_rect:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getGraph().setValue(2);
                        break;
                    case R.id.btn_graph_circle:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getGraph().setValue(3);
                        break;
                    // Text-size buttons store dimension resource ids, which the text-size observer
                    // converts to pixels.
                    case R.id.btn_wordsize10:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getTextSize().setValue(R.dimen.size10);
                        break;
                    case R.id.btn_wordsize14:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getTextSize().setValue(R.dimen.size14);
                        break;
                    case R.id.btn_wordsize18:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getTextSize().setValue(R.dimen.size18);
                        break;
                    // Starts the stream once the live presenter exists. Before that it repeats any
                    // stored error so the user sees why nothing happens; with no error yet, the
                    // tap does nothing.
                    case R.id.btn_start:
                        if (livePresenterImpl != null) {
                            livePresenterImpl.startLive();
                        } else {
                            if (!StringUtil.isEmpty(error)) {
                                ToastUtil.showToast(HuanTuoActivity.this, error);
                            }
                        }
                        break;
                    case R.id.btn_document_add:
                        vmHuanTuoGlobal.getAddFilesVisible().setValue(true);
                        break;
                    case R.id.v_bg_add_file_all:
                        vmHuanTuoGlobal.getAddFilesVisible().setValue(false);
                        break;
                    // Closes the add-file menu and the live camera, then opens the exercise camera
                    // after a one-second delay. onActivityResult reopens the live camera in both
                    // the OK and the cancel case.
                    case R.id.btn_camera:
                        if (livePresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getAddFilesVisible().setValue(false);
                        // The live camera is released before the exercise camera screen opens. It
                        // is reopened when that screen returns.
                        livePresenterImpl.closeCamera();

                        // The timer emits once after 1000 ms, and the activity is started from the
                        // consumer.
                        Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long value) throws Exception {
                                Intent intent = new Intent(HuanTuoActivity.this, TakeExerciseActivity.class);
                                startActivityForResult(intent, REQUEST_TAKE_EXERCISE);
                            }
                        });
                        break;
                    // Opens the album with cropping on and a non-square crop. The chosen image
                    // comes back under REQUEST_ALBUM.
                    case R.id.btn_album:
                        vmHuanTuoGlobal.getAddFilesVisible().setValue(false);

                        Intent intent = new Intent(HuanTuoActivity.this, AlbumActivity.class);
                        intent.putExtra("extra_crop", true);
                        intent.putExtra("extra_square", false);
                        startActivityForResult(intent, REQUEST_ALBUM);
                        break;
                    // Appends a blank white page and rebuilds the thumbnails from the presenter's
                    // current page and page list, so the new board appears in the panel.
                    case R.id.btn_add_whiteboard:
                        if (whiteBoardPresenterImpl == null) {
                            return;
                        }
                        vmHuanTuoGlobal.getAddFilesVisible().setValue(false);
                        whiteBoardPresenterImpl.addWhiteBoard(getResources().getColor(R.color.color_white));

                        huanTuoDocumentDetailAdapter.setPictures(whiteBoardPresenterImpl.getCurrentPage(), whiteBoardPresenterImpl.getPageInfoList());
                        break;
                    // Sends the trimmed text of et_chat. Blank or whitespace-only input shows a
                    // prompt and sends nothing, and the field is cleared only after a successful
                    // send.
                    case R.id.btn_chat_send:
                        if (chatPresenter == null) {
                            return;
                        }

                        String chatContent = ((EditText) findViewById(R.id.et_chat)).getText().toString().trim();
                        if (StringUtil.isEmpty(chatContent)) {
                            ToastUtil.showToast(HuanTuoActivity.this, R.string.input_chat_content);
                            return;
                        }

                        chatPresenter.sendMessage(chatContent, sendMessageCallback);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed child screens only get the live camera back, so data is only read
        // after RESULT_OK.
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_TAKE_EXERCISE) {
                livePresenterImpl.openCamera();
            }
            return;
        }

        // After a photo is taken, shows the loading view, reopens the live camera, and uploads the
        // single path returned under "extra_path". updateImageCallback hides the loading view on
        // both success and failure.
        if (requestCode == REQUEST_TAKE_EXERCISE) {
            showLoadingView();
            livePresenterImpl.openCamera();

            List<String> paths = new ArrayList<>();
            paths.add(data.getStringExtra("extra_path"));

            fileTransferPresenterImpl.uploadImages(paths, updateImageCallback);
        } else if (requestCode == REQUEST_ALBUM) {
            ArrayList<String> paths = data.getStringArrayListExtra("extra_urls");
            String path = paths.get(0);

            showLoadingView();
            List<String> tmpPaths = new ArrayList<>();
            tmpPaths.add(path);
            fileTransferPresenterImpl.uploadImages(tmpPaths, updateImageCallback);
        }
    }

    /**
     * Adapters are created with the activity, so initDatas and initDataBinding can wire them
     * before any data arrives. The callbacks below replace their contents.
     */
    private HuanTuoMemberAdapter huanTuoMemberAdapter = new HuanTuoMemberAdapter();
    private HuanTuoDocumentAdapter huanTuoDocumentAdapter = new HuanTuoDocumentAdapter();
    private HuanTuoDocumentDetailAdapter huanTuoDocumentDetailAdapter = new HuanTuoDocumentDetailAdapter();
    private HuanTuoChatAdapter huanTuoChatAdapter = new HuanTuoChatAdapter();

    /**
     * Each update replaces the whole member list in the adapter. The member count callback is
     * ignored.
     */
    private IMember.UpdateMemberListener updateMemberListener = new IMember.UpdateMemberListener() {
        @Override
        public void onUpdateMemberList(List<MemberInfoBean> members) {
            huanTuoMemberAdapter.setMembers(members);
        }

        @Override
        public void onUpdateMemberNum(int totalNumOfMembers) {

        }
    };

    /**
     * Shows the first member snapshot, then subscribes to updates. A failed fetch leaves the list
     * empty and attaches no update listener.
     */
    private IMember.GetMemberListCallback getMemberListCallback = new IMember.GetMemberListCallback() {
        @Override
        public void success(List<MemberInfoBean> members) {
            huanTuoMemberAdapter.setMembers(members);
            memberPresenterImpl.setUpdateMemberListener(updateMemberListener);
        }

        @Override
        public void fail(String err) {

        }
    };

    /**
     * A null list is ignored, so the adapter keeps whatever it showed before.
     */
    private IDocument.GetDocumentListCallback getDocumentListCallback = new IDocument.GetDocumentListCallback() {
        @Override
        public void onGetDocuments(List<DocDataBean> list) {
            if (list == null) {
                return;
            }

            huanTuoDocumentAdapter.setDocuments(list);
        }
    };

    /**
     * Details already cached in the view model are shown at once. Otherwise the document is
     * loaded, and the load callback caches it before showing it.
     */
    private HuanTuoDocumentAdapter.OnClickDocumentListener onClickDocumentListener = new HuanTuoDocumentAdapter.OnClickDocumentListener() {
        @Override
        public void onClickDocument(DocDataBean document) {
            if (vmHuanTuoGlobal.getDocumentDetails().containsKey(document.id)) {
                refreshDocumentDetail(document.id);
            } else {
                documentPresenterImpl.loadDocument(document, loadDocumentDetailCallback);
            }
        }
    };

    /**
     * Caches the detail under its id before showing it, so a second tap on the same document skips
     * the load. A failed load shows nothing.
     */
    private IDocument.LoadDocumentDetailCallback loadDocumentDetailCallback = new IDocument.LoadDocumentDetailCallback() {
        @Override
        public void onLoadDocumentDetailSuccess(DocDetailBean documentDetail) {
            vmHuanTuoGlobal.getDocumentDetails().put(documentDetail.id, documentDetail);

            refreshDocumentDetail(documentDetail.id);
        }

        @Override
        public void onLoadDocumentDetailFail(int errorCode, String errorMsg) {
        }
    };

    /**
     * Expects documentId to be in the cache and the whiteboard presenter to exist. It adds the
     * document's pages to the whiteboard, rebuilds the thumbnails, scrolls the list back to the
     * first entry, and switches the panel to the thumbnails.
     */
    private void refreshDocumentDetail(String documentId) {
        DocDetailBean documentDetail = vmHuanTuoGlobal.getDocumentDetails().get(documentId);
        whiteBoardPresenterImpl.addPageDatas(documentDetail, true, false);
        huanTuoDocumentDetailAdapter.setPictures(whiteBoardPresenterImpl.getCurrentPage(), whiteBoardPresenterImpl.getPageInfoList());

        ListView lvDetail = findViewById(R.id.lv_document_detail);
        lvDetail.setSelection(0);
        vmHuanTuoGlobal.getPicturesVisible().setValue(true);
    }

    /**
     * Handles the result of a photo upload. Progress is ignored, and both outcomes hide the
     * loading view shown in onActivityResult.
     */
    private IFileTransfer.UpdateImageCallback updateImageCallback = new IFileTransfer.UpdateImageCallback() {
        @Override
        public void onUploadImageProgress(int progress) {

        }

        @Override
        public void onUploadImageSuccess(List<UploadDocDataBean> result) {
            dismissLoadingView();

            // Each uploaded item becomes a white page with its thumbnail and name, and its origin
            // URL is attached only when not empty. For example, two results where one has an empty
            // origin give two pages, only one of them with a picture URL.
            List<PageBean> pageBeans = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                UploadDocDataBean bean = result.get(i);
                bean.color = Color.WHITE;

                PageBean pageBean = new PageBean(null, bean.thumb, bean.name, bean.color);
                if (!StringUtil.isEmpty(bean.origin)) {
                    ArrayList<String> pictureUrlList = new ArrayList<>();
                    pictureUrlList.add(bean.origin);

                    pageBean.addPictureUrlList(pictureUrlList);
                }

                pageBeans.add(pageBean);
            }

            // Appends the pages and rebuilds the thumbnails from the presenter's current page and
            // page list.
            whiteBoardPresenterImpl.addPageDatas(pageBeans, false);
            huanTuoDocumentDetailAdapter.setPictures(whiteBoardPresenterImpl.getCurrentPage(), whiteBoardPresenterImpl.getPageInfoList());
        }

        @Override
        public void onUploadImageFail(String errorMsg) {
            dismissLoadingView();

            ToastUtil.showToast(HuanTuoActivity.this, R.string.upload_image_fail);
        }
    };

    /**
     * A thumbnail click jumps the whiteboard to the page at that list position. This relies on the
     * adapter's positions matching the presenter's page order, which setPictures takes from
     * getPageInfoList.
     */
    private HuanTuoDocumentDetailAdapter.OnClickDocumentPictureListener onClickDocumentPictureListener = new HuanTuoDocumentDetailAdapter.OnClickDocumentPictureListener() {
        @Override
        public void onClickDocumentPicture(int position, PageBean pageBean) {
            whiteBoardPresenterImpl.gotoPage(position);
        }
    };

    /**
     * Clears the input only after the send succeeds, so a failed message stays in the field to be
     * sent again. Failures are otherwise ignored.
     */
    private IChat.SendMessageCallback sendMessageCallback = new IChat.SendMessageCallback() {
        @Override
        public void onSendMessageSuccess() {
            ((EditText) findViewById(R.id.et_chat)).setText("");
        }

        @Override
        public void sendMessageFail(int errorCode, String errorMsg) {

        }
    };

    /**
     * Each update replaces the adapter's chat list with the list it receives. The integer argument
     * is not used.
     */
    private IChat.UpdateChatListener updateChatListener = new IChat.UpdateChatListener() {
        @Override
        public void onUpdateChatList(List<ChatBean> list, final int i) {
            huanTuoChatAdapter.setChats(list);
        }
    };
}
