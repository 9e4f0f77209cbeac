/*
 * Holds one observable integer counter, starting at zero, for data binding.
 */
package app.vehicle.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class CounterViewModel extends ViewModel {

    public ObservableField<Integer> counter = new ObservableField<>(0);

}
