/*
 * Hosts the whiteboard screen for the course passed in the intent. onCreate sets up the static UI
 * managers in a fixed order, then the room and the XMPP session. Clicks and HTTP results are
 * fanned out to those managers. Teardown clears every manager, either on destroy or at once on a
 * user-token error.
 */
package renrarix.whiteboard.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;

import renrarix.whiteboard.manager.WBRoomManager;
import renrarix.whiteboard.manager.XmppManager;

import library.androidbase.util.android.ApplicationUtil;
import util.http.HttpResponse;

public class WhiteBoardActivity extends EOActivity
{
	public static final String TAG = "WhiteBoardActivity";
	
	public static final String EXTRA_COURSE = "extra_course";
	public static final String EXTRA_LOCAL_MUTE = "extra_local_mute";
	
	private CourseEntity courseEntity;
	private boolean userTokenError;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Full screen and initBroadcast are set up before super.onCreate.
		ApplicationUtil.setFullScreen(this);
		
		initBroadcast();
		
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// The layout must be set before the managers are initialised, because their setup looks up
		// views by id.
		setContentView(R.layout.whiteboard_activity_whiteboard);
		
		initDatas();
		
		UIPPTManager.init(this, courseEntity);
		// UIWhiteboardManager is set up before UIToolbarManager, so the pen colour applied during
		// toolbar setup reaches the view instead of being dropped.
		UIWhiteboardManager.init(this, courseEntity);
		UIContentManager.init(this, courseEntity);
		UIToolbarManager.init(this, courseEntity);
		UIMemberManager.init(this, courseEntity);
		
		WBRoomManager.init(this, courseEntity);
		XmppManager.startXmpp(this, courseEntity);
	}
	
	private void initDatas()
	{
		// The intent must carry a CourseEntity under EXTRA_COURSE, because toolbar setup reads its
		// id.
		courseEntity = (CourseEntity) getIntent().getSerializableExtra(EXTRA_COURSE);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// A token error has already run the teardown, so it is skipped here to avoid running it
		// twice.
		if(!userTokenError)
		{
			destory();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Stores the voice checkbox state, which is false when the toolbar has no instance.
		outState.putBoolean(EXTRA_LOCAL_MUTE, UIToolbarManager.isVoiceChecked());
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		boolean mute = savedInstanceState.getBoolean(EXTRA_LOCAL_MUTE);
		// Sends the restored value through the same path the voice checkbox uses.
		UIToolbarManager.sendLocalAudioMessage(mute);
	}

	private void destory()
	{
		// The XMPP session and room are shut down before the UI managers. Each onDestory clears
		// its static instance, so a new activity can initialise again.
		XmppManager.onDestory();
		WBRoomManager.onDestory();
		UIPPTManager.onDestory();
		UIMemberManager.onDestory();
		UIToolbarManager.onDestory();
		UIContentManager.onDestory();
		UIWhiteboardManager.onDestory();
	}
	
	@Override
	protected void userTokenError()
	{
		userTokenError = true;
    	destory();
	}
	
	@Override
	public void onBackPressed()
	{
		// Back first closes an open PPT selection. A teacher in course work cannot leave with
		// Back. Otherwise it opens the same exit flow as the exit button.
		if(UIPPTManager.hideSelectPPTS())
		{
			return;
		}
		if(GlobalManager.isTeacher(this) && UIContentManager.isCourseWork())
		{
			return;
		}
		UIToolbarManager.exit();
	}
	
	@Override
	protected void onHttpSuccess(HttpResponse response)
	{
		super.onHttpSuccess(response);
		UIPPTManager.onHttpSuccess(response);
		WBRoomManager.onHttpSuccess(response);
		UIContentManager.onHttpSuccess(response);
	}
	
	@Override
	protected void onHttpCallbackPromptOverride(HttpResponse response, String message)
	{
		// WBRoomManager gets the first chance; the base prompt and error handling run only when it
		// returns false.
		if(!WBRoomManager.onHttpCallbackPromptOverride(response, message))
		{
			super.onHttpCallbackPromptOverride(response, message);
		}
	}
	
	@Override
	protected void onHttpError(HttpResponse response, String message)
	{
		if(!WBRoomManager.onHttpError(response, message))
		{
			super.onHttpError(response, message);
		}
	}
	
	@Override
	public void onClick(View v)
	{
		// When clickable is false every click is dropped. Otherwise each manager gets every click
		// and acts only on the view ids it knows.
		if(this.clickable)
		{
			super.onClick(v);
			UIPPTManager.onClick(v);
			UIContentManager.onClick(v);
			UIToolbarManager.onClick(v);
			UIMemberManager.onClick(v);
		}
	}
	
	@Override
	protected String getHttpCallbackTag()
	{
		return WhiteBoardActivity.TAG;
	}
}
