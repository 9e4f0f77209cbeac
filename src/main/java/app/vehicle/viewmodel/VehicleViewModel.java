package app.vehicle.viewmodel;

import android.content.Context;

import h.k.j_2;
import h.q.z;

import app.arch.ApiRepository;
import app.anomaly.dao.AnomalyDao;
import app.data.remote.api.ApiService;

/**
 * Holds form fields for one vehicle. vehicleType starts at 2, and notes and imageUrl start as
 * empty strings. Every count field except seatCount starts at 0. seatCount and the other text
 * fields start with no value. context is set by the factory only after construction, so it is null
 * while the constructor runs.
 */
public class VehicleViewModel extends z {
    public Context context;
    public j_2<String> vehicleName = new j_2<>();
    public j_2<String> plateNumber = new j_2<>();
    public j_2<Integer> vehicleType = new j_2<>(2);
    public j_2<String> make = new j_2<>();
    public j_2<String> model = new j_2<>();
    public j_2<String> color = new j_2<>();
    public j_2<String> year = new j_2<>();
    public j_2<Integer> mileage = new j_2<>(0);
    public j_2<String> vin = new j_2<>();
    public j_2<String> engineNumber = new j_2<>();
    public j_2<String> fuelType = new j_2<>();
    public j_2<String> transmission = new j_2<>();
    public j_2<String> bodyType = new j_2<>();
    public j_2<String> registration = new j_2<>();
    public j_2<String> insurance = new j_2<>();
    public j_2<String> notes = new j_2<>("");
    public j_2<String> imageUrl = new j_2<>("");

    public j_2<Integer> seatCount = new j_2<>();
    public j_2<Integer> doorCount = new j_2<>(0);
    public j_2<Integer> wheelCount = new j_2<>(0);
    public j_2<Integer> cylinderCount = new j_2<>(0);
    public j_2<Integer> displacement = new j_2<>(0);

    public j_2<Integer> capacity = new j_2<>(0);
    public j_2<Integer> loadLimit = new j_2<>(0);
    public j_2<Integer> axleCount = new j_2<>(0);
    public j_2<Integer> tyreCount = new j_2<>(0);

    public j_2<Integer> ownerCount = new j_2<>(0);
    public ApiRepository repository;

    public VehicleViewModel(ApiService apiService, AnomalyDao anomalyDao) {
        repository = new ApiRepository(apiService, anomalyDao);
    }
}
