package app.di.provider;

import com.branetix.user.repository.local.AppDatabase;
import com.branetix.user.utils.IntentsApplication;

import javax.inject.Provider;

public final class DatabaseProvider implements Provider<AppDatabase> {
  public final DatabaseModule module;

  public final Provider<IntentsApplication> applicationProvider;

  public DatabaseProvider(DatabaseModule module,
      Provider<IntentsApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    IntentsApplication application = applicationProvider.get();
    // Every get() builds a new database object for the file name "intents.db"; the flags i_4, j
    // and h_3 are set before b() builds it.
    h.w.g_2.a builder = h.h.b.f.s(application, AppDatabase.class, "intents.db");
    builder.i_4 = false;
    builder.j = true;
    builder.h_3 = true;
    return (AppDatabase) builder.b();
  }
}
