package com.zalrerex.sdk.module;

import java.util.ArrayList;
import java.util.List;

/**
 * The networks a video can be played over, by operator, and the one in use.
 */
public class NetWorkEntity {
    private int code;
    private List<NetItem> operators = new ArrayList<>();
    private NetItem selected;

    public int getCode() {
        return code;
    }

    public List<NetItem> getOperators() {
        return operators;
    }

    public void setOperators(List<NetItem> operators) {
        this.operators = operators;
    }

    public void setSelected(NetItem selected) {
        this.selected = selected;
    }
}
