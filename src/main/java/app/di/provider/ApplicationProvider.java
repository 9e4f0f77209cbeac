/*
 * Supplies the static IntentsApplication.instance. get() throws NullPointerException if that field
 * is still null, so it may only be called after the application assigns it.
 */
package app.di.provider;

import com.branetix.user.utils.IntentsApplication;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationProvider implements Provider<IntentsApplication> {
  public final AppModule module;

  public ApplicationProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public IntentsApplication get() {
    IntentsApplication application = IntentsApplication.instance;
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
    return application;
  }
}
