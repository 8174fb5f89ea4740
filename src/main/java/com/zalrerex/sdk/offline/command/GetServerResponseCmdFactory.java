/*
 * Static factory that takes a request url; createCommand returns null for every url.
 */
package com.zalrerex.sdk.offline.command;

import com.zalrerex.sdk.offline.OfflineConstant;

/**
 * @description 创建request命令的工厂类
 */
public class GetServerResponseCmdFactory {
    public GetServerResponseCmdFactory() {
    }

    public static GetServerResponseCommand createCommand(String url){
        url.contains(OfflineConstant.Mp4_Type);
        return null;
    }
}
