/*
 * Personal center page: shows the user's name and a round avatar when logged in, or a
 * not-logged-in label and a cleared avatar otherwise, and opens device test, share and settings
 * screens behind checkLogin. onCreateView inflates the layout into view, which every other method
 * reads, so initViews and refreshUserInfo run only after it. The broadcastLogin and
 * broadcastLogout overrides rerun refreshUserInfo so the header follows login and logout.
 */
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
import com.renrarix.android.eduonline.entity.user.UserEntity;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOFragment;

import library.androidbase.util.android.ApplicationUtil;
import util.image.BitmapDecodeEntity;
import util.widget.DynamicImageView;

/**
 * 个人中心
 */
public class OPersonCenterFragment extends EOFragment
{
	public static final String TAG = "OPersonCenterFragment";
	/**
	 * Root of the inflated layout, set in onCreateView; it is null before then, so the view
	 * lookups here must not run earlier.
	 */
	private View view;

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
		view = inflater.inflate(R.layout.user_fragment_operson_center, container, false);
		initViews();
		refreshUserInfo();
		return (view);
	}

	private void initViews()
	{
		View v;

		v = view.findViewById(R.id.rl_person_info);
		v.setOnClickListener(this);
		v = view.findViewById(R.id.rl_device_test);
		v.setOnClickListener(this);
		v = view.findViewById(R.id.rl_share);
		v.setOnClickListener(this);
		v = view.findViewById(R.id.rl_setting);
		v.setOnClickListener(this);
	}

	private void refreshUserInfo()
	{
		refreshNameAndAvatar();
	}

	private void refreshNameAndAvatar()
	{
		TextView tv;
		UserEntity userEntity;
		DynamicImageView div;

		tv = (TextView) view.findViewById(R.id.tv_name);
		if (GlobalManager.isLogin(activity))
		{
			// When logged in, the chain of getters down to the user entity is expected to return
			// non-null values.
			userEntity = GlobalManager.getLoginEntity(activity).getAccountEntity().getUserEntity();
			tv.setText(userEntity.getName());

			div = (DynamicImageView) view.findViewById(R.id.div_avatar);
			// Crops to fill the view and decodes the image as a circle.
			div.setScaleTypes(ImageView.ScaleType.CENTER_CROP);
			div.setImageType(BitmapDecodeEntity.ImageType.CIRCLE);
			// The image address is the avatar path appended to a fixed base address; the second
			// argument is a directory under the app's file path.
			div.requestImage("http://images.example/" + userEntity.getAvatar(), ApplicationUtil.getAppFilePath(activity) + "/sample/eduonline/image/");
		}
		else
		{
			tv.setText(R.string.user_no_login);
			div = (DynamicImageView) view.findViewById(R.id.div_avatar);
			// Clearing the image keeps an earlier user's avatar from staying on screen after
			// logout.
			div.setImageBitmapNull();
		}
	}

	private void personInfo()
	{
		if (checkLogin())
		{
		}
	}

	private void deviceTest()
	{
		// Opens the screen only when checkLogin returns true.
		if (checkLogin())
		{
			Intent intent = new Intent(activity, DeviceTestActivity.class);
			startActivity(intent);
		}
	}

	private void share()
	{
		if (checkLogin())
		{
			Intent intent = new Intent(activity, ShareActivity.class);
			startActivity(intent);
		}
	}

	private void setting()
	{
		if (checkLogin())
		{
			Intent intent = new Intent(activity, SettingActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void broadcastLogin(String message)
	{
		// Refreshes only when the account type equals one of the two listed codes; any other type
		// leaves the header as it was.
		if("o".equals(GlobalManager.getLoginEntity(activity).getAccountEntity().getType()) || "f".equals(GlobalManager.getLoginEntity(activity).getAccountEntity().getType()))
			refreshUserInfo();
	}

	@Override
	protected void broadcastLogout()
	{
		// After logout isLogin is expected to be false, so the refresh shows the not-logged-in
		// label and clears the avatar.
		refreshUserInfo();
	}

	@Override
	public void onClick(View v)
	{
		// Clicks are ignored while the base class's clickable flag is false.
		if (clickable)
		{
			super.onClick(v);
			switch (v.getId())
			{
				case R.id.rl_person_info:
				{
					personInfo();
					break;
				}
				case R.id.rl_device_test:
				{
					deviceTest();
					break;
				}
				case R.id.rl_share:
				{
					share();
					break;
				}
				case R.id.rl_setting:
				{
					setting();
					break;
				}
			}
		}
	}

	@Override
	protected String getHttpCallbackTag()
	{
		return (TAG);
	}
}
