/*
 * Holds the observable state of a vehicle and owner form: text fields such as name, address, VIN,
 * registration and insurance, plus integer positions for spinner-style choices. It also holds a
 * repository built from the injected service and DAO, and a Context that its factory assigns after
 * construction. Bindings read and write these public fields directly.
 */
package app.vehicle.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.arch.ApiRepository;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

public class VehicleViewModel extends ViewModel {
    public Context context;
    public ObservableField<String> vehicleName = new ObservableField<>();
    public ObservableField<String> profileImageUrl = new ObservableField<>();
    /**
     * Starts at 2, while most other Integer fields here start at 0.
     */
    public ObservableField<Integer> highlightedField = new ObservableField<>(2);
    public ObservableField<String> address = new ObservableField<>();
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> color = new ObservableField<>();
    public ObservableField<String> gender = new ObservableField<>();
    public ObservableField<Integer> vehicleOwnership = new ObservableField<>(0);
    public ObservableField<String> vin = new ObservableField<>();
    public ObservableField<String> truckSize = new ObservableField<>();
    public ObservableField<String> firstName = new ObservableField<>();
    public ObservableField<String> transmission = new ObservableField<>();
    public ObservableField<String> bodyType = new ObservableField<>();
    public ObservableField<String> registration = new ObservableField<>();
    public ObservableField<String> insurance = new ObservableField<>();
    /**
     * This field and phone start as empty strings, so get() never returns null for them until
     * something sets null; the other string fields start null.
     */
    public ObservableField<String> lastName = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");

    /**
     * Has no initial value, so get() returns null, and unboxing it into an int before it is set
     * throws NullPointerException.
     */
    public ObservableField<Integer> scrollToViewId = new ObservableField<>();
    /**
     * This and the position fields below start at 0, so the first entry counts as chosen until the
     * user changes it.
     */
    public ObservableField<Integer> doorCount = new ObservableField<>(0);
    public ObservableField<Integer> modelPosition = new ObservableField<>(0);
    public ObservableField<Integer> genderPosition = new ObservableField<>(0);
    public ObservableField<Integer> axlePosition = new ObservableField<>(0);

    public ObservableField<Integer> truckSizePosition = new ObservableField<>(0);
    public ObservableField<Integer> agePosition = new ObservableField<>(0);
    public ObservableField<Integer> makePosition = new ObservableField<>(0);
    public ObservableField<Integer> tonnagePosition = new ObservableField<>(0);

    public ObservableField<Integer> bedTypePosition = new ObservableField<>(0);
    public ApiRepository repository;

    /**
     * The only constructor, so the service and DAO are required, and context stays null until
     * assigned.
     */
    public VehicleViewModel(ApiService apiService, AnomalyDao anomalyDao) {
        repository = new ApiRepository(apiService, anomalyDao);
    }
}
