package com.zalrerex.sdk.offline.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * A playback downloaded for offline viewing: its id, the room's ids, the files to fetch (videos
 * and small files), how many and how much are done, and its state (1 downloading, 2 paused, 4
 * failed, 5 finished).
 */
public class DownloadInfoMode {
    public String id;
    public String cid;
    public String ctype;
    public String pid;
    public String rid;
    public String uid;
    public String xid;
    /** The number of statistics reports sent. */
    public int pn;
    public int state;
    public int finishNum;
    public int totalNum;
    public long finishSize;
    public long totalSize;
    public List<String> mp4Urllist = new ArrayList<>();
    public List<String> simpleFileUrlList = new ArrayList<>();
}
