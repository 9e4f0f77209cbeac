/*
 * Each get() call creates a new InitialSetUpActivitySubcomponentFactory as an inner instance of
 * the stored component, passing null to its constructor, so callers never share an instance.
 */
package app.di.factory;

import javax.inject.Provider;

public class InitialSetUpActivityInjectorFactoryProvider implements Provider<Object> {

    public final AppInjectorComponent component;
    public InitialSetUpActivityInjectorFactoryProvider(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new InitialSetUpActivitySubcomponentFactory(null);
    }
}
