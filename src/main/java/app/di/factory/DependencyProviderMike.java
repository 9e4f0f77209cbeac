/*
 * Each get() call yields a new ResultFragmentSubcomponentFactory created through the stored
 * component with a null constructor argument.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderMike implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderMike(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ResultFragmentSubcomponentFactory(null);
    }
}
