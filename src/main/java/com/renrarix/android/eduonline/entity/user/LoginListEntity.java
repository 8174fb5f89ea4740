package com.renrarix.android.eduonline.entity.user;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import util.base.JsonEntity;

/**
 * A JSON array of logins; a list screen may also use one as an open or closed group of them.
 */
public class LoginListEntity extends JsonEntity {

    private List<LoginEntity> logins = new ArrayList<>();

    /** Whether the group is shown open; not serialized. */
    private boolean open;

    public List<LoginEntity> getLogins() {
        return logins;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    @Override
    public Object toObject() {
        JSONArray array = new JSONArray();
        for (LoginEntity login : logins) {
            array.put(login.toObject());
        }
        return array;
    }

    @Override
    public void parseJsonString(String json) throws JSONException {
        super.parseJsonString(json);

        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            LoginEntity login = new LoginEntity();
            login.parseJsonString(array.getString(i));
            logins.add(login);
        }
    }
}
