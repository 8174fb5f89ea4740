/*
 * Shows the logged-in student's profile and runs the avatar change flow. Each row reads its value
 * from the login entity held by GlobalManager. Tapping a row opens an editor activity, or for the
 * avatar an image-source dialog. A captured or picked image goes to CropActivity and the cropped
 * result is compressed. Three HTTP calls then run in order: fetch an upload token, upload the
 * file, and update the student record with the returned key; that last success rereads every field
 * into the views.
 */
package com.renrarix.android.eduonline.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.CropActivity;
import com.renrarix.android.eduonline.entity.app.QNTokenEntity;
import com.renrarix.android.eduonline.entity.app.QNUploadEntity;
import com.renrarix.android.eduonline.entity.user.StudentEntity;
import com.renrarix.android.eduonline.entity.user.UserEntity;
import com.renrarix.android.eduonline.http.request.app.GetUploadTokenRequest;
import com.renrarix.android.eduonline.http.request.app.QNUploadFileRequest;
import com.renrarix.android.eduonline.http.request.user.UpdateStudentRequest;
import com.renrarix.android.eduonline.http.request.user.UpdateStudentRequestEntity;
import com.renrarix.android.eduonline.http.response.app.GetUploadTokenResponse;
import com.renrarix.android.eduonline.http.response.app.QNUploadFileResponse;
import com.renrarix.android.eduonline.http.response.user.UpdateStudentResponse;
import com.renrarix.android.eduonline.manager.DialogUtil;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;

import renrarix.whiteboard.util.ShareUtil;

import java.io.IOException;
import java.util.ArrayList;

import library.androidbase.util.android.BitmapUtil;

import library.androidbase.util.android.ApplicationUtil;
import util.base.IOUtil;
import util.http.HttpCallbackStorage;
import util.http.HttpManager;
import util.http.HttpResponse;
import util.image.BitmapDecodeEntity;
import util.widget.DynamicImageView;

public class SPersonInfoActivity extends EOActivity
{
	/**
	 * Returned by getHttpCallbackTag, the same kind of string key that
	 * HttpCallbackStorage.getHttpCallback looks up below.
	 */
	public static final String TAG = "SPersonInfoActivity";
	/**
	 * Handler message that polls until the camera file has content, then opens the crop screen.
	 */
	public static final int MSG_CROP = 1;
	/**
	 * Request code for CropActivity, kept apart from the literal codes 1 and 2 that
	 * onActivityResult treats as camera and gallery results.
	 */
	public static final int REQUEST_CROP = 3;
	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout must be set before initViews and refreshViews, since both rely on
		// findViewById, which finds nothing before setContentView.
		super.onCreate(savedInstanceState);
		
		initBroadcast();
		setContentView(R.layout.user_activity_spersoninfo);
		initViews();
		refreshViews();
	}

	private void initViews()
	{
		View view = null;

		view = findViewById(R.id.iv_back);
		view.setOnClickListener(this);
		findViewById(R.id.rl_avatar).setOnClickListener(this);
		findViewById(R.id.rl_name).setOnClickListener(this);
		findViewById(R.id.rl_sex).setOnClickListener(this);
		findViewById(R.id.rl_school).setOnClickListener(this);
		findViewById(R.id.rl_grade).setOnClickListener(this);
	}

	/**
	 * Rereads every field from the current login entity, so this is the step that shows the result
	 * of a completed update.
	 */
	private void refreshViews()
	{
		refreshAvatar();
		refreshMobilePhone();
		refreshName();
		refreshSex();
		refreshSchool();
		refreshGrade();
	}

	private void refreshAvatar()
	{
		// The stored avatar value is appended to a fixed image host, cached under the app file
		// path, and drawn centre-cropped as a circle.
		UserEntity userEntity = GlobalManager.getLoginEntity(this).getAccountEntity().getUserEntity();
		DynamicImageView view = (DynamicImageView) findViewById(R.id.div_avatar);

		view.setScaleTypes(ImageView.ScaleType.CENTER_CROP);
		view.setImageType(BitmapDecodeEntity.ImageType.CIRCLE);
		view.requestImage("http://images.example/" + userEntity.getAvatar(), ApplicationUtil.getAppFilePath(this) + "/renrarix/eduonline/image/");
	}

	private void refreshMobilePhone()
	{
		UserEntity userEntity = GlobalManager.getLoginEntity(this).getAccountEntity().getUserEntity();
		TextView view = (TextView) findViewById(R.id.tv_mobile_phone);
		
		view.setText(userEntity.getMobile());
	}
	
	private void refreshName()
	{
		UserEntity userEntity = GlobalManager.getLoginEntity(this).getAccountEntity().getUserEntity();
		TextView view = (TextView) findViewById(R.id.tv_name);
		
		view.setText(userEntity.getName());
	}

	private void refreshSex()
	{
		UserEntity userEntity = GlobalManager.getLoginEntity(this).getAccountEntity().getUserEntity();
		TextView view = (TextView) findViewById(R.id.tv_sex);
		
		view.setText(userEntity.getGenderName());
	}

	private void refreshSchool()
	{
		UserEntity userEntity = GlobalManager.getLoginEntity(this).getAccountEntity().getUserEntity();
		TextView view = (TextView) findViewById(R.id.tv_school);
		
		view.setText(userEntity.getSchoolName());
	}

	private void refreshGrade()
	{
		// The cast requires the logged-in user to be a StudentEntity; any other UserEntity type
		// throws ClassCastException here.
		StudentEntity userEntity = (StudentEntity) GlobalManager.getLoginEntity(this).getAccountEntity().getUserEntity();
		TextView view = (TextView) findViewById(R.id.tv_grade);
		
		view.setText(userEntity.getGradeName());
	}
	
	private void changeAvatar()
	{
		// Only opens the image-source dialog; no upload starts until onActivityResult receives an
		// image.
		DialogUtil.showSelectImageDialog(this);
	}
	
	private void changeName()
	{
		Intent intent = new Intent(this, ChangeNameActivity.class);
		startActivity(intent);
	}
	
	private void changeSex()
	{
		Intent intent = new Intent(this, ChangeSexActivity.class);
		startActivity(intent);
	}
	
	private void changeSchool()
	{
		Intent intent = new Intent(this, ChangeSchoolActivity.class);
		startActivity(intent);
	}

	private void changeGrade()
	{
		Intent intent = new Intent(this, ChangeGradeActivity.class);
		startActivity(intent);
	}
	
	@Override
	protected void onHttpSuccess(HttpResponse response)
	{
		super.onHttpSuccess(response);

		// One avatar change produces three responses in this order: GetUploadTokenResponse, then
		// QNUploadFileResponse, then UpdateStudentResponse, and the loading view from uploadAvatar
		// stays up until the last one.
		if (response instanceof UpdateStudentResponse)
		{
			dismissLoadingView();
			refreshViews();
		}
		else if (response instanceof GetUploadTokenResponse)//获取七牛token
		{
			QNTokenEntity qnTokenEntity = (QNTokenEntity) response.getJsonEntity();
			GetUploadTokenResponse getUploadTokenResponse = (GetUploadTokenResponse) response;
			// The local file path was stored on the response in uploadAvatar; it is how this step
			// knows which file to upload.
			String path = getUploadTokenResponse.getPath();
			// The name is the part after the last slash, e.g. '/files/selectimage/crop/123.jpg'
			// gives '123.jpg'; with no slash the index is -1 and the whole path is kept.
			int index = path.lastIndexOf("/");
			String name = path.substring(index + 1, path.length());
			QNUploadFileRequest qnUploadFileRequest = new QNUploadFileRequest(qnTokenEntity.getKey(), qnTokenEntity.getToken(), name, path);
			QNUploadFileResponse qnUploadFileResponse = new QNUploadFileResponse(this, QNUploadEntity.class);
			HttpManager.startRequest(this, qnUploadFileRequest, qnUploadFileResponse, this);
		}
		else if (response instanceof QNUploadFileResponse)//上传到七牛后修改学生用户资料
		{
			QNUploadEntity qnUploadEntity = (QNUploadEntity) response.getJsonEntity();
			UserEntity userEntity = GlobalManager.getLoginEntity(this).getAccountEntity().getUserEntity();
			UpdateStudentRequestEntity updateStudentRequestEntity = new UpdateStudentRequestEntity(userEntity.getId(), qnUploadEntity.getKey(), "", "", "", "");// 只将没有改动的项设置为空即可
			UpdateStudentRequest updateStudentRequest = new UpdateStudentRequest(this, updateStudentRequestEntity);
			UpdateStudentResponse updateStudentResponse = new UpdateStudentResponse(this, StudentEntity.class);
			// The extra callback registered under "SPersonCenterFragment" also receives this
			// update response, alongside this activity.
			HttpManager.startRequest(this, updateStudentRequest, updateStudentResponse, this, HttpCallbackStorage.getHttpCallback("SPersonCenterFragment"));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled results are ignored, so no crop or upload starts.
		if (resultCode == Activity.RESULT_OK)
		{
			if (requestCode == 1)// 用户头像拍照
			{
				// The camera may not have finished writing the file; while it is empty, loading is
				// shown and handleMessage retries every 500 ms instead of cropping an empty file.
				String fileName = ShareUtil.getCameraPhotoPath(this, "");
				Message msg = new Message();
				msg.what = MSG_CROP;
				msg.obj = fileName;
				
				if (IOUtil.isEmptyFile(fileName))
				{
					showLoadingView();
					handler.sendMessageDelayed(msg, 500);
				}
				else
				{
					handler.sendMessage(msg);
				}
			}
			else if (requestCode == 2)// 用户头像照片选取
			{
				// Only the first picked path is cropped; any further entries in the list are
				// ignored.
				ArrayList<String> list = data.getStringArrayListExtra("extra_urls");
				Intent in = new Intent(this, CropActivity.class);
				in.putExtra("extra_path", list.get(0));
				startActivityForResult(in, REQUEST_CROP);
			}
			else if (requestCode == REQUEST_CROP)// 压缩头像
			{
				String path = data.getStringExtra("extra_path");
				// The name uses the current time in milliseconds, so each crop writes a new file
				// rather than overwriting the previous one.
				String compressPath = ApplicationUtil.getAppFilePath(this) + "/selectimage/crop/" + System.currentTimeMillis() + ".jpg";

				try
				{
					// Writes the cropped image into compressPath using the limits 400, 400 and
					// 200; on IOException the stack trace is printed and control still reaches
					// uploadAvatar.
					BitmapUtil.compressBitmap(this, path, compressPath, 400, 400, 200);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

				uploadAvatar(compressPath);
			}
		}
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);

		switch (msg.what)
		{
			case MSG_CROP:
				String fileName = msg.obj.toString();
				// Re-posts the same path every 500 ms and keeps polling for as long as the file
				// stays empty.
				if (IOUtil.isEmptyFile(fileName))
				{
					Message m = new Message();
					m.what = MSG_CROP;
					m.obj = fileName;
					handler.sendMessageDelayed(m, 500);
				}
				else
				{
					// The loading view shown in onActivityResult is dismissed only once the file
					// has content.
					dismissLoadingView();
					Intent in = new Intent(this, CropActivity.class);
					in.putExtra("extra_path", msg.obj.toString());
					startActivityForResult(in, REQUEST_CROP);
				}

				break;
		}
	}
	
	private void uploadAvatar(String path)
	{
		// The loading view stays up through the token, upload and update calls and is dismissed
		// when UpdateStudentResponse arrives.
		showLoadingView();
		// 获取七牛token
		GetUploadTokenRequest getUploadTokenRequest = new GetUploadTokenRequest(this);
		GetUploadTokenResponse getUploadTokenResponse = new GetUploadTokenResponse(this, QNTokenEntity.class);
		getUploadTokenResponse.setPath(path);
		HttpManager.startRequest(this, getUploadTokenRequest, getUploadTokenResponse, this);
	}

	@Override
	public void onClick(View v)
	{
		// clickable comes from EOActivity; when it is false, the tap is dropped before any
		// navigation.
		if (clickable)
		{
			super.onClick(v);

			switch (v.getId())
			{
				case R.id.iv_back:
					finish();
					break;
				case R.id.rl_avatar://换头像
					changeAvatar();
					break;
				case R.id.rl_name://换昵称
					changeName();
					break;
				case R.id.rl_sex://换性别
					changeSex();
					break;
				case R.id.rl_school://换学校
					changeSchool();
					break;
				case R.id.rl_grade://换年级
					changeGrade();
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected String getHttpCallbackTag()
	{
		return TAG;
	}
}
