package app.data.model.types;

import com.branetix.user.repository.model.AverageDetails;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Room type converters of the list columns: each list is stored as its Gson JSON text.
 */
public class Converters {

    public static String fromAverageDetailsList(ArrayList<AverageDetails> list) {
        return new Gson().toJson(list);
    }

    public static ArrayList<AverageDetails> toAverageDetailsList(String value) {
        return new Gson().fromJson(value, new AverageDetailsListType().getType());
    }

    public static ArrayList<Double> toDoubleList(String value) {
        return new Gson().fromJson(value, new DoubleListType().getType());
    }
}
