/*
 * Gson TypeToken that captures ArrayList<AverageDetails>, so the element type survives erasure
 * when parsing.
 */
package app.data.model.types;

import com.google.gson.reflect.TypeToken;

import com.branetix.user.repository.model.AverageDetails;

import java.util.ArrayList;

public final class AverageDetailsListType extends TypeToken<ArrayList<AverageDetails>> {
}
