package com.zalrerex.cloudlivepublish.model.bean;

/**
 * The service's plain answer: code (0 success) and message.
 */
public class BaseStatus {
    public int code;
    public String msg;
}
