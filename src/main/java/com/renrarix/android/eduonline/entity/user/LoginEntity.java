package com.renrarix.android.eduonline.entity.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

/**
 * A logged-in account: its token and the account under "account". Lists of other accounts use
 * the same shape with no token.
 */
public class LoginEntity extends JsonEntity {

    private String token = "";
    private AccountEntity accountEntity = new AccountEntity();

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public AccountEntity getAccountEntity() {
        return accountEntity;
    }

    public void setAccountEntity(AccountEntity accountEntity) {
        this.accountEntity = accountEntity;
    }

    @Override
    public Object toObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("token", token);
            jsonObject.put("account", accountEntity.toObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public void parseJsonString(String json) throws JSONException {
        super.parseJsonString(json);

        JSONObject jsonObject = new JSONObject(json);

        if (!jsonObject.isNull("token")) {
            this.token = jsonObject.getString("token");
        }
        // The account is required: without it there is no login.
        this.accountEntity.parseJsonString(jsonObject.getString("account"));
    }
}
