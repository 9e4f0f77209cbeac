/*
 * Empty class handed to the app providers, which store it but never call into it.
 */
package app.di.provider;

public class AppModule {
}
