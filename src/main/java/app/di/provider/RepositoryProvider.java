/*
 * Builds a TokenAuthenticator from a BaseUrlInterceptor and an ApiHolder, both fetched from their
 * providers on each call.
 */
package app.di.provider;

import app.data.remote.api.ApiHolder;
import app.data.remote.api.BaseUrlInterceptor;
import app.data.remote.api.TokenAuthenticator;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider<TokenAuthenticator> {
  public final AppModule module;

  public final Provider<BaseUrlInterceptor> interceptorProvider;

  public final Provider<ApiHolder> holderProvider;

  public RepositoryProvider(AppModule module, Provider<BaseUrlInterceptor> interceptorProvider,
      Provider<ApiHolder> holderProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.holderProvider = holderProvider;
  }

  @Override
  public TokenAuthenticator get() {
    BaseUrlInterceptor interceptor = interceptorProvider.get();
    ApiHolder holder = holderProvider.get();
    // ApiServiceProvider assigns the service to an ApiHolder's api field. The authenticator
    // therefore sees that service only if holderProvider returns that same holder object.
    return new TokenAuthenticator(interceptor, holder);
  }
}
