/*
 * Returns a new POISearchFragmentSubcomponentFactory on every get() call, created through the held
 * component with null passed in.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderRomeo implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderRomeo(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new POISearchFragmentSubcomponentFactory(null);
    }
}
