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
	/** Ticker thread of the current recording */
	private static Thread ticker;
	/**
	 * This handler sets isStarting on the main thread once the ticker has run for about 1 s.
	 */
	static Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			if(msg.what == 1 && msg.obj == ticker)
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
		isStarting = false;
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
		// A ticker thread starts on every recording and is stopped in stopRecording.
		if(ticker != null)
		{
			ticker.interrupt();
		}
		ticker = new Thread(new ThreadShow());
		ticker.start();
	}

	/**
	 * 关闭录音机
	 */
	public static void stopRecording()
	{
		if(ticker != null)
		{
			ticker.interrupt();
			ticker = null;
		}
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
				// The released recorder is dropped, and messages from a stopped ticker are ignored.
				mediaRecorder = null;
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
			while(!Thread.currentThread().isInterrupted())
			{

				try
				{
					Thread.sleep(1000);
					Message msg = new Message();
					msg.what = 1;
					msg.obj = Thread.currentThread();
					handler.sendMessage(msg);
				}
				catch(InterruptedException e)
				{
					return;
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	};
}
