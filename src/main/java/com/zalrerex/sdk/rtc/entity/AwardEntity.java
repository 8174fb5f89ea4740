/*
 * Holds one award record that Gson fills from JSON text, keyed by field names such as toXid,
 * goodsId, amount, score and their totals.
 */
package com.zalrerex.sdk.rtc.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

public class AwardEntity {

    private int toXid;
    private int goodsId;
    private int amount;
    private int score;
    private int amountTotal;
    private int scoreTotal;
    private String goodsName;
    /**
     * From here on the fields have no accessors in this class; they are set only through Gson's
     * field reflection.
     */
    private int roomid;
    private String liveid;
    private String sendXid;
    private String toNick;
    private String toUid;


    public int getToXid() {
        return toXid;
    }

    public void setToXid(int toXid) {
        this.toXid = toXid;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(int amountTotal) {
        this.amountTotal = amountTotal;
    }

    public int getScoreTotal() {
        return scoreTotal;
    }

    public void setScoreTotal(int scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns null for null or empty text. Otherwise Gson maps each JSON key onto the field of the
     * same name, and absent keys leave fields at 0 or null. Malformed JSON makes Gson throw
     * instead of returning null.
     */
    public static AwardEntity objectFromData(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return new Gson().fromJson(str, AwardEntity.class);
    }
}
