/*
 * Describes one page of messages for a user by user id, page number and page size, sent as
 * "userId", "pageNo" and "pageSize".
 */
package com.renrarix.android.eduonline.http.request.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonParser;

public class GetMessageRequestEntity implements JsonParser {
    /**
     * Every instance starts with this size. Only parseJsonString can change pageSize, since the
     * constructor takes just a page number.
     */
    public static final int PAGE_SIZE = 20;

    private String userId = "";
    private int pageNo = 1;
    private int pageSize = PAGE_SIZE;//一页显示数

    public GetMessageRequestEntity(String userId, int pageNo) {
        this.userId = userId;
        this.pageNo = pageNo;
    }

    @Override
    public Object toObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            // pageNo is sent exactly as the caller gave it, with no check for zero or negative
            // values.
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void parseJsonString(String content) throws JSONException {
        JSONObject json = new JSONObject(content);
        if (!json.isNull("userId")) {
            this.userId = json.getString("userId");
        }
        if (!json.isNull("pageNo")) {
            this.pageNo = json.getInt("pageNo");
        }
        if (!json.isNull("pageSize")) {
            this.pageSize = json.getInt("pageSize");
        }
    }
}
