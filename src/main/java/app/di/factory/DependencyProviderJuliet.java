/*
 * Returns a new LanguageSelectionFragmentSubcomponentFactory on every get() call, created through
 * the held component with a null argument.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderJuliet implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderJuliet(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new LanguageSelectionFragmentSubcomponentFactory(null);
    }
}
