package com.zaltaren.driver.api;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.api.service.IAPIService;
import com.zaltaren.driver.api.service.IUserService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients: Gson bodies, Flowable calls (whose HTTP failures are the adapter's
 * HttpException that CommonSubscriber tests), OkHttp with the app's logging interceptor.
 */
public class RequestManager {
    private static RequestManager instance;

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    private Retrofit build(String baseUrl) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // MyApp sets the interceptor in onCreate; a client built before that logs nothing.
        if (MyApp.loggingInterceptor != null) {
            client.addInterceptor(MyApp.loggingInterceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public IUserService getUserRetrofitClient() {
        return build(BaseUrl.getBaseUrlService()).create(IUserService.class);
    }

    public IAPIService getAPIRetrofitClient(String baseUrl) {
        return build(baseUrl).create(IAPIService.class);
    }
}
