package app.di.provider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import p.d0;
import p.z;

import s.b0;
import s.s_2;
import s.w;

public final class RetrofitProvider implements Provider<b0> {
  public final AppModule module;

  public final Provider<i.f.d.k_2> gsonProvider;

  public final Provider<d0> clientProvider;

  public RetrofitProvider(AppModule module, Provider<i.f.d.k_2> gsonProvider,
      Provider<d0> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public b0 get() {
    i.f.d.k_2 gson = gsonProvider.get();
    d0 client = clientProvider.get();
    w platform = w.c;
    ArrayList converterFactories = new ArrayList<>();
    ArrayList callAdapterFactories = new ArrayList<>();
    // Checked before the converter is built, so a null gson fails with a named message.
    Objects.requireNonNull(gson, "gson == null");
    converterFactories.add(new s.h0.a.a(gson));
    callAdapterFactories.add(new s.g0.a.f(null, false));
    z.a urlBuilder = new z.a();
    urlBuilder.f(null, "https://backend.example/api/");
    z baseUrl = urlBuilder.b();
    List<String> pathSegments = baseUrl.g;
    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
      throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }
    Objects.requireNonNull(client, "client == null");
    Executor executor = platform.a();
    ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
    s.i_2 defaultAdapterFactory = new s.i_2(executor);
    // Factories passed in come first, then s.g_2.a when platform.a holds, then the default factory
    // backed by the executor.
    adapterFactories.addAll(platform.a ? Arrays.asList(new s.e.a[]{s.g_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
    // Capacity is the caller's converters plus one built-in plus one more when platform.a holds,
    // so 2 or 3 here; order is s.c, gson, then s_2.a.
    ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
    allConverterFactories.add(new s.c());
    allConverterFactories.addAll(converterFactories);
    allConverterFactories.addAll(platform.a ? Collections.singletonList(s_2.a) : Collections.emptyList());
    // Both lists are wrapped as unmodifiable views, so no entries can be added after construction.
    return new b0(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(adapterFactories), executor, false);
  }
}
