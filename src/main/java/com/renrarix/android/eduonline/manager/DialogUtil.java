package com.renrarix.android.eduonline.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.entity.user.StudentEntity;
import com.renrarix.android.eduonline.entity.user.VersionEntity;
import com.renrarix.android.eduonline.http.request.course.FinishCourseRequest;
import com.renrarix.android.eduonline.http.request.course.FinishCourseRequestEntity;
import com.renrarix.android.eduonline.http.response.course.FinishCourseResponse;
import com.renrarix.android.eduonline.ui.activity.app.DownloadAPPActivity;
import com.renrarix.android.eduonline.ui.activity.user.LoginActivity;

import java.io.IOException;
import java.util.List;

import library.androidbase.util.android.MobilePhoneUtil;
import renrarix.whiteboard.manager.WBCache;
import renrarix.whiteboard.manager.XmppManager;
import renrarix.whiteboard.ui.activity.UIWhiteboardManager;
import renrarix.whiteboard.util.ShareUtil;
import library.androidbase.util.android.ApplicationUtil;
import util.base.JsonEntity;
import util.http.HttpManager;
import util.selectimage.AlbumActivity;

/**
 * The app's dialogs. A confirm listener given by a caller is called with the confirm button.
 */
public class DialogUtil
{
	/** Request code of the camera photo ({@link #showSelectImageDialog}). */
	public static final int REQUEST_CAMERA = 1;
	/** Request code of the album pick ({@link #showSelectImageDialog}). */
	public static final int REQUEST_ALBUM = 2;

	private static void confirm(Context context, String message, final View.OnClickListener onConfirm)
	{
		final AlertDialog dialog = new AlertDialog.Builder(context)
				.setMessage(message)
				.setNegativeButton(R.string.androidbase_cancel, null)
				.setPositiveButton(R.string.androidbase_confirm, null)
				.create();
		dialog.show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
				onConfirm.onClick(v);
			}
		});
	}

	/**
	 * The account can no longer be used (token invalid or account banned): the server's message,
	 * then log out and log in again.
	 */
	public static void showAccountErrorDialog(final Context context, String message)
	{
		new AlertDialog.Builder(context)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(R.string.androidbase_confirm, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						EOManager.doLogout(context);
						context.startActivity(new Intent(context, LoginActivity.class));
					}
				})
				.show();
	}

	/** The screen needs a login: offers the login screen. */
	public static void showCheckLoginDialog(final Context context)
	{
		confirm(context, context.getString(R.string.user_no_login), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				context.startActivity(new Intent(context, LoginActivity.class));
			}
		});
	}

	public static void showDeleteRoomDialog(Context context, View.OnClickListener onConfirm)
	{
		confirm(context, context.getString(R.string.course_delete_room_prompt), onConfirm);
	}

	public static void showDeleteStudentDialog(Context context, View.OnClickListener onConfirm)
	{
		confirm(context, context.getString(R.string.user_mystudents_delete_prompt), onConfirm);
	}

	/** Asks before logging out. */
	public static void showLogoutDialog(final Context context)
	{
		confirm(context, context.getString(R.string.user_logout_prompt), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				EOManager.doLogout(context);
			}
		});
	}

	/**
	 * A new avatar from the camera (result REQUEST_CAMERA, the photo at
	 * ShareUtil.getCameraPhotoPath) or from the album (result REQUEST_ALBUM with "extra_urls").
	 */
	public static void showSelectImageDialog(final Activity activity)
	{
		String[] items = {activity.getString(R.string.androidbase_take_a_photo), activity.getString(R.string.androidbase_album)};
		new AlertDialog.Builder(activity)
				.setItems(items, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						if (which == 0)
						{
							String path = ApplicationUtil.getAppFilePath(activity) + "/selectimage/camera/" + System.currentTimeMillis() + ".jpg";
							ShareUtil.setCameraPhotoPath(activity, path);
							try
							{
								MobilePhoneUtil.launchCamera(activity, path, REQUEST_CAMERA);
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
						else
						{
							Intent intent = new Intent(activity, AlbumActivity.class);
							intent.putExtra("extra_count", 1);
							activity.startActivityForResult(intent, REQUEST_ALBUM);
						}
					}
				})
				.setNegativeButton(R.string.androidbase_cancel, null)
				.show();
	}

	/** The names of the course's students. */
	public static void showStudentsDialog(Context context, CourseEntity courseEntity)
	{
		showStudentsDialog(context, courseEntity.getStudents());
	}

	/** The names of a course's students. */
	public static void showStudentsDialog(Context context, List<StudentEntity> students)
	{
		String[] names = new String[students.size()];
		for (int i = 0; i < names.length; i++)
		{
			names[i] = students.get(i).getName();
		}
		new AlertDialog.Builder(context)
				.setTitle(context.getString(R.string.course_students_prompt, "" + names.length))
				.setItems(names, null)
				.setPositiveButton(R.string.androidbase_confirm, null)
				.show();
	}

	/**
	 * A newer version: its description and size; "update" downloads it. A version that must be
	 * installed cannot be put off.
	 */
	public static void showUpdateVersionDialog(final Context context, final VersionEntity entity)
	{
		boolean must = VersionEntity.MUST_UPDATE.equals(entity.getIsMustUpdate());
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle(context.getString(R.string.app_new_version, entity.getVersion()))
				.setMessage(entity.getVersionDesc())
				.setCancelable(!must)
				.setPositiveButton(R.string.app_update, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						Intent intent = new Intent(context, DownloadAPPActivity.class);
						intent.putExtra("extra_url", entity.getFileUrl());
						context.startActivity(intent);
					}
				});
		if (!must)
		{
			builder.setNegativeButton(R.string.androidbase_cancel, null);
		}
		builder.show();
	}

	/** Asks before wiping the strokes of the page shown, here and for everyone in the lesson. */
	public static void showClearScreenDialog(Context context, final CourseEntity courseEntity)
	{
		confirm(context, context.getString(R.string.whiteboard_clear_screen_prompt), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String checkId = WBCache.getCheckId(courseEntity.getId());
				WBCache.clearWBPaths(courseEntity.getId(), checkId);
				XmppManager.sendClearScreenMessage(checkId);
				UIWhiteboardManager.refresh();
			}
		});
	}

	/** Asks before leaving the lesson. */
	public static void showWhiteboardExitDialog(final Activity activity)
	{
		confirm(activity, activity.getString(R.string.you_confirm_exit_room), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				activity.finish();
			}
		});
	}

	/**
	 * A teacher leaving a course in class either ends it for everyone (confirm) or only leaves
	 * (cancel).
	 */
	public static void showFinishCourseDialog(final Activity activity, final String courseId)
	{
		new AlertDialog.Builder(activity)
				.setTitle(R.string.exit_room)
				.setMessage(R.string.you_confirm_exit_room)
				.setPositiveButton(R.string.stop_course, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						FinishCourseRequest request = new FinishCourseRequest(activity, new FinishCourseRequestEntity(courseId));
						HttpManager.startRequest(activity, request, new FinishCourseResponse(activity, JsonEntity.class));
						activity.finish();
					}
				})
				.setNegativeButton(R.string.exit_room, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						activity.finish();
					}
				})
				.show();
	}
}
