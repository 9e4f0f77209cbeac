package app.location.permission;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.android.support.AndroidSupportInjection;

import app.ui.callback.BundleCallback;
import app.common.PreferenceStore;

/**
 * Base fragment that inflates its layout with data binding and makes sure its view model exists in
 * the host activity's store.
 */
public abstract class BaseFragment<VM extends ViewModel, B extends ViewDataBinding>
        extends BottomSheetDialogFragment {

    /**
     * Context
     */
    public Context context;

    /**
     * This field is read in onCreate. If it is still null when a new model has to be created, the
     * call on factory throws NullPointerException.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * binding
     */
    public B binding;

    /**
     * activity listener for listening to events
     * raised by this fragment
     */
    public BundleCallback activityListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
        // checking if the activity implements
        // the callback interface
        if (context instanceof BundleCallback) {
            // activityListener stays null when the host does not implement FragmentEventListener,
            // so callers must check it before use.
            this.activityListener = (BundleCallback) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity fragmentActivity = requireActivity();
        // obtain the view model from the activity's store, creating it with the factory if missing
        // The activity's store is used, not the fragment's, so the model outlives this fragment
        // and one instance per class is shared by the activity's fragments.
        new ViewModelProvider(fragmentActivity, viewModelFactory).get(getViewModelClass());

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
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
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
