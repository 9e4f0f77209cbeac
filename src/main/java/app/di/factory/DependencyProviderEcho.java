/*
 * Each get() call yields a new VerifyPhoneActivitySubcomponentFactory created through the stored
 * component with a null constructor argument.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderEcho implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderEcho(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new VerifyPhoneActivitySubcomponentFactory(null);
    }
}
