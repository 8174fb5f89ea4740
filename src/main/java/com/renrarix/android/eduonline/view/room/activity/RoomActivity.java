/*
 * Runs a live classroom screen: it joins a shared room over a messaging connection and shows
 * members, courseware, whiteboard pages and drawing tools. The activity picks a pad or phone
 * layout from the screen ratio and binds six room ViewModels into it. The ViewModels share the
 * chat room held by VMGlobal. The LiveData observers chain together, so a courseware change moves
 * the whiteboard, and a whiteboard change loads its image and fetches that board's drawing
 * operations. Photos from the camera or album are uploaded and then set as the current
 * courseware's whiteboard image.
 */
package com.renrarix.android.eduonline.view.room.activity;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import library.androidbase.util.android.WindowUIUtil;
import com.base.java.FileUtil;
import com.common.app.BaseActivity;
import com.common.app.ToastUtil;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.databinding.RoomActivityRoomPadBinding;
import com.renrarix.android.eduonline.databinding.RoomActivityRoomPhoneBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.app.view.activity.AlbumActivity;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.room.adapter.CoursewareAdapter;
import com.renrarix.android.eduonline.view.room.adapter.MemberAdapter;
import com.renrarix.android.eduonline.view.room.widget.WBView;
import com.renrarix.android.eduonline.vm.app.entity.QNResultEntity;
import com.renrarix.android.eduonline.vm.app.entity.QNTokenEntity;
import com.renrarix.android.eduonline.vm.app.viewmodel.VMQNUploadFile;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;
import com.renrarix.android.eduonline.vm.mine.manager.AccountStatusManager;
import com.renrarix.android.eduonline.vm.room.entity.WhiteboardOperationsStatus;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMAudio;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMCourseware;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMGlobal;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMMember;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMOperation;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMWhiteboard;

import renrarix.mq.entity.MQAccount;
import renrarix.mq.entity.MQCourseware;
import renrarix.mq.entity.MQRoom;
import renrarix.mq.entity.MQWhiteboard;
import renrarix.mq.entity.MQWhiteboardOperation;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RoomActivity extends EOActivity {

    /**
     * Intent key for the Serializable CourseEntity that initDatas reads.
     */
    public static final String EXTRA_COURSE = "extra_course";

    /**
     * Request codes that tell onActivityResult which screen returned: the photo screen or the
     * album.
     */
    private static final int REQUEST_TAKE_EXERCISE = 1;
    private static final int REQUEST_ALBUM = 2;

    /**
     * Read in initDatas; initDataBinding calls getId on it, so it must be set before the bindings
     * are built.
     */
    private CourseEntity courseEntity;

    private VMGlobal vmGlobal;
    private VMAudio vmAudio;
    private VMMember vmMember;
    private VMCourseware vmCourseware;
    private VMWhiteboard vmWhiteboard;
    private VMOperation vmOperation;

    /**
     * Uploads captured or picked images; its two LiveData streams, observed in doAction, report
     * token errors and upload results.
     */
    private VMQNUploadFile vmQNUploadFile;

    /**
     * Created eagerly because initDatas hands it the status callback before any binding exists.
     */
    private MemberAdapter memberAdapter = new MemberAdapter();
    private CoursewareAdapter coursewareAdapter;

    /**
     * Room passed to joinRoom, to the clear-board request and to every forwarded draw event.
     */
    private long roomId = 1;

    @Override
    protected void initDatas() {
        courseEntity = (CourseEntity) getIntent().getSerializableExtra(EXTRA_COURSE);
        // Member rows report status changes through this callback, which forwards to vmMember.
        memberAdapter.setIChangeStudentStatus(iChangeStudentStatus);
    }

    @Override
    protected void initDataBinding() {
        // ViewModelProviders.of(this) scopes each ViewModel to this activity. They survive
        // configuration changes and the same instances reach whichever layout is inflated.
        vmAudio = ViewModelProviders.of(this).get(VMAudio.class);
        vmAudio.init(this, courseEntity.getId());
        vmGlobal = ViewModelProviders.of(this).get(VMGlobal.class);
        vmMember = ViewModelProviders.of(this).get(VMMember.class);
        vmCourseware = ViewModelProviders.of(this).get(VMCourseware.class);
        // The courseware adapter needs vmCourseware, so it can only be built after that ViewModel
        // is obtained.
        coursewareAdapter = new CoursewareAdapter(vmCourseware);
        vmWhiteboard = ViewModelProviders.of(this).get(VMWhiteboard.class);
        vmOperation = ViewModelProviders.of(this).get(VMOperation.class);

        vmQNUploadFile = ViewModelProviders.of(this).get(VMQNUploadFile.class);

        int screenWidth = SystemUIUtil.getScreenWidth(this);
        int screenHeight = SystemUIUtil.getScreenHeight(this);
        float ratio = screenWidth * 1.0f / screenHeight;

        // Aspect ratio up to 16:10 uses the pad layout, wider screens the phone layout
        int precision = (int) (ratio * 10);
        // The ratio is truncated, not rounded. A 1920x1200 screen gives 1.6, then 16, and gets the
        // pad layout. A 2340x1080 screen gives about 2.17, then 21, and gets the phone layout.
        // Even 1.69 truncates to 16.
        if (precision <= 16) {
            RoomActivityRoomPadBinding padBinding = DataBindingUtil.setContentView(this, R.layout.room_activity_room_pad);
            // Setting the lifecycle owner lets the layout's LiveData expressions update on their
            // own as values change.
            padBinding.setLifecycleOwner(this);

            padBinding.setHandleRoom(this);
            padBinding.setVmAudio(vmAudio);
            padBinding.setVmGlobal(vmGlobal);
            padBinding.setMemberAdapter(memberAdapter);
            padBinding.setVmMember(vmMember);
            padBinding.setCoursewareAdapter(coursewareAdapter);
            padBinding.setVmCourseware(vmCourseware);
            padBinding.setVmWhiteboard(vmWhiteboard);
            padBinding.setVmOperation(vmOperation);
        } else {
            // Both layouts receive the same variables, so the rest of the activity does not care
            // which one was chosen, as long as each contains R.id.wbv.
            RoomActivityRoomPhoneBinding phoneBinding = DataBindingUtil.setContentView(this, R.layout.room_activity_room_phone);
            phoneBinding.setLifecycleOwner(this);

            phoneBinding.setHandleRoom(this);
            phoneBinding.setVmAudio(vmAudio);
            phoneBinding.setVmGlobal(vmGlobal);
            phoneBinding.setMemberAdapter(memberAdapter);
            phoneBinding.setVmMember(vmMember);
            phoneBinding.setCoursewareAdapter(coursewareAdapter);
            phoneBinding.setVmCourseware(vmCourseware);
            phoneBinding.setVmWhiteboard(vmWhiteboard);
            phoneBinding.setVmOperation(vmOperation);
        }
    }

    @Override
    protected void initViews() {
        // Re-applies the full-screen mode whenever system bars change visibility; onResume applies
        // it again after returning to the screen.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                ScreenDisplayModel.OPERATE_FULL_SCREEN.init(RoomActivity.this);
            }
        });

        WindowUIUtil.keepScreenOn(getWindow());

        WBView wbView = findViewById(R.id.wbv);
        // Strokes drawn on the board come back through operationListener, which forwards them to
        // vmOperation.
        wbView.setOperationListener(operationListener);
    }

    @Override
    protected void doAction() {
        vmAudio.getAudioStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Only audio status 3 raises the error toast; other values are ignored here.
                if (integer == 3) {
                    ToastUtil.showToast(RoomActivity.this, R.string.agora_err);
                }
            }
        });

        vmGlobal.getAccountType().setValue(AccountManager.getInstance().getType());

        // Both panels start hidden, and these non-null starting values are required because the
        // toggle buttons unbox and negate the current value.
        vmGlobal.getCoursewaresVisible().setValue(false);
        vmGlobal.getMembersVisible().setValue(false);

        vmGlobal.getLeaved().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    finish();
                }
            }
        });

        // The account's Agora id, as a string, is the room account name; the members observer
        // below matches on the same string to find this user's room account id.
        vmGlobal.joinRoom("203.0.113.10", 10083, AccountManager.getInstance().getAccountEntity().getAgoraId() + "", "YOUR_MQ_PASSWORD", roomId);

        // Each room ViewModel is initialised with the one shared chat room, which joinRoom has
        // just set up.
        vmMember.init(vmGlobal.getChatRoom());
        vmMember.getRoom().observe(this, new Observer<MQRoom>() {
            @Override
            public void onChanged(@Nullable MQRoom mqRoom) {
                // Scans the online list for this user; the match stores the room account id that
                // changeStatus later sends with status changes.
                memberAdapter.setOnlines(mqRoom.getOnlines());
                for (MQAccount account : mqRoom.getOnlines()) {
                    if (account.getAccountName().equals(AccountManager.getInstance().getAccountEntity().getAgoraId() + "")) {
                        vmGlobal.getAccountId().setValue(account.getAccountId());
                    }
                }
            }
        });
        vmMember.getStudentStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Only accounts of type "s" react. The board accepts drawing and the microphone is
                // unmuted only while the status equals 2; any other value disables drawing and
                // mutes.
                if ("s".equals(AccountManager.getInstance().getType())) {
                    WBView wbView = findViewById(R.id.wbv);
                    wbView.setEnable(integer == 2);

                    vmAudio.muteLocalAudioStream(integer != 2);
                }
            }
        });

        vmCourseware.init(vmGlobal.getChatRoom());
        vmCourseware.getCoursewares().observe(this, new Observer<List<MQCourseware>>() {
            @Override
            public void onChanged(@Nullable List<MQCourseware> mqCoursewares) {
                coursewareAdapter.setCoursewares(mqCoursewares);
            }
        });
        // A new current courseware redraws the adapter's selection, then asks the whiteboard
        // ViewModel to switch using the current courseware list.
        vmCourseware.getCoursewareId().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long aLong) {
                coursewareAdapter.notifyDataSetChanged();

                vmWhiteboard.changeCourseware(aLong, vmCourseware.getCoursewares().getValue());
            }
        });

        vmWhiteboard.init(vmGlobal.getChatRoom());
        // Once the courseware entity arrives, its pages become the whiteboards, tagged with the
        // currently selected courseware id.
        vmWhiteboard.getCourseware().observe(this, new Observer<MQCourseware>() {
            @Override
            public void onChanged(@Nullable MQCourseware mqCourseware) {
                vmWhiteboard.changeWhiteboards(mqCourseware, vmCourseware.getCoursewareId().getValue());
            }
        });
        // On a board switch, this loads the board's image, drops the cached strokes and passes the
        // id to vmOperation, which fires the fetch observer further down. It then creates a status
        // entry the first time a board is seen and replays the stored operations only while they
        // are marked recent.
        vmWhiteboard.getWhiteboardId().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long aLong) {
                WBView wbView = findViewById(R.id.wbv);
                wbView.loadImage(vmWhiteboard.getImageMap().getValue().get(aLong));
                wbView.clearDrawCacheBitmap();

                vmOperation.getWhiteboardId().setValue(aLong);
                WhiteboardOperationsStatus status = vmOperation.getWhiteboardOperationsMap().get(aLong);
                if (status == null) {
                    status = new WhiteboardOperationsStatus();
                    vmOperation.getWhiteboardOperationsMap().put(aLong, status);
                }
                if (status.isRecent()) {
                    vmOperation.getMqWhiteboardOperations().setValue(status.getFinalWhiteboardOperations());
                }
            }
        });
        // The image map can update after the board is already shown, so the current board's image
        // is reloaded from the new map.
        vmWhiteboard.getImageMap().observe(this, new Observer<Map<Long, String>>() {
            @Override
            public void onChanged(@Nullable Map<Long, String> longStringMap) {
                WBView wbView = findViewById(R.id.wbv);
                wbView.loadImage(longStringMap.get(vmWhiteboard.getWhiteboardId().getValue()));
            }
        });

        vmOperation.init(vmGlobal.getChatRoom());
        // The starting pen colour equals the black button's colour, so that button shows as
        // selected from the start.
        vmOperation.getPenColor().setValue(0xFF3C3C3C);
        vmOperation.getGraphColor().setValue(getResources().getColor(R.color.color8));
        vmOperation.getMqWhiteboardOperations().observe(this, new Observer<List<MQWhiteboardOperation>>() {
            @Override
            public void onChanged(@Nullable List<MQWhiteboardOperation> mqWhiteboardOperations) {
                WBView wbView = findViewById(R.id.wbv);
                wbView.refresh(mqWhiteboardOperations);
            }
        });
        // Requests the board's operations after the last one already held. If a fetch for this
        // board is already running, it does nothing.
        vmOperation.getWhiteboardId().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long whiteboardId) {
                Map<Long, WhiteboardOperationsStatus> statusMap = vmOperation.getWhiteboardOperationsMap();
                if (statusMap.containsKey(whiteboardId) &&
                        statusMap.get(whiteboardId).isGettingOperation()) {
                    return;
                }

                WhiteboardOperationsStatus boardStatus = statusMap.get(whiteboardId);
                List<MQWhiteboardOperation> finalOperations = boardStatus != null ? boardStatus.getFinalWhiteboardOperations() : null;
                if (finalOperations != null && finalOperations.size() > 0) {
                    // Resumes from the newest known operation. If the last operation is [A, B] and
                    // B carries moves [m1, m2], the request uses m2's message id and id; if B has
                    // no moves, it uses B's. A board with no stored operations starts from 0, 0.
                    MQWhiteboardOperation operation = finalOperations.get(finalOperations.size() - 1);
                    if (operation.getDrawMoveOperations() != null &&
                            operation.getDrawMoveOperations().size() > 0) {
                        operation = operation.getDrawMoveOperations().get(operation.getDrawMoveOperations().size() - 1);
                        vmOperation.dowithGetOperations(whiteboardId, operation.getMessageId(), operation.getId());
                    } else {
                        vmOperation.dowithGetOperations(whiteboardId, operation.getMessageId(), operation.getId());
                    }
                } else {
                    vmOperation.dowithGetOperations(whiteboardId, 0, 0);
                }
            }
        });
        // After each join, cached whiteboards are dropped and every board's recent and in-progress
        // flags are reset. The board-switch observer then stops replaying stale operations, and
        // the fetch observer no longer skips a board.
        vmGlobal.getJoined().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                vmWhiteboard.getWhiteboardMap().clear();
                List<MQWhiteboard> mqWhiteboards = vmWhiteboard.getWhiteboards().getValue();
                if (mqWhiteboards != null) {
                    mqWhiteboards.clear();
                }

                Map<Long, WhiteboardOperationsStatus> statusMap = vmOperation.getWhiteboardOperationsMap();
                Iterator<Long> iterator = statusMap.keySet().iterator();
                while (iterator.hasNext()) {
                    Long key = iterator.next();
                    WhiteboardOperationsStatus status = statusMap.get(key);
                    status.setRecent(false);
                    status.setGettingOperation(false);
                }
            }
        });

        // onHttpError handles the response first. Any code other than 1 ends the upload here, so
        // the loading view is closed and the local file deleted.
        vmQNUploadFile.getGetUploadTokenData().observe(this, new Observer<ResponseData<QNTokenEntity, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<QNTokenEntity, Object> responseData) {
                onHttpError(responseData);
                if (responseData.getCode() != 1) {
                    dismissLoadingView();
                    FileUtil.deleteFile(responseData.getT().getPath());
                }
            }
        });
        vmQNUploadFile.getQnResultEntityData().observe(this, new Observer<QNResultEntity>() {
            @Override
            public void onChanged(@Nullable QNResultEntity qnResultEntity) {
                // The local image is deleted whether or not the upload succeeded; on success the
                // image URL is the ServerSetting file prefix plus the returned key.
                FileUtil.deleteFile(qnResultEntity.getPath());
                dismissLoadingView();

                if (qnResultEntity.isSuccess()) {
                    vmWhiteboard.setWhiteboardImage(vmCourseware.getCoursewareId().getValue(), ServerSetting.url("http://files.example/") + qnResultEntity.getKey());
                } else {
                    ToastUtil.showToast(RoomActivity.this, R.string.upload_image_fail);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Full-screen mode is applied again each time the activity returns to the foreground.
        ScreenDisplayModel.OPERATE_FULL_SCREEN.init(this);
    }

    /**
     * Entry point for the layouts' buttons, reached through the handleRoom binding variable set to
     * this activity.
     */
    public void onClick(View v) {
        ViewEventUtil.click(v, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_exit:
                        AccountStatusManager.getInstance().getAccount().showWhiteBoardExitDialog(RoomActivity.this, vmGlobal);
                        break;
                    case R.id.btn_voice:
                        changeStatus();
                        break;
                    case R.id.btn_camera:
                        openCamera();
                        break;
                    case R.id.btn_album:
                        openAlbum();
                        break;
                    case R.id.btn_courseware:
                        // These toggles unbox the current value, which relies on the false
                        // defaults set in doAction.
                        vmGlobal.getCoursewaresVisible().setValue(!vmGlobal.getCoursewaresVisible().getValue());
                        break;
                    case R.id.btn_member:
                        vmGlobal.getMembersVisible().setValue(!vmGlobal.getMembersVisible().getValue());
                        break;
                    case R.id.btn_add_courseware:
                        vmCourseware.addCourseware("空文档", "");
                        break;
                    case R.id.btn_pen:
                        // Tool ids: pen 1, eraser 2, shape 3. The line-type binding adapter
                        // compares against these same numbers.
                        vmOperation.getLineType().setValue((short) 1);
                        break;
                    case R.id.btn_graph:
                        vmOperation.getLineType().setValue((short) 3);
                        break;
                    case R.id.btn_eraser:
                        vmOperation.getLineType().setValue((short) 2);
                        break;
                    case R.id.btn_pen_purple:
                        vmOperation.getPenColor().setValue(0xFFDF3376);
                        break;
                    case R.id.btn_pen_red:
                        vmOperation.getPenColor().setValue(0xFFF2435B);
                        break;
                    case R.id.btn_pen_blue:
                        vmOperation.getPenColor().setValue(0xFF35A6CF);
                        break;
                    case R.id.btn_pen_black:
                        vmOperation.getPenColor().setValue(0xFF3C3C3C);
                        break;
                    case R.id.btn_graph_line:
                        vmOperation.getGraphType().setValue((short) 1);
                        break;
                    case R.id.btn_graph_rect:
                        vmOperation.getGraphType().setValue((short) 2);
                        break;
                    case R.id.btn_graph_circle:
                        vmOperation.getGraphType().setValue((short) 3);
                        break;
                    case R.id.btn_graph_coordinate_axis:
                        vmOperation.getGraphType().setValue((short) 5);
                        break;
                    case R.id.btn_graph_number_axis:
                        vmOperation.getGraphType().setValue((short) 4);
                        break;
                    case R.id.btn_eraser_large:
                        // The large eraser is twice the normal width and the small one half of it.
                        vmOperation.getEraserWidth().setValue(0.04f);
                        break;
                    case R.id.btn_eraser_normal:
                        vmOperation.getEraserWidth().setValue(0.02f);
                        break;
                    case R.id.btn_eraser_small:
                        vmOperation.getEraserWidth().setValue(0.01f);
                        break;
                    case R.id.btn_eraser_clear:
                        // A board id of zero or less means no board is selected, so there is
                        // nothing to clear.
                        if (vmWhiteboard.getWhiteboardId().getValue() <= 0) {
                            return;
                        }
                        vmOperation.clear(roomId, vmWhiteboard.getWhiteboardId().getValue());
                        break;
                    case R.id.btn_pre_page:
                        vmWhiteboard.previousPage();
                        break;
                    case R.id.btn_next_page:
                        vmWhiteboard.nextPage();
                        break;
                    case R.id.btn_add_whiteboard:
                        vmWhiteboard.addWhiteboard(vmCourseware.getCoursewareId().getValue());
                        break;
                }
            }
        });
    }

    /**
     * For type "t", or for type "s" with status 2, the voice button toggles the microphone by
     * passing the current voice status to muteLocalAudioStream. For other students it flips status
     * 0 to 1 or 1 to 0 and sends it for this user's room account id. Any other status is sent back
     * unchanged.
     */
    private void changeStatus() {
        String type = AccountManager.getInstance().getType();
        int studentStatus = vmMember.getStudentStatus().getValue();
        if ("t".equals(type) || ("s".equals(type) && 2 == studentStatus)) {
            vmAudio.muteLocalAudioStream(vmAudio.getVoiceStatus().getValue());
        } else {
            if (studentStatus == 0) {
                studentStatus = 1;
            } else if (studentStatus == 1) {
                studentStatus = 0;
            }
            vmMember.changeStudentStatus(vmGlobal.getAccountId().getValue(), studentStatus);
        }
    }

    /**
     * Asks for camera and storage permissions, then opens the photo screen; its result comes back
     * in onActivityResult.
     */
    private void openCamera() {
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                new BaseActivity.PermissionRunnable() {
                    @Override
                    public void run(boolean isAllGranted) {
                        Intent intent = new Intent(RoomActivity.this, TakeExerciseActivity.class);
                        startActivityForResult(intent, REQUEST_TAKE_EXERCISE);
                    }
                });
    }

    /**
     * Opens the album with crop on and square off; its result comes back as a URL list.
     */
    private void openAlbum() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                new BaseActivity.PermissionRunnable() {
                    @Override
                    public void run(boolean isAllGranted) {
                        Intent intent = new Intent(RoomActivity.this, AlbumActivity.class);
                        intent.putExtra("extra_crop", true);
                        intent.putExtra("extra_square", false);
                        startActivityForResult(intent, REQUEST_ALBUM);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, so no loading view is shown and no upload
        // starts.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_TAKE_EXERCISE) {
            showLoadingView();
            vmQNUploadFile.uploadFile(data.getStringExtra("extra_path"));
        } else if (requestCode == REQUEST_ALBUM) {
            // Only the first selected image is uploaded; an empty list would throw here.
            List<String> urls = data.getStringArrayListExtra("extra_urls");
            showLoadingView();
            vmQNUploadFile.uploadFile(urls.get(0));
        }
    }

    private MemberAdapter.IChangeStudentStatus iChangeStudentStatus = new MemberAdapter.IChangeStudentStatus() {
        @Override
        public void changeStudentStatus(long accountId, int status) {
            vmMember.changeStudentStatus(accountId, status);
        }
    };

    /**
     * Forwards each stroke point with the room and current board, and drops it when no board is
     * selected (id of zero or less).
     */
    private WBView.OperationListener operationListener = new WBView.OperationListener() {
        @Override
        public void draw(int type, float x, float y) {
            if (vmWhiteboard.getWhiteboardId().getValue() <= 0) {
                return;
            }
            vmOperation.drawOnBackground(roomId, vmWhiteboard.getWhiteboardId().getValue(), type, x, y);
        }
    };

    /**
     * Data binding calls this when a TextView sets both attributes; the two counts fill the
     * member_count string as text.
     */
    @BindingAdapter(value = {"onlineCount", "memberCount"})
    public static void onlineCountChanged(TextView textView, int onlineCount, int memberCount) {
        textView.setText(textView.getContext().getString(R.string.member_count, onlineCount + "", memberCount + ""));
    }

    /**
     * The selection adapters below mark a tool button as selected when its own value equals the
     * current one. This one compares a line type.
     */
    @BindingAdapter(value = {"lineType", "selectLineType"})
    public static void selectedLineType(View view, int lineType, int selectLineType) {
        view.setSelected(lineType == selectLineType);
    }

    @BindingAdapter(value = {"penColor", "selectedPenColor"})
    public static void selectedPenColor(View view, int penColor, int selectedPenColor) {
        view.setSelected(penColor == selectedPenColor);
    }

    @BindingAdapter(value = {"eraserWidth", "selectedEraserWidth"})
    public static void selectedEraserWidth(View view, float width, float selectedWidth) {
        // Exact float comparison works here because the widths are the same fixed constants set by
        // the eraser buttons.
        view.setSelected(width == selectedWidth);
    }

    @BindingAdapter(value = {"graph", "selectedGraph"})
    public static void selectedGraph(View view, int graph, int selectedGraph) {
        view.setSelected(graph == selectedGraph);
    }
}
