/*
 * Stand-in for the zhy OkHttp wrapper (not served by any registry): GET requests handed on to
 * OkHttp; the callback's answer comes on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Each execute enqueues on one shared OkHttpClient. Parsing runs on OkHttp's thread, and the
 * result or error is posted to the main thread. A non-2xx status becomes an IOException passed to
 * onError. The response is always closed.
 */
public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String mUrl;

        public GetBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(mUrl).build());
        }
    }

    public static class RequestCall {
        private final Request mRequest;

        RequestCall(Request request) {
            mRequest = request;
        }

        public <T> void execute(final Callback<T> callback) {
            final Call call = CLIENT.newCall(mRequest);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call c, java.io.IOException e) {
                    MAIN.post(() -> callback.onError(call, e));
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new java.io.IOException("HTTP " + response.code());
                        }
                        final T result = callback.parseNetworkResponse(response);
                        MAIN.post(() -> callback.onResponse(result));
                    } catch (Exception e) {
                        MAIN.post(() -> callback.onError(call, e));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
