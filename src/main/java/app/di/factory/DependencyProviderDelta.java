/*
 * Builds a new ScratchCardActivitySubcomponentFactory on every get() call, as an inner instance of
 * the held component, passing null.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderDelta implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderDelta(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ScratchCardActivitySubcomponentFactory(null);
    }
}
