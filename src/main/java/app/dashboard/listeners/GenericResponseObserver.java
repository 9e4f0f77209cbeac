/*
 * One shared instance serves every caller. Its onChanged changes no state and shows nothing,
 * whatever response arrives.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.branetix.user.repository.model.GenericResponseNew;
import com.branetix.user.view.activity.DashboardActivity;

public final class GenericResponseObserver implements Observer<GenericResponseNew> {

    public static final GenericResponseObserver instance = new GenericResponseObserver();

    @Override
    public final void onChanged(GenericResponseNew grn) {
        final int i2 = DashboardActivity.DEFAULT_PAGE_INDEX;
    }
}
