/*
 * Returns a new LocationPermissionFragmentSubcomponentFactory on every get() call, created as an
 * inner instance of the held component with null.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderVictor implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderVictor(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new LocationPermissionFragmentSubcomponentFactory(null);
    }
}
