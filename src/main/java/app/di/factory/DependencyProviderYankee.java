/*
 * Each get() call produces a new MyFirebaseMessagingServiceSubcomponentFactory bound to the stored
 * component, constructed with a null argument.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderYankee implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderYankee(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MyFirebaseMessagingServiceSubcomponentFactory(null);
    }
}
