/*
 * Adds the same five headers to every outgoing request. The bearer token is read from shared
 * preferences on each call, so a changed stored token is used from the next request on.
 */
package app.data.remote.api;

import android.content.Context;

import com.branetix.user.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements Interceptor {
    public Context context;

    public AuthHeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        // Mode 0 is Context.MODE_PRIVATE. A missing token falls back to "", which produces the
        // header value "Bearer ".
        String token = (context != null ? context.getSharedPreferences("Kompete", 0) : null).getString(context.getString(R.string.token), "");
        // Copy of the request with the common headers added
        Request.Builder headersBuilder = original.newBuilder();
        // addHeader appends, so a header the request already has is sent twice rather than
        // replaced.
        headersBuilder.addHeader("Content-Type", "application/json");
        headersBuilder.addHeader("Accept", "application/json");
        headersBuilder.addHeader("source", "android");
        headersBuilder.addHeader("version", "1.15");
        headersBuilder.addHeader("Authorization", String.format("Bearer %s", token));
        return chain.proceed(headersBuilder.build());
    }
}
