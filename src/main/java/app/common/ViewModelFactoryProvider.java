package app.common;

import h.q.z;

import java.util.Map;

public final class ViewModelFactoryProvider implements m.a.a {

    public final m.a.a<Map<Class<? extends z>, m.a.a<z>>> providers;

    public ViewModelFactoryProvider(m.a.a<Map<Class<? extends z>, m.a.a<z>>> providerMap) {
        this.providers = providerMap;
    }

    /**
     * Each get() reads the map again and returns a new ViewModelFactory.
     */
    @Override
    public Object get() {
        Map<Class<? extends z>, m.a.a<z>> map = providers.get();
        return new ViewModelFactory(map);
    }
}
