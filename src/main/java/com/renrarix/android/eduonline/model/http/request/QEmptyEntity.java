package com.renrarix.android.eduonline.model.http.request;

/**
 * 无参数请求
 */
public class QEmptyEntity {
}
