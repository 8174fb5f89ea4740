package com.zalrerex.sdk.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A live stream an operator serves: its main pull address and the backup ones.
 */
public class StreamBean {
    private String url;
    private List<String> backupUrls = new ArrayList<>();

    public StreamBean(String url, List<String> backupUrls) {
        this.url = url;
        if (backupUrls != null) this.backupUrls = backupUrls;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getBackupUrls() {
        return backupUrls;
    }
}
