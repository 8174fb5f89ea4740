package com.common.app;

// 业务层处理逻辑
public class BasePresenter {

}
