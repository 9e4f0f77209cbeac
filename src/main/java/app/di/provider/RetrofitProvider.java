/*
 * Assembles the Retrofit instance that ApiServiceProvider turns into ApiService. It combines a
 * Gson converter for request and response bodies, an RxJava2 call adapter so service methods can
 * return Single as ApiRepository expects, and the client from clientProvider.
 */
package app.di.provider;

import app.data.remote.api.ServerUrls;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider implements Provider<Retrofit> {
  public final AppModule module;

  public final Provider<Gson> gsonProvider;

  public final Provider<OkHttpClient> clientProvider;

  public RetrofitProvider(AppModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    Gson gson = gsonProvider.get();
    OkHttpClient client = clientProvider.get();
    // The base URL ends in a slash, which Retrofit requires so relative endpoint paths resolve
    // beneath it instead of replacing its last segment.
    return new Retrofit.Builder()
        .baseUrl(ServerUrls.of("https://backend.example/api/"))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
  }
}
