/*
 * Collects and submits the user's profile and vehicle details. onCreate binds a VehicleViewModel
 * and prefills the verified phone. When online, it loads the existing profile through an Rx call
 * into LiveData that SignUpProfileObserver watches. Property callbacks keep the model spinner in
 * step with the chosen make and animate the ownership icons. The click handler validates the form
 * and sends it as a multipart request. onActivityResult feeds back the picked image path or a
 * re-verified phone number.
 */
package com.branetix.user.view.activity;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.branetix.user.R;
import com.branetix.user.repository.model.GenericResponseAccessToken;
import com.branetix.user.repository.model.ModelList;
import com.branetix.user.repository.model.VehicleMake;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.github.dhaval2404.imagepicker.ImagePicker;

import app.arch.ApiRepository;
import app.arch.ProfileDetailsObserver;
import app.arch.RefreshTokenCallback;
import app.dashboard.listeners.SignUpProfileObserver;
import app.dashboard.listeners.SignUpTokenObserver;
import app.data.remote.api.ApiService;
import app.location.permission.BaseLocationActivity;
import app.ui.binding.BaseVehicleSettingsBinding;
import app.ui.callback.ClickCallback;
import app.ui.list.ModelListAdapter;
import app.vehicle.viewmodel.VehicleViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignUpActivity extends BaseLocationActivity<VehicleViewModel, BaseVehicleSettingsBinding> {
    public static final int DEFAULT_FLAG = 0;
    /**
     * True when the launching intent carries the scratch card extra; the back icon then finishes
     * directly with RESULT_CANCELED.
     */
    public boolean             fromScratchCard;
    /**
     * Searched by the make change callback to find the chosen make's model list; it starts empty.
     */
    public List<VehicleMake>   vehicleMakes = new ArrayList<>();


    @Override
    public void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, so a cancelled image pick leaves the current
        // image unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                String phoneNumber = preferences.getString(getString(R.string.phone_number_verified));

                // Prefixes the country code only when it is missing, e.g. "12345" becomes
                // "+9112345" while "+9112345" stays as it is.
                if (!phoneNumber.startsWith("+91")) {
                    phoneNumber = "+91" + phoneNumber;
                }

                viewModel.email.set(phoneNumber);

            } else {
                // Every other request code with an OK result is treated as the image picker
                // (started with 2404), whose file path comes back in "extra.file_path".
                if (data != null) {
                    viewModel.profileImageUrl.set(data.getStringExtra("extra.file_path"));
                } else {
                    viewModel.profileImageUrl.set(null);
                }
                // doorCount is set to 1 whenever an image result arrives, and it is sent with the
                // profile as a form field.
                viewModel.doorCount.set(1);
            }
        }
    }

    @Override
    public Class<VehicleViewModel> getViewModelClass() {
        return VehicleViewModel.class;
    }

    @Override
    public void onBackPressed() {
        // Marks the result as cancelled before finishing so the launching activity sees a cancel;
        // exceptions from finishing or the transition are only printed.
        try {
            setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setSettings(viewModel);

        // The verified phone number lives in the email field of the view model; the submit step
        // later sends email as the phone part.
        String phoneNumber = preferences.getString(getString(R.string.phone_number_verified));
        viewModel.email.set(phoneNumber);
        fromScratchCard = getIntent().hasExtra(getString(R.string.scratch_card));

        // Online only when an active network exists, is available, is connected or connecting, and
        // is actually connected. A network that is still connecting leaves connected false; the
        // isFailover result is discarded.
        boolean connected;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
            connected = false;
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getActiveNetworkInfo().isAvailable()
                    && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                if (!connectivityManager.getActiveNetworkInfo().isConnected()) {
                    connectivityManager.getActiveNetworkInfo().isFailover();
                } else {
                    connected = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failing check is treated as being online
            connected = true;
        }

        // Turns on the binding's enabled flag and the avatar animation, then fetches the profile
        // off the main thread. ProfileDetailsObserver posts into profileData, which
        // SignUpProfileObserver watches for this activity's lifecycle.
        if (connected) {
            binding.setEnabled(Boolean.TRUE);
            binding.includedLayout.avatarView.setAnimating(true);

            ApiRepository repository = viewModel.repository;
            MutableLiveData profileData = new MutableLiveData<>();
            repository.apiService.getProfileDetails()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProfileDetailsObserver(repository, profileData));
            profileData.observe(this, new SignUpProfileObserver(this));
        } else {
            permissionHelper.showNoNetworkSnackbar(binding.getRoot(), 80);
        }


        // The vin field holds the selected make id. Each change rebuilds the model spinner from
        // that make and then chooses which model position to select.
        viewModel.vin.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(
                    final Observable sender,
                    final int propertyId
            ) {
                Spinner spinner = binding.spinnerSixth;
                String makeId = viewModel.vin.get();
                ArrayList<ModelList> models = new ArrayList<>();
                // Make ids are compared case-insensitively. If no make matches, the spinner gets
                // an empty list.
                for (VehicleMake make : vehicleMakes) {
                    if (make.getId().equalsIgnoreCase(makeId)) {
                        models = (ArrayList<ModelList>) make.getModelList();
                        break;
                    }
                }
                spinner.setAdapter(new ModelListAdapter(SignUpActivity.this, models));

                // Select the stored model of the chosen make, or the first entry
                ObservableField<Integer> modelIndex = viewModel.truckSizePosition;
                // Looks for the stored truckSize id among the chosen make's models. With models
                // [A, B, C] and truckSize "b", the index becomes 1 and the method returns early.
                // With no match the index falls through to 0.
                if (vehicleMakes != null) {
                    for (VehicleMake make : vehicleMakes) {
                        if (make.getId().equalsIgnoreCase(viewModel.vin.get())) {
                            for (int i = 0; i < make.getModelList().size(); i++) {
                                if (((ModelList) make.getModelList().get(i)).getId()
                                        .equalsIgnoreCase(viewModel.truckSize.get())) {
                                    modelIndex.set(i);
                                    return;
                                }
                            }
                        }
                    }
                }
                modelIndex.set(0);


            }
        });


        viewModel.vehicleOwnership.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    public void onPropertyChanged(
                            Observable sender,
                            int propertyId
                    ) {
                        // Value 1 (other vehicle) animates the background icon and 2 (own vehicle)
                        // the speed icon. Both drawables are cast to Animatable, so they must be
                        // animatable drawables.
                        if (viewModel.vehicleOwnership.get() == 1) {

                            Animatable
                                    animatable =
                                    (Animatable) binding.backgroundIcon.getDrawable();
                            animatable.start();
                        } else if (viewModel.vehicleOwnership.get() == 2) {
                            Animatable
                                    animatable =
                                    (Animatable) binding.speedIcon.getDrawable();
                            animatable.start();
                        }
                    }
                }
        );
        binding.setClickHandler(new ClickCallback() {
            @Override
            public void onClick(final View v) {
                int id = v.getId();
                if (id == R.id.profile_image_container) {
                    // Square crop, compression and a 512x512 cap. The result is saved in a folder
                    // named after the app inside the app's external pictures directory, and
                    // onActivityResult receives it.
                    ImagePicker.Builder imagePicker = new ImagePicker.Builder(SignUpActivity.this);
                    imagePicker.crop(16.0F, 16.0F);


                    imagePicker.compress(1024);
                    imagePicker.maxResultSize(512, 512);

                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                         getString(R.string.app_name)
                    );
                    imagePicker.saveDir(file.getAbsolutePath());
                    imagePicker.start(2404);
                } else if (id == R.id.img_other_vehicle) {
                    viewModel.vehicleOwnership.set(1);
                } else if (id == R.id.img_own_vehicle) {
                    // Company name and number are cleared for an own vehicle because validation
                    // only requires them when ownership is 1.
                    viewModel.vehicleOwnership.set(2);
                    viewModel.lastName.set("");
                    viewModel.phone.set("");
                } else if (id == R.id.btn_create_my_profile) {
                    VehicleViewModel form = viewModel;
                    LiveData data = null;
                    // Checks run in order and only the first failure is reported; some of them
                    // also highlight a field number and scroll to its card. The name is read from
                    // address and the registration number from firstName.
                    if (TextUtils.isEmpty(form.profileImageUrl.get())) {
                        Toast.makeText(form.context, R.string.validation_choose_image, Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(form.address.get())) {
                        Toast.makeText(form.context, R.string.validation_enter_name, Toast.LENGTH_SHORT).show();
                        form.highlightedField.set(1);
                        form.scrollToViewId.set(R.id.card_name);
                    } else if (TextUtils.isEmpty(form.vin.get())) {
                        Toast.makeText(form.context, R.string.validation_choose_make, Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(form.firstName.get())) {
                        Toast.makeText(form.context, R.string.validation_enter_registration_number,
                                       Toast.LENGTH_SHORT).show();
                        form.highlightedField.set(3);
                        form.scrollToViewId.set(R.id.card_registration_number);
                    } else if (form.vehicleOwnership.get().intValue() == 1 && TextUtils.isEmpty(form.lastName.get())) {
                        Toast.makeText(form.context, R.string.validation_enter_company_or_owner_name,
                                       Toast.LENGTH_SHORT).show();
                        form.highlightedField.set(4);
                        form.scrollToViewId.set(R.id.card_company_name);
                    } else if (form.vehicleOwnership.get().intValue() == 1 && TextUtils.isEmpty(form.phone.get())) {
                        Toast.makeText(form.context, R.string.validation_enter_company_number,
                                       Toast.LENGTH_SHORT).show();
                        form.highlightedField.set(5);
                        form.scrollToViewId.set(R.id.card_company_number);
                    } else {
                        // Field mapping as sent: address goes out as first name, email as phone,
                        // firstName as registration number, lastName as company name, phone as
                        // company number and vehicleName as reference code. Each value is wrapped
                        // as a text/plain part, and four further parts are sent empty.
                        ApiRepository repository = form.repository;
                        String imagePath = form.profileImageUrl.get();
                        String firstName = form.address.get();
                        String phone = form.email.get();
                        String contactInfo = form.color.get();
                        String addressInfo = form.gender.get();
                        int vehicleType = form.vehicleOwnership.get().intValue();
                        String makeId = form.vin.get();
                        String modelId = form.truckSize.get();
                        String registrationNumber = form.firstName.get();
                        String companyName = form.lastName.get();
                        String companyNumber = form.phone.get();
                        String referenceCode = form.vehicleName.get();
                        int doorCount = form.doorCount.get().intValue();
                        RequestBody firstNameBody = RequestBody.create(MediaType.parse("text/plain"), firstName);
                        RequestBody phoneBody = RequestBody.create(MediaType.parse("text/plain"), phone);
                        RequestBody contactInfoBody = RequestBody.create(MediaType.parse("text/plain"), contactInfo);
                        RequestBody addressInfoBody = RequestBody.create(MediaType.parse("text/plain"), addressInfo);
                        RequestBody vehicleTypeBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(vehicleType));
                        RequestBody makeBody = RequestBody.create(MediaType.parse("text/plain"), makeId);
                        RequestBody modelBody = RequestBody.create(MediaType.parse("text/plain"), modelId);
                        RequestBody registrationBody = RequestBody.create(MediaType.parse("text/plain"), registrationNumber);
                        RequestBody companyNameBody = RequestBody.create(MediaType.parse("text/plain"), companyName);
                        RequestBody companyNumberBody = RequestBody.create(MediaType.parse("text/plain"), companyNumber);
                        RequestBody referenceCodeBody = RequestBody.create(MediaType.parse("text/plain"), referenceCode);
                        RequestBody doorCountBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(doorCount));
                        RequestBody emptyPartOne = RequestBody.create(MediaType.parse("text/plain"), "");
                        RequestBody emptyPartTwo = RequestBody.create(MediaType.parse("text/plain"), "");
                        RequestBody emptyPartThree = RequestBody.create(MediaType.parse("text/plain"), "");
                        RequestBody emptyPartFour = RequestBody.create(MediaType.parse("text/plain"), "");
                        MutableLiveData profileData = new MutableLiveData<>();
                        Single<GenericResponseAccessToken> request;
                        // A local file is uploaded, an already hosted image is only referenced
                        if (!Patterns.WEB_URL.matcher(imagePath).matches()) {
                            ApiService apiService = repository.apiService;
                            File file = new File(imagePath);
                            MediaType imageType = MediaType.parse("image/*");
                            RequestBody imageBody = RequestBody.create(imageType, file);
                            request = apiService.updateProfileWithImage(
                                    MultipartBody.Part.createFormData("profile_image", file.getName(), imageBody),
                                    firstNameBody, phoneBody, contactInfoBody, addressInfoBody, vehicleTypeBody,
                                    makeBody, modelBody, registrationBody, companyNameBody, companyNumberBody,
                                    referenceCodeBody, doorCountBody, emptyPartOne, emptyPartTwo, emptyPartThree,
                                    emptyPartFour);
                        } else {
                            request = repository.apiService.updateProfile(firstNameBody, phoneBody,
                                    contactInfoBody, addressInfoBody, vehicleTypeBody, makeBody, modelBody,
                                    registrationBody, companyNameBody, companyNumberBody, referenceCodeBody,
                                    doorCountBody, emptyPartOne, emptyPartTwo, emptyPartThree, emptyPartFour);
                        }
                        // RefreshTokenCallback receives the response and posts into profileData,
                        // which becomes data below.
                        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RefreshTokenCallback(repository, profileData));
                        data = profileData;
                    }

                    // data is non-null only when validation passed. The request is already
                    // subscribed by now, so this connectivity check only decides whether the
                    // result is observed and the loading state shown.
                    if (data != null) {
                        boolean connected;
                        try {
                            ConnectivityManager connectivityManager =
                                    (ConnectivityManager) getSystemService("connectivity");
                            connected = false;
                            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                                    && connectivityManager.getActiveNetworkInfo().isAvailable()
                                    && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                                if (!connectivityManager.getActiveNetworkInfo().isConnected()) {
                                    connectivityManager.getActiveNetworkInfo().isFailover();
                                } else {
                                    connected = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failing check is treated as being online
                            connected = true;
                        }

                        if (connected) {
                            binding.setEnabled(Boolean.TRUE);
                            binding.includedLayout.avatarView.setAnimating(true);
                            // SignUpTokenObserver reacts to the update response for this
                            // activity's lifecycle.
                            data.observe(SignUpActivity.this, new SignUpTokenObserver(SignUpActivity.this));
                        } else {
                            permissionHelper.showNoNetworkSnackbar(binding.getRoot(), 80);
                        }
                    }


                } else if (id == R.id.img_back) {
                    // A scratch card launch finishes with RESULT_CANCELED and no slide animation.
                    // Other launches go through onBackPressed, which adds the transition.
                    if (fromScratchCard) {
                        setResult(RESULT_CANCELED);
                        finish();
                    } else {
                        onBackPressed();
                    }
                }
            }
        });

    }


    /**
     * Stores the name (taken from the address field) and image path locally and marks the profile
     * as created.
     */
    public final void saveProfile() {

        preferences.putString(getString(R.string.first_name), viewModel.address.get());
        preferences.putString(getString(R.string.image_url), viewModel.profileImageUrl.get());
        preferences.putBoolean(getString(R.string.profile_created), true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_signup;
    }

    @Override
    public void onForegroundLocationGranted() {
    }

    /**
     * Logs a screen_view analytics event labelled "Sign up" on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        permissionHelper.logAnalyticsEvent(
                "screen_view",
                "Sign up"

        );

    }
}
