package app.di.provider;

import com.branetix.user.repository.local.AppDatabase;
import com.branetix.user.utils.IntentsApplication;

import androidx.room.Room;
import androidx.room.RoomDatabase;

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
    // Every get() builds a new database object for the file name "intents.db"; destructive
    // migration and main-thread queries are allowed before build() builds it.
    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(application, AppDatabase.class, "intents.db");
    builder.fallbackToDestructiveMigration();
    builder.allowMainThreadQueries();
    return (AppDatabase) builder.build();
  }
}
