/*
 * Raw Provider that builds a fresh ViewModelFactory on each get(), asking the wrapped provider for
 * the class-to-Provider map at that moment rather than once at construction.
 */
package app.common;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider implements Provider {

    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers;

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap) {
        this.providers = providerMap;
    }

    @Override
    public Object get() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = providers.get();
        return new ViewModelFactory(map);
    }
}
