/*
 * Gson TypeToken capturing ArrayList<Double>, so deserialization keeps the element type.
 */
package app.data.model.types;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class DoubleListType extends TypeToken<ArrayList<Double>> {
}
