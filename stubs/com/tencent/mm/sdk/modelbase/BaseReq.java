package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves: a request the
 * app hands to WeChat; transaction identifies it.
 */
public abstract class BaseReq {
    public String transaction;
}
