/*
 * Parsed upload server setup: host, API paths, codes, upload proxies, parameters to send during
 * upload and object storage credentials. objectFromData builds a Gson with a custom adapter so
 * that an oss value which is not a JSON object becomes null instead of failing the whole parse.
 */
package com.zalrerex.cloudlivepublish.model.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.List;

public class UploadServerBean {

    /**
     * host : string
     * api : string
     * codes : refresh,logout
     * port : 123
     * backgroundApi : string
     * params : {}
     * notifyUrl : string
     */

    public String host;
    public String api;
    public String codes;
    public int port;
    public String backgroundApi;
    public String notifyUrl;
    public int timestamp;
    public int code;
    //点播流上传时，文件上传过程中需要携带的参数
    public paramsData params;
    public String fileUploadApi;
    public String chunkListApi;
    public List<UploadProxyBean> uploadProxy;
    public OssBean oss;

    /**
     * One entry of the uploadProxy array.
     */
    class UploadProxyBean {

        /**
         * alias: "",
         * host: "10.10.14.66",
         * port: "",
         */
        public String alias;
        public String host;
        public int port;
    }

    /**
     * Field names must match the JSON keys exactly, including _t and _act, since no SerializedName
     * is used here.
     */
    class paramsData {

        /**
         * liveid : 1
         * bid : 1
         * sign : 7b1e655b97db16a7987a6064a3f84f6a
         * sid : 7b1e655b97db16a7987a6064a3f84f6a
         * rand : 7b1e655b97db16a7987a6064a3f84f6a
         * client_ip : 10.142.14.56
         * _t : 19602663
         * et : 19602663
         * _act : async
         */

        public String liveid;
        public String bid;
        public String sign;
        public String sid;
        public String rand;
        public String client_ip;
        public int _t;
        public int et;
        public String _act;
    }

    public class OssBean {
        public String endpoint;
        public String bucket;
        public String dir;
        public String callback_base64;
        /**
         * These annotations map the capitalized credential keys of the JSON onto the lowercase
         * fields.
         */
        @SerializedName("AccessKeyId")
        public String accessKeyId;
        @SerializedName("AccessKeySecret")
        public String accessKeySecret;
        @SerializedName("SecurityToken")
        public String securityToken;
        @SerializedName("RequestId")
        public String equestId;

        /**
         * True only when both accessKeyId and accessKeySecret are non-empty; securityToken,
         * endpoint and bucket are not checked, so test those separately if needed.
         */
        public boolean isValiable(){

            if(TextUtils.isEmpty(accessKeyId)||TextUtils.isEmpty(accessKeySecret))
                return false;
            return true;
        }
    }

    public static UploadServerBean objectFromData(String str) {

        // The adapter applies only to OssBean values, that is the oss field; every other field
        // uses the default Gson mapping.
        UploadServerBean uploadServerBean = new GsonBuilder().registerTypeAdapter(OssBean.class,new JsonDeserializer<OssBean>() {
            @Override
            public OssBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                //处理返回的是字符串的异常情况
                if (json.isJsonObject())
                    return new Gson().fromJson(json, OssBean.class);
                else
                    return null;
            }
        }).create().fromJson(str, UploadServerBean.class);

        return uploadServerBean;
    }
}
