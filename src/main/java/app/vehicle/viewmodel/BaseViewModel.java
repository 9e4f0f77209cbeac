/*
 * An empty ViewModel subclass that adds no fields or behaviour.
 */
package app.vehicle.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
