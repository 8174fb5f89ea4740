/*
 * Keeps one shared XMPP chat-room session for a whiteboard lesson. Local draw, erase, clear,
 * image-switch and course-work actions become JSON messages sent to the room, and incoming room
 * messages are parsed back into entities and applied to the whiteboard UI. Blocking work such as
 * login, joining, fetching members and reconnecting runs on new threads. Smack callbacks are
 * posted as Message objects to the handler, so status changes, parsed messages, member lists and
 * presence checks all reach handleMessage. Smack's ConnectionState is mapped to the three-value
 * XmppStatus, and the inner listener then drives the next step: connected leads to joinRoom, and
 * joined enables the UI and announces the user.
 */
package renrarix.whiteboard.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.os.Message;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.entity.course.CoursewareFileEntity;
import com.renrarix.android.eduonline.entity.course.OpenfireInfoEntity;
import com.renrarix.android.eduonline.entity.user.StudentEntity;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;

import renrarix.whiteboard.entity.XCheckImageEntity;
import renrarix.whiteboard.entity.XCourseWorkEntity;
import renrarix.whiteboard.entity.XDrawEntity;
import renrarix.whiteboard.entity.XEntity;
import renrarix.whiteboard.entity.XEraseEntity;
import renrarix.whiteboard.entity.XRoomEntity;
import renrarix.whiteboard.entity.XStartCourseEntity;
import renrarix.whiteboard.ui.activity.UIContentManager;
import renrarix.whiteboard.ui.activity.UIMemberManager;
import renrarix.whiteboard.ui.activity.UIPPTManager;
import renrarix.whiteboard.ui.activity.UIToolbarManager;
import renrarix.whiteboard.ui.activity.UIWhiteboardManager;
import renrarix.whiteboard.ui.widget.WBPath;
import renrarix.whiteboard.ui.widget.WBView;
import renrarix.whiteboard.xmpp.ConnectionState;
import renrarix.whiteboard.xmpp.OnXmppConnectionChangedListener;
import renrarix.whiteboard.xmpp.OnXmppMessageListener;
import renrarix.whiteboard.xmpp.OnXmppPresenceListener;
import renrarix.whiteboard.xmpp.Smack;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Presence;
import org.json.JSONException;

import util.base.HandlerCallback;
import library.androidbase.util.android.LogUtil;
import library.androidbase.util.android.MobilePhoneUtil;
import util.base.NormalHandler;
import library.androidbase.util.java.StringUtil;

public class XmppManager implements OnXmppMessageListener, OnXmppConnectionChangedListener, OnXmppPresenceListener, HandlerCallback
{
	/**
	 * Each code matches one case in handleMessage; the obj carried is a ConnectionState, an
	 * XEntity, a member list, or nothing.
	 */
	private static final int MSG_STATUS_CHANGED = 1; // xmpp连接状态改变
	private static final int MSG_XMPP_MESSAGE = 2; // xmpp消息
	private static final int MSG_XMPP_MEMBERS = 3; // 房间人员数据
	private static final int MSG_XMPP_CHECK_ROOM_STATUS = 4; // 检测房间状态

	/**
	 * Shared by all the static methods. Each of them does nothing while it is null, for example
	 * after onDestory has cleared it.
	 */
	private static XmppManager xmppManager; // XmppManager单例对象
	/**
	 * Only handleMessage changes this value. requestRoomMembers runs only while it is joined.
	 */
	private XmppStatus xmppStatus = XmppStatus.connecting; // xmpp状态
	/**
	 * Built in the constructor with this instance as its callback, so every posted message ends up
	 * in handleMessage.
	 */
	private NormalHandler<HandlerCallback> handler; // 处理者
	/**
	 * Taken from the first getInstance call only. A later call with a different activity does not
	 * replace it.
	 */
	private EOActivity activity; // 界面
	/**
	 * Set by startXmpp. The send methods check it for null before building any entity.
	 */
	private CourseEntity courseEntity; // 课程对象

	/**
	 * 获取房间是否加入
	 * @return boolean
	 */
	public boolean isJoined()
	{
		// Being logged in is not enough here; only a completed room join counts.
		return (xmppStatus == XmppStatus.joined);
	}

	/**
	 * 获取XmppManager单例对象
	 * @param activity
	 * @return XmppManager
	 */
	public synchronized static XmppManager getInstance(EOActivity activity)
	{
		// The activity argument is used only when the instance is first created. Synchronization
		// keeps two threads from creating two instances.
		if (xmppManager == null)
		{
			xmppManager = new XmppManager(activity);
		}

		return xmppManager;
	}

	/**
	 * 启动Xmpp
	 * @param activity
	 * @param courseEntity
	 */
	public static void startXmpp(final EOActivity activity, CourseEntity courseEntity)
	{
		getInstance(activity);

		// Assigned before the thread starts, so the login thread reads this course's chat room
		// settings.
		xmppManager.courseEntity = courseEntity;

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					if (xmppManager != null)
					{
						// Logs out first so that repeated calls start a fresh session, for example
						// the restarts from ReconnectFailed or a failed join. Pending status
						// messages from the previous attempt, such as a delayed ReconnectFailed,
						// are dropped as well.
						Smack.getInstance().logout();
						xmppManager.handler.removeMessages(MSG_STATUS_CHANGED);
						Smack.getInstance().addOnXmppMessageListener(xmppManager);
						Smack.getInstance().addOnXmppConnectionChangedListener(xmppManager);
						Smack.getInstance().addOnXmppPresenceListener(xmppManager);
						// 登陆
						OpenfireInfoEntity openfireInfoEntity = xmppManager.courseEntity.getChatRoomEntity().getOpenfireInfoEntity();
						// The user's main id is the login name, and the server name, host and port
						// come from the course's chat room settings.
						Smack.getInstance().login(GlobalManager.getMainId(xmppManager.activity), "123456", openfireInfoEntity.getServiceName(), openfireInfoEntity.getPublicIp(), openfireInfoEntity.getClientPort());
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					// Any failure is reported as ReconnectFailed after 200 ms. handleMessage
					// answers that by calling startXmpp again, so login keeps retrying until it
					// succeeds.
					Message msg = new Message();
					msg.what = MSG_STATUS_CHANGED;
					msg.obj = ConnectionState.ReconnectFailed;;
					xmppManager.handler.sendMessageDelayed(msg, 200);
				}
			}
		}).start();
	}

	public static void joinRoom()
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				if (xmppManager != null)
				{
					// The room nickname is the main id, a '#', then the user type, for example
					// "42#t". notifyMembers and receiveXmppMessage both parse this form.
					boolean result = Smack.getInstance().joinRoom(xmppManager.courseEntity.getChatRoomEntity().getRoomName(), GlobalManager.getMainId(xmppManager.activity) + "#" + GlobalManager.getUserType(xmppManager.activity));

					// When the join fails, the leave status is sent and the session is torn down,
					// then the whole login sequence starts over.
					if (!result)
					{
						sendRoomStatusMessage(false);
						startXmpp(xmppManager.activity, xmppManager.courseEntity);
					}
				}
			}
		}).start();
	}

	/**
	 * xmpp状态改变
	 */
	private static void notifyXmppStatusChanged()
	{
		// Like the other notify helpers, this runs from handleMessage and forwards to the fixed
		// inner xmppListener.
		if ((xmppManager != null) && (xmppManager.xmppListener != null))
		{
			xmppManager.xmppListener.xmppStatusChanged(xmppManager.xmppStatus);
		}
	}

	/**
	 * 收到xmpp消息
	 * @param xEntity
	 */
	private static void notifyReceiveXmppMessage(XEntity xEntity)
	{
		if ((xmppManager != null) && (xmppManager.xmppListener != null))
		{
			xmppManager.xmppListener.receiveXmppMessage(xEntity);
		}
	}

	/**
	 * 房间成员
	 * @param members
	 */
	private static void notifyMembers(List<String> members)
	{
		if ((xmppManager != null) && (xmppManager.xmppListener != null))
		{
			// Keeps only nicknames in "id#type" form whose type is not "f" or "o". A "t" entry is
			// inserted at the front. Example: ["7#s","3#t","9#f","x"] gives [7#s], then [3#t,7#s];
			// "9#f" is dropped, and "x" has no '#' part and is dropped too.
			List<String> memberss = new ArrayList<String>();
			for (int i = 0; i < members.size(); i++)
			{
				if (!StringUtil.isEmpty(members.get(i)))
				{
					String[] strs = members.get(i).split("#");
					if (strs.length >= 2)
					{
						if (!"f".equals(strs[1]) && !"o".equals(strs[1]))
						{
							if ("t".equals(strs[1]))
							{
								// When several "t" entries are present, each later one goes in
								// front of the earlier ones.
								memberss.add(0, members.get(i));
							}
							else
							{
								memberss.add(members.get(i));
							}
						}
					}
				}
			}

			xmppManager.xmppListener.notifyMembers(memberss);
		}
	}

	/**
	 * 检测房间状态
	 */
	private static void notifyCheckRoomStatus()
	{
		if ((xmppManager != null) && (xmppManager.xmppListener != null))
		{
			LogUtil.e("xmppListenernotifyCheckRoomStatus", "xmppListenernotifyCheckRoomStatus");
			xmppManager.xmppListener.notifyCheckRoomStatus();
		}
	}

	/**
	 * On a connectivity broadcast, reconnect runs on its own thread because it blocks. The
	 * receiver is registered by the constructor and unregistered in sendRoomStatusMessage(false).
	 */
	private BroadcastReceiver networkChangedReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
			{
				if (!MobilePhoneUtil.isNetworkAvailable(context))
				{
					new Thread(new Runnable()
					{
						@Override
						public void run()
						{
							Smack.getInstance().reconnect();
						}
					}).start();
				}
			}
		}
	};

	/**
	 * Called once per instance, from the constructor.
	 */
	public void registerNetworkStatusChangedBoardcast()
	{
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		activity.registerReceiver(networkChangedReceiver, filter);
	}

	public static void requestRoomMembers()
	{
		// The outer check avoids starting a thread when no room is joined. The checks are repeated
		// inside the thread because onDestory may clear the singleton before it runs.
		if ((xmppManager != null) && (xmppManager.courseEntity != null) && (xmppManager.xmppStatus == XmppStatus.joined))
		{
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						if ((xmppManager != null) && (xmppManager.courseEntity != null))
						{
							List<String> members = Smack.getInstance().getRoomMembers(xmppManager.courseEntity.getChatRoomEntity().getRoomName());
							// A null member list is not posted, so the member panel keeps its
							// previous contents.
							if (members != null)
							{
								Message msg = new Message();
								msg.what = MSG_XMPP_MEMBERS;
								msg.obj = members;
								if ((xmppManager != null) && (xmppManager.handler != null))
								{
									xmppManager.handler.sendMessage(msg);
								}
							}
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}).start();
		}
	}

	/**
	 * 发送画图消息
	 * @param imageId
	 * @param cmd
	 * @param action
	 * @param x
	 * @param y
	 * @param drawColor
	 * @param brushSize
	 */
	public static void sendDrawMessage(String imageId, long cmd, int action, float x, float y, int drawColor, float brushSize)
	{
		if ((xmppManager != null) && (xmppManager.courseEntity != null))
		{
			// Each touch event is sent as its own message carrying one point. The action is
			// converted with fromEventAction here and converted back with toEventAction on the
			// receiving side.
			List<PointF> points = new ArrayList<PointF>();
			points.add(new PointF(x, y));
			XDrawEntity xDrawEntity = new XDrawEntity(xmppManager.courseEntity.getId(), imageId, cmd, XDrawEntity.Action.fromEventAction(action), XDrawEntity.Type.path, points, drawColor, brushSize, GlobalManager.getUserType(xmppManager.activity));
			sendMessage(xDrawEntity);
		}
	}

	/**
	 * 发送擦除消息
	 * @param imageId
	 * @param cmd
	 * @param action
	 * @param x
	 * @param y
	 * @param brushSize
	 */
	public static void sendEraseMessage(String imageId, long cmd, int action, float x, float y, float brushSize)
	{
		if ((xmppManager != null) && (xmppManager.courseEntity != null))
		{
			List<PointF> points = new ArrayList<PointF>();
			points.add(new PointF(x, y));
			// No colour is sent. The receiving side replays the stroke with Color.BLACK and the
			// erase flag set.
			XEraseEntity xEraseEntity = new XEraseEntity(xmppManager.courseEntity.getId(), imageId, cmd, XEraseEntity.Action.fromEventAction(action), XEraseEntity.Type.path, points, brushSize, GlobalManager.getUserType(xmppManager.activity));
			sendMessage(xEraseEntity);
		}
	}

	/**
	 * 发送清屏消息
	 * @param imageId
	 */
	public static void sendClearScreenMessage(String imageId)
	{
		if ((xmppManager != null) && (xmppManager.courseEntity != null))
		{
			// The rect type with no points means the whole image is cleared. Receivers drop every
			// cached path for this image.
			XEraseEntity xEraseEntity = new XEraseEntity(xmppManager.courseEntity.getId(), imageId, XEraseEntity.Type.rect);
			sendMessage(xEraseEntity);
		}
	}
	
	/**
	 * 发送查看课件消息
	 * 
	 * @param imageId
	 * @param check true：打开该课件，false：关闭该课件
	 */
	public static void sendCheckImageMessage(String imageId, boolean check)
	{
		if ((xmppManager != null) && (xmppManager.courseEntity != null))
		{
			// "1" opens the image and "0" closes it.
			XCheckImageEntity xCheckImageEntity = new XCheckImageEntity(xmppManager.courseEntity.getId(), imageId, (check ? "1" : "0"));
			sendMessage(xCheckImageEntity);
		}
	}
	
	/**
	 *  发布课堂作业消息
	 * @param imageId
	 * @param timestamp
	 */
	public static void sendCourseWorkMessage(String imageId, String timestamp)
	{
		if ((xmppManager != null) && (xmppManager.courseEntity != null))
		{
			// Receivers combine imageId, this timestamp and each student id into per-student
			// course-work ids.
			XCourseWorkEntity xCourseWorkEntity = new XCourseWorkEntity(xmppManager.courseEntity.getId(), imageId, timestamp);
			sendMessage(xCourseWorkEntity);
		}
	}
	
	/**
	 * 发送房间状态消息
	 * 
	 * @param successed 是否上课成功
	 */
	public static void sendRoomStatusMessage(boolean successed)
	{
		if ((xmppManager != null) && (xmppManager.courseEntity != null))
		{
			// Status "0" announces a successful join and "1" announces leaving.
			XRoomEntity xRoomEntity = new XRoomEntity(xmppManager.courseEntity.getId(), (successed ? "0" : "1"));
			if (successed)
			{
				sendMessage(xRoomEntity);
			}
			else
			{
				// The leave status is sent directly, before leaveRoom and logout, so it reaches
				// the room while the user is still a member. Only the message listener is removed
				// here.
				Smack.getInstance().sendMessage(xmppManager.courseEntity.getChatRoomEntity().getRoomName(), xRoomEntity.toJsonObject().toString());
				xmppManager.activity.unregisterReceiver(xmppManager.networkChangedReceiver);
				xmppManager.handler.removeMessages(MSG_STATUS_CHANGED);
				xmppManager.handler.removeMessages(MSG_XMPP_MESSAGE);
				xmppManager.handler.removeMessages(MSG_XMPP_MEMBERS);
				Smack.getInstance().leaveRoom(xmppManager.courseEntity.getChatRoomEntity().getRoomName());
				Smack.getInstance().removeOnXmppMessageListener(xmppManager);
				Smack.getInstance().logout();
			}
		}
	}
	
	/**
	 * 发送开始上课消息
	 */
	public static void sendStartCourseMessage()
	{
		if ((xmppManager != null) && (xmppManager.courseEntity != null))
		{
			XStartCourseEntity xStartCourseEntity = new XStartCourseEntity(xmppManager.courseEntity.getId());
			sendMessage(xStartCourseEntity);
		}
	}

	/**
	 * 发送消息
	 * @param xEntity
	 */
	public static void sendMessage(XEntity xEntity)
	{
		if ((xmppManager != null) && (xmppManager.courseEntity != null))
		{
			// Every entity is sent to the room as JSON text. Receivers pick it apart with
			// XEntity.getDialogId and XEntity.getEvent.
			Smack.getInstance().sendMessage(xmppManager.courseEntity.getChatRoomEntity().getRoomName(), xEntity.toJsonObject().toString());
		}
	}

	/**
	 * Handle消息
	 * @param msg
	 */
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case MSG_STATUS_CHANGED:
			{
				ConnectionState status = (ConnectionState) msg.obj;
				LogUtil.e("status", "" + status);
				// Only Authenticated maps to connected and only Joined maps to joined; every other
				// state maps to connecting. ReconnectFailed also restarts the login. The listener
				// is notified after every status message, even when the status did not change.
				switch (status)
				{
					case Connecting:
					case Reconnecting:
					{
						xmppStatus = XmppStatus.connecting;
						break;
					}
					case Connected:
					case Reconnected:
					{
						xmppStatus = XmppStatus.connecting;
						break;
					}
					case Authenticated:
					{
						xmppStatus = XmppStatus.connected;
						break;
					}
					case ReconnectFailed:
					{
						xmppStatus = XmppStatus.connecting;
						startXmpp(activity, courseEntity);
						break;
					}
					case Closed:
					case ClosedOnError:
					{
						xmppStatus = XmppStatus.connecting;
						break;
					}
					case Joined:
					{
						xmppStatus = XmppStatus.joined;
						break;
					}
				}
				notifyXmppStatusChanged();
				break;
			}
			case MSG_XMPP_MESSAGE:
			{
				notifyReceiveXmppMessage((XEntity) msg.obj);
				break;
			}
			case MSG_XMPP_MEMBERS:
			{
				notifyMembers((List<String>) msg.obj);
				break;
			}
			case MSG_XMPP_CHECK_ROOM_STATUS:
			{
				LogUtil.e("notifyCheckRoomStatus", "notifyCheckRoomStatus");
				notifyCheckRoomStatus();
				break;
			}
		}
	}

	/**
	 * xmpp连接改变
	 * @param smack
	 * @param state
	 */
	@Override
	public void connectionChanged(Smack smack, ConnectionState state)
	{
		// Called by Smack. The state is posted to the handler rather than handled in place, so all
		// status changes go through handleMessage.
		Message msg = new Message();
		msg.what = MSG_STATUS_CHANGED;
		msg.obj = state;
		handler.sendMessage(msg);
	}

	/**
	 * 收到状态消息
	 * @param smack
	 * @param userJID
	 * @param mode
	 */
	@Override
	public void receiveXmppPresence(Smack smack, String userJID, Presence.Mode mode)
	{
		// The user and mode are not examined; any presence change only triggers a room status
		// check.
		handler.sendEmptyMessage(MSG_XMPP_CHECK_ROOM_STATUS);
		LogUtil.e("receiveXmppPresence", "receiveXmppPresence");
	}
	
	/**
	 * 收到消息
	 * @param smack
	 * @param userJID
	 * @param body
	 */
	@Override
	public void receiveXmppMessage(Smack smack, String userJID, String body)
	{
		try
		{
			// Skips the user's own messages by comparing the sender nickname with this user's
			// "mainId#userType".
			if (!(GlobalManager.getMainId(activity) + "#" + GlobalManager.getUserType(activity)).equals(userJID))
			{
				// Messages for a different course id are ignored. courseEntity must already be set
				// by startXmpp at this point.
				if (courseEntity.getId().equals(XEntity.getDialogId(body)))
				{
					XEntity.Event event = XEntity.getEvent(body);

					XEntity xEntity = null;
					if (event == XEntity.Event.erase)
					{
						xEntity = new XEraseEntity();
					}
					else if (event == XEntity.Event.draw)
					{
						xEntity = new XDrawEntity();
					}
					else if (event == XEntity.Event.clickimage)
					{
						xEntity = new XCheckImageEntity();
					}
					else if (event == XEntity.Event.userstatus)
					{
						xEntity = new XRoomEntity();
					}
					else if (event == XEntity.Event.coursework)
					{
						xEntity = new XCourseWorkEntity();
					}
					else if (event == XEntity.Event.startcourse)
					{
						xEntity = new XStartCourseEntity();
					}

					// Events with no matching entity type are dropped before any parsing.
					if (xEntity == null)
					{
						return;
					}
					xEntity.parseEntity(body);

					Message message = new Message();
					message.what = MSG_XMPP_MESSAGE;
					message.obj = xEntity;
					handler.sendMessage(message);
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	public static void onDestory()
	{
		if (xmppManager != null)
		{
			try
			{
				// Exceptions during teardown are swallowed, so the singleton is still cleared.
				// After that, every static method does nothing until getInstance creates a new
				// instance.
				sendRoomStatusMessage(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			xmppManager = null;
		}
	}

	private XmppListener xmppListener = new XmppListener()
	{
		@Override
		public void xmppStatusChanged(XmppStatus xmppStatus)
		{
			LogUtil.e("xmppStatus", "" + xmppStatus);
			// Once joined, the panels are enabled, the connecting message is cleared, members are
			// requested and status "0" is broadcast. Other clients answer that status by
			// refreshing their members, and a teacher re-sends the current image.
			if (xmppStatus == XmppStatus.joined)
			{
				setButtonsEnable(true);
				UIContentManager.setMessage("");
				requestRoomMembers();
				sendRoomStatusMessage(true);
			}
			else if ((xmppStatus == XmppStatus.connecting) || (xmppStatus == XmppStatus.connected))
			{
				setButtonsEnable(false);
				UIContentManager.setMessage(activity.getString(R.string.whiteboard_connecting));
				// This is how login leads to joining: Authenticated becomes connected, which calls
				// joinRoom, and a Joined state then becomes joined.
				if (xmppStatus == XmppStatus.connected)
				{
					joinRoom();
				}
			}
		}

		@Override
		public void receiveXmppMessage(XEntity xEntity)
		{
			// Only the first point of a draw or erase entity is replayed, matching the single
			// point the send methods attach.
			WBView wbView = (WBView) activity.findViewById(R.id.wbv);
			if (xEntity instanceof XDrawEntity)
			{
				XDrawEntity xDrawEntity = (XDrawEntity) xEntity;
				
				// A drawing on a student course-work image can arrive before that image is known,
				// so it is registered first.
				checkAddStudentWhiteBoard(xDrawEntity.getImageId());
				
				wbView.notifyTouchEvent(xDrawEntity.getImageId(), xDrawEntity.getCmd() + "", XDrawEntity.Action.toEventAction(xDrawEntity.getAction()), xDrawEntity.getPoints().get(0).x, xDrawEntity.getPoints().get(0).y, xDrawEntity.getBrushColor(), xDrawEntity.getBrushSize(), false);
				// Strokes from a teacher also make the whiteboard follow the teacher's image.
				if ("t".equals(xDrawEntity.getUserType()))
				{
					UIWhiteboardManager.checkSyocImage(xDrawEntity.getDialogId(), xDrawEntity.getImageId());
				}
				UIContentManager.checkStartCourse();
			}
			else if (xEntity instanceof XEraseEntity)
			{
				XEraseEntity xEraseEntity = (XEraseEntity) xEntity;
				// A rect erase clears the cached paths and redraws. A path erase replays the
				// eraser stroke like a drawing.
				if (xEraseEntity.getType() == XEraseEntity.Type.rect)
				{
					WBCache.clearWBPaths(courseEntity.getId(), xEraseEntity.getImageId());
					wbView.refresh();
				}
				else if (xEraseEntity.getType() == XEraseEntity.Type.path)
				{
					wbView.notifyTouchEvent(xEraseEntity.getImageId(), xEraseEntity.getCmd() + "", XEraseEntity.Action.toEventAction(xEraseEntity.getAction()), xEraseEntity.getPoints().get(0).x, xEraseEntity.getPoints().get(0).y, Color.BLACK, xEraseEntity.getBrushSize(), true);
					UIContentManager.checkStartCourse();
				}
				if ("t".equals(xEraseEntity.getUserType()))
				{
					UIWhiteboardManager.checkSyocImage(xEraseEntity.getDialogId(), xEraseEntity.getImageId());
				}
			}
			else if (xEntity instanceof XCheckImageEntity)
			{
				XCheckImageEntity xCheckImageEntity = (XCheckImageEntity) xEntity;
				UIWhiteboardManager.checkImage(xCheckImageEntity.getDialogId(), xCheckImageEntity.getImageId());
			}
			else if (xEntity instanceof XRoomEntity)
			{
				// When a peer announces a successful join and this user is a teacher, the current
				// image is re-sent so the newcomer opens the same image.
				if ("0".equals(((XRoomEntity) xEntity).getStatus()) && GlobalManager.isTeacher(activity))
				{
					sendCheckImageMessage(WBCache.getCheckId(courseEntity.getId()), true);
				}
				requestRoomMembers();
			}
			else if(xEntity instanceof XStartCourseEntity)
			{
				UIContentManager.checkStartCourse();
			}
			else if (xEntity instanceof XCourseWorkEntity)
			{
				XCourseWorkEntity xCourseWorkEntity = (XCourseWorkEntity) xEntity;
				String imageId = xCourseWorkEntity.getImageId();
				String timestamp = xCourseWorkEntity.getTimestamp();
				List<StudentEntity> students = courseEntity.getStudents();
				
				// Each student gets a new list holding the teacher's current paths, under an id
				// such as "p1#T#s5". Images that a student already has are skipped.
				List<WBPath> wbPaths = WBCache.getWBPaths(courseEntity.getId(), imageId);
				for (StudentEntity studentEntity : students)
				{
					String id = imageId + "#" + timestamp + "#" + studentEntity.getId();
					if (!WBCache.isExsitStudentPPT(courseEntity.getId(), studentEntity.getId(), id))
					{
						CoursewareFileEntity coursewareFileEntity = new CoursewareFileEntity();
						coursewareFileEntity.setId(id);
						WBCache.addStudentPPT(courseEntity.getId(), studentEntity.getId(), coursewareFileEntity);
						List<WBPath> wbPaths2 = new ArrayList<WBPath>();
						wbPaths2.addAll(wbPaths);
						WBCache.setWBPaths(courseEntity.getId(), id, wbPaths2);
						UIPPTManager.refreshCourseWorkPPTFiles();
					}
				}
				
				UIContentManager.checkStartCourse();
			}
		}

		@Override
		public void notifyMembers(List<String> members)
		{
			// A null list is replaced with an empty one before the member panel is refreshed.
			UIMemberManager.refreshMembers((members == null ? new ArrayList<String>() : members));
		}

		@Override
		public void notifyCheckRoomStatus()
		{
			WBRoomManager.checkCourse();
		}

	};

	/**
	 * handleMessage reduces the detailed connection states to these three values.
	 */
	public enum XmppStatus
	{
		connecting, // 连接中
		connected, // 连接上
		joined; // 加入了房间
	}

	/**
	 * Implemented once by the xmppListener field. handleMessage calls its methods through the
	 * notify helpers.
	 */
	public interface XmppListener
	{
		/**
		 * xmpp状态改变
		 * @param xmppStatus
		 */
		void xmppStatusChanged(XmppStatus xmppStatus);

		/**
		 * 收到xmpp消息
		 * @param xEntity
		 */
		void receiveXmppMessage(XEntity xEntity);

		/**
		 * 房间用户数据
		 * @param members
		 */
		void notifyMembers(List<String> members);
		/**
		 * 检测房间状态
		 */
		void notifyCheckRoomStatus();
	}

	/**
	 * The network receiver is registered at creation, so the activity passed to the first
	 * getInstance call must be able to register receivers.
	 */
	private XmppManager(EOActivity activity)
	{
		this.activity = activity;
		handler = new NormalHandler<HandlerCallback>(this);
		registerNetworkStatusChangedBoardcast();
	}

	/**
	 * All panels are enabled or disabled together; they are disabled whenever the room is not
	 * joined.
	 */
	private void setButtonsEnable(boolean enable)
	{
		UIPPTManager.enablePPT(enable);
		UIToolbarManager.enableToolbar(enable);
		UIWhiteboardManager.enableWhiteboard(enable);
		UIMemberManager.enableMember(enable);
		UIContentManager.enableContent(enable);
	}
	
	/**
	 * An id with three or more '#' parts, such as "p1#T#s5", is treated as a student course-work
	 * image. If it is not yet cached, it is added under the third part as the student id, and the
	 * course-work file list is refreshed.
	 */
	private void checkAddStudentWhiteBoard(String imageId)
	{
		if (!StringUtil.isEmpty(imageId))
		{
			String[] strs = imageId.split("#");
			if ((strs != null) && (strs.length >= 3))
			{
				if (!WBCache.isExsitStudentPPT(courseEntity.getId(), strs[strs.length - 1], imageId))
				{
					CoursewareFileEntity coursewareFileEntity = new CoursewareFileEntity();
					coursewareFileEntity.setId(imageId);
					WBCache.addStudentPPT(courseEntity.getId(), strs[2], coursewareFileEntity);
					UIPPTManager.refreshCourseWorkPPTFiles();
				}
			}
		}
	}
}
