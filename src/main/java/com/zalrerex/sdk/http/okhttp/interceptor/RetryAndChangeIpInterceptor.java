/*
 * Retries failed requests by rewriting the URL to other hosts from the same host group. getHosts
 * finds, and caches per host, the hosts of every group that contains the request's host.
 * redirectRequest sends the request and, on a non-2xx response, moves to the next different host
 * in that list until one succeeds or the list runs out. Requests to FIRST_HOST with at most one
 * grouped host fall back once to SECOND_HOST. Exceptions from the chain are not retried; they are
 * printed and rethrown.
 */
package com.zalrerex.sdk.http.okhttp.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 失败重试和ip切换
 */

public class RetryAndChangeIpInterceptor implements Interceptor {
    private List<List<String>> mHostGroup;
    private Map<String, List<String>> hostsMap = new HashMap<>();
    private static final String FIRST_HOST = "open.api-service.example";
    private static final String SECOND_HOST = "open-1.api-service.example";

    /**
     * @param mHostGroup 主机组
     */
    public RetryAndChangeIpInterceptor(List<List<String>> mHostGroup) {
        this.mHostGroup = mHostGroup;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        List<String> hosts = getHosts(chain.request().url().url());
        return redirectRequest(chain, hosts);
    }

    private List<String> getHosts(URL url) {
        List<String> hosts = null;
        if (mHostGroup != null) {
            String originHost = url.getHost();
            // Cached lists are returned as is, including an empty list when no group held the
            // host.
            List<String> longs = hostsMap.get(originHost);
            //存在，则直接返回host组
            if (longs != null) return longs;
            hosts = new ArrayList<>();
            // Every group containing the host is appended, so groups [a, b] and [b, c] give [a, b,
            // b, c] for host b.
            for (List<String> ips : mHostGroup) {
                for (String host : ips) {
                    if (TextUtils.equals(originHost, host)) {
                        hosts.addAll(ips);
                        break;
                    }
                }
            }
            hostsMap.put(originHost, hosts);
        }
        return hosts;
    }

    private Response redirectRequest(Chain chain, List<String> hosts) throws IOException {
        Response response = null;
        Request request = chain.request();
        boolean flag = true;
        int times = 0;
        try {
            while (flag) {
                // Each earlier failed response is closed before the next try so its connection is
                // released; the final response is returned open.
                if (response != null) response.close();
                response = chain.proceed(request);
                if (response != null && response.isSuccessful()) break;
                URL url = request.url().url();
                String originHost = url.getHost();
                // For FIRST_HOST retries go on while hosts is null or times is below its size,
                // while other hosts need at least two entries; an empty list therefore stops after
                // the first failure.
                if (FIRST_HOST.equals(originHost)) flag = hosts == null || times < hosts.size();
                else flag = hosts != null && hosts.size() >= 2 && times < hosts.size();
                if (!flag) break;
                // After a switch to SECOND_HOST the host is no longer FIRST_HOST and hosts has
                // under two entries, so a second failure ends the loop.
                String siteUrl = "";
                //没有可用的host组时，固定切换到备用域名
                if ((hosts == null || hosts.size() < 2) && url.getHost().equals(FIRST_HOST))
                    siteUrl = url.toString().replace(FIRST_HOST, SECOND_HOST);
                else {
                    // times doubles as the cursor into hosts, and entries that are null or equal
                    // the current host are skipped; with hosts [a, b, c] and a failing, b is
                    // tried, then c, then the loop stops and returns c's failed response.
                    if (hosts != null) {
                        String targetHost;
                        while (times < hosts.size()) {
                            targetHost = hosts.get(times++);
                            String curHost = url.getHost();
                            if (targetHost != null && !targetHost.equals(curHost)) {
                                siteUrl = url.toString().replace(curHost, targetHost);
                                break;
                            }
                        }
                    }
                }

                // An empty siteUrl means no remaining host differed from the current one, so the
                // last failed response is returned.
                if (!TextUtils.isEmpty(siteUrl)) {
                    Request.Builder builder = request.newBuilder();
                    request = builder.url(siteUrl).build();
                } else break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return response;
    }
}
