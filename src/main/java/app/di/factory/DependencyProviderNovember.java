/*
 * Returns a new AddPhoneFragmentSubcomponentFactory on every get() call, created as an inner
 * instance of the held component with null.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderNovember implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderNovember(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new AddPhoneFragmentSubcomponentFactory(null);
    }
}
