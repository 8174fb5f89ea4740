/*
 * Holds static settings for the offline playback server and its request commands: a pre-login URL
 * template whose %s takes an access token, the loopback address and port, storage paths under
 * external storage, file-extension and MIME pairs, and the broadcast action for server push
 * events. The derived fields localHost, localWebsite, localIndexFile and playbackPathPrefix are
 * computed once, when the class initializes. Reassigning localServerIp, localPort or rootFolder
 * later therefore leaves them unchanged. playbackPathPrefix asks Environment for the external
 * storage path at that same moment.
 */
package com.zalrerex.sdk.offline;

import android.os.Environment;

/**
 * @description 文件服务相关参数
 */
public class OfflineConstant {
    /**
     * 直播前置接口
     */
    public static final String PLAY_BACK_PRELOGIN = "https://open.videoclass.example/live/preLoad.php?access_token=%s";
    /**
     * 本地回环地址
     */
    public static String localServerIp = "127.0.0.1";
    /**
     * 主机域名(不带协议)
     */
    public static String networkHost = "videoclass.example";
    /**
     * ip地址
     */
    public static String localHost = "https://" + localServerIp;
    /**
     * 端口
     */
    public static int localPort = 8088;
    /**
     * 本地服务地址(带协议+端口)
     */
    public static String localWebsite = localHost + ":" + localPort;
    /**
     * 播放器文件根目录
     */
    public static String rootFolder = "/zalrerex";

    /**
     * index.html
     */
    public static String localIndexFile = rootFolder + "/index.html";

    /**
     * 回放地址前缀
     */
    public static String playbackPathPrefix = Environment.getExternalStorageDirectory().getPath() + rootFolder;
    /**
     * 回放id
     */
    public static String playbackId = "";
    /**
     * 默认服务地址
     */
    public static String defaultHost = "";
    /**
     * 默认端口号
     */
    public static int defaultProxy = 80;
    /**
     * 请求类型-根据请求类型需要请求不同的响应头信息
     */
    public static String contentType = "Content-Type";
    /**
     * 代理服务连接超时时间（毫秒）
     */
    public static int connectTimeOut = 10 * 1000;

    public static String Js_Type = ".js";
    public static String Js_Mime = "application/x-javascript";
    /**
     * SimpleRequestCommands sends this type instead of the matched one for any stored file whose
     * name contains playback, questions, heartbeat or commands.
     */
    public static String Js_Mime_Second = "application/json";

    public static String Css_Type = ".css";
    public static String Css_Mime = "text/css";

    public static String Html_Type = ".html";
    public static String Html_Mime = "text/html";

    public static String Png_Type = ".png";
    public static String Png_Mime = "image/png";

    public static String Jpg_Type = ".jpg";
    public static String Jpg_Mime = "image/jpeg";

    public static String Php_Type = ".php";
    public static String Php_Mime = "application/x-httpd-php";

    public static String Xml_Tpye = ".xml";
    public static String Xml_Mime = "text/xml";

    public static String Json_Type = ".json";
    public static String Json_Mime = "text/json";

    public static String Mp4_Type = ".mp4";
    public static String Mp4_Mime = "video/mp4";

    /**
     * 服务推送事件 Intent.action
     */
    public static String PushEventIntentFilter = "com.talk_fun.server_push_event";
}
