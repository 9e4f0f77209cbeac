/*
 * Handles authentication failures for the OkHttp client. On a 401 it refreshes the token once per
 * stale token: a snapshot of the stored token is compared again inside a lock. Only the first of
 * several concurrent 401s calls refreshToken, and later ones retry with the token already
 * replaced. The refresh call is redirected to the auth host through BaseUrlInterceptor, and the
 * new token is saved before the request is retried. On a 403 whose body reports success 5, the
 * stored preferences are cleared.
 */
package app.data.remote.api;

import com.branetix.user.R;
import com.branetix.user.repository.model.GenericResponseNew;
import com.branetix.user.repository.model.RefreshToken;
import com.branetix.user.repository.model.RefreshTokenResponse;
import com.branetix.user.utils.IntentsApplication;

import app.common.AppHelper;
import app.common.PreferenceStore;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    public BaseUrlInterceptor hostInterceptor;
    public PreferenceStore prefs;
    public AppHelper tokenStore;
    public ApiHolder apiHolder;

    public TokenAuthenticator(BaseUrlInterceptor hostInterceptor, ApiHolder apiHolder) {
        this.hostInterceptor = hostInterceptor;
        tokenStore = new AppHelper(IntentsApplication.instance);
        prefs = new PreferenceStore(IntentsApplication.instance);
        this.apiHolder = apiHolder;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        if (response.code() == 401) {
            String asString = prefs.getString(IntentsApplication.instance.getString(R.string.token));
            synchronized (this) {
                // Closing the 401 body releases its connection before another request is made.
                response.body().close();
                if (asString.equalsIgnoreCase(prefs.getString(IntentsApplication.instance.getString(R.string.token)))) {
                    // BaseUrlInterceptor clears its fields after rewriting one request, so only
                    // the next request through it goes to the auth host.
                    this.hostInterceptor.setBaseUrl("https://auth.backend.example/api/");
                    // execute() runs synchronously inside the lock, so other 401 handlers wait
                    // here until the new token is stored.
                    retrofit2.Response<RefreshTokenResponse> refreshResponse = apiHolder.api.refreshToken(this.tokenStore.getDeviceId(), "driver").execute();
                    if (refreshResponse.code() == 200) {
                        RefreshTokenResponse body = refreshResponse.body();
                        // A null body or a success value other than 1 ends the attempt with null,
                        // and OkHttp hands the 401 back to the caller.
                        if (body == null || body.getSuccess().intValue() != 1) {
                            return null;
                        }
                        RefreshToken data = ((RefreshTokenResponse) refreshResponse.body()).getData();
                        prefs.saveString(IntentsApplication.instance.getString(R.string.token), data.getAccessToken());
                        // Copy of the original request, rebuilt field by field
                        // The url, method, body and headers are copied unchanged from the failed
                        // request.
                        return response.request().newBuilder().build();
                    }
                    return null;
                }
                // Token already refreshed by another call: retry with a copy of the request
                return response.request().newBuilder().build();
            }
        } else if (response.code() == 403 && response.body() != null) {
            try {
                Gson gson = new Gson();
                Reader reader = response.body().charStream();
                GenericResponseNew baseResponse = gson.fromJson(reader, GenericResponseNew.class);
                if (baseResponse.getSuccess() == 5) {
                    // commit() writes synchronously, and clear() removes every key in this
                    // preferences file.
                    prefs.preferences.edit().clear().commit();
                }
            } catch (Exception unused) {

            }
        }
        // Returning null tells OkHttp not to retry, so the failed response becomes the result.
        return null;
    }
}
