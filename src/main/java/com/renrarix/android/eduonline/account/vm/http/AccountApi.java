/*
 * Retrofit interface for the account endpoints. Each one POSTs a caller-built RequestBody and
 * emits the raw response as a String through an RxJava Observable, leaving parsing to the caller.
 */
package com.renrarix.android.eduonline.account.vm.http;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountApi {

    @POST("account/v1/mobile/login")
    Observable<String> login(@Body RequestBody requestBody);

    @POST("account/v1/mobile/updatePassword")
    Observable<String> updatePassword(@Body RequestBody requestBody);

    @POST("account/v1/mobile/logout")
    Observable<String> logout(@Body RequestBody requestBody);

    @POST("account/v1/mobile/updateAccount")
    Observable<String> updateAccount(@Body RequestBody requestBody);

}
