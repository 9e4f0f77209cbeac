/*
 * Each get() call produces a new SplashFragmentSubcomponentFactory tied to the stored component,
 * with null passed to its constructor.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderIndia implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderIndia(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SplashFragmentSubcomponentFactory(null);
    }
}
