package com.zaltaren.driver.api.service;

import io.reactivex.Flowable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Requests to a full URL whose reply is read as raw text (the update check, the app config).
 */
public interface IAPIService {
    @GET
    Flowable<ResponseBody> getUrl(@Url String url);

    @POST
    Flowable<ResponseBody> getUrlPost(@Url String url, @Body RequestBody body);
}
