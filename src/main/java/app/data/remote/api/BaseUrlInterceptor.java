package app.data.remote.api;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import n.h.i_2;

import p.a0;
import p.f0;
import p.j0;
import p.k0;
import p.y;
import p.z;

/**
 * host and encodedPath form a one-shot override. The next request gets both, then both are
 * cleared, and later requests keep their own url.
 */
public final class BaseUrlInterceptor implements a0 {

    public String host;
    public String encodedPath;

    @Override
    public k0 a(a0.a chain) throws IOException {
        p.p0.h.g_2 realChain = (p.p0.h.g_2) chain;
        f0 request = realChain.f;
        // Applied only when both fields are set. With only one set, the request passes through
        // unchanged and that field stays set.
        if (this.host != null) {
            String path = this.encodedPath;
            if (path != null) {
                z.a urlBuilder = request.b.f();
                urlBuilder.g(this.host);
                urlBuilder.e(path);
                z newUrl = urlBuilder.b();
                // Copy of the request pointing at the new url
                new LinkedHashMap<>();
                String method = request.c_3;
                j0 body = request.e_3;
                Map tags;
                if (request.f_2.isEmpty()) {
                    tags = new LinkedHashMap<>();
                } else {
                    tags = new LinkedHashMap<>(request.f_2);
                }
                y.a headersBuilder = request.d_3.g();
                y headers = headersBuilder.d();
                byte[] emptyBytes = p.p0.c.a_4;
                Map immutableTags;
                if (tags.isEmpty()) {
                    immutableTags = i_2.b;
                } else {
                    immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                }
                request = new f0(newUrl, method, headers, body, immutableTags);
                this.host = null;
                this.encodedPath = null;
            }
        }

        return realChain.b(request);
    }

    public void setBaseUrl(String baseUrl) {
        // If z.h returns null, requireNonNull throws NullPointerException before either field
        // changes.
        z parsedUrl = z.h(baseUrl);
        Objects.requireNonNull(parsedUrl);
        this.host = parsedUrl.b_3;
        this.encodedPath = parsedUrl.e_3;
    }
}
