/*
 * Empty class that DatabaseProvider and DaoProvider store but never use.
 */
package app.di.provider;

public class DatabaseModule {

}
