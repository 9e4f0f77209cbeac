/*
 * Each get() call yields a new POIDetailFragmentSubcomponentFactory created through the stored
 * component with a null constructor argument.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderUniform implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderUniform(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new POIDetailFragmentSubcomponentFactory(null);
    }
}
