/*
 * Manages the whiteboard room session over HTTP as one static instance: creating it sends a join
 * request, and a join response triggers XmppManager.requestRoomMembers. checkCourse schedules a
 * course-status sync after 2000 ms. A status of "3" closes the activity, "2" refreshes the
 * content, and a failed sync is re-sent at once. onDestory sends an exit request and cancels any
 * pending check. Join, sync and token requests pass the callback stored under
 * "WhiteBoardActivity", but the exit request passes none.
 */
package renrarix.whiteboard.manager;

import android.os.Message;

import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.http.request.course.ExitRoomRequest;
import com.renrarix.android.eduonline.http.request.course.ExitRoomRequestEntity;
import com.renrarix.android.eduonline.http.request.course.JoinRoomRequest;
import com.renrarix.android.eduonline.http.request.course.JoinRoomRequestEntity;
import com.renrarix.android.eduonline.http.request.course.SyncCourseRequest;
import com.renrarix.android.eduonline.http.request.course.SyncCourseRequestEntity;
import com.renrarix.android.eduonline.http.request.user.CheckTokenRequest;
import com.renrarix.android.eduonline.http.request.user.CheckTokenRequestEntity;
import com.renrarix.android.eduonline.http.response.course.ExitRoomResponse;
import com.renrarix.android.eduonline.http.response.course.JoinRoomResponse;
import com.renrarix.android.eduonline.http.response.course.SyncCourseResponse;
import com.renrarix.android.eduonline.http.response.user.CheckTokenResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;

import renrarix.whiteboard.ui.activity.UIContentManager;

import util.base.HandlerCallback;
import util.base.JsonEntity;
import util.base.NormalHandler;
import util.http.HttpCallbackStorage;
import util.http.HttpManager;
import util.http.HttpResponse;

/**
 * 白板房间管理类
 *
 */
public class WBRoomManager implements HandlerCallback
{
	//检查白板消息
	private static final int MSG_CHECK_COURSE = 1;
	
	private EOActivity activity;
	
	private CourseEntity courseEntity;
	
	private static WBRoomManager wbRoomManager;
	
	/**
	 * Posts MSG_CHECK_COURSE back to handleMessage on this instance.
	 */
	protected NormalHandler<HandlerCallback> handler;
	
	public static void init(EOActivity activity,CourseEntity courseEntity)
	{
		// Only the first call creates the instance and sends the join; later calls are ignored
		// until onDestory clears it.
		if ( wbRoomManager == null )
		{
			wbRoomManager = new WBRoomManager(activity, courseEntity);
		}
	}
	
	/** 退出房间*/
	public static void onDestory()
	{
		if ( wbRoomManager != null )
		{
			// Must run before the field is nulled, since requestExitRoom does nothing when
			// wbRoomManager is null.
			requestExitRoom();
			wbRoomManager.handler.removeMessages(MSG_CHECK_COURSE); //检查白板
			wbRoomManager = null;
		}
	}
	
	/** 定时器检测*/
	public static void checkCourse()
	{
		// Each call queues one more delayed check without removing pending ones. A check does not
		// reschedule itself, so polling continues only while callers keep calling this.
		if ( wbRoomManager != null )
		{
			//2s后开始检测课件课程状态
			wbRoomManager.handler.sendEmptyMessageDelayed(MSG_CHECK_COURSE, 2000);
		}
	}
	
	/** 直接检查白板状态*/
	public static void requestCheckingCourse()
	{
		if ( wbRoomManager != null )
		{
			// Queries the server for the current state of the stored course id.
			SyncCourseRequestEntity syncCourseRequestEntity = new SyncCourseRequestEntity(wbRoomManager.courseEntity.getId());
			SyncCourseRequest syncCourseRequest = new SyncCourseRequest(wbRoomManager.activity, syncCourseRequestEntity);
			SyncCourseResponse syncCourseResponse = new SyncCourseResponse(wbRoomManager.activity, CourseEntity.class);
			HttpManager.startRequest(wbRoomManager.activity, syncCourseRequest, syncCourseResponse,HttpCallbackStorage.getHttpCallback("WhiteBoardActivity"));
		}
	}
	
	/** 检测token是否过期*/
	public static void requestCheckToken()
	{
		if ( wbRoomManager != null )
		{
			CheckTokenRequestEntity checkTokenRequestEntity = new CheckTokenRequestEntity(GlobalManager.getToken(wbRoomManager.activity));
			CheckTokenRequest checkTokenRequest = new CheckTokenRequest(wbRoomManager.activity, checkTokenRequestEntity);
			CheckTokenResponse checkTokenResponse = new CheckTokenResponse(wbRoomManager.activity, JsonEntity.class);
			HttpManager.startRequest(wbRoomManager.activity, checkTokenRequest, checkTokenResponse,HttpCallbackStorage.getHttpCallback("WhiteBoardActivity"));
		}
	}
	
	/** Http成功*/
	public static void onHttpSuccess(HttpResponse httpResponse)
	{
		if ( wbRoomManager != null )
		{
			if ( httpResponse instanceof SyncCourseResponse )
			{
				// Only the fresh status is read; the refresh below is given the course entity
				// stored at init, not this response.
				CourseEntity courseEntity = (CourseEntity)httpResponse.getJsonEntity();
				//课程状态为3时关闭白板，为2时刷新内容
				if ( "3".equals(courseEntity.getStatus()) )
				{
					wbRoomManager.activity.finish();
				}
				else if ( "2".equals(courseEntity.getStatus()) )
				{
					UIContentManager.refresh(wbRoomManager.activity, wbRoomManager.courseEntity);
				}
			}
			else if ( httpResponse instanceof JoinRoomResponse )
			{
				XmppManager.requestRoomMembers();
			}
		}
	}
	
	/** 阻止HTTP返回提示*/
	public static boolean onHttpCallbackPromptOverride(HttpResponse httpResponse,String prompt)
	{
		// Returns true only for token-check responses, suppressing their prompt; this check does
		// not depend on the instance existing.
		if( httpResponse instanceof CheckTokenResponse )
		{
			return true;
		}
		return false;
	}
	
	/** HTTP失败的处理*/
	public static boolean onHttpError(HttpResponse httpResponse,String errorCode)
	{
		boolean isHandled = false;
		if( httpResponse instanceof CheckTokenResponse )
		{
			// Token-check failures are marked handled with no further action.
			isHandled = true;
		}
		else if ( httpResponse instanceof SyncCourseResponse )
		{
			isHandled = true;
			// A failed sync is re-sent immediately with no delay, so it repeats for as long as the
			// request keeps failing.
			requestCheckingCourse();
		}
		return isHandled;
	}
		
	private WBRoomManager(EOActivity activity,CourseEntity courseEntity)
	{
		this.activity = activity;
		this.courseEntity = courseEntity;
		handler = new NormalHandler<HandlerCallback>(this);
		// The join request goes out during construction, before init has stored the instance in
		// wbRoomManager.
		requestJoinRoom();
	}
	
	
	/** 加入房间，发送http到服务器*/
	private void requestJoinRoom()
	{
		JoinRoomRequestEntity joinRoomRequestEntity = new JoinRoomRequestEntity(GlobalManager.getMainId(activity), courseEntity.getId());
		JoinRoomRequest joinRoomRequest = new JoinRoomRequest(activity, joinRoomRequestEntity);
		JoinRoomResponse joinRoomResponse = new JoinRoomResponse(activity,JsonEntity.class);
		HttpManager.startRequest(activity, joinRoomRequest, joinRoomResponse,HttpCallbackStorage.getHttpCallback("WhiteBoardActivity"));		
	}
	
	/** 退出房间，发送http到服务器*/
	private static void requestExitRoom()
	{
		if ( wbRoomManager != null )
		{
			ExitRoomRequestEntity exitRoomRequestEntity = new ExitRoomRequestEntity(GlobalManager.getMainId(wbRoomManager.activity), wbRoomManager.courseEntity.getId());
			ExitRoomRequest exitRoomRequest = new ExitRoomRequest(wbRoomManager.activity, exitRoomRequestEntity);
			ExitRoomResponse exitRoomResponse = new ExitRoomResponse(wbRoomManager.activity,JsonEntity.class);
			// Sent without the stored callback, unlike the join, sync and token requests.
			HttpManager.startRequest(wbRoomManager.activity, exitRoomRequest, exitRoomResponse);
		}
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch( msg.what )
		{
			//检查白板
			case MSG_CHECK_COURSE:
				// Runs one sync request for each queued check.
				requestCheckingCourse();
				break;
		}		
	}
}
