package app.di.provider;

import app.data.remote.api.ApiHolder;
import app.data.remote.api.ApiService;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Objects;

import javax.inject.Provider;

import s.a0;
import s.b0;
import s.w;

public final class ApiServiceProvider implements Provider<ApiService> {
  public final AppModule module;

  public final Provider<b0> retrofitProvider;

  public final Provider<ApiHolder> apiServiceProvider;

  public ApiServiceProvider(AppModule module, Provider<b0> retrofitProvider,
      Provider<ApiHolder> apiServiceProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApiService get() {
    b0 retrofit = retrofitProvider.get();
    ApiHolder holder = apiServiceProvider.get();
    // Proxy.newProxyInstance accepts only interfaces, so this check runs before any proxy is
    // built.
    if (!ApiService.class.isInterface()) {
      throw new IllegalArgumentException("API declarations must be interfaces.");
    }
    // the service interface and all its super interfaces must not be generic
    ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
    deque.add(ApiService.class);
    // Breadth-first walk over ApiService and every super-interface; a type parameter on any of
    // them rejects the whole service.
    while (!deque.isEmpty()) {
      Class<?> candidate = deque.removeFirst();
      if (candidate.getTypeParameters().length != 0) {
        StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
        builder.append(candidate.getName());
        if (candidate != ApiService.class) {
          builder.append(" which is an interface of ");
          builder.append(ApiService.class.getName());
        }
        throw new IllegalArgumentException(builder.toString());
      }
      Collections.addAll(deque, candidate.getInterfaces());
    }
    // When retrofit.f is set, each declared method goes to retrofit.b up front, skipping static
    // methods and, when platform.a holds, default methods.
    if (retrofit.f) {
      w platform = w.c;
      for (Method method : ApiService.class.getDeclaredMethods()) {
        if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
          retrofit.b(method);
        }
      }
    }
    ApiService service = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
        new Class[]{ApiService.class}, new a0(retrofit, ApiService.class));
    // The holder keeps the same proxy that is returned, so anything reading the holder sees this
    // instance.
    holder.apiService = service;
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
