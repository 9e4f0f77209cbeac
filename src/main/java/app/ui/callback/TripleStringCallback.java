package app.ui.callback;

/**
 * callback for passing three string values.
 */

public interface TripleStringCallback {
    /**
     * return data
     */
    void onResult(String vehicleId, String vehicleType, String vehicleName);
}
