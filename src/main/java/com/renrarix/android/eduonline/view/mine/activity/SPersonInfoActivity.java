/*
 * Shows the signed-in student's profile (avatar, mobile, nickname, gender, school, grade), read
 * fresh from AccountManager's account entity, and lets the user replace the avatar. A camera shot
 * is written to takeAPhotoPath, polled until the file has content, cropped in CropActivity, and
 * the cropped file goes to updateAvatarImage. An album pick goes straight to updateAvatarImage.
 * That method compresses the image and uploads it through vmQNUploadFile; the observers in
 * doAction then pass the returned key to vmUpdateStudent.updateAvatar and report the outcome.
 * Temporary image files are deleted at each hand-off, and the text fields are redrawn whenever an
 * UpdatePersonInfoEvent is delivered.
 */
package com.renrarix.android.eduonline.view.mine.activity;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.BitmapUtil;
import library.androidbase.util.android.MobilePhoneUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import com.base.java.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.common.app.BaseActivity;
import com.common.app.ToastUtil;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.databinding.MineActivitySPersonInfoBinding;
import com.renrarix.android.eduonline.manager.ShareManager;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.app.view.activity.AlbumActivity;
import com.renrarix.android.eduonline.app.view.activity.CropActivity;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.mine.dialog.AccountDialogUtil;
import com.renrarix.android.eduonline.vm.app.entity.QNResultEntity;
import com.renrarix.android.eduonline.vm.app.entity.QNTokenEntity;
import com.renrarix.android.eduonline.vm.app.viewmodel.VMQNUploadFile;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.event.UpdatePersonInfoEvent;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;
import com.renrarix.android.eduonline.vm.mine.viewmodel.VMUpdateStudent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @filename :   SPersonInfoActivity
 * @description : 学生个人信息
 */
public class SPersonInfoActivity extends EOActivity {

    /**
     * Request codes that onActivityResult uses to tell which launched screen is returning: the
     * camera, CropActivity or AlbumActivity.
     */
    public static final int REQUEST_TAKE_A_PHOTO = 1;
    public static final int REQUEST_CROP = 2;
    public static final int REQUEST_ALBUM = 3;

    /**
     * Subscription of the 500 ms polling started in waitTakeAPhotoAndCrop. It is disposed when a
     * new poll replaces it, when the photo file appears, or in onDestroy.
     */
    private Disposable disposable;

    private VMQNUploadFile vmQNUploadFile;
    private VMUpdateStudent vmUpdateStudent;

    /**
     * File the camera is told to write to. It is set in takeAPhoto, checked by the poll, handed to
     * CropActivity, and deleted once the crop result returns. It stays empty until a photo is
     * requested.
     */
    private String takeAPhotoPath = "";

    @Override
    protected void initDataBinding() {
        MineActivitySPersonInfoBinding activitySPersonInfoBinding = DataBindingUtil.setContentView(
                this,
                R.layout.mine_activity_s_person_info);
        activitySPersonInfoBinding.setLifecycleOwner(this);
        // Registers this activity as the layout's click handler, so bound button clicks reach
        // onClick(View) at the bottom of the class.
        activitySPersonInfoBinding.setHandleSPersonInfo(this);

        vmQNUploadFile = ViewModelProviders.of(this)
                .get(VMQNUploadFile.class);
        vmUpdateStudent = ViewModelProviders.of(this)
                .get(VMUpdateStudent.class);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(SPersonInfoActivity.this, findViewById(R.id.v_status_bar));
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void doAction() {
        refreshPersonInfo();

        // Upload-token step: a code other than 1 means the upload cannot go ahead. The loading
        // view is hidden and the compressed file is deleted, using the path that travels back
        // inside the response entity.
        vmQNUploadFile.getGetUploadTokenData()
                .observe(this, new Observer<ResponseData<QNTokenEntity, Object>>() {
                    @Override
                    public void onChanged(@Nullable ResponseData<QNTokenEntity, Object> responseData) {
                        onHttpError(responseData);

                        if (responseData.getCode() != 1) {
                            dismissLoadingView();
                            FileUtil.deleteFile(responseData.getT().getPath());
                        }
                    }
                });

        // Upload result: the compressed file is deleted whether or not the upload worked. On
        // success the storage key is sent to the server as the new avatar; on failure the chain
        // ends here with a toast.
        vmQNUploadFile.getQnResultEntityData()
                .observe(this, new Observer<QNResultEntity>() {
                    @Override
                    public void onChanged(@Nullable QNResultEntity qnResultEntity) {
                        FileUtil.deleteFile(qnResultEntity.getPath());
                        if (qnResultEntity.isSuccess()) {
                            vmUpdateStudent.updateAvatar(qnResultEntity.getKey());
                        } else {
                            dismissLoadingView();
                            ToastUtil.showToast(SPersonInfoActivity.this, R.string.upload_avatar_fail);
                        }
                    }
                });

        // Last step of the avatar chain. The loading view shown in updateAvatarImage is hidden for
        // every response, and only code 1 gets the success toast. Other codes are left to
        // onHttpError.
        vmUpdateStudent.getUpdateAvatarData()
                .observe(this, new Observer<ResponseData<AccountEntity, Object>>() {
                    @Override
                    public void onChanged(@Nullable ResponseData<AccountEntity, Object> responseData) {
                        dismissLoadingView();
                        onHttpError(responseData);

                        if (responseData.getCode() == 1) {
                            ToastUtil.showToast(SPersonInfoActivity.this, R.string.upload_avatar_success);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(getWindow());
    }

    @Override
    protected void onDestroy() {
        // Stops any photo poll still running, so its interval does not keep ticking, showing
        // loading or starting CropActivity after the activity is gone.
        super.onDestroy();

        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Each refresh method fetches the account entity again from AccountManager, so calling this
     * after the entity changes shows the new values.
     */
    private void refreshPersonInfo() {
        refreshAvatar();
        refreshMobile();
        refreshNickname();
        refreshSex();
        refreshSchool();
        refreshGrade();
    }

    private void refreshAvatar() {
        // The full avatar address is the ServerSetting.url prefix followed by the stored avatar
        // value. Glide shows the placeholder until the image loads, then centre-crops it and
        // rounds its corners with the size28 dimension as the radius.
        String url = ServerSetting.url("http://img.example/") + AccountManager.getInstance()
                .getAccountEntity()
                .getAvatar();
        AppCompatImageView ivAvatar = findViewById(R.id.iv_avatar);
        int radius = getResources().getDimensionPixelSize(R.dimen.size28);
        RoundedCorners roundedCorners = new RoundedCorners(radius);

        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), roundedCorners)
                .placeholder(R.mipmap.app_avatar);
        Glide.with(this)
                .load(url)
                .apply(requestOptions)
                .into(ivAvatar);
    }

    private void refreshMobile() {
        AccountEntity accountEntity = AccountManager.getInstance()
                .getAccountEntity();
        AppCompatTextView tvMobile = findViewById(R.id.tv_mobile);
        tvMobile.setText(accountEntity.getMobile());
    }

    private void refreshNickname() {
        AccountEntity accountEntity = AccountManager.getInstance()
                .getAccountEntity();
        AppCompatTextView tvNickname = findViewById(R.id.tv_nickname);
        tvNickname.setText(accountEntity.getName());
    }

    private void refreshSex() {
        AccountEntity accountEntity = AccountManager.getInstance()
                .getAccountEntity();
        AppCompatTextView tvSex = findViewById(R.id.tv_sex);
        tvSex.setText(accountEntity.getGenderName());
    }

    private void refreshSchool() {
        AccountEntity accountEntity = AccountManager.getInstance()
                .getAccountEntity();
        AppCompatTextView tvSchool = findViewById(R.id.tv_school);
        tvSchool.setText(accountEntity.getSchoolName());
    }

    private void refreshGrade() {
        AccountEntity accountEntity = AccountManager.getInstance()
                .getAccountEntity();
        AppCompatTextView tvGrade = findViewById(R.id.tv_grade);
        tvGrade.setText(accountEntity.getGradeName());
    }

    /**
     * Runs on the main thread for each UpdatePersonInfoEvent and redraws every profile field,
     * including the avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        refreshPersonInfo();
    }

    /**
     * The photo file name comes from a persisted counter. For example, a stored count of 4 becomes
     * 5, giving ".../img5.jpg", and 5 is saved back, so each shot gets a new name. An IOException
     * is only printed, with no message to the user.
     */
    private void takeAPhoto() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        requestPermissions(permissions, new BaseActivity.PermissionRunnable() {
            @Override
            public void run(boolean allSuccess) {
                int count = 0;
                try {
                    count = ShareManager.getCameraPhotoCount(SPersonInfoActivity.this);
                    takeAPhotoPath = ApplicationUtil.getAppFilePath(SPersonInfoActivity.this) + "/renrarix/msh/files/img" + (++count) + ".jpg";
                    ShareManager.setCameraPhotoCount(SPersonInfoActivity.this, count);

                    MobilePhoneUtil.launchCamera(SPersonInfoActivity.this, takeAPhotoPath, REQUEST_TAKE_A_PHOTO);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results return early. Any file from the earlier step is not cleaned
        // up on this path.
        if (resultCode != RESULT_OK) {
            return;
        }

        // The camera may report success before its file is fully written, so the crop starts only
        // once polling sees content in the file.
        if (requestCode == REQUEST_TAKE_A_PHOTO) {
            waitTakeAPhotoAndCrop();
        } else if (requestCode == REQUEST_ALBUM) {
            // AlbumActivity was started with extra_crop set and returns a list under "extra_urls".
            // Only the first entry becomes the avatar.
            List<String> defultImgUrls = data.getStringArrayListExtra("extra_urls");
            updateAvatarImage(defultImgUrls.get(0));
        } else if (requestCode == REQUEST_CROP) {
            // The raw camera file is no longer needed once CropActivity has returned its own
            // output path under "extra_path".
            FileUtil.deleteFile(takeAPhotoPath);

            String path = data.getStringExtra("extra_path");
            updateAvatarImage(path);
        }
    }

    /**
     * Compresses the chosen image into a new timestamped file, calling BitmapUtil with the
     * arguments 400, 400 and 200, then uploads it. The loading view is shown only if compression
     * succeeded. The source file is deleted in finally either way. The compressed copy is deleted
     * later by the upload observers.
     */
    private void updateAvatarImage(String path) {
        String filePath = ApplicationUtil.getAppFilePath(this) + "/renrarix/msh/files/" + System.currentTimeMillis() + ".jpg";
        try {
            BitmapUtil.compressBitmap(this, path, filePath, 400, 400, 200);
            showLoadingView();
            vmQNUploadFile.uploadFile(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtil.deleteFile(path);
        }
    }

    /**
     * Only one poll runs at a time, because any earlier one is disposed first. The interval fires
     * immediately and then every 500 ms on the main thread. For example, if the file fills after
     * 1.2 s, the ticks at 0, 500 and 1000 ms show loading and the tick at 1500 ms opens
     * CropActivity.
     */
    private void waitTakeAPhotoAndCrop() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!FileUtil.isEmptyFile(takeAPhotoPath)) {
                            // Disposing from inside its own callback stops further ticks. Setting
                            // the field to null lets onDestroy and the next poll skip it.
                            disposable.dispose();
                            disposable = null;
                            dismissLoadingView();
                            Intent intent = new Intent(SPersonInfoActivity.this, CropActivity.class);
                            intent.putExtra("extra_path", takeAPhotoPath);
                            startActivityForResult(intent, REQUEST_CROP);
                        } else {
                            showLoadingView();
                        }
                    }
                });
    }

    private void album() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // The gallery opens with extra_crop set, so its result comes back under REQUEST_ALBUM.
        requestPermissions(permissions, new BaseActivity.PermissionRunnable() {
            @Override
            public void run(boolean allSuccess) {
                Intent intent = new Intent(SPersonInfoActivity.this, AlbumActivity.class);
                intent.putExtra("extra_crop", true);
                startActivityForResult(intent, REQUEST_ALBUM);
            }
        });
    }

    /**
     * This one listener serves both the layout's buttons and the image-source dialog, which gets
     * it for both of its buttons. That is why the photo and album ids are handled here.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ib_back:
                    finish();
                    break;
                case R.id.btn_avatar:
                    AccountDialogUtil.showSelectImageDialog(SPersonInfoActivity.this, onClickListener, onClickListener);
                    break;
                case R.id.btn_nickname_name:
                    Intent intent = new Intent(SPersonInfoActivity.this, ChangeNameActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btn_sex_name:
                    intent = new Intent(SPersonInfoActivity.this, ChangeSexActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btn_school_name:
                    intent = new Intent(SPersonInfoActivity.this, ChangeSchoolActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btn_grade_name:
                    intent = new Intent(SPersonInfoActivity.this, ChangeGradeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btn_take_a_photo:
                    takeAPhoto();
                    break;
                case R.id.btn_album:
                    album();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Entry point bound in the layout; the view is passed through ViewEventUtil.click before the
     * switch above handles it.
     */
    public void onClick(View view) {
        ViewEventUtil.click(view, onClickListener);
    }

}
