/*
 * Each get() call creates a new BackgroundLocationPermissionFragmentSubcomponentFactory tied to
 * the stored component, passing null to its constructor.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderWhiskey implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderWhiskey(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new BackgroundLocationPermissionFragmentSubcomponentFactory(null);
    }
}
