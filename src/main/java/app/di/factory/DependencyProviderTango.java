/*
 * Builds a new POIListsFragmentSubcomponentFactory on every get() call, tied to the held component
 * and constructed with null.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderTango implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderTango(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new POIListsFragmentSubcomponentFactory(null);
    }
}
