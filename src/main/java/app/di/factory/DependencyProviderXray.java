/*
 * Builds a new ActivityPermissionFragmentSubcomponentFactory on every get() call as an inner
 * instance of the held component, with null.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderXray implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderXray(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ActivityPermissionFragmentSubcomponentFactory(null);
    }
}
