package com.renrarix.android.eduonline.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.user.NewMessageCountEntity;
import com.renrarix.android.eduonline.entity.user.UserEntity;
import com.renrarix.android.eduonline.http.request.user.GetUnreadMsgCountRequest;
import com.renrarix.android.eduonline.http.request.user.GetUnreadMsgCountRequestEntity;
import com.renrarix.android.eduonline.http.response.user.GetUnreadMsgCountResponse;
import com.renrarix.android.eduonline.http.response.user.UpdateMsgToReadResponse;
import com.renrarix.android.eduonline.http.response.user.UpdateStudentResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOFragment;
import com.renrarix.android.eduonline.ui.activity.course.SCourseHistoryActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import library.androidbase.util.android.ApplicationUtil;
import util.http.HttpManager;
import util.http.HttpResponse;
import util.image.BitmapDecodeEntity;
import util.widget.DynamicImageView;

/**
 * 学生个人中心: name and avatar, the unread message count, and the student's screens. Registered
 * as "SPersonCenterFragment", so profile and message screens also tell it their results.
 */
public class SPersonCenterFragment extends EOFragment
{
	public static final String TAG = "SPersonCenterFragment";
	private View view;

	/** The screens the rows open, by row id. */
	protected Map<Integer, Class<?>> screens = new LinkedHashMap<Integer, Class<?>>();

	{
		screens.put(R.id.rl_person_info, SPersonInfoActivity.class);
		screens.put(R.id.rl_my_teachers, MyTeachersActivity.class);
		screens.put(R.id.rl_history, SCourseHistoryActivity.class);
		screens.put(R.id.rl_message, MessageActivity.class);
		screens.put(R.id.rl_device_test, DeviceTestActivity.class);
		screens.put(R.id.rl_share, ShareActivity.class);
		screens.put(R.id.rl_setting, SettingActivity.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initBroadcast(1);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		view = inflater.inflate(getLayoutId(), container, false);
		for (int id : screens.keySet())
		{
			view.findViewById(id).setOnClickListener(this);
		}
		refreshNameAndAvatar();
		return view;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		requestUnreadMsgCount();
	}

	protected int getLayoutId()
	{
		return R.layout.user_fragment_sperson_center;
	}

	private void refreshNameAndAvatar()
	{
		UserEntity userEntity = GlobalManager.getLoginEntity(activity).getAccountEntity().getUserEntity();
		TextView tv = (TextView) view.findViewById(R.id.tv_name);
		tv.setText(userEntity.getName());

		DynamicImageView div = (DynamicImageView) view.findViewById(R.id.div_avatar);
		div.setScaleTypes(ImageView.ScaleType.CENTER_CROP);
		div.setImageType(BitmapDecodeEntity.ImageType.CIRCLE);
		div.requestImage("http://images.example/" + userEntity.getAvatar(), ApplicationUtil.getAppFilePath(activity) + "/renrarix/eduonline/image/");
	}

	private void refreshUnreadMsgCount(int count)
	{
		TextView tv = (TextView) view.findViewById(R.id.tv_message_count);
		tv.setText("" + count);
		tv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	private void requestUnreadMsgCount()
	{
		GetUnreadMsgCountRequestEntity entity = new GetUnreadMsgCountRequestEntity(GlobalManager.getUserId(activity));
		GetUnreadMsgCountRequest request = new GetUnreadMsgCountRequest(activity, entity);
		GetUnreadMsgCountResponse response = new GetUnreadMsgCountResponse(activity, NewMessageCountEntity.class);
		HttpManager.startRequest(activity, request, response, this);
	}

	@Override
	protected void onHttpSuccess(HttpResponse response)
	{
		super.onHttpSuccess(response);

		if (response instanceof GetUnreadMsgCountResponse)
		{
			refreshUnreadMsgCount(((NewMessageCountEntity) response.getJsonEntity()).getUnreadMsgCount());
		}
		else if (response instanceof UpdateMsgToReadResponse)
		{
			refreshUnreadMsgCount(0);
		}
		else if (response instanceof UpdateStudentResponse)
		{
			refreshNameAndAvatar();
		}
	}

	@Override
	public void onClick(View v)
	{
		if (clickable)
		{
			super.onClick(v);
			startActivity(new Intent(activity, screens.get(v.getId())));
		}
	}

	@Override
	protected String getHttpCallbackTag()
	{
		return TAG;
	}
}
