/*
 * Builds a new AlertActivitySubcomponentFactory on every get() call as an inner instance of the
 * held component, constructed with null.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderHotel implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderHotel(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new AlertActivitySubcomponentFactory(null);
    }
}
