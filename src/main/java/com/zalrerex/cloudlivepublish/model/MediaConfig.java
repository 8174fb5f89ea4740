/*
 * Tracks which CDN push server of a live session is in use and builds the RTMP push and pull
 * addresses for it. The constructor selects the first entry of liveData.rtmpServers. changeNextCDN
 * cycles through the servers, and applyCurrentServer resets the push mode and IP list from the
 * chosen one. For server types 1 and 4, callers fetch candidate IPs from getRequestNGBIPUrl with
 * getReqestNGBHeads and pass the reply to parseNGBResult. They then step through the IPs with
 * toNextNgbIP. getRtmpPushUrl combines push mode, current IP and server path into the final
 * address.
 */
package com.zalrerex.cloudlivepublish.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrerex.cloudlivepublish.model.gson.DNNGBGson;
import com.zalrerex.cloudlivepublish.model.gson.LiveGson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaConfig implements Serializable {
    private static final long serialVersionUID = -1760563991170693814L;
    /** rtmp服务集合*/
    private List<LiveGson.LiveData.NewRtmpServerData> rtmpServers;
    /** 推流方式：ip,dns,ngb*/
    private String pushMode;
    /** 当前选择图像视频流索引，默认1*/
    public int currentCameraVideIndex = 1;
    /** 当前选择CDN服务*/
    private LiveGson.LiveData.NewRtmpServerData currentServer;
    /** 当前选择CDN服务在rtmpServers中的索引*/
    private int serverIndex = 0;
    /** 直播数据类*/
    private LiveGson.LiveData liveData;
    /** 推流方式定义*/
    public static final String PUSH_MODE_IP = "ip", PUSH_MODE_DNS = "dns", PUSH_MODE_NGB = "ngb";
    /** 最低支持路径变更的直播服版本号*/
    private static int minPathVersion = 2;
    /**
     * Holds the IP in use just before the last CDN switch or push-mode change. It is empty until
     * either happens and null if no IP was current then.
     */
    private String lastPushIp = "";
    /** 当前选择CDN服务中ngbIP参数集合*/
    private String[] ngbIpList = null;
    /** 当前选择CDN服务的ngbIP参数集合指针*/
    private int ngbIpIndex = 0;

    /**
     * rtmpServers must hold at least one entry, because applyCurrentServer reads index 0
     * immediately.
     */
    public MediaConfig(@NonNull LiveGson.LiveData liveData) {
        this.liveData = liveData;
        rtmpServers = liveData.rtmpServers;
        serverIndex = 0;
        applyCurrentServer();
    }

    /**
     * 获取CDN的IP请求地址
     **/
    public String getRequestNGBIPUrl() {
        /** network参数类型*/
        final byte NETWORK_QINIU = 1, NETWORK_KEER = 4;
        // Any other server type yields null.
        switch (currentServer.type) {
            case NETWORK_QINIU:
                return "http://dnlive.fastcdn.com/tflivepush";
            case NETWORK_KEER:
                return "https://sdkoptedge.chinanetcenter.com";
        }
        return null;
    }

    /**
     * 解析获取到的NGB地址
     * @param result getRequestNGBIPUrl请求结果
     * */
    public void parseNGBResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        /** network参数类型*/
        final byte NETWORK_QINIU = 1, NETWORK_KEER = 4;
        String[] ngbIPList = null;
        // Type 4 replies are plain text with one IP per line. Type 1 replies are JSON whose sug
        // list comes before bak. For any other type the list is cleared with null.
        switch (currentServer.type) {
            case NETWORK_KEER:
                ngbIPList = result.split("\n");
                break;
            case NETWORK_QINIU:
                Gson gson = new Gson();
                DNNGBGson dnnGson = gson.fromJson(result, DNNGBGson.class);
                List<String> ipList = null;
                if (dnnGson !=null) {
                    ipList = new ArrayList<>();
                    if (dnnGson.sug !=null && dnnGson.sug.size() >0) {
                        ipList.addAll(dnnGson.sug);
                    }
                    if (dnnGson.bak != null && dnnGson.bak.size() >0) {
                        ipList.addAll(dnnGson.bak);
                    }
                    // 只取前4个现有的限制
                    for (int i = ipList.size(); i > 4; i--) {
                        ipList.remove(i-1);
                    }
                    if (ipList.size() > 0) {
                        ngbIPList = ipList.toArray(new String[ipList.size()]);
                    }
                }
                break;
        }
        // Also resets the pointer, so getCurrentNgbIP next returns the first new IP.
        setNGBIPArray(ngbIPList);
    }

    public void setNGBIPArray(String[] ngbIPArray) {
        ngbIpList = ngbIPArray;
        ngbIpIndex = 0;
    }

    /**
     * 切换下一个IP，如果IP已经循环完，则返回null
     * */
    public String toNextNgbIP() {
        // Never wraps: with 3 IPs at index 2 it returns null, and the index stays at 2.
        if (ngbIpList != null && ngbIpIndex < ngbIpList.length -1) {
            ngbIpIndex +=1;
            return getCurrentNgbIP();
        }
        return null;
    }

    public Map<String, String> getReqestNGBHeads() {
        final byte NETWORK_KEER = 4;
        Map<String, String> heads = null;
        if (currentServer.type == NETWORK_KEER) {
            heads = new HashMap<>();
            // Only type 4 servers get headers; WS_URL carries the push URL built without any IP.
            heads.put("WS_URL", LiveGson.LiveData.getOriginallyUrl(currentServer.host, currentServer.app, getRtmpID_Camera(), currentServer.query));
            heads.put("WS_RETIP_NUM", "4");
            heads.put("WS_URL_TYPE", "1");
        }
        return heads;
    }

    /**
     * 拼接地址
     **/
    private String buildPushUrl(String sn, String ip) {
        // A non-empty ip gives the getNGBUrl form of the address; otherwise the host-based form is
        // used.
        if (!TextUtils.isEmpty(ip)) {
            return LiveGson.LiveData.getNGBUrl(ip, currentServer.host, currentServer.app, sn, currentServer.query);
        }
        return LiveGson.LiveData.getOriginallyUrl(currentServer.host, currentServer.app, sn, currentServer.query);
    }

    /**
     * 切换到下一个cdn
     */
    public void changeNextCDN(){
        // Wraps to 0 after the last server, so with 3 servers the index runs 0, 1, 2, 0.
        if(serverIndex < rtmpServers.size() - 1){
            serverIndex++;
        }else{
            serverIndex = 0;
        }
        // The old IP is recorded before applyCurrentServer replaces the list with the new server's
        // ip.
        lastPushIp = this.getCurrentNgbIP();
        applyCurrentServer();
    }

    public String getLastPushIP(){
        return lastPushIp;
    }
    /** 当前选择CDN中的ngbIP地址*/
    public String getCurrentNgbIP() {
        return (ngbIpList != null && ngbIpIndex < ngbIpList.length) ? ngbIpList[ngbIpIndex] : null;
    }
    /** 判定ngbIp地址集合是否为空*/
    public boolean ngbIPIsEmpty() {
        return ngbIpList == null || ngbIpList.length == 0 ? true : false;
    }
    /**设置当前选择的cdn*/
    private void applyCurrentServer() {
        currentServer = rtmpServers.get(serverIndex);
        pushMode = currentServer.pushMode;
        // A server with its own ip starts with that single-entry list. Otherwise no IP is set
        // until parseNGBResult or setNGBIPArray runs.
        ngbIpList = !TextUtils.isEmpty(currentServer.ip) ? new String[]{currentServer.ip} : null;
        ngbIpIndex = 0;
    }
    /**是否支持切换下一个cdn*/
    public boolean hasNextCDN(){
        // Returns false on the last server, even though changeNextCDN would wrap to the first.
        return rtmpServers != null && serverIndex < (rtmpServers.size()-1);
    }
    /**获取当前选择的cdn地址*/
    public String getCurrentPushHost() {
        return currentServer.host;
    }

    public String getPushMode() {
        return pushMode;
    }

    public void setPushMode(String pushMode){
        // Empty or unchanged modes are ignored. Switching to ngb or dns clears the IP list, so an
        // ngb push uses the host URL until new IPs are parsed.
        if(TextUtils.isEmpty(pushMode) || pushMode.equals(this.pushMode)){
            return;
        }
        lastPushIp = getCurrentNgbIP();
        this.pushMode = pushMode;
        if(PUSH_MODE_NGB.equals(this.pushMode) || PUSH_MODE_DNS.equals(this.pushMode)){
            this.ngbIpList = null;
        }
    }

    // 兼容旧版本直播服
    public String getRtmpID_Camera() {
        if (currentServer == null) return "";
        // Servers at version 2 or above use path as is; older ones get the suffix, so path abc
        // becomes abc_video.
        if (currentServer.v >= minPathVersion) {
            return currentServer.path;
        } else {
            return currentServer.path + "_" + getCameraRecordID();
        }
    }

    public String getCameraRecordID() {
        return "video";
    }

    public String getRtmpPushUrl() {
        String ngbIp = getCurrentNgbIP();
        // Both ip and ngb modes fall back to the host URL when no IP is current; dns and any other
        // mode always use the host URL.
        if (PUSH_MODE_IP.equals(this.pushMode)) {
            return buildPushUrl(getRtmpID_Camera(), ngbIp);
        } else if (!PUSH_MODE_NGB.equals(this.pushMode) || TextUtils.isEmpty(ngbIp)) {
            return buildPushUrl(getRtmpID_Camera(), "");
        }
        return buildPushUrl(getRtmpID_Camera(), ngbIp);
    }

    /**
     * 获取拉流地址
     */
    public String getRtmpPullHost() {
        // Uses hostGet, kept apart from the push host, together with the same app.
        String pullHost = "rtmp://" + currentServer.hostGet + "/" + currentServer.app;
        return pullHost;
    }

    public String getLiveId(){
        return liveData.liveid;
    }
}
