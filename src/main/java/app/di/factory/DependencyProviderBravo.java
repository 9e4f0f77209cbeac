/*
 * Each get() call creates a new SignUpActivitySubcomponentFactory bound to the held component,
 * passing null to its constructor.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderBravo implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderBravo(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SignUpActivitySubcomponentFactory(null);
    }
}
