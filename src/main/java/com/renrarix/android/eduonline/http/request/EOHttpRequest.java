/*
 * Sets up each request built from this class: POST to a fixed host and path segment, a query
 * string of device and session details, and a user agent built from the app version, the board and
 * the OS release. The query string is built once in the constructor, so the network state and
 * token reflect the moment of construction.
 */
package com.renrarix.android.eduonline.http.request;

import android.content.Context;
import android.os.Build;

import com.renrarix.android.eduonline.manager.GlobalManager;

import library.androidbase.util.android.ApplicationUtil;
import util.base.JsonParser;
import library.androidbase.util.android.MobilePhoneUtil;
import library.androidbase.util.java.StringUtil;
import util.http.HttpRequest;
import util.http.HttpRequestJ;

public class EOHttpRequest extends HttpRequestJ {


    public EOHttpRequest(Context context, JsonParser jsonParser) {
        super(jsonParser);
        this.httpMethod = HttpRequest.HttpMethod.POST;
        this.hostAddress = "https://api.eduapp.example:8443/v1/api/";
        this.hostAddressType = "client/";
        this.okHttp = true;
        // Taken as a snapshot now, so a token saved or a network change after construction does
        // not reach this request.
        this.urlParams = getParamsForGet(context);

        // Combines the app version name, the device board and the OS release; for example, version
        // 2.1, board "abc" and release 13 end in "2.1(abc;android 13)".
        final String userAgent = "MOEKEE_eduapp/" + ApplicationUtil.getVersionName(context) + "(" +
                Build.BOARD +
                ";" +
                "android " +
                Build.VERSION.RELEASE +
                ")";
        setUserAgent(userAgent);
    }


    protected String getParamsForGet(Context context) {
        // Starts with "?" so the result can follow the request address directly. Values are not
        // URL-encoded beyond the removal of spaces.
        String urlParams = "";

        //big_app_id
        urlParams += "?big_app_id=eduapp";

        //app_id
        urlParams += "&app_id=eduapp_android";

        //plat
        urlParams += "&plat=android";

        //network_type
        String network_type = "";
        // The codes are 0 for Wi-Fi, 1 for any other connection and 2 for no connection.
        if (MobilePhoneUtil.isNetworkAvailable(context)) {//有网络
            if (MobilePhoneUtil.isWifiNetWork(context)) {//wifi
                network_type = "0";
            } else {
                network_type = "1";
            }
        } else {//无网络
            network_type = "2";
        }
        urlParams += "&network_type=" + network_type;

        //mobile_type
        String mobile_type = android.os.Build.BRAND + "_" + android.os.Build.MODEL;
        // Spaces are stripped, so brand "Brand" and model "Model X" give "Brand_ModelX".
        mobile_type = mobile_type.replace(" ", "");
        urlParams += "&mobile_type=" + mobile_type;

        //sys_version
        String sys_version = "Android" + android.os.Build.VERSION.RELEASE;
        sys_version = sys_version.replace(" ", "");
        urlParams += "&sys_version=" + sys_version;

        //token
        String token = GlobalManager.getToken(context);
        // The token parameter is left out entirely when the stored token is empty.
        if (!StringUtil.isEmpty(token)) {
            urlParams += "&token=" + token;
        }

        return urlParams;
    }

}
