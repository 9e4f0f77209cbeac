package app.data.remote.api;

import java.io.IOException;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * host and encodedPath form a one-shot override for the thread that sets them. Its next request gets
 * both, then both are cleared; requests on other threads and later requests keep their own url.
 */
public final class BaseUrlInterceptor implements Interceptor {

    public final ThreadLocal<String> host = new ThreadLocal<>();
    public final ThreadLocal<String> encodedPath = new ThreadLocal<>();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Applied only when both fields are set. With only one set, the request passes through
        // unchanged and that field stays set.
        if (this.host.get() != null) {
            String path = this.encodedPath.get();
            if (path != null) {
                // host holds the scheme and encodedPath the host (see setBaseUrl).
                HttpUrl.Builder urlBuilder = request.url().newBuilder();
                urlBuilder.scheme(this.host.get());
                urlBuilder.host(path);
                HttpUrl newUrl = urlBuilder.build();
                // Copy of the request pointing at the new url
                request = request.newBuilder().url(newUrl).build();
                this.host.remove();
                this.encodedPath.remove();
            }
        }

        return chain.proceed(request);
    }

    public void setBaseUrl(String baseUrl) {
        // If HttpUrl.parse returns null, requireNonNull throws NullPointerException before either field
        // changes.
        HttpUrl parsedUrl = HttpUrl.parse(ServerUrls.of(baseUrl));
        Objects.requireNonNull(parsedUrl);
        this.host.set(parsedUrl.scheme());
        this.encodedPath.set(parsedUrl.host());
    }
}
