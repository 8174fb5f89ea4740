/*
 * Stores the whiteboard volume and the camera photo count and path as app preferences under fixed
 * keys through SharedPreferencesUtil.
 */
package renrarix.whiteboard.util;

import android.content.Context;

import library.androidbase.util.android.SharedPreferencesUtil;

public class ShareUtil {
	private static final String CAMERA_PHOTO_PATH = "camera_photo_path";
	private static final String CAMERA_PHOTO_COUNT = "camera_photo_count";
	private static final  String VOLUME = "volume";
	
	public static void setWbVolume(Context context, int volume) {
		SharedPreferencesUtil.setInt(context, VOLUME, volume);
	}
	
	/**
	 * defaultVolume is returned when no volume has been stored yet.
	 */
	public static int getWbVolume(Context context, int defaultVolume) {
		return SharedPreferencesUtil.getInt(context, VOLUME, defaultVolume);
	}
	
	/**
	 * The count argument is the fallback value, not the value to store.
	 */
	public static int getCameraPhotoCount(Context context, int count) {
		return SharedPreferencesUtil.getInt(context, CAMERA_PHOTO_COUNT, count);
	}
	
	public static void setCameraPhotoCount(Context context, int count) {
		SharedPreferencesUtil.setInt(context, CAMERA_PHOTO_COUNT, count);
	}
	
	public static void setCameraPhotoPath(Context context, String path) {
		SharedPreferencesUtil.setString(context, CAMERA_PHOTO_PATH, path);
	}
	
	/**
	 * The path argument is returned when no path has been saved.
	 */
	public static String getCameraPhotoPath(Context context, String path) {
		return SharedPreferencesUtil.getString(context, CAMERA_PHOTO_PATH, path);
	}
}
