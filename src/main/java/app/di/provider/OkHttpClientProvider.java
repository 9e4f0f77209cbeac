package app.di.provider;

import app.data.remote.api.AuthHeaderInterceptor;
import app.data.remote.api.BaseUrlInterceptor;
import app.data.remote.api.TokenAuthenticator;

import com.branetix.user.utils.IntentsApplication;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class OkHttpClientProvider implements Provider<OkHttpClient> {
  public final AppModule module;

  public final Provider<BaseUrlInterceptor> interceptorProvider;

  public final Provider<TokenAuthenticator> authenticatorProvider;

  public final Provider<Cache> cacheProvider;

  public OkHttpClientProvider(AppModule module, Provider<BaseUrlInterceptor> interceptorProvider,
      Provider<TokenAuthenticator> authenticatorProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    BaseUrlInterceptor interceptor = interceptorProvider.get();
    TokenAuthenticator authenticator = authenticatorProvider.get();
    // the cache is requested but not attached to the client
    cacheProvider.get();
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // The base-URL interceptor goes into interceptors and the header interceptor into networkInterceptors; within each
    // list, entries keep the order they were added.
    builder.addInterceptor(interceptor);
    // Uses IntentsApplication.instance directly instead of the application provider, so no null
    // check applies here.
    AuthHeaderInterceptor headerInterceptor = new AuthHeaderInterceptor(IntentsApplication.instance);
    builder.addNetworkInterceptor(headerInterceptor);
    builder.authenticator(authenticator);
    // OkHttp asks an Authenticator about 401 only; the authenticator's 403 branch (a session the
    // backend ended) is handed each 403 here, with a copy of the body so the caller can still read it.
    builder.addInterceptor(chain -> {
      Response response = chain.proceed(chain.request());
      if (response.code() == 403) {
        authenticator.authenticate(null, response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build());
      }
      return response;
    });
    TimeUnit unit = TimeUnit.MINUTES;
    // The connect and read timeouts both get the same two-minute value.
    builder.connectTimeout(2L, unit);
    builder.readTimeout(2L, unit);
    return builder.build();
  }
}
