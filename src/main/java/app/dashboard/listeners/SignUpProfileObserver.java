/*
 * Fills the sign-up screen from a fetched profile response. It stops the avatar animation and
 * copies the server's user and vehicle fields into view-model observables. It then installs
 * spinner adapters built from the server's option lists and turns the stored values into spinner
 * positions by looking each one up in its list. A null response or a non-success flag shows a
 * snackbar instead.
 */
package app.dashboard.listeners;

import android.view.Gravity;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.branetix.user.R;
import com.branetix.user.repository.model.ProfileDetails;
import com.branetix.user.repository.model.ProfileDetailsResponse;
import com.branetix.user.view.activity.SignUpActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.list.VehicleMakeAdapter;

public final class SignUpProfileObserver implements Observer<ProfileDetailsResponse> {

    public final SignUpActivity activity;

    public SignUpProfileObserver(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ProfileDetailsResponse profileResponse) {
        // Runs for every response, including null, so the avatar stops animating on any outcome.
        activity.binding.setEnabled(false);
        activity.binding.includedLayout.avatarView.setAnimating(false);
        if (profileResponse != null) {
            if (profileResponse.getSuccess() == 1) {
                ProfileDetails profileDetails = profileResponse.getData();

                // Only when both detail blocks are present are the fields filled and saveProfile
                // called, with vehicleName marked "profile_update". Otherwise vehicleName is
                // marked "profile_create" and the other fields keep their values.
                if (profileDetails.getUserDetails() != null && profileDetails.getUserAdditionalDetails() != null) {
                    activity.viewModel.vehicleName.set("profile_update");
                    // Note the pairings: color holds the gender value, gender holds the age, vin
                    // holds the make ID and truckSize holds the model ID. The lookups below read
                    // these fields back with the same pairings, and each getter chain here needs
                    // non-null image, make and model objects.
                    activity.viewModel.profileImageUrl.set(profileDetails.getUserDetails().getProfileImage().getFileName());
                    activity.viewModel.address.set(profileDetails.getUserDetails().getFirstName());
                    activity.viewModel.email.set(profileDetails.getUserDetails().getPaytmMobileNumber());
                    activity.viewModel.color.set(profileDetails.getUserAdditionalDetails().getGender());
                    activity.viewModel.gender.set(profileDetails.getUserAdditionalDetails().getAge());
                    activity.viewModel.transmission.set(profileDetails.getUserAdditionalDetails().getAxle_type());
                    activity.viewModel.bodyType.set(profileDetails.getUserAdditionalDetails().getBed_type());
                    activity.viewModel.registration.set(profileDetails.getUserAdditionalDetails().getTruck_size());
                    activity.viewModel.insurance.set(profileDetails.getUserAdditionalDetails().getTonnage());
                    activity.viewModel.color.set(profileDetails.getUserAdditionalDetails().getGender());
                    activity.viewModel.vin.set(profileDetails.getUserAdditionalDetails().getMake().getId());
                    activity.viewModel.truckSize.set(profileDetails.getUserAdditionalDetails().getModel().getId());
                    activity.viewModel.firstName.set(profileDetails.getUserAdditionalDetails().getVehicleRegistrationNumber());
                    activity.viewModel.lastName.set(profileDetails.getUserAdditionalDetails().getOwnerOrCompanyName());
                    activity.viewModel.phone.set(profileDetails.getUserAdditionalDetails().getCompanyMobileNumber());
                    activity.viewModel.vehicleOwnership.set(profileDetails.getUserAdditionalDetails().getVehicleDriveType());
                    // saveProfile runs only after every field above has been set.
                    activity.saveProfile();
                } else {
                    activity.viewModel.vehicleName.set("profile_create");
                }

                // The make list is kept on the activity so the ID lookup below can search it.
                activity.vehicleMakes = profileDetails.getMakeModelList();

                activity.binding.spinnerFifth.setAdapter(new VehicleMakeAdapter(activity,
                        activity.vehicleMakes));

                // Each raw cast requires the server list to be an ArrayList; every option list
                // gets the same row layouts and fills one spinner.
                ArrayList axleTypes = (ArrayList) profileDetails.getAxletypeDetails();
                ArrayAdapter axleArrayAdapter = new ArrayAdapter<>(activity,
                        R.layout.listrow_spinner, R.id.txt_name, axleTypes);
                axleArrayAdapter.setDropDownViewResource(R.layout.listrow_spinner_item);
                activity.binding.spinnerSecond.setAdapter(axleArrayAdapter);

                ArrayList bedtypeDetails = (ArrayList) profileDetails.getBedtypeDetails();
                ArrayAdapter bedArrayAdapter = new ArrayAdapter<>(activity,
                        R.layout.listrow_spinner, R.id.txt_name, bedtypeDetails);
                bedArrayAdapter.setDropDownViewResource(R.layout.listrow_spinner_item);
                activity.binding.spinnerThird.setAdapter(bedArrayAdapter);

                ArrayList trucksizeDetails = (ArrayList) profileDetails.getTrucksizeDetails();
                ArrayAdapter trucksizeArrayAdapter = new ArrayAdapter<>(activity,
                        R.layout.listrow_spinner, R.id.txt_name, trucksizeDetails);
                trucksizeArrayAdapter.setDropDownViewResource(R.layout.listrow_spinner_item);
                activity.binding.spinnerEighth.setAdapter(trucksizeArrayAdapter);

                ArrayList tonnageDetails = (ArrayList) profileDetails.getTonnageDetails();
                ArrayAdapter tonnageArrayAdapter = new ArrayAdapter<>(activity,
                        R.layout.listrow_spinner, R.id.txt_name, tonnageDetails);
                tonnageArrayAdapter
                        .setDropDownViewResource(R.layout.listrow_spinner_item);
                activity.binding.spinnerSeventh.setAdapter(tonnageArrayAdapter);

                // A value found in the gender string array gives its index and a missing one gives
                // 0. For example, a value at index 1 of a three-entry array gives 1. contains
                // guards indexOf, which would otherwise return -1.
                activity.viewModel.modelPosition.set(
                        new ArrayList<>(Arrays
                                .asList(activity.getResources().getStringArray(R.array.gender)))
                                .contains(activity.viewModel.color.get()) ? new ArrayList<>(
                                Arrays.asList(activity.getResources()
                                        .getStringArray(R.array.gender)))
                                .indexOf(activity.viewModel.color.get()) : 0);
                // Same lookup, this time finding the gender field in the age array.
                activity.viewModel.genderPosition.set(new ArrayList<>(Arrays
                        .asList(activity.getResources().getStringArray(R.array.age)))
                        .contains(activity.viewModel.gender.get()) ? new ArrayList<>(Arrays
                        .asList(activity.getResources().getStringArray(R.array.age)))
                        .indexOf(activity.viewModel.gender.get()) : 0);

                // The first make whose ID equals vin, ignoring case, wins; no match or no list
                // leaves 0, the first entry.
                int matchingIndex = 0;

                if (activity.vehicleMakes != null) {
                    for (int i = 0; i < activity.vehicleMakes.size(); i++) {
                        if (activity.vehicleMakes.get(i).getId()
                                .equalsIgnoreCase(activity.viewModel.vin.get())) {
                            matchingIndex = i;
                            break;
                        }
                    }
                }
                activity.viewModel.axlePosition.set(matchingIndex);

                // The four list lookups pair agePosition with transmission in the axle types,
                // makePosition with bodyType in the bed types, tonnagePosition with registration
                // in the truck sizes, and bedTypePosition with insurance in the tonnages. Any miss
                // falls back to 0.
                activity.viewModel.agePosition.set(axleTypes
                        .contains(activity.viewModel.transmission.get()) ? axleTypes
                        .indexOf(activity.viewModel.transmission.get()) : 0);
                activity.viewModel.makePosition.set(bedtypeDetails
                        .contains(activity.viewModel.bodyType.get()) ? bedtypeDetails
                        .indexOf(activity.viewModel.bodyType.get()) : 0);
                activity.viewModel.tonnagePosition.set(trucksizeDetails
                        .contains(activity.viewModel.registration.get()) ? trucksizeDetails
                        .indexOf(activity.viewModel.registration.get()) : 0);
                activity.viewModel.bedTypePosition.set(tonnageDetails
                        .contains(activity.viewModel.insurance.get()) ? tonnageDetails
                        .indexOf(activity.viewModel.insurance.get()) : 0);
            } else {
                // A non-success response shows the server's info text.
                activity.permissionHelper.showSnackbarText(activity.binding.getRoot(),
                        profileResponse.getInfo(), Gravity.BOTTOM);
            }
        } else {
            // A null response is treated as a failed connection.
            activity.permissionHelper.showSnackbarResource(activity.binding.getRoot(),
                    R.string.server_not_connected, Gravity.BOTTOM);
        }
    }

}
