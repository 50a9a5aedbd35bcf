/*
 * Builds a Retrofit ApiService on an OkHttp client with a 10 MiB disk cache and 30 second
 * timeouts, and shares it through getInstance. The context is kept in a static field so the cache
 * directory and the interceptor's network checks can reach it. The interceptor answers from the
 * cache when offline and rewrites Cache-Control on responses so OkHttp stores and reuses them.
 */
package mooc.zhihuiyuyi.com.mooc.api;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.NetworkUtil;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Description:ApiService的单例类
 */

public class RetrofitClient {
    private String TAG = "RetrofitClient";

    private final OkHttpClient okHttpClient;
    private static RetrofitClient instance;

    private final String baseUrl = "https://course-server.example/";

    /**
     * Static, so constructing a RetrofitClient directly replaces the service that getApiService
     * returns on every instance.
     */
    private static ApiService apiService;
    private String cacheDirName = "mooc";
    private int cacheSize = 10 * 1024 * 1024;
    /**
     * Any non-null context passed in overwrites this. The first construction needs one, because
     * the cache path reads it.
     */
    private static Context appContext;
    Interceptor networkInterceptor;

    public RetrofitClient(Context context) {
        this(context, null);
    }

    /**
     * 采用一个构造方法接收一个Context 和 baseUrl
     *
     * @param context ：传入的上下文
     * @param url     :baseUrl
     */
    public RetrofitClient(Context context, String url) {
        if (context != null) {
            appContext = context;
        }
        if (TextUtils.isEmpty(url)) {
            // A system property named mooc.server.url overrides baseUrl, and Retrofit requires the
            // result to end with a slash.
            url = System.getProperty("mooc.server.url", baseUrl);
        }
        String cachePath = appContext.getCacheDir() + "/" + cacheDirName;
        File cacheFile = new File(cachePath);
        Cache cache = new Cache(cacheFile, cacheSize); //10 MiB
        //自定义一个拦截器用来拦截请求 开启缓存管理
        networkInterceptor = new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // When offline, FORCE_CACHE lets OkHttp answer only from the cache. With no cached
                // entry it returns a 504 without using the network.
                if (!NetworkUtil.isNetworkAvailable(appContext)) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                    Logger.debug(TAG, "no network");
                }
                Response originalResponse = chain.proceed(request);
                if (NetworkUtil.isNetworkAvailable(appContext)) {
                    int maxAge = 60; // cache for 60 seconds
                    return originalResponse.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .build();
                } else {
                    Logger.debug(TAG, "-----no network");
                    // 60 * 60 * 24 * 4 = 345,600 seconds, so offline reads accept entries up to
                    // four days past fresh.
                    int maxStale = 60 * 60 * 24 * 4; // tolerate 4 days stale
                    return originalResponse.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .build();
                }
            }
        };

        // The interceptor is registered twice. As an application interceptor it sees every call,
        // including cache hits, and as a network interceptor it rewrites headers before the
        // response is cached.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(networkInterceptor)
                .addNetworkInterceptor(networkInterceptor)
                .cache(cache)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        apiService = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url)
                .build().create(ApiService.class);
    }


    /**
     * 单例
     *
     * @return instance
     */
    public static RetrofitClient getInstance(Context context) {
        if (context != null) {
            appContext = context;
        }
        // Only the first call constructs. Later calls only refresh appContext, so the base URL and
        // cache are fixed at first use.
        if (instance == null) {
            instance = new RetrofitClient(context);
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
