/*
 * Holds an app version record parsed from a JSON object: a version string, a must-update flag, a
 * file size, a file location and a description. Every field is kept as a string, including the
 * size and the flag, and toObject writes back the same five keys. parseJsonString overwrites only
 * the keys that are present and non-null, so absent keys keep their previous value or empty
 * default.
 */
package com.renrarix.android.eduonline.entity.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

public class VersionEntity extends JsonEntity {

    /**
     * The isMustUpdate value that marks a required update; any other value, including the empty
     * default, does not match it.
     */
    public static final String MUST_UPDATE = "1";

    private String version;
    private String isMustUpdate;
    /**
     * Kept as a string, with no numeric conversion here.
     */
    private String fileSize;
    private String fileUrl;
    private String versionDesc;

    public VersionEntity() {
        this.version = "";
        this.isMustUpdate = "";
        this.fileSize = "";
        this.fileUrl = "";
        this.versionDesc = "";
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getIsMustUpdate() {
        return isMustUpdate;
    }

    public void setIsMustUpdate(String isMustUpdate) {
        this.isMustUpdate = isMustUpdate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    @Override
    public Object toObject() {
        // Built from scratch on each call with exactly the five keys below; empty defaults are
        // written as empty strings rather than omitted.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("version", version);
            jsonObject.put("isMustUpdate", isMustUpdate);
            jsonObject.put("fileSize", fileSize);
            jsonObject.put("fileUrl", fileUrl);
            jsonObject.put("versionDesc", versionDesc);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public void parseJsonString(String json) throws JSONException {
        super.parseJsonString(json);

        // The JSONObject constructor throws JSONException on malformed text before any field in
        // this class is changed.
        JSONObject jsonObject = new JSONObject(json);

        if (!jsonObject.isNull("version")) {
            this.version = jsonObject.getString("version");
        }

        // getString converts a number to text, so 1 and "1" both end up as "1", which equals
        // MUST_UPDATE.
        if (!jsonObject.isNull("isMustUpdate")) {
            this.isMustUpdate = jsonObject.getString("isMustUpdate");
        }

        if (!jsonObject.isNull("fileSize")) {
            this.fileSize = jsonObject.getString("fileSize");
        }

        if (!jsonObject.isNull("fileUrl")) {
            this.fileUrl = jsonObject.getString("fileUrl");
        }

        if (!jsonObject.isNull("versionDesc")) {
            this.versionDesc = jsonObject.getString("versionDesc");
        }
    }
}
