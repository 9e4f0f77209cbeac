/*
 * Each get() call creates a new SettingActivitySubcomponentFactory bound to the stored component,
 * passing null to its constructor.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderGolf implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderGolf(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SettingActivitySubcomponentFactory(null);
    }
}
