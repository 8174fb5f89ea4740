/*
 * Runs a short test recording from the activity's RecordButton: status 1 starts RecordMachine on a
 * fixed AMR path and overlays a status view, status 5 stops it. A handler drives two timers, a
 * countdown that stops recording after about five seconds and a refresh that shows
 * RecordMachine.getVoice as an ImageView level.
 */
package com.renrarix.android.eduonline.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renrarix.android.eduonline.R;

import library.androidbase.util.android.ApplicationUtil;
import util.base.HandlerCallback;
import util.base.IOUtil;
import util.base.NormalHandler;
import util.widget.RecordButton;
import util.widget.ToastUtil;

/**
 * 录音机制类
 *
 */
public class RecordAudioManager implements RecordButton.OnRecordStatusChangedListener,HandlerCallback
{
	/** 未录音状态 */
	private static final int STATUS_STOP						= 1;
	/** 录音中状态*/
	private static final int STATUS_RECORDING					= 2;
	
	/** 录音倒计时消息 */
	private static final int MSG_RECORD_START_COUNT_DOWN		= 1;
	/** 更新录音声线的消息 */
	private static final int MSG_RECORD_VOICE_REFRESH			= 2;
	
	private Activity activity;
	/**
	 * The stop branch runs only while this is not STATUS_STOP, so repeated stops are ignored.
	 */
	private int recordStatus = STATUS_STOP;
	private NormalHandler<HandlerCallback> handler;

	
	/**
	 * 创建一个录音机对象
	 * 
	 * @param activity 所在的activity
	 */
	public RecordAudioManager(Activity activity)
	{
		this.activity = activity;
		handler = new NormalHandler<HandlerCallback>(this);
		// The activity must hold a RecordButton rb_record and, for the overlay, a RelativeLayout
		// rl_activity.
		RecordButton rb = (RecordButton) activity.findViewById(R.id.rb_record);
		rb.setOnRecordStatusChangedListener(this);
	}
	
	/**
	 * 显示录制中界面
	 */
	private void showRecordView()
	{
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.util_record_status, null);
		v.setTag("rl_record_status");
		RelativeLayout rl = (RelativeLayout) activity.findViewById(R.id.rl_activity);
		// -1 by -1 is MATCH_PARENT both ways, so the overlay fills the layout.
		rl.addView(v, new RelativeLayout.LayoutParams(-1, -1));
	}
	
	/**
	 * 关闭录制中界面
	 */
	private void dismissRecordView()
	{
		RelativeLayout rl = (RelativeLayout) activity.findViewById(R.id.rl_activity);
		View v = rl.findViewWithTag("rl_record_status");
		rl.removeView(v);
	}
	
	@Override
	public void onRecordStatusChanged(int status)
	{
		switch(status)
		{
			case 1:
				//启动录音
				try
				{
					// Every recording reuses one path, so the previous file is deleted first.
					String filename = ApplicationUtil.getAppFilePath(activity) + "/renrarix/eduonline/audio/record/test.amr";
					IOUtil.deleteFile(filename);
					RecordMachine.startRecording(filename);
				}
				catch(Exception e)
				{
					e.printStackTrace();
					recordStatus = STATUS_STOP;
					RecordButton rb = (RecordButton) activity.findViewById(R.id.rb_record);
					rb.stopRecord();
					ToastUtil.showToast(activity, R.string.user_test_record_error);
					// On failure the button is reset and a toast shown; break skips the overlay
					// and both timers.
					break;
				}
				recordStatus = STATUS_RECORDING;
				//启动录音Dialog显示
				showRecordView();
				//启动更新声偏移量
				handler.sendEmptyMessageDelayed(MSG_RECORD_VOICE_REFRESH, 1000);
				// Trace: arg1 5 arrives after 1 s and drops to 4, and so on, until the copy sent
				// with 1 reaches 0 at about 5 s and stops recording.
				sendCountDownMessage(5, 1000);
				break;
			case 5:
				//停止录音
				if(recordStatus != STATUS_STOP)
				{
					// Pending countdown and refresh messages are removed first so none fires after
					// the overlay is gone.
					clearMessages();
					RecordMachine.stopRecording();
					dismissRecordView();
					recordStatus = STATUS_STOP;
				}
				break;
		}
	}
	
	/**
	 * 发送更新倒计时的消息
	 * 
	 * @param count 倒计时次数
	 * @param delayTime 延时时间
	 */
	private void sendCountDownMessage(int count,long delayTime)
	{
		Message msg = new Message();
		msg.what = MSG_RECORD_START_COUNT_DOWN;
		msg.arg1 = count;
		handler.sendMessageDelayed(msg, delayTime);
	}
	
	/**
	 * 清除所有相关消息
	 */
	private void clearMessages()
	{
		handler.removeMessages(MSG_RECORD_START_COUNT_DOWN);
		handler.removeMessages(MSG_RECORD_VOICE_REFRESH);
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
			//录音倒计时，结束时停止录音
			case MSG_RECORD_START_COUNT_DOWN:
				msg.arg1--;
				if(msg.arg1 <= 0)
				{
					RecordButton rb = (RecordButton) activity.findViewById(R.id.rb_record);
					rb.stopRecord();
					// If rb.stopRecord also reports status 5, the recordStatus check turns this
					// second stop into a no-op.
					onRecordStatusChanged(5);
				}
				else
				{
					sendCountDownMessage(msg.arg1, 1000);
				}
				break;
			case MSG_RECORD_VOICE_REFRESH:
				int voice = RecordMachine.getVoice();
				ImageView iv = (ImageView) activity.findViewById(R.id.iv_voice);
				iv.setImageLevel(voice);
				// Reschedules itself every 300 ms until clearMessages removes it.
				handler.sendEmptyMessageDelayed(MSG_RECORD_VOICE_REFRESH, 300);
				break;
		}
	}

}
