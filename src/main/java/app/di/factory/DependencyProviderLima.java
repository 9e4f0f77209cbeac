/*
 * Builds a new WebViewFragmentSubcomponentFactory on every get() call, bound to the held component
 * and constructed with null.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderLima implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderLima(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new WebViewFragmentSubcomponentFactory(null);
    }
}
