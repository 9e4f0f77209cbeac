/*
 * Each get() call produces a new DashboardActivitySubcomponentFactory inner instance of the stored
 * component, constructed with null.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderCharlie implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderCharlie(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new DashboardActivitySubcomponentFactory(null);
    }
}
