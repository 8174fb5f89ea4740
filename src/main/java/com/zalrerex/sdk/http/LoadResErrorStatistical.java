/*
 * Reports failed resource loads to a statistics endpoint as a single GET. The first overload
 * derives the resource type and a coarse error label from the URL and message. The second builds
 * the query string and sends it through UrlRequestUtil. All calls share one static limiter, so
 * reports beyond its allowance are dropped silently.
 */
package com.zalrerex.sdk.http;

import android.text.TextUtils;

import com.zalrerex.utils.Limiter;
import com.zalrerex.utils.StringUtil;
import com.zalrerex.utils.UrlUtil;

import java.net.URLEncoder;
import java.util.Date;
import java.util.List;

public class LoadResErrorStatistical {
    private static String resFailUrl = "https://log.talk-fun.com/stats/res.html";

    public static final String TIMEOUT = "timeout";
    public static final String ERRORCODE = "404";

    /**
     * Shared by every caller, including ObservableStatistics, so all reports draw on the same
     * allowance.
     */
    private static Limiter limiter = new Limiter(60 * 1000L, 30);

    /**
     * 发送资源加载失败的信息
     */
    public static void sendResourceFailInfo(String url,
                                            String errorMessage,
                                            String cid,
                                            String type,
                                            String pid,
                                            String roomid,
                                            String xid,
                                            List<List<String>> hostGroup) {

        // An empty or null url is dropped before anything is built; the second overload has no
        // such check.
        if(TextUtils.isEmpty(url)){
            return;
        }

        String resType = UrlUtil.parseSuffix(url);
        // Only two labels come out of this. Example: "connect timeout" gives "timeout", while
        // null, "" or "not found" all give "404".
        String performPlayError = !TextUtils.isEmpty(errorMessage) &&
                errorMessage.contains(TIMEOUT) ? TIMEOUT : ERRORCODE;

        // Passes an empty host so the second overload derives it from the url.
        sendResourceFailInfo(url, resType, performPlayError, cid, type,
                pid, roomid, xid, hostGroup, "");
    }

    public static void sendResourceFailInfo(String url,
                                            String resType,
                                            String errorMessage,
                                            String cid,
                                            String type,
                                            String pid,
                                            String roomid,
                                            String xid,
                                            List<List<String>> hostGroup,
                                            String host) {

        // When canAction returns false the report is not sent.
        if (!limiter.canAction()) {
            return;
        }

        String statisUrl = resFailUrl;

        StringBuilder sb = new StringBuilder();

        sb.append(statisUrl)
                .append("?cid=").append(cid)
                .append("&type=").append(type)
                .append("&pid=").append(pid)
                .append("&roomid=").append(roomid)
                .append("&xid=").append(xid)
                .append("&url=").append(URLEncoder.encode(url))
                .append("&restype=").append(resType)
                .append("&performPlayError=").append(errorMessage)
                .append("&host=").append(TextUtils.isEmpty(host) ? StringUtil.getHost(url) : host)
                .append("&t=").append(new Date().getTime() / 1000);
        UrlRequestUtil.doRequest(sb.toString(), hostGroup, null);
    }
}
