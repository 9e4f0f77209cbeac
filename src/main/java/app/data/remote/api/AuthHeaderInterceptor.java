package app.data.remote.api;

import android.content.Context;

import com.branetix.user.R;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import n.h.i_2;

import p.a0;
import p.f0;
import p.j0;
import p.k0;
import p.y;
import p.z;

/**
 * Adds the common headers to every request. Everything else, url included, is copied unchanged.
 */
public class AuthHeaderInterceptor implements a0 {
    public Context context;

    public AuthHeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public k0 a(a0.a chain) throws IOException {
        p.p0.h.g_2 realChain = (p.p0.h.g_2) chain;
        f0 original = realChain.f;
        // The token is read on every request, so a value stored after a refresh is used from the
        // next request on without rebuilding anything.
        String token = (context != null ? context.getSharedPreferences("Kompete", 0) : null).getString(context.getString(R.string.token), "");
        z originalHttpUrl = original.b;
        z url = originalHttpUrl.f().b();
        // Copy of the request with the common headers added
        new LinkedHashMap<>();
        String method = original.c_3;
        j0 body = original.e_3;
        Map tags;
        if (original.f_2.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(original.f_2);
        }
        y.a headersBuilder = original.d_3.g();
        headersBuilder.a("Content-Type", "application/json");
        headersBuilder.a("Accept", "application/json");
        headersBuilder.a("source", "android");
        headersBuilder.a("version", "1.15");
        headersBuilder.a("Authorization", String.format("Bearer %s", token));
        y headers = headersBuilder.d();
        byte[] emptyBytes = p.p0.c.a_4;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = i_2.b;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return realChain.b(new f0(url, method, headers, body, immutableTags));
    }
}
