package app.location.permission;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import h.q.b0;
import h.q.c0;
import h.q.e0;
import h.q.f0;
import h.q.g0;
import h.q.z;

import app.mobile.core.common.FragmentEventListener;
import app.common.PreferenceStore;

/**
 * Base fragment that inflates its layout with data binding and makes sure its view model exists in
 * the host activity's store.
 */
public abstract class BaseFragment<VM extends z, B extends ViewDataBinding>
        extends i.f.a.c.g.e {

    /**
     * Context
     */
    public Context context;

    /**
     * This field is read in onCreate. If it is still null when a new model has to be created, the
     * call on factory throws NullPointerException.
     */
    public b0 viewModelFactory;

    /**
     * binding
     */
    public B binding;

    /**
     * activity listener for listening to events
     * raised by this fragment
     */
    public FragmentEventListener activityListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        i.f.a.c.a.A(this);
        // checking if the activity implements
        // the callback interface
        if (context instanceof FragmentEventListener) {
            // activityListener stays null when the host does not implement FragmentEventListener,
            // so callers must check it before use.
            this.activityListener = (FragmentEventListener) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        g0 fragmentActivity = requireActivity();
        // obtain the view model from the activity's store, creating it with the factory if missing
        b0 factory = viewModelFactory;
        // The activity's store is used, not the fragment's, so the model outlives this fragment
        // and one instance per class is shared by the activity's fragments.
        f0 viewModelStore = fragmentActivity.getViewModelStore();
        Class modelClass = getViewModelClass();
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = i.a.a.a.a.h("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        z model = viewModelStore.a.get(key);
        if (modelClass.isInstance(model)) {
            if (factory instanceof e0) {
                ((e0) factory).b(model);
            }
        } else {
            z created = factory instanceof c0 ? ((c0) factory).c(key, modelClass) : factory.a(modelClass);
            z previous = viewModelStore.a.put(key, created);
            if (previous != null) {
                previous.a();
            }
        }

        context = getContext();
        // preference store
        new PreferenceStore(context);
        // shared preferences
        if (context != null) {
            // getContext may return null, so this lookup is guarded.
            context.getSharedPreferences("Kompete", Context.MODE_PRIVATE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        binding = h.k.f.c(inflater, getLayoutId(), container, false);
        return binding.g;
    }

    /**
     * to be implemented by sub classes.
     *
     * @return layout file id
     */
    public abstract int getLayoutId();

    /**
     * getter method for view model class
     *
     * @return the view model class
     */
    public abstract Class<VM> getViewModelClass();
}
