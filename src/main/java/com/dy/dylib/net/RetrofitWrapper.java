/*
 * Builds one Retrofit client over OkHttp with fastjson conversion and an RxJava2 call adapter, and
 * runs observables that emit HttpResponse through execute. The singleton keeps the baseUrl from
 * the first getInstance call; later calls return the same instance whatever URL they pass. execute
 * subscribes on the io scheduler and delivers on the Android main thread. It turns each
 * HttpResponse into Observer.onSuccess with the result, or into onError with an Error built from
 * the code and either msg or result. Logging goes through an interceptor that keeps only
 * JSON-looking bodies and the start lines of requests and successful responses.
 */
package com.dy.dylib.net;

import android.text.TextUtils;

import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.util.CLogger;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class RetrofitWrapper {

    private static RetrofitWrapper instance;
    private Retrofit retrofit;
    private OkHttpClient client;

    /**
     * Timeouts are in seconds: 5 to connect, 5 to write and 15 to read.
     */
    public static final long connect_time_out = 5;
    public static final long write_time_out = 5;
    public static final long read_time_out = 15;

    /**
     * baseUrl only matters on the first call; after that the existing instance is returned
     * unchanged.
     */
    public static RetrofitWrapper getInstance(String baseUrl) {
        if (instance == null) {
            instance = new RetrofitWrapper(baseUrl);
        }
        return instance;
    }

    private RetrofitWrapper(String baseUrl) {

        //日志工具
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {

                // Blank lines that OkHttp's logger emits between sections are dropped before
                // matching.
                if (TextUtils.isEmpty(message)) {
                    return;
                }

                // Bodies are recognised by shape: a line that starts with {, ends with } and
                // contains code, such as {"code":8000,"result":...}, is logged at info level.
                if (isResult(message)) {
                    CLogger.i("<-- Response " + message);
                } else if (isStartOrEnd(message)) {
                    if (message.contains(baseUrl)) {

                    }
                    CLogger.w(message);
                }
            }

            /**
             * 是返回结果
             * @param message
             * @return
             */
            private boolean isResult(String message) {
                boolean result = message.contains("code") && message.startsWith("{") && message.endsWith("}");
                return result;
            }

            /**
             * 是头和尾
             * @param message
             * @return
             */
            private boolean isStartOrEnd(String message) {
                return message.startsWith("<-- 200 OK ") || message.startsWith("--> POST ") || message.startsWith("--> GET ");
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);

        //修改okhttp参数
        client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(connect_time_out, TimeUnit.SECONDS)
                .writeTimeout(write_time_out, TimeUnit.SECONDS)
                .readTimeout(read_time_out, TimeUnit.SECONDS)
                .build();

        // The fastjson converter parses bodies into HttpResponse, and the RxJava2 adapter lets
        // service methods return the Observable that execute expects.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    public <R> Disposable execute(BaseActivity activity, Observable<HttpResponse<R>> observable,
                                  Observer<R> observer) {
        Disposable d = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResponse<R>>() {
                    @Override
                    public void accept(HttpResponse<R> response) throws Exception {

                        CLogger.w(response.toString());

                        // With a null observer the request still runs and its response is logged;
                        // only delivery is skipped.
                        if (observer == null) {
                            return;
                        }
                        // Code 8000 calls onSuccess with result, even when result is null; any
                        // other code goes to onError. If onSuccess throws, RxJava disposes the
                        // subscription and routes the exception to the Throwable consumer below.
                        if (response.isSuccess()) {
                            //成功结果
                            observer.onSuccess(response.result);
                        } else {
                            //失败结果

                            //优先返回msg字段信息
                            if (!TextUtils.isEmpty(response.msg)) {
                                // A non-empty msg takes priority, so code 5001 with msg "bad
                                // token" becomes Error(5001, "bad token").
                                observer.onError(new Error(response.code, response.msg));
                            } else {
                                // If result is not a String or is null, the Error message is null.
                                try {
                                    //尝试返回result字段信息
                                    String message = response.result instanceof String ? (String) response.result : null;
                                    // Exceptions thrown here are caught and printed, so they never
                                    // reach the Throwable consumer.
                                    observer.onError(new Error(response.code, message));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Connection failures, non-2xx HTTP statuses and conversion failures
                        // arrive here as Throwables rather than as Error.
                        CLogger.w(throwable.getMessage());
                        if (observer == null) {
                            return;
                        }
                        observer.onError(throwable);
                    }
                }, new Action() {
                    // Nothing is needed on completion, since each Retrofit call emits at most one
                    // response.
                    @Override
                    public void run() throws Exception {

                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                });

        // The caller owns this Disposable; disposing it before the response arrives stops
        // delivery, and this method never calls Observer.onCancel.
        return d;
    }

    /**
     * Exposes the built Retrofit so callers can create service interfaces whose Observable results
     * feed execute.
     */
    public Retrofit getRetrofit() {
        return this.retrofit;
    }
}
