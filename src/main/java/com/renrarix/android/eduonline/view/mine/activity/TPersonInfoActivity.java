/*
 * Shows the signed-in teacher's profile fields, read from the account held by AccountManager, and
 * lets the user replace the avatar. A tap on the avatar opens a dialog with two choices. The
 * camera choice writes to a numbered file, polls it every 500 ms until it has content, then crops
 * it. The album choice opens AlbumActivity with cropping requested. Either image is compressed and
 * uploaded through VMQNUploadFile, and the returned key goes to VMUpdateTeacher.updateAvatar,
 * whose result hides the loading view and shows a toast.
 */
package com.renrarix.android.eduonline.view.mine.activity;

import android.Manifest;
import android.app.Activity;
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
import com.renrarix.android.eduonline.databinding.MineActivityTPersonInfoBinding;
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
import com.renrarix.android.eduonline.vm.mine.viewmodel.VMUpdateTeacher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 教师个人信息
 */
public class TPersonInfoActivity extends EOActivity {

	/** 请求拍照 */
	public static final int REQUEST_TAKE_A_PHOTO = 1;
	/** 请求裁剪 */
	public static final int REQUEST_CROP = 2;
	/** 请求相册 */
	public static final int REQUEST_ALBUM = 3;

	/**
	 * Polling subscription created by waitTakeAPhotoAndCrop; disposed before a new poll starts and
	 * in onDestroy so the timer does not outlive the screen, and set back to null once the poll
	 * finishes.
	 */
	private Disposable disposable;

	/**
	 * Path of the current camera capture; set in takeAPhoto's permission callback, checked by the
	 * poll, handed to CropActivity and deleted when the crop result arrives.
	 */
	private String takeAPhotoPath = "";

	private VMQNUploadFile vmQNUploadFile;
	private VMUpdateTeacher vmUpdateTeacher;

	/**
	 * One handler serves the back button, the avatar button and both buttons of the image-choice
	 * dialog, so a single switch on the view id routes every tap.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.ib_back:
					finish();
					break;
				case R.id.btn_avatar:
					// The same listener is passed for both dialog options; their ids
					// btn_take_a_photo and btn_album are handled by the cases below.
					AccountDialogUtil.showSelectImageDialog(TPersonInfoActivity.this,
																																							onClickListener,
																																							onClickListener);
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

	@Override
	protected void initDataBinding() {
		// Registers this activity as the layout's handler; the public onClick at the end of the
		// class is the method such a binding can reach.
		MineActivityTPersonInfoBinding binding = DataBindingUtil.setContentView(this,
																																																																							R.layout.mine_activity_t_person_info);
		binding.setLifecycleOwner(this);
		binding.setHandleTPersonInfo(this);

		// Both view models are scoped to this activity, and their LiveData is observed in
		// doAction.
		vmQNUploadFile = ViewModelProviders.of(this).get(VMQNUploadFile.class);
		vmUpdateTeacher = ViewModelProviders.of(this).get(VMUpdateTeacher.class);
	}

	@Override
	protected void initDatas() {

	}

	@Override
	protected void initViews() {
		// Sizes the status-bar placeholder view for the transparent status bar mode.
		ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this,
																																																																											findViewById(R.id.v_status_bar));
	}

	@Override
	protected void doAction() {
		// Fields are filled first from the cached account, then the three observers of the upload
		// chain are registered.
		refreshPersonInfo();

		// Result of the upload-token request; a code other than 1 means the upload did not go
		// ahead, so the compressed file, whose path comes back in the response entity, is deleted
		// here.
		vmQNUploadFile.getGetUploadTokenData().observe(this, new Observer<ResponseData<QNTokenEntity, Object>>() {
			@Override
			public void onChanged(@Nullable ResponseData<QNTokenEntity, Object> responseData) {
				dismissLoadingView();

				onHttpError(responseData);

				if (responseData.getCode() != 1) {//上传失败，删除文件
					String path = responseData.getT().getPath();
					FileUtil.deleteFile(path);
				}
			}

		});
		// Upload finished: the compressed file is deleted either way. On success the chain
		// continues and the loading view stays up until the avatar update answers.
		vmQNUploadFile.getQnResultEntityData().observe(this, new Observer<QNResultEntity>() {
			@Override
			public void onChanged(@Nullable QNResultEntity entity) {
				String path = entity.getPath();
				FileUtil.deleteFile(path);

				boolean success = entity.isSuccess();
				if (success) {
					vmUpdateTeacher.updateAvatar(entity.getKey());
				} else {
					dismissLoadingView();

					ToastUtil.showToast(TPersonInfoActivity.this, R.string.upload_avatar_fail);
				}
			}

		});
		// Last step of the chain; hides the loading view shown in updateAvatarImage. Every
		// response goes to onHttpError, and the success toast appears only for code 1.
		vmUpdateTeacher.getUpdateAvatarData().observe(this, new Observer<ResponseData<AccountEntity, Object>>() {
			@Override
			public void onChanged(@Nullable ResponseData<AccountEntity, Object> responseData) {
				dismissLoadingView();

				onHttpError(responseData);

				if (responseData.getCode() == 1) {
					ToastUtil.showToast(TPersonInfoActivity.this, R.string.upload_avatar_success);
				}
			}

		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reapplied on every resume, so the transparent light status bar is restored after
		// returning from the camera, crop or album screens.
		ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
		SystemUIUtil.setLightMode(getWindow());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (disposable != null) {
			disposable.dispose();
		}
	}

	/**
	 * Runs on the main thread, so it can redraw every profile field directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UpdatePersonInfoEvent event) {
		refreshPersonInfo();
	}

	/**
	 * Each refresh method reads the account again from AccountManager, so the screen always
	 * reflects the latest stored entity.
	 */
	private void refreshPersonInfo() {
		refreshAvatar();
		refreshMobile();
		refreshNickname();
		refreshSex();
		refreshSchool();
		refreshEducation();
	}

	private void refreshAvatar() {
		// The avatar value is appended straight to the base returned by ServerSetting.url; no
		// separator is added here.
		String avatar = ServerSetting.url("http://avatars.example/") + AccountManager.getInstance().getAccountEntity().getAvatar();

		AppCompatImageView ivAvatar = (AppCompatImageView)findViewById(R.id.iv_avatar);
		int cornerDimension = getResources().getDimensionPixelSize(R.dimen.size28);

		// Center-crops first, then rounds the corners by the size28 dimension; app_avatar shows
		// while the image loads.
		RequestOptions options = new RequestOptions().transforms(new CenterCrop(),
																																																																								new RoundedCorners(cornerDimension))
																																																																.placeholder(R.mipmap.app_avatar);
		Glide.with(this).load(avatar).apply(options).into(ivAvatar);
	}

	private void refreshMobile() {
		AccountEntity accountEntity = AccountManager.getInstance().getAccountEntity();
		AppCompatTextView tvMobile = (AppCompatTextView)findViewById(R.id.tv_mobile);
		tvMobile.setText(accountEntity.getMobile());
	}

	private void refreshNickname() {
		AccountEntity accountEntity = AccountManager.getInstance().getAccountEntity();
		AppCompatTextView tvNickname = (AppCompatTextView)findViewById(R.id.tv_nickname);
		tvNickname.setText(accountEntity.getName());
	}

	private void refreshSex() {
		AccountEntity accountEntity = AccountManager.getInstance().getAccountEntity();
		AppCompatTextView tvSex = (AppCompatTextView)findViewById(R.id.tv_sex);
		tvSex.setText(accountEntity.getGenderName());
	}

	private void refreshSchool() {
		AccountEntity accountEntity = AccountManager.getInstance().getAccountEntity();
		AppCompatTextView tvSchool = (AppCompatTextView)findViewById(R.id.tv_school);
		tvSchool.setText(accountEntity.getSchoolName());
	}

	private void refreshEducation() {
		AccountEntity accountEntity = AccountManager.getInstance().getAccountEntity();
		AppCompatTextView tvEducation = (AppCompatTextView)findViewById(R.id.tv_education);
		tvEducation.setText(accountEntity.getGradeName());
	}

	private void takeAPhoto() {
		// Storage permissions are requested alongside the camera because the capture is written
		// under the app file path.
		String[] permissions = new String[] {Manifest.permission.CAMERA,
																															Manifest.permission.WRITE_EXTERNAL_STORAGE,
																															Manifest.permission.READ_EXTERNAL_STORAGE};

		requestPermissions(permissions,

													new BaseActivity.PermissionRunnable() {
														@Override
														public void run(boolean denied) {
															try {
																int cameraCount = ShareManager.getCameraPhotoCount(TPersonInfoActivity.this);

																String cameraFolderPath = ApplicationUtil.getAppFilePath(TPersonInfoActivity.this);

																// Example: a stored count of 4 gives the name
																// img5.jpg and saves 5, so each capture gets a new
																// file name.
																String fileName = "/renrarix/msh/files/img" + (cameraCount + 1) + ".jpg";
																takeAPhotoPath = cameraFolderPath + fileName;

																ShareManager.setCameraPhotoCount(TPersonInfoActivity.this, cameraCount + 1);

																MobilePhoneUtil.launchCamera(TPersonInfoActivity.this,
																																																							takeAPhotoPath,
																																																							REQUEST_TAKE_A_PHOTO);
															} catch (IOException e) {
																// An IOException is only printed, and the capture is
																// abandoned.
																e.printStackTrace();
															}
														}

													});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results are dropped before data is read.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		if (requestCode == REQUEST_TAKE_A_PHOTO) {
			// The capture file is polled until it is non-empty rather than cropped at once.
			waitTakeAPhotoAndCrop();
		} else if (requestCode == REQUEST_ALBUM) {
			// AlbumActivity was opened with cropping requested; only the first returned path is
			// used.
			ArrayList<String> filePaths = data.getStringArrayListExtra("extra_urls");

			String filePath = filePaths.get(0);

			updateAvatarImage(filePath);
		} else if (requestCode == REQUEST_CROP) {
			// The raw capture is no longer needed once the cropped copy exists, whose path comes
			// back as extra_path.
			FileUtil.deleteFile(takeAPhotoPath);

			String filePath = data.getStringExtra("extra_path");

			updateAvatarImage(filePath);
		}
	}

	/**
	 * Compresses the source into a new timestamp-named file, uploads that copy, and deletes the
	 * source in finally whether compression succeeds or not.
	 */
	private void updateAvatarImage(String original) {
		String cameraFolderPath = ApplicationUtil.getAppFilePath(TPersonInfoActivity.this);

		String fileName = "/renrarix/msh/files/" + System.currentTimeMillis() + ".jpg";

		String path = cameraFolderPath + fileName;
		try {
			BitmapUtil.compressBitmap(this, original, path, 400, 400, 200);

			// The loading view appears only after compression succeeds; the upload and update
			// observers dismiss it.
			showLoadingView();

			vmQNUploadFile.uploadFile(path);
		} catch (IOException e) {
			// On failure nothing is uploaded and no loading view is shown, though the source is
			// still deleted.
			e.printStackTrace();
		} finally {
			FileUtil.deleteFile(original);
		}
	}

	private void waitTakeAPhotoAndCrop() {
		// Disposes any earlier poll so only one timer checks the file.
		if (disposable != null) {
			disposable.dispose();
		}
		// The first check runs immediately, then one runs every 500 ms on the main thread.
		// Example: if the file fills after 1.2 s, the ticks at 0, 500 and 1000 ms show loading,
		// and the tick at 1500 ms opens the crop screen.
		disposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())

											.subscribe(new Consumer<Long>() {
												@Override
												public void accept(Long aLong) throws Exception {
													boolean isEmptyFile = FileUtil.isEmptyFile(takeAPhotoPath);

													if (isEmptyFile == false) {
														// The timer stops before the crop screen is
														// launched, so it launches only once; null tells
														// onDestroy and the next poll that nothing is
														// running.
														disposable.dispose();
														disposable = null;

														dismissLoadingView();

														Intent intent = new Intent(TPersonInfoActivity.this,
																																																								CropActivity.class);
														intent.putExtra("extra_path", takeAPhotoPath);
														startActivityForResult(intent, REQUEST_CROP);
													} else {
														// Called on every empty tick while waiting for the
														// file.
														showLoadingView();
													}
												}

											});
	}

	private void album() {
		// The album needs only the storage permissions.
		String[] permissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
																															Manifest.permission.READ_EXTERNAL_STORAGE};

		requestPermissions(permissions,

													new BaseActivity.PermissionRunnable() {
														@Override
														public void run(boolean denied) {
															Intent intent = new Intent(TPersonInfoActivity.this,
																																																								AlbumActivity.class);
															// Asks AlbumActivity for a cropped result, which
															// arrives under REQUEST_ALBUM.
															intent.putExtra("extra_crop", true);
															startActivityForResult(intent, REQUEST_ALBUM);
														}

													});
	}

	/**
	 * Public entry for layout bindings; the view is forwarded through ViewEventUtil to the shared
	 * listener.
	 */
	public void onClick(View view) {
		ViewEventUtil.click(view, onClickListener);
	}

}
