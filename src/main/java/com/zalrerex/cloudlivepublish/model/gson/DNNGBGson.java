package com.zalrerex.cloudlivepublish.model.gson;

import java.util.List;

/**
 * The push IPs a DNS query gives for a host: the suggested ones and the backups.
 */
public class DNNGBGson {
    public List<String> sug;
    public List<String> bak;
}
