/*
 * Each get() call creates a new POIMapFragmentSubcomponentFactory as an inner instance of the
 * stored component, passing null.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderSierra implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderSierra(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new POIMapFragmentSubcomponentFactory(null);
    }
}
