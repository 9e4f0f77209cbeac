/*
 * Returns, on every get() call, a new FileUploadServiceSubcomponentFactory inner instance tied to
 * the stored component and built with a null argument.
 */
package app.di.factory;

import javax.inject.Provider;

public class DependencyProviderAlphaTwo implements Provider<Object> {

    public final AppInjectorComponent component;
    public DependencyProviderAlphaTwo(AppInjectorComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new FileUploadServiceSubcomponentFactory(null);
    }
}
