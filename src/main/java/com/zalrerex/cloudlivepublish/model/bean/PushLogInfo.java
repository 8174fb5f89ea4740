package com.zalrerex.cloudlivepublish.model.bean;

/**
 * A push log report: the live and user, the push address and host, the push mode and, after a
 * ping of the host, its delays and packet loss.
 */
public class PushLogInfo {
    public int type;
    public String status;
    public int liveId;
    public int courseId;
    public int pid;
    public String bid;
    public int roomId;
    public String pushMode;
    public String lastIp;
    public String pushUrl;
    public String pushHost;
    public int mode;
    public String ip;
    public String packetLoss;
    public float minDelay;
    public float avgDelay;
    public float maxDelay;
    public long pingTotalTime;
}
