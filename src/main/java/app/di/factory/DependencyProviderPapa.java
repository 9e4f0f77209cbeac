/*
 * Builds a new POIEarnMoneyFragmentSubcomponentFactory on every get() call as an inner instance of
 * the held component, with null.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderPapa implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderPapa(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new POIEarnMoneyFragmentSubcomponentFactory(null);
    }
}
