/*
 * Hands out one Retrofit per base address, all sharing one OkHttp client that adds the saved token
 * to every request. get() caches the instances by address, and create() builds them with a
 * main-thread callback executor and RetryFactory. For methods carrying Retry, RetryFactory wraps
 * each call in a RetryingCall. When an attempt fails, RetryingCall clones the call and sends it
 * again with one retry fewer. Once no retries remain, it passes the failure to the caller's
 * callback.
 */
package com.obrivex.core.api_helpers;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.obrivex.core.pref.AppPreferencesHelper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit of one service for the modules' RetrofitClients: Gson bodies, the stored
 * token as a bearer header, callbacks on the main thread as on a device, and calls annotated
 * with {@link Retry} sent again after a failed connection, up to max() more times.
 */
public class ServiceClient {
    /**
     * The token is read for each request, not when the client is built, so a new login or a logout
     * applies to the next call without rebuilding anything. With no token the request goes out
     * unchanged.
     */
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().addInterceptor(chain -> {
        String token = AppPreferencesHelper.get().getAuthKey();
        Request request = chain.request();
        if (token != null)
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        return chain.proceed(request);
    }).build();

    /**
     * computeIfAbsent on a ConcurrentHashMap runs create at most once per address, even when
     * several threads ask at the same time.
     */
    private static final Map<String, Retrofit> CLIENTS = new ConcurrentHashMap<>();

    /** The Retrofit of the service at this address, built on first use. */
    public static Retrofit get(String baseUrl) {
        return CLIENTS.computeIfAbsent(baseUrl, ServiceClient::create);
    }

    private static Retrofit create(String baseUrl) {
        Handler main = new Handler(Looper.getMainLooper());
        // Retrofit needs a base URL that ends in a slash, hence the appended "/". Posting
        // callbacks to the main looper makes onResponse and onFailure run on the UI thread, so
        // callers may touch views in them.
        return new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .client(HTTP)
                .callbackExecutor(main::post)
                .addCallAdapterFactory(new RetryFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static class RetryFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            // If there is more than one Retry annotation, the last one found wins. Without any,
            // returning null makes Retrofit try the next adapter factory.
            Retry retry = null;
            for (Annotation annotation : annotations)
                if (annotation instanceof Retry)
                    retry = (Retry) annotation;
            if (retry == null)
                return null;
            int max = retry.max();
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Object> next = (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this, returnType, annotations);
            return new CallAdapter<Object, Object>() {
                @NonNull
                @Override
                public Type responseType() {
                    return next.responseType();
                }

                @NonNull
                @Override
                public Object adapt(@NonNull Call<Object> call) {
                    // Example: a max() of 2 gives a RetryingCall with 2 retries left, so the
                    // request can go out up to three times in all.
                    return next.adapt(new RetryingCall<>(call, max));
                }
            };
        }
    }

    private static class RetryingCall<T> implements Call<T> {
        /**
         * Replaced by the retrying clone after a failure, so execute, cancel, isCanceled and
         * request act on the attempt currently in flight.
         */
        private Call<T> call;
        private final int retriesLeft;

        RetryingCall(Call<T> call, int retriesLeft) {
            this.call = call;
            this.retriesLeft = retriesLeft;
        }

        @Override
        public void enqueue(@NonNull Callback<T> callback) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(@NonNull Call<T> c, @NonNull Response<T> response) {
                    // The caller is handed this wrapper rather than the inner attempt, so
                    // cancelling or cloning affects the whole retry chain.
                    callback.onResponse(RetryingCall.this, response);
                }

                @Override
                public void onFailure(@NonNull Call<T> c, @NonNull Throwable t) {
                    // Only failures without an HTTP response are retried; an error status still
                    // arrives through onResponse. A cancelled attempt is reported at once instead
                    // of being sent again.
                    if (retriesLeft > 0 && !c.isCanceled()) {
                        // A Retrofit call can be enqueued only once, so the spent attempt is
                        // cloned before it is sent again.
                        call = new RetryingCall<>(c.clone(), retriesLeft - 1);
                        call.enqueue(callback);
                    } else
                        callback.onFailure(RetryingCall.this, t);
                }
            });
        }

        @NonNull
        @Override
        public Response<T> execute() throws IOException {
            return call.execute();
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @NonNull
        @Override
        public Call<T> clone() {
            // A clone starts over with this wrapper's remaining retry count.
            return new RetryingCall<>(call.clone(), retriesLeft);
        }

        @NonNull
        @Override
        public Request request() {
            return call.request();
        }

        @NonNull
        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}
