/*
 * Shows the signed-in account's profile fields and lets the user replace the avatar with a camera
 * shot or an album pick. A camera shot is written to a numbered file, polled until the file has
 * content, then passed to CropActivity. An album pick comes back from AlbumActivity as a path.
 * Either image is compressed into a timestamped file and sent with a "getQNUploadToken" request
 * through the upload view model. A successful result then sends an "updateAvatar" request with the
 * returned URL through the account view model. The fields are re-read from AccountManager when the
 * screen starts and on each UpdatePersonInfoEvent.
 */
package com.renrarix.android.eduonline.account.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.account.view.dialog.AccountDialogUtil;
import com.renrarix.android.eduonline.account.vm.event.UpdatePersonInfoEvent;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.renrarix.android.eduonline.account.vm.viewmodel.VMAccount;
import com.renrarix.android.eduonline.app.view.activity.AlbumActivity;
import com.renrarix.android.eduonline.app.view.activity.CropActivity;
import com.renrarix.android.eduonline.app.view.activity.EOActivity;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMQNUploadFile;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpObserver;
import com.renrarix.android.eduonline.common.http.ResponseData;
import com.renrarix.android.eduonline.common.manager.ProgressDialogManager;
import com.renrarix.android.eduonline.common.manager.ShareManager;
import com.renrarix.android.eduonline.common.rb.RequestBeforeUtil;
import com.renrarix.android.eduonline.databinding.AccountActivityPersonInfoBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import library.androidbase.app.BaseActivity;
import library.androidbase.app.ToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.BitmapUtil;
import library.androidbase.util.android.MobilePhoneUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import com.base.java.FileUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于处理个人信息
 */
public class PersonInfoActivity extends EOActivity {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, so the three
     * values must stay distinct.
     */
    public static final int REQUEST_TAKE_A_PHOTO = 1;
    public static final int REQUEST_CROP = 2;
    public static final int REQUEST_ALBUM = 3;

    private VMQNUploadFile vmQNUploadFile;
    private VMAccount vmAccount;
    /**
     * Target file for the camera. The poll reads it and the crop result deletes it. It is saved
     * and restored with instance state, so a recreated activity still knows the path when the
     * camera result arrives.
     */
    private String takeAPhotoPath = "";
    /**
     * Subscription of the file-polling timer. It is disposed before a new poll starts and in
     * onDestroy, so a timer never keeps firing after the activity is gone.
     */
    private Disposable disposable;

    @Override
    protected void initDataBinding() {
        vmQNUploadFile = ViewModelProviders.of(this).get(VMQNUploadFile.class);
        vmAccount = ViewModelProviders.of(this).get(VMAccount.class);
        AccountActivityPersonInfoBinding accountActivityPersonInfoBinding = DataBindingUtil.setContentView(this, R.layout.account_activity_person_info);
        accountActivityPersonInfoBinding.setLifecycleOwner(this);
        // Registers this activity as the layout's click handler, so bound clicks reach onClick
        // below.
        accountActivityPersonInfoBinding.setHandlePersonInfo(this);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this,findViewById(R.id.v_status_bar));
    }

    @Override
    protected void doAction() {
        refreshPersonInfo();

        // Upload result handler, reached after updateAvatarImage sends its request.
        vmQNUploadFile.getQnUploadResultData().observe(this, new Observer<ResponseData<BaseRequestData, String>>() {
            @Override
            public void onChanged(ResponseData<BaseRequestData, String> result) {
                // Parameter 0 is the compressed file path added in updateAvatarImage. It is
                // deleted whether the upload succeeded or failed.
                FileUtil.deleteFile((String) result.getRequestData().getParams().get(0));
                // Code 0 is treated as success. The first list entry is the uploaded image URL,
                // which becomes the single parameter of the updateAvatar request.
                if (result.getCode() == 0) {
                    String imageUrl = result.getList().get(0);
                    BaseRequestData baseRequestData = new BaseRequestData(true, "updateAvatar");
                    baseRequestData.addParam(imageUrl);
                    RequestBeforeUtil.request(PersonInfoActivity.this, baseRequestData, vmAccount);
                }else {
                    // On failure no second request follows, so the loading view is dismissed here
                    // and a failure toast is shown.
                    ProgressDialogManager.dismissLoadingView();
                    ToastUtil.showToast(PersonInfoActivity.this,R.string.upload_avatar_fail);
                }
            }
        });

        // HttpObserver calls httpSuccess only for a successful update. This handler adds just the
        // success toast.
        vmAccount.getUpdateAvatarData().observe(this, new HttpObserver<BaseRequestData, String>(this) {
            @Override
            public void httpSuccess(BaseRequestData data, List<String> list) {
                ToastUtil.showToast(PersonInfoActivity.this,R.string.upload_avatar_success);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Transparent status bar and light mode are reapplied on every resume, not once in
        // initViews.
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(getWindow());
    }

    @Override
    protected void initDatas(Intent intent) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onRestoreInstanceState, which falls back to "" when
        // it is absent.
        outState.putString("take_a_photo_path", takeAPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        takeAPhotoPath = savedInstanceState.getString("take_a_photo_path", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Each refresh method re-reads the account from AccountManager, so calling this after the
     * account changes updates every row.
     */
    private void refreshPersonInfo(){
        refreshAvatar();
        refreshMobile();
        refreshNickname();
        refreshGender();
        refreshSchool();
        refreshEducation();
    }

    private void refreshAvatar() {
        // The stored avatar value is appended to the server image base. The placeholder drawable
        // shows while Glide loads.
        String imagePath = ServerSetting.url("http://images.example/") + AccountManager.getInstance().getAccount().getAvatar();
        AppCompatImageView avatarView = findViewById(R.id.iv_avatar);
        int size28 = getResources().getDimensionPixelSize(R.dimen.size28);
        RoundedCorners roundedCorners = new RoundedCorners(size28);
        // CenterCrop runs before RoundedCorners, so the corner radius (dimen size28) applies to
        // the cropped image that fills the view.
        RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), roundedCorners).placeholder(R.mipmap.account_avatar);
        Glide.with(this).load(imagePath).apply(requestOptions).into(avatarView);
    }

    private void refreshMobile() {
        Account account = AccountManager.getInstance().getAccount();
        AppCompatTextView mobileView = findViewById(R.id.tv_mobile);
        mobileView.setText(account.getMobile());
    }

    private void refreshNickname() {
        Account account = AccountManager.getInstance().getAccount();
        AppCompatTextView nameView = findViewById(R.id.tv_name);
        nameView.setText(account.getName());

    }

    private void refreshGender() {
        Account account = AccountManager.getInstance().getAccount();
        AppCompatTextView genderView = findViewById(R.id.tv_gender);
        genderView.setText(account.getGenderName());
    }

    private void refreshSchool() {
        Account account = AccountManager.getInstance().getAccount();
        AppCompatTextView schoolView = findViewById(R.id.tv_school);
        schoolView.setText(account.getSchoolName());
    }

    private void refreshEducation() {
        Account account = AccountManager.getInstance().getAccount();
        AppCompatTextView educationNameView = findViewById(R.id.tv_education_name);
        // An account type of "s" picks the grade label and grade name. Any other type, including
        // null, picks the study-period label and education name.
        educationNameView.setText("s".equals(account.getType()) ? R.string.grade : R.string.study_period);
        AppCompatTextView educationView = findViewById(R.id.tv_education);
        educationView.setText("s".equals(account.getType()) ? account.getGradeName() : account.getEducationName());
    }

    /**
     * Delivered on the main thread because the refresh methods touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        refreshPersonInfo();
    }

    /**
     * Layout-bound click entry. It hands the view to ViewEventUtil.click together with the shared
     * listener below.
     */
    public void onClick(View view) {
        ViewEventUtil.click(view, onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ib_back:
                    finish();
                    break;
                case R.id.btn_avatar:
                    // The dialog gets this same listener for both of its buttons, so its
                    // take-a-photo and album clicks come back into this switch.
                    AccountDialogUtil.showSelectImageDialog(PersonInfoActivity.this, onClickListener, onClickListener);
                    break;
                case R.id.btn_take_a_photo:
                    takeAPhoto();
                    break;
                case R.id.btn_album:
                    album();
                    break;
            }
        }
    };

    private void takeAPhoto() {
        // The photo flow runs in the callback, which comes only once the permissions are held;
        // its flag tells whether they had to be asked for.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new BaseActivity.PermissionRunnable() {
            @Override
            public void run(boolean authorized) {
                try {
                    int photoCount = ShareManager.getCameraPhotoCount(PersonInfoActivity.this);
                    // The file name comes from a persisted counter. With a stored count of 4 the
                    // path ends in img5.jpg and the count saved back becomes 5, so each shot gets
                    // a new name.
                    takeAPhotoPath = ApplicationUtil.getAppFilePath(PersonInfoActivity.this) + "/msh/camera/img" + (photoCount + 1) + ".jpg";
                    ShareManager.setCameraPhotoCount(PersonInfoActivity.this, ++photoCount);
                    MobilePhoneUtil.launchCamera(PersonInfoActivity.this, takeAPhotoPath, REQUEST_TAKE_A_PHOTO);
                } catch (IOException e) {
                    // If building the path or launching the camera throws, the error is only
                    // logged and no result is awaited.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Polls takeAPhotoPath every 500 ms, starting at once, until the camera's file has content.
     * Each empty tick calls showLoadingView again. The first non-empty tick opens CropActivity
     * with the path.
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
                        if (FileUtil.isEmptyFile(takeAPhotoPath)) {
                            ProgressDialogManager.showLoadingView(PersonInfoActivity.this);
                        } else {
                            // The timer is disposed before CropActivity starts, so a later tick
                            // cannot open a second crop screen.
                            disposable.dispose();
                            disposable = null;
                            ProgressDialogManager.dismissLoadingView();
                            Intent intent = new Intent(PersonInfoActivity.this, CropActivity.class);
                            intent.putExtra("extra_path", takeAPhotoPath);
                            startActivityForResult(intent, REQUEST_CROP);
                        }
                    }
                });
    }

    private void album() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new BaseActivity.PermissionRunnable() {
            @Override
            public void run(boolean authorized) {
                Intent intent = new Intent(PersonInfoActivity.this, AlbumActivity.class);
                // Passes extra_crop as true to AlbumActivity. The result is read from extra_urls
                // in onActivityResult.
                intent.putExtra("extra_crop", true);
                startActivityForResult(intent, REQUEST_ALBUM);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving any files already written in place.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TAKE_A_PHOTO) {
            // The camera result can arrive before the file has content, so the crop is started
            // from the poll rather than here.
            waitTakeAPhotoAndCrop();
        } else if (requestCode == REQUEST_CROP) {
            // Once the crop returns, the original camera file is deleted. The cropped image path
            // comes back in extra_path.
            FileUtil.deleteFile(takeAPhotoPath);
            updateAvatarImage(data.getStringExtra("extra_path"));
        } else if (requestCode == REQUEST_ALBUM) {
            // Only the first entry of extra_urls is used.
            updateAvatarImage(data.getStringArrayListExtra("extra_urls").get(0));
        }
    }

    private void updateAvatarImage(String srcImage) {
        // Timestamp in milliseconds names the upload file, so successive uploads write to
        // different files.
        String destImage = ApplicationUtil.getAppFilePath(this) + "/msh/upload/" + System.currentTimeMillis() + ".jpg";
        try {
            // Compresses the source into destImage with the arguments 400, 400 and 200. An
            // IOException here skips the upload request.
            BitmapUtil.compressBitmap(this, srcImage, destImage, 400, 400, 200);
            BaseRequestData baseRequestData = new BaseRequestData(true, "getQNUploadToken");
            // destImage becomes parameter 0 of the request. The upload result handler reads it
            // back to delete the file.
            baseRequestData.addParam(destImage);
            RequestBeforeUtil.request(this, baseRequestData, vmQNUploadFile);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The source image is deleted in every case, including after a compression failure.
            FileUtil.deleteFile(srcImage);
        }
    }
}
