package app.di.provider;

import javax.inject.Provider;

public final class GsonProvider implements Provider<i.f.d.k_2> {
  public final AppModule module;

  public GsonProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public i.f.d.k_2 get() {
    return new i.f.d.l_2().a();
  }
}
