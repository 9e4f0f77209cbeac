/*
 * Supplies a new Gson with default settings on every call, so no custom adapters or field naming
 * apply.
 */
package app.di.provider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Provider;

public final class GsonProvider implements Provider<Gson> {
  public final AppModule module;

  public GsonProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return new GsonBuilder().create();
  }
}
