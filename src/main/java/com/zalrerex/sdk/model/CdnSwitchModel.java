package com.zalrerex.sdk.model;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.http.ApiService;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.model.bean.StreamBean;
import com.zalrerex.sdk.module.CDNItem;
import com.zalrerex.sdk.module.NetWorkEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * The operators (CDNs) a live can be pulled from: lists them, and gets the stream (and its NGB
 * IPs) of the one chosen.
 */
public class CdnSwitchModel {

    public interface OnGetOperatorsListener {
        void onGetOperationSuccess(NetWorkEntity netWork);

        void onGetOperationError(int code, String msg);
    }

    public interface OnSetOperatorListener {
        void onSetOperatorSuccess(CDNItem cdnItem, List<String> ipList);

        void onSetOperatorError(int code, String msg);
    }

    public void getOperators(String token, String pullUrl, final OnGetOperatorsListener listener) {
        ApiService.getOperations(token, MtConfig.uid, new BaseObserver<NetWorkEntity>() {
            @Override
            public void onNext(NetWorkEntity entity) {
                super.onNext(entity);
                if (entity == null || entity.getCode() != 0) {
                    listener.onGetOperationError(entity == null ? -1 : entity.getCode(), "获取线路失败");
                } else {
                    listener.onGetOperationSuccess(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onGetOperationError(-1, e.getMessage());
            }
        });
    }

    /** Answer: {"code":0,"data":{"url":...,"backup":[...],"ips":[...]}}. */
    public void setOperator(String token, int operatorType, String key, final OnSetOperatorListener listener) {
        ApiService.getNgbIpList(token, MtConfig.uid, key, new BaseObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                super.onNext(body);
                try {
                    JSONObject json = new JSONObject(body.string());
                    int code = json.optInt("code", -1);
                    JSONObject data = json.optJSONObject("data");
                    if (code != 0 || data == null) {
                        listener.onSetOperatorError(code, json.optString("msg", "切换线路失败"));
                        return;
                    }
                    listener.onSetOperatorSuccess(new CDNItem(new StreamBean(data.optString("url"), strings(data.optJSONArray("backup")))),
                            strings(data.optJSONArray("ips")));
                } catch (Exception e) {
                    listener.onSetOperatorError(-1, e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onSetOperatorError(-1, e.getMessage());
            }
        });
    }

    private static List<String> strings(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) list.add(array.optString(i));
        }
        return list;
    }
}
