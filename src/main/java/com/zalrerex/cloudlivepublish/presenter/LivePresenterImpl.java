/*
 * Runs one live broadcast session. It connects the shared SocketManager with the user's hosts and
 * token, wraps an AdvPublishStreamPresenterImpl that does the camera and stream work, and receives
 * that presenter's PublishStreamListener callbacks. Starting a live needs a permission check and a
 * start command before the stream opens. Stopping closes the stream first and resets the server
 * side only after the close succeeds, while pause and resume close and reopen an active stream
 * without ending the live. Most results are posted as Handler messages, which LiveCallbackHandler
 * turns into calls on weakly held listeners on the looper of the thread that built the presenter.
 */
package com.zalrerex.cloudlivepublish.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.TextureView;

import com.zalrerex.cloudlivepublish.common.CmdSender;
import com.zalrerex.cloudlivepublish.interfaces.ILive;
import com.zalrerex.cloudlivepublish.interfaces.IPublishStream;
import com.zalrerex.cloudlivepublish.model.CourseModel;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.MediaConfig;
import com.zalrerex.cloudlivepublish.model.bean.CourseBean;
import com.zalrerex.cloudlivepublish.model.bean.StreamSetting;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;
import com.zalrerex.cloudlivepublish.model.gson.LiveGson;
import com.zalrerex.cloudlivepublish.vod.VODResServiceManager;
import com.zalrerex.livepublish.event.PublishStreamListener;

import io.socket.emitter.Emitter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LivePresenterImpl implements ILive.LivePresenter, PublishStreamListener {
	private final static String TAG = LivePresenterImpl.class.getName();

	/**
	 * Taken from SocketManager.getInstance() and set to null in onDestroy, so no method that uses
	 * it may run after onDestroy.
	 */
	private SocketManager socketManager;
	private Context context;
	private TextureView textureView;
	/**
	 * Used only when the stream presenter is built; getOrientation and setOrientation go to the
	 * stream presenter instead.
	 */
	private int orientation;

	private ILive.LiveListener liveListener;
	private PublishStreamListener streamerListener;

	IPublishStream.AdvStreamPresenter streamPresenter;

	/**
	 * True from a successful start until the stop completes, and set back to true when a stream
	 * close or stopLive fails.
	 */
	boolean living = false;
	/**
	 * Set once the stream has opened, and cleared on destroy or reset; while it is false, camera
	 * open and close commands are not sent through CmdSender.
	 */
	private boolean cameraOpened = false;
	private boolean socketConnected = false;
	/**
	 * Records that the user turned video off, so onStreamOpenSuccess does not send openCamera for
	 * it.
	 */
	private boolean cameraClosed = false;
	/**
	 * Set when a reconnect fails and the stream is restarted, so the next reconnect success sends
	 * startCameraStreaming again.
	 */
	private boolean reconnecting = false;
	/**
	 * Marks a stream close started by onPause, so onStreamCloseSuccess keeps the live running for
	 * onResume to reopen instead of calling resetState.
	 */
	private boolean pauseClosing = false;

	LiveCallbackHandler callbackHandler;

	public LivePresenterImpl(@NonNull Context context, @NonNull TextureView textureView) {
		this(context, textureView, 1);
	}

	public LivePresenterImpl(@NonNull Context context, @NonNull TextureView textureView, int orientation) {

		this.context = context;
		this.textureView = textureView;
		this.orientation = orientation;

		// Must run after the fields are assigned, because it passes context, textureView and
		// orientation to the stream presenter.
		init();

	}

	private void init() {

		List<String> socketHosts = new ArrayList<>();

		UserBean userBean = DataRepository.getUser();
		socketManager = SocketManager.getInstance();
		// Without a stored user the socket is never given hosts or a token, but the stream
		// presenter is still built.
		if (userBean != null) {
			String accessToken = userBean.accessToken;
			String websocket = userBean.websocket;

			JSONArray jsonObject;
			try {
				// If parsing throws, socketHosts stays empty and the socket manager is still
				// initialised with the empty list.
				jsonObject = new JSONArray(websocket);
				final int length = jsonObject.length();
				for (int i = 0; i < length; i++) {
					socketHosts.add(jsonObject.optString(i));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Only this socket event is handled here; it becomes message 21, which calls
			// onKickZhubo.
			socketManager.on("zhubo:kicked", kickListener);
			socketManager.init(socketHosts, accessToken);

		}

		callbackHandler = new LiveCallbackHandler();

		streamPresenter = new AdvPublishStreamPresenterImpl(context, textureView, orientation);
		// Registering this object makes the onStream callbacks below fire for the wrapped
		// presenter.
		streamPresenter.setStreamerListener(this);

		CmdSender.getInstance().senCmdNum(true);
	}

	private Emitter.Listener kickListener = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			// Posting moves the call off the socket's event thread onto callbackHandler's looper.
			callbackHandler.sendEmptyMessage(21);
		}
	};

	@Override
	public void closeCamera() {
		// The viewer side is told only after the stream has opened, but local video is closed
		// either way.
		if (cameraOpened) {
			CmdSender.getInstance().closeCamera();
		}
		cameraClosed = true;
		streamPresenter.closeVideo();
	}

	@Override
	public void closeLiveStream() {
		streamPresenter.stopStream();
	}

	@Override
	public int getOrientation() {
		return streamPresenter.getOrientation();
	}

	@Override
	public int getSendFrameRate() {
		return streamPresenter.getSendFrameRate();
	}

	@Override
	public int getStreamState() {
		return streamPresenter.getStreamState();
	}

	@Override
	public float getZoomPercent() {
		return streamPresenter.getZoomPercent();
	}

	@Override
	public boolean isCloseCamera() {
		return streamPresenter.isCloseVideo();
	}

	@Override
	public boolean isMute() {
		return streamPresenter.isMute();
	}

	@Override
	public void onDestroy() {
		cameraOpened = false;
		living = false;

		//释放socket
		socketManager.off("zhubo:kicked", kickListener);
		streamPresenter.onDestroy();
		streamPresenter = null;
		socketManager.disConnect();
		socketConnected = false;
		socketManager.destroy();
		socketManager = null;

		textureView = null;
	}

	@Override
	public void onPause() {
		streamPresenter.onPause();
	}

	@Override
	public void onPause(boolean releaseCameraPreview) {

		streamPresenter.onPause();

		// Only when the camera preview is released is a running stream closed; pauseClosing keeps
		// that close from ending the live.
		if (releaseCameraPreview) {
			if (living) {
				// A nonzero stream state counts as a running stream here and in stopLive.
				if (getStreamState() != 0) {
					pauseClosing = true;
					closeLiveStream();
				}
			}
			streamPresenter.releaseCamera();
		}
	}

	@Override
	public void onResume() {
		streamPresenter.onResume();
		// The socket connects on the first resume, not in the constructor, and the flag keeps
		// later resumes from connecting again.
		if (!socketConnected) {
			socketManager.conntect();
			socketConnected = true;
		}
		streamPresenter.openCamera();
		// Reopens a stream that onPause closed while the live was still marked active.
		if (living) {
			if (getStreamState() == 0) {
				openLiveStream();
			}
		}
	}

	@Override
	public void onStreamCloseFail() {
		callbackHandler.sendEmptyMessage(37);
		pauseClosing = false;
		// A failed close leaves the stream running, so the session is forced back to living and
		// callers get a stop failure instead of a silent idle state.
		//强制改为主播开始状态
		living = true;
		// Delivered as onStopLiveFail with this text.
		Message msg = callbackHandler.obtainMessage();
		msg.what = 20;
		msg.obj = "stream close fail.";
		msg.sendToTarget();
	}

	@Override
	public void onStreamCloseSuccess() {
		callbackHandler.sendEmptyMessage(36);

		// A close from onPause leaves the live state alone; any other close ends the live through
		// resetState.
		if (pauseClosing) {
			pauseClosing = false;
		} else {
			resetState();
		}
	}

	@Override
	public void onStreamOpenFail() {
		callbackHandler.sendEmptyMessage(34);
		PushLogSender.getInstance().stopSendPushPingLog();
	}

	private static void startHeartbeat() {
		UserBean userBean = DataRepository.getUser();
		// 60 applies only when no user is stored; a stored value is used as it is.
		int heartbeat = 60;
		if (userBean != null) {
			heartbeat = userBean.heartbeat;
		}
		CommonPresenterImpl.getInstance().sendHeartbeat(heartbeat);
	}

	@Override
	public void onStreamOpenSuccess() {

		//发送心跳
		startHeartbeat();

		//通知播放开始推流
		CmdSender.getInstance().startCameraStreaming(true);
		//如果不是主动关闭的摄像头，则通知播放打开摄像头
		if (!cameraClosed) CmdSender.getInstance().openCamera();
		// From here on, camera toggles also send their commands through CmdSender.
		cameraOpened = true;

		callbackHandler.sendEmptyMessage(33);

		//构建录制视频资源信息
		CourseBean currentCourse = DataRepository.getLiveCourse();
		MediaConfig mediaConfig = DataRepository.getMediaConfig();
		// A VOD record is built only when both the media config and the live course are stored.
		if (mediaConfig != null && currentCourse != null) {
			VODResServiceManager.buildVODResRecord(mediaConfig.getLiveId(), currentCourse, null, null);
		}
		//开启推流log统计
		startPushPingLog();
	}

	@Override
	public void onStreamReconnectFail() {
		// Telling the viewer side to stop, stopping the ping log and sending a failure log all
		// happen before the restart; the cast relies on the presenter type built in init.
		reconnecting = true;
		//通知播放停止推流
		CmdSender.getInstance().stopCameraStreaming();

		PushLogSender.getInstance().stopSendPushPingLog();
		//发送重连失败日志
		PushLogSender.getInstance().pingAndSendPushLod(true);
		((AdvPublishStreamPresenterImpl) streamPresenter).restartStream();
	}

	@Override
	public void onStreamReconnectSuccess() {
		if (reconnecting) {
			//重新通知播放开始推流
			CmdSender.getInstance().startCameraStreaming(true);
			reconnecting = false;
		}

		// Reconnect callbacks are forwarded directly on the calling thread, not through
		// callbackHandler.
		if (streamerListener != null) {
			streamerListener.onStreamReconnectSuccess();
		}

		startPushPingLog();

	}

	@Override
	public void onStreamReconnecting() {
		if (streamerListener != null) {
			streamerListener.onStreamReconnecting();
		}
		PushLogSender.getInstance().stopSendPushPingLog();
	}

	@Override
	public void onStreamWritFail() {
		callbackHandler.sendEmptyMessage(35);
	}

	@Override
	public void openCamera() {
		if (cameraOpened) {
			CmdSender.getInstance().openCamera();
		}
		cameraClosed = false;
		streamPresenter.openVideo();
	}

	@Override
	public void openLiveStream() {
		streamPresenter.startStream();
	}

	@Override
	public boolean prepare() {
		return streamPresenter.prepare();
	}

	@Override
	public void setIsMute(boolean isMute) {
		streamPresenter.setIsMute(isMute);
	}

	@Override
	public void setLiveListener(ILive.LiveListener liveListener) {
		this.liveListener = liveListener;
		callbackHandler.setLiveListener(this.liveListener);
	}

	@Override
	public void setOrientation(int orientation) {
		streamPresenter.setOrientation(orientation);
	}

	@Override
	public void setStreamerListener(PublishStreamListener streamerListener) {
		this.streamerListener = streamerListener;
		callbackHandler.setPublishStreamListener(this.streamerListener);
	}

	@Override
	public void setZoomByPercent(float percent) {
		streamPresenter.setZoomByPercent(percent);
	}

	@Override
	public void startLive() {
		// This check runs before the asynchronous calls, so the success callback checks living
		// again.
		if (living) {
			return;
		}
		CommonPresenterImpl.getInstance().checkLiving(new CourseModel.checkAllowedToLiveCallback() {
			@Override
			public void onAllowed() {
				CmdSender.getInstance().startLive(new CmdSender.StartLiveCallback<LiveGson.LiveData>() {
					@Override
					public void startLiveFail(String msg) {
						living = false;
						Message msgObj = callbackHandler.obtainMessage();
						msgObj.what = 18;
						msgObj.obj = msg;
						msgObj.sendToTarget();
					}

					@Override
					public void startLiveSuccess(LiveGson.LiveData option) {

						if (option == null) {
							Message msgObj = callbackHandler.obtainMessage();
							msgObj.what = 18;
							msgObj.obj = "开始直播失败";
							msgObj.sendToTarget();
							return;
						}

						//已在直播中则不再重复开启
						if (living) {
							return;
						}

						// Stored before startStream, because onStreamOpenSuccess and
						// startPushPingLog read the config back from DataRepository.
						MediaConfig currentMediaConfig = new MediaConfig(option);
						DataRepository.setMediaConfig(currentMediaConfig);

						living = true;
						callbackHandler.sendEmptyMessage(17);
						streamPresenter.startStream();
					}
				});
			}

			@Override
			public void onNotAllowed(int code, String msg) {
				living = false;
				Message msgObj = callbackHandler.obtainMessage();
				msgObj.what = 18;
				msgObj.obj = msg;
				msgObj.sendToTarget();
			}
		});
	}

	/**
	 * 结束直播相关操作，包括通知关闭摄像头、停止推流、停止直播
	 */
	private void resetState() {
		// Cleared before the stop request goes out, and set back to true if stopLive fails.
		living = false;
		cameraOpened = false;
		CmdSender.getInstance().closeCamera();
		CmdSender.getInstance().stopCameraStreaming();
		CmdSender.getInstance().stopLive(new CmdSender.StopLiveCallback() {
			@Override
			public void stopLiveFail(String msg) {
				living = true;
				Message msgObj = callbackHandler.obtainMessage();
				msgObj.what = 20;
				msgObj.obj = msg;
				msgObj.sendToTarget();
			}

			@Override
			public void stopLiveSuccess() {
				living = false;
				PushLogSender.getInstance().stopSendPushPingLog();
				startHeartbeat();  //重新发送心跳
				callbackHandler.sendEmptyMessage(19);
			}
		});
	}

	@Override
	public void stopLive() {
		// Not being live still gives message 19, which calls onStopLiveSuccess; the handler
		// ignores the attached text.
		if (!living) {
			Message msgObj = callbackHandler.obtainMessage();
			msgObj.what = 19;
			msgObj.obj = "未开始直播";
			msgObj.sendToTarget();
			return;
		}

		if (getStreamState() != 0) {
			// Cleared so that the close success goes on to resetState and ends the live.
			pauseClosing = false;
			//推流中先关闭推流
			streamPresenter.stopStream();
		} else {
			//推流还没开始时，直接重置状态
			resetState();
		}
	}

	@Override
	public void swapCamera() {
		streamPresenter.swapCamera();
	}

	@Override
	public boolean toggleCamera() {
		// A true result is treated as video now off, and the viewer side is told only after the
		// stream has opened.
		boolean isClosed = streamPresenter.toggleVideo();
		if (isClosed) {
			if (cameraOpened) {
				CmdSender.getInstance().closeCamera();
			}
			cameraClosed = true;
		} else {
			if (cameraOpened) {
				CmdSender.getInstance().openCamera();
			}
			cameraClosed = false;
		}
		return isClosed;
	}

	@Override
	public boolean toggleMute() {
		return streamPresenter.toggleMute();
	}

	private static void startPushPingLog() {
		MediaConfig config = DataRepository.getMediaConfig();
		final String rtmpPushUrl = config.getRtmpPushUrl();
		String currentPushHost = config.getCurrentPushHost();
		// Ping logging needs both the push URL and the current host from the stored media config,
		// and a stream setting; if any is missing, nothing starts.
		if (TextUtils.isEmpty(rtmpPushUrl) || TextUtils.isEmpty(currentPushHost)) return;

		StreamSetting streamSetting = DataRepository.getStreamSetting();
		if (streamSetting == null) return;

		//开始推流log统计
		int pushStatsInterval = streamSetting.pushStatsInterval;
		// A zero or negative interval becomes 60, so 0 gives 60 and 30 stays 30.
		if (pushStatsInterval <= 0) pushStatsInterval = 60;
		PushLogSender.getInstance().startSendPushPingLog(pushStatsInterval);
	}

	/**
	 * Being static, it holds no reference to the presenter, and it holds its listeners only
	 * through weak references.
	 */
	static class LiveCallbackHandler extends Handler {
		private WeakReference<ILive.LiveListener> liveListenerRef;
		private WeakReference<PublishStreamListener> publishListenerRef;

		public ILive.LiveListener getLiveListener() {
			if (liveListenerRef == null) return null;
			return liveListenerRef.get();
		}

		public PublishStreamListener getPublishStreamListener() {
			if (publishListenerRef == null) return null;
			return publishListenerRef.get();
		}

		@Override
		public void handleMessage(Message msg) {
			ILive.LiveListener liveListener = getLiveListener();
			PublishStreamListener streamerListener = getPublishStreamListener();
			// Codes 17 to 21 go to the live listener, and 33 to 36 and 38 go to the stream
			// listener; any other code is dropped.
			switch (msg.what) {
				case 21:
					if (liveListener != null) {
						liveListener.onKickZhubo();
					}
					break;
				case 17:
					if (liveListener != null) {
						liveListener.onStartLiveSuccess();
					}
					break;
				case 18:
					if (liveListener != null) {
						liveListener.onStartLiveFail((String) msg.obj);
					}
					break;
				case 19:
					if (liveListener != null) {
						liveListener.onStopLiveSuccess();
					}
					break;
				case 20:
					if (liveListener != null) {
						liveListener.onStopLiveFail((String) msg.obj);
					}
					break;
				case 34:
					if (streamerListener != null) {
						streamerListener.onStreamOpenFail();
					}
					break;
				case 33:
					if (streamerListener != null) {
						streamerListener.onStreamOpenSuccess();
					}
					break;
				case 35:
					if (streamerListener != null) {
						streamerListener.onStreamWritFail();
					}
					break;
				case 38:
					if (streamerListener != null) {
						streamerListener.onStreamReconnectSuccess();
					}
					break;
				case 36:
					if (streamerListener != null) {
						streamerListener.onStreamCloseSuccess();
					}
					break;
			}
		}

		public void setLiveListener(ILive.LiveListener listener) {
			// Clearing the old reference makes a null argument unregister the listener, because
			// get then returns null.
			if (liveListenerRef != null) liveListenerRef.clear();
			if (listener == null) return;
			liveListenerRef = new WeakReference<>(listener);
		}

		public void setPublishStreamListener(PublishStreamListener listener) {
			if (publishListenerRef != null) publishListenerRef.clear();
			if (listener == null) return;
			publishListenerRef = new WeakReference<>(listener);
		}

	}

}
