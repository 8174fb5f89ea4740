/*
 * Tracks Retrofit calls so subclasses can cancel them. Calls are kept in a concurrent map by key,
 * the key of the latest addition is remembered, and a subclass may also hold one call in
 * singleCall. cancel() stops the latest keyed call and singleCall, cancel(key) stops one keyed
 * call, and cancalAll stops every stored call.
 */
package com.zalrerex.cloudlivepublish.model;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class BaseModel {

    protected Call<ResponseBody> singleCall;

    private ConcurrentMap<String, Call<ResponseBody>> activeCalls = new ConcurrentHashMap<>();

    /**
     * Overwritten on every add and not cleared by either removal, so cancel() reaches only the
     * most recently added key.
     */
    private String lastCallKey;

    public void addActiveCall(String key, Call<ResponseBody> call) {
        if (call == null) return;
        lastCallKey = key;
        activeCalls.put(key, call);
    }

    public void addActiveCall(Call<ResponseBody> call) {
        if (call == null) return;
        // Keys the call by its hash code as a string, so removeActiveCall(String) needs that same
        // string.
        addActiveCall(String.valueOf(call.hashCode()), call);
    }

    public void cancalAll() {
        Iterator<Map.Entry<String, Call<ResponseBody>>> iterator = activeCalls.entrySet().iterator();
        while (iterator.hasNext()) {
            Call<ResponseBody> call = iterator.next().getValue();
            if (call != null) {
                call.cancel();
            }
            iterator.remove();
        }
    }

    public void removeActiveCall(String key) {
        activeCalls.remove(key);
    }

    public void removeActiveCall(Call<ResponseBody> call) {
        if (call == null) return;
        Iterator<Map.Entry<String, Call<ResponseBody>>> iterator = activeCalls.entrySet().iterator();
        Map.Entry<String, Call<ResponseBody>> entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            // Removes every key that maps to this call, not just the first match.
            if (call.equals(entry.getValue())) {
                iterator.remove();
            }
        }
    }

    public void cancel() {
        Call<ResponseBody> call = null;
        if (!TextUtils.isEmpty(lastCallKey)) {
            call = activeCalls.remove(lastCallKey);
        }
        if (call != null) {
            call.cancel();
        }
        // Skips singleCall when it is the call just cancelled or is already cancelled.
        if (singleCall != call && singleCall != null && !singleCall.isCanceled()) {
            singleCall.cancel();
        }
    }

    public void cancel(String key) {
        Call<ResponseBody> call = null;
        if (activeCalls.containsKey(key)) {
            call = activeCalls.get(key);
        }
        if (call != null) {
            call.cancel();
            activeCalls.remove(key);
        }
    }
}
