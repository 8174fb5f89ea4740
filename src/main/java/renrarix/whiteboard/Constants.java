/*
 * Shared constants: storage subpaths built under one base directory, a debug switch and an app key
 * string.
 */
package renrarix.whiteboard;

/**
 * @comment 常量
 */
public class Constants
{
    public static final String FILE_DIR = "/whiteboardsdk/"; // 存放文件路径
    public static final String IMAGE_FILE_DIR = FILE_DIR + "images/"; // 存放图片路径
    public static final String HISTORY_FILE_DIR = FILE_DIR + "history/"; // 历史记录路径

    public static final boolean XMPP_DEBUG = true; // 调试模式

    public static final String AGORA_KEY = "YOUR_AGORA_APP_ID"; // 声网Key
}
