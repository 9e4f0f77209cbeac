/*
 * Obtains the anomaly DAO from an AppDatabase fetched on each call. When the source is
 * DatabaseProvider, every get() first builds a new database object. A null DAO raises
 * NullPointerException.
 */
package app.di.provider;

import app.anomaly.dao.AnomalyDao;

import com.branetix.user.repository.local.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class DaoProvider implements Provider<AnomalyDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AnomalyDao get() {
    AppDatabase database = databaseProvider.get();
    AnomalyDao dao = database.anomalyDao();
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
