package com.renrarix.android.eduonline.manager;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import util.base.IOUtil;

/**
 * 录音机工具类
 *
 */
public class RecordMachine
{
	/** 录音机 */
	private static MediaRecorder mediaRecorder;
	/** 录音文件名 */
	private static String filePath;
	/** 变量，是否正在录音 */
	private static boolean isStarting = false;
	/**
	 * This handler sets isStarting on the main thread once the ticker has run for about 1 s.
	 */
	static Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			if(msg.what == 1)
			{
				isStarting = true;
			}
		};
	};

	/**
	 * 启动录音机
	 * 
	 * @param fileName 录音保存的本地文件
	 * @throws IOException 
	 * @throws IllegalStateException 
	 */
	public static void startRecording(String fileName) throws IllegalStateException, IOException
	{
		filePath = fileName;
		IOUtil.deleteFile(filePath);
		IOUtil.createFile(filePath);
		mediaRecorder = new MediaRecorder();
		// 设置音频录入源
		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		// 设置录制音频的输出格式
		mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		// 设置音频文件的保存路径
		mediaRecorder.setOutputFile(fileName);
		// 设置录制音频的编码格式
		mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		// The MediaRecorder calls must keep this order: source, format, file, encoder, then
		// prepare and start.
		mediaRecorder.prepare();
		mediaRecorder.start();
		// A new endless ticker thread starts on every recording and is never stopped.
		new Thread(new ThreadShow()).start();
	}

	/**
	 * 关闭录音机
	 */
	public static void stopRecording()
	{
		try
		{
			if(mediaRecorder != null)
			{
				// 停止录音
				if(isStarting)
				{
					mediaRecorder.stop();
				}
				else
				{
					IOUtil.deleteFile(filePath);
					mediaRecorder.reset();
				}
				// 释放资源
				mediaRecorder.release();
				// The released recorder stays referenced, and later ticker messages can set
				// isStarting to true again.
				isStarting = false;
			}
		}
		catch(IllegalStateException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 获取录音机当前的音量
	 */
	public static int getVoice()
	{
		if(mediaRecorder == null)
		{
			return 0;
		}
		// 录制中返回得有数据，而未返回时为无数据
		return mediaRecorder.getMaxAmplitude() * 100 / 32768;
	}

	/**
	 * 每隔一秒钟发送消息，标记录音已经开始
	 */
	static class ThreadShow implements Runnable
	{
		@Override
		public void run()
		{
			while(true)
			{

				try
				{
					Thread.sleep(1000);
					Message msg = new Message();
					msg.what = 1;
					handler.sendMessage(msg);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	};
}
