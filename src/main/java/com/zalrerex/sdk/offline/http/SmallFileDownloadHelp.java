package com.zalrerex.sdk.offline.http;

import android.os.Environment;
import android.util.Log;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.offline.OfflineConstant;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 *	小文件下载
 *
 */
public class SmallFileDownloadHelp {
	private static SmallFileDownloadHelp smallFileDownloadHelp;
	private NotifyDownLoadListener notifyDownLoadListener;
	private boolean mIsPause = false;
	
	private SmallFileDownloadHelp(){ }
	
	public static SmallFileDownloadHelp getInstance(){
		if(smallFileDownloadHelp == null){
			synchronized (SmallFileDownloadHelp.class) {
				if(smallFileDownloadHelp == null){
					smallFileDownloadHelp = new SmallFileDownloadHelp();
				}
			}
		}
		return smallFileDownloadHelp;
	}

	public static  void downloadFile(String uri){
		HttpURLConnection httpURLConnection = null;
		try{
			Log.e("downloadFile下载简单文件",""+uri);
			int qStart = uri.lastIndexOf("?");
			int xStart = uri.lastIndexOf('/') + 1;
			// The file name is the text after the last '/', with any query string after the last
			// '?' dropped.
			String fileName = qStart > xStart ? uri.substring(xStart, qStart) : uri.substring(xStart, uri.length());
			// The save sub-path is the URL path after ".com" up to the last slash, or the whole URL up
			// to it when ".com" only comes after that slash. It is only meaningful for hosts whose
			// URL contains ".com".
			int comEnd = uri.indexOf(".com")+ ".com".length();
			String savePath = uri.substring(comEnd <= uri.lastIndexOf('/') ? comEnd : 0, uri.lastIndexOf('/'));
			File baseDir = new File(OfflineConstant.playbackPathPrefix+"/"+ OfflineConstant.playbackId);
			File filePath = new File(OfflineConstant.playbackPathPrefix+"/"+ OfflineConstant.playbackId + savePath);
			File file = new File(filePath + "/" + fileName);
			// The resolved target must stay under the playback base directory. Otherwise, for
			// example with "../" segments in the path, nothing is written.
			if (!isInsideDir(baseDir, file)) {
				Log.e("下载失败","uri："+uri);
				return;
			}
			if (!filePath.exists()){
				filePath.mkdirs();
			}
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
				URL url = new URL(uri);
				httpURLConnection = (HttpURLConnection) url.openConnection();
				httpURLConnection.setRequestProperty("User-Agent", MtConfig.userAgent);
				httpURLConnection.connect();
				int length = httpURLConnection.getContentLength();
				InputStream is = httpURLConnection.getInputStream();
				// The file is overwritten from offset 0 but not truncated, so a shorter body
				// leaves old bytes at the end.
				RandomAccessFile raf = new RandomAccessFile(file, "rw");
				raf.seek(0);
				// A png with no known length is skipped, and an empty file is left behind.
				if(!(fileName.contains(".png") && length <= 0)){
					raf.write(readInputStream(is));
					is.close();
					Log.e("下载成功","uri："+uri);
				}
				raf.close();
			}
		}catch(MalformedURLException malformedURLException){
			Log.e("SmallFileDownloadHelp","performPlayError:"+malformedURLException.getMessage());
			malformedURLException.printStackTrace();
		}catch(IOException e){
			Log.e("下载失败","uri："+uri+e.getMessage());
			e.printStackTrace();
		}finally {
			if (httpURLConnection != null){
				httpURLConnection.disconnect();
			}
		}

	}
	/**
	 * The separator is appended so that a sibling such as "base2" does not match the prefix
	 * "base".
	 */
	private static boolean isInsideDir(File baseDir, File target) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.startsWith(prefix);
	}

	/**
	 * The whole response is held in memory, so this only suits small files.
	 */
	private static byte[] readInputStream(InputStream inputStream) throws IOException { 
        byte[] buffer = new byte[1024]; 
        int len = 0; 
        ByteArrayOutputStream bos = new ByteArrayOutputStream(); 
        while((len = inputStream.read(buffer)) != -1) { 
            bos.write(buffer, 0, len); 
        } 
        inputStream.close(); //关闭输入流
        return bos.toByteArray(); 
    } 

	
	public void setOnNotifyDownLoadListener(NotifyDownLoadListener listener){
		this.notifyDownLoadListener = listener;
	}
	
	
	public interface NotifyDownLoadListener{
		void notifyObserver(DownloadInfoMode downloadInfoMode);
	}
	
}
