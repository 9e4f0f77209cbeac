package app.di.provider;

import app.data.remote.api.AuthHeaderInterceptor;
import app.data.remote.api.BaseUrlInterceptor;
import app.data.remote.api.TokenAuthenticator;

import com.branetix.user.utils.IntentsApplication;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import p.d0;

public final class OkHttpClientProvider implements Provider<d0> {
  public final AppModule module;

  public final Provider<BaseUrlInterceptor> interceptorProvider;

  public final Provider<TokenAuthenticator> authenticatorProvider;

  public final Provider<p.d> cacheProvider;

  public OkHttpClientProvider(AppModule module, Provider<BaseUrlInterceptor> interceptorProvider,
      Provider<TokenAuthenticator> authenticatorProvider, Provider<p.d> cacheProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public d0 get() {
    BaseUrlInterceptor interceptor = interceptorProvider.get();
    TokenAuthenticator authenticator = authenticatorProvider.get();
    // the cache is requested but not attached to the client
    cacheProvider.get();
    d0.a builder = new d0.a();
    // The base-URL interceptor goes into c_3 and the header interceptor into d_3; within each
    // list, entries keep the order they were added.
    builder.c_3.add(interceptor);
    // Uses IntentsApplication.instance directly instead of the application provider, so no null
    // check applies here.
    AuthHeaderInterceptor headerInterceptor = new AuthHeaderInterceptor(IntentsApplication.instance);
    builder.d_3.add(headerInterceptor);
    builder.g = authenticator;
    TimeUnit unit = TimeUnit.MINUTES;
    // y and z both get the same two-minute value, produced by p.p0.c.b under the label "timeout".
    builder.y = p.p0.c.b("timeout", 2L, unit);
    builder.z = p.p0.c.b("timeout", 2L, unit);
    return new d0(builder);
  }
}
