package app.data.remote.api;

import com.branetix.user.R;
import com.branetix.user.repository.model.GenericResponseNew;
import com.branetix.user.repository.model.RefreshToken;
import com.branetix.user.repository.model.RefreshTokenResponse;
import com.branetix.user.utils.IntentsApplication;

import app.common.AppHelper;
import app.common.PreferenceStore;

import i.f.d.k_2;
import i.f.d.x.t_2;

import java.io.IOException;
import java.io.Reader;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import n.h.i_2;

import p.f0;
import p.j0;
import p.k0;
import p.n0;
import p.y;

import s.z;

/**
 * Handles two statuses. A 401 refreshes the token and returns a copy of the failed request. A 403
 * may wipe stored preferences. Every other path returns null.
 */
public class TokenAuthenticator implements p.c {

    public BaseUrlInterceptor hostInterceptor;
    public PreferenceStore prefs;
    public AppHelper tokenStore;
    public ApiHolder apiHolder;

    /**
     * tokenStore and prefs are built from IntentsApplication.appContext, so that context must be
     * set before this constructor runs.
     */
    public TokenAuthenticator(BaseUrlInterceptor hostInterceptor, ApiHolder apiHolder) {
        this.hostInterceptor = hostInterceptor;
        tokenStore = new AppHelper(IntentsApplication.appContext);
        prefs = new PreferenceStore(IntentsApplication.appContext);
        this.apiHolder = apiHolder;
    }

    @Override
    public f0 a(n0 route, k0 response) throws IOException {
        if (response.f == 401) {
            // Read before taking the lock. If the stored token differs once the lock is held,
            // another call already refreshed it and this one only retries.
            String asString = prefs.getString(IntentsApplication.appContext.getString(R.string.token));
            // Serializes refreshes, so concurrent 401s on this instance cause one refresh call
            // rather than one each.
            synchronized (this) {
                response.i_4.l();
                if (asString.equalsIgnoreCase(prefs.getString(IntentsApplication.appContext.getString(R.string.token)))) {
                    // The override covers a single request only, because BaseUrlInterceptor clears
                    // it after first use.
                    this.hostInterceptor.setBaseUrl("https://auth.backend.example/api/");
                    // apiHolder.api is read here and not at construction, so the service can be
                    // assigned after this object exists. The result is awaited while holding the
                    // lock, so other 401s wait too.
                    z<RefreshTokenResponse> refreshResponse = apiHolder.api.refreshToken(this.tokenStore.getDeviceId(), "driver").b();
                    // Any status other than 200 gives up with null. A missing body or a success
                    // value other than 1 does the same.
                    if (refreshResponse.a.f == 200) {
                        RefreshTokenResponse body = refreshResponse.b;
                        if (body == null || body.getSuccess().intValue() != 1) {
                            return null;
                        }
                        RefreshToken data = ((RefreshTokenResponse) refreshResponse.b).getData();
                        // Stored under the same key read above, so callers waiting on the lock see
                        // a changed token and skip their own refresh.
                        prefs.putString2(IntentsApplication.appContext.getString(R.string.token), data.getAccessToken());
                        // Copy of the original request, rebuilt field by field
                        f0 request = response.c;
                        new LinkedHashMap<>();
                        p.z url = request.b;
                        String method = request.c_3;
                        j0 requestBody = request.e_3;
                        Map tags;
                        // Tags are copied so the new request does not share the original's map.
                        if (request.f_2.isEmpty()) {
                            tags = new LinkedHashMap<>();
                        } else {
                            tags = new LinkedHashMap<>(request.f_2);
                        }
                        y.a headersBuilder = request.d_3.g();
                        if (url == null) {
                            throw new IllegalStateException("url == null");
                        }
                        y headers = headersBuilder.d();
                        byte[] emptyBytes = p.p0.c.a_4;
                        Map immutableTags;
                        // An empty tag map becomes the shared i_2.b. Otherwise the tags become an
                        // unmodifiable copy.
                        if (tags.isEmpty()) {
                            immutableTags = i_2.b;
                        } else {
                            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                        }
                        // The url, method, body and headers are copied unchanged from the failed
                        // request.
                        return new f0(url, method, headers, requestBody, immutableTags);
                    }
                    return null;
                }
                // Token already refreshed by another call: retry with a copy of the request
                f0 request = response.c;
                new LinkedHashMap<>();
                p.z url = request.b;
                String method = request.c_3;
                j0 requestBody = request.e_3;
                Map tags;
                if (request.f_2.isEmpty()) {
                    tags = new LinkedHashMap<>();
                } else {
                    tags = new LinkedHashMap<>(request.f_2);
                }
                y.a headersBuilder = request.d_3.g();
                if (url == null) {
                    throw new IllegalStateException("url == null");
                }
                y headers = headersBuilder.d();
                byte[] emptyBytes = p.p0.c.a_4;
                Map immutableTags;
                if (tags.isEmpty()) {
                    immutableTags = i_2.b;
                } else {
                    immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                }
                return new f0(url, method, headers, requestBody, immutableTags);
            }
        } else if (response.f == 403 && response.i_4 != null) {
            try {
                k_2 gson = new k_2();
                Reader reader = response.i_4.a();
                i.f.d.z.a jsonReader = gson.h(reader);
                Object parsed = gson.c(jsonReader, GenericResponseNew.class);
                k_2.a(parsed, jsonReader);
                Class wrapperType = t_2.a.get(GenericResponseNew.class);
                // Falls back to GenericResponseNew itself when t_2.a holds no entry for it.
                GenericResponseNew baseResponse = (GenericResponseNew) (wrapperType != null ? wrapperType : GenericResponseNew.class).cast(parsed);
                // A success value of 5 clears every stored preference, the token included. commit
                // writes synchronously before returning.
                if (baseResponse.getSuccess() == 5) {
                    prefs.preferences.edit().clear().commit();
                }
            } catch (Exception unused) {

            }
        }
        return null;
    }
}
