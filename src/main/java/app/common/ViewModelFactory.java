package app.common;

import h.q.b0;
import h.q.z;

import java.util.Map;

public class ViewModelFactory implements b0 {

    public final Map<Class<? extends z>, m.a.a<z>> creators;

    public ViewModelFactory(Map<Class<? extends z>, m.a.a<z>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends z> T a(Class<T> modelClass) {
        // An exact class match is tried first. Otherwise the first key in map iteration order that
        // is a subclass of modelClass is used.
        m.a.a<z> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends z>, m.a.a<z>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            // This cast is unchecked, so the entry under a key must produce that class or the
            // caller gets a ClassCastException.
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
