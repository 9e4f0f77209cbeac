/*
 * Returns a new IntentsAnamolyServiceSubcomponentFactory on every get() call, created through the
 * held component with null passed in.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderZulu implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderZulu(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new IntentsAnamolyServiceSubcomponentFactory(null);
    }
}
