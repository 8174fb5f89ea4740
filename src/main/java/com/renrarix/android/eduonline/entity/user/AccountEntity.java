/*
 * Maps an account JSON object to typed fields and a role-specific user object, and back.
 * parseJsonString reads type, inviteCode and isBan from the top level. It then uses type to pick a
 * TeacherEntity, StudentEntity, FatherEntity or plain UserEntity and hands that object the same
 * JSON text, so account and user fields share one flat object. toObject reverses this by starting
 * from the user's JSON and adding the three account keys.
 */
package com.renrarix.android.eduonline.entity.user;

import org.json.JSONException;
import org.json.JSONObject;

import util.base.JsonEntity;

public class AccountEntity extends JsonEntity {

    public static final String TYPE_T = "t";
    public static final String TYPE_S = "s";
    public static final String TYPE_F = "f";
    public static final String TYPE_O = "o";

    public static final String ISBAN = "1";
    public static final String ISNOTBAN = "0";

    /**
     * Defaults to empty strings so that a key which is absent or null in the JSON still leaves a
     * non-null value.
     */
    private String type = "";
    private String inviteCode = "";
    private String isBan = "";

    /**
     * Null until parseJsonString runs or the setter supplies it; after parsing, its concrete class
     * follows type.
     */
    private UserEntity userEntity;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getIsBan() {
        return isBan;
    }

    public void setIsBan(String isBan) {
        this.isBan = isBan;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    @Override
    public Object toObject() {
        JSONObject jsonObject = new JSONObject();
        // When a user is present, its keys form the base object, and the account keys written next
        // replace any user key with the same name.
        if (userEntity != null) {
            jsonObject = (JSONObject) userEntity.toObject();
        }

        try {
            jsonObject.put("type", type);
            jsonObject.put("inviteCode", inviteCode);
            jsonObject.put("isBan", isBan);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public void parseJsonString(String json) throws JSONException {
        super.parseJsonString(json);

        JSONObject jsonObject = new JSONObject(json);


        if (!jsonObject.isNull("type")) {
            this.type = jsonObject.getString("type");
        }

        if (!jsonObject.isNull("inviteCode")) {
            this.inviteCode = jsonObject.getString("inviteCode");
        }

        if (!jsonObject.isNull("isBan")) {
            this.isBan = jsonObject.getString("isBan");
        }


        // TYPE_O and any unknown or empty type fall to the else branch; for example, type "o"
        // yields a plain UserEntity.
        if (TYPE_T.equals(type)) {
            userEntity = new TeacherEntity();
        } else if (TYPE_S.equals(type)) {
            userEntity = new StudentEntity();
        } else if (TYPE_F.equals(type)) {
            userEntity = new FatherEntity();
        }else{
            userEntity = new UserEntity();
        }
        // Receives the full account JSON rather than a nested object, so the user reads its own
        // keys from beside type and isBan.
        userEntity.parseJsonString(json);
    }
}
