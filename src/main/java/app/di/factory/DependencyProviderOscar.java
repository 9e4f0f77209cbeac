/*
 * Each get() call creates a new ConfirmOTPFragmentSubcomponentFactory tied to the stored
 * component, passing null to its constructor.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderOscar implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderOscar(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ConfirmOTPFragmentSubcomponentFactory(null);
    }
}
