/*
 * Each get() call produces a new POIWalkthroughFragmentSubcomponentFactory bound to the stored
 * component, constructed with a null argument.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderQuebec implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderQuebec(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new POIWalkthroughFragmentSubcomponentFactory(null);
    }
}
