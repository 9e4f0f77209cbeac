/*
 * Each get() call creates a new IntroFragmentSubcomponentFactory as an inner instance of the
 * stored component, passing null.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderKilo implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderKilo(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new IntroFragmentSubcomponentFactory(null);
    }
}
