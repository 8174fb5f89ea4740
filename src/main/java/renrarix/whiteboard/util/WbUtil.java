/*
 * Builds the whiteboard image and history folder paths under the app's file directory, each ending
 * in a slash for appending file names.
 */
package renrarix.whiteboard.util;

import android.content.Context;

import library.androidbase.util.android.ApplicationUtil;

public class WbUtil {
	public static String getImagePath(Context context) {
		return ApplicationUtil.getAppFilePath(context) + "/whiteboardsdk/images/";
	}
	
	public static String getHistoryPath(Context context) {
		return ApplicationUtil.getAppFilePath(context) + "/whiteboardsdk/history/";
	}
}
