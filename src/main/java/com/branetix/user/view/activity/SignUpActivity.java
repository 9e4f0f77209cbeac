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

import h.k.Observable;
import h.k.ObservableField;
import h.q.q_2;

import i.e.a.a.b;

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

import p.b0;
import p.c0;
import p.g0;
import p.j0;

/**
 * Sign-up form: validates the fields in a fixed order and posts them as text parts, with the
 * picture either uploaded as a file or sent as a link.
 */
public class SignUpActivity extends BaseLocationActivity<VehicleViewModel, BaseVehicleSettingsBinding> {
    public static final int DEFAULT_FLAG = 0;
    public boolean             fromScratchCard;
    public List<VehicleMake>   vehicleMakes = new ArrayList<>();


    @Override
    public void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Request 101 is the return from phone verification; any other successful result is
            // handled as the image picker's.
            if (requestCode == 101) {
                String phoneNumber = navigator.getPreferenceValue(getString(R.string.phone_number_verified));

                // +91 is prepended only when missing, so a number that already carries it is not
                // doubled.
                if (!phoneNumber.startsWith("+91")) {
                    phoneNumber = "+91" + phoneNumber;
                }

                viewModel.model.f(phoneNumber);

            } else {
                // A result without data clears the image path.
                if (data != null) {
                    viewModel.imageUrl.f(data.getStringExtra("extra.file_path"));
                } else {
                    viewModel.imageUrl.f(null);
                }
                // After every picker result the door count is set to 1, and that value is later
                // sent with the profile.
                viewModel.doorCount.f(1);
            }
        }
    }

    @Override
    public Class<VehicleViewModel> getViewModelClass() {
        return VehicleViewModel.class;
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_CANCELED; an exception while finishing is only logged.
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
        binding.setViewModel(viewModel);

        String phoneNumber = navigator.getPreferenceValue(getString(R.string.phone_number_verified));
        viewModel.model.f(phoneNumber);
        // Only the presence of the extra matters, not its value.
        fromScratchCard = getIntent().hasExtra(getString(R.string.scratch_card));

        boolean connected;
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
            connected = false;
            // Online only when an active network exists, is available and is fully connected; a
            // network that is still connecting counts as offline.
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

        // Profile details are loaded only when online; otherwise just the no-internet notice is
        // shown.
        if (connected) {
            binding.setLoading(Boolean.TRUE);
            binding.includedLayout.progressView.setAnimating(true);

            ApiRepository repository = viewModel.repository;
            q_2 profileData = new q_2<>();
            repository.apiService.getProfileDetails()
                    .f(l.a.s.a.b)
                    .b(l.a.l.a.a.a())
                    .d(new ProfileDetailsObserver(repository, profileData));
            profileData.d(this, new SignUpProfileObserver(this));
        } else {
            permissionHelper.showNoInternet(binding.rootLayout, 80);
        }


        // When the make changes, the model spinner is refilled with that make's models, matched
        // case-insensitively, or with an empty list when no make matches.
        viewModel.vin.a(new Observable.OnPropertyChangedCallback() {
            @Override
            public void c(
                    final Observable sender,
                    final int propertyId
            ) {
                Spinner spinner = binding.spinnerSixth;
                String makeId = viewModel.vin.c;
                ArrayList<ModelList> models = new ArrayList<>();
                for (VehicleMake make : vehicleMakes) {
                    if (make.getId().equalsIgnoreCase(makeId)) {
                        models = (ArrayList<ModelList>) make.getModelList();
                        break;
                    }
                }
                spinner.setAdapter(new ModelListAdapter(SignUpActivity.this, models));

                // Select the stored model of the chosen make, or the first entry
                ObservableField<Integer> modelIndex = viewModel.capacity;
                // The index is the position of the stored model id within the chosen make, and the
                // first hit returns early. For example, models "a", "b", "c" with stored id "B"
                // give 1, and no hit gives 0.
                if (vehicleMakes != null) {
                    for (VehicleMake make : vehicleMakes) {
                        if (make.getId().equalsIgnoreCase(viewModel.vin.c)) {
                            for (int i = 0; i < make.getModelList().size(); i++) {
                                if (((ModelList) make.getModelList().get(i)).getId()
                                        .equalsIgnoreCase(viewModel.modelId.c)) {
                                    modelIndex.f(i);
                                    return;
                                }
                            }
                        }
                    }
                }
                modelIndex.f(0);


            }
        });


        viewModel.mileage.a(
                new Observable.OnPropertyChangedCallback() {
                    public void c(
                            Observable sender,
                            int propertyId
                    ) {
                        // 1 animates the background icon and 2 the speed icon; any other value
                        // does nothing. These are the values set by the other-vehicle and
                        // own-vehicle buttons.
                        if (viewModel.mileage.c == 1) {

                            Animatable
                                    animatable =
                                    (Animatable) binding.backgroundIcon.getDrawable();
                            animatable.start();
                        } else if (viewModel.mileage.c == 2) {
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
                    b imagePicker = new b(SignUpActivity.this);
                    imagePicker.d_3 = 16.0F;

                    imagePicker.e = 16.0F;
                    imagePicker.f = true;

                    imagePicker.i_4 = 1024 * 1024L;
                    imagePicker.g = 512;

                    imagePicker.h = 512;
                    // Picked images go under the app-specific external pictures directory, in a
                    // folder named after the app.
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                         getString(R.string.app_name)
                    );
                    imagePicker.j = file.getAbsolutePath();
                    imagePicker.a(2404);
                } else if (id == R.id.img_other_vehicle) {
                    viewModel.mileage.f(1);
                } else if (id == R.id.img_own_vehicle) {
                    // Own vehicle clears the company name and number, because those are required
                    // only for type 1.
                    viewModel.mileage.f(2);
                    viewModel.notes.f("");
                    viewModel.companyNumber.f("");
                } else if (id == R.id.btn_create_my_profile) {
                    VehicleViewModel form = viewModel;
                    LiveData data = null;
                    // Only the first failing check is reported, in the order image, name, make,
                    // registration, then company name and number for type 1. Name, registration
                    // and company failures also set the invalid step (1, 3, 4, 5) and focus their
                    // card.
                    if (TextUtils.isEmpty(form.imageUrl.c)) {
                        Toast.makeText(form.context, R.string.validation_choose_image, Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(form.make.c)) {
                        Toast.makeText(form.context, R.string.validation_enter_name, Toast.LENGTH_SHORT).show();
                        form.invalidStep.f(1);
                        form.focusCardId.f(R.id.card_name);
                    } else if (TextUtils.isEmpty(form.vin.c)) {
                        Toast.makeText(form.context, R.string.validation_choose_make, Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(form.registrationNumber.c)) {
                        Toast.makeText(form.context, R.string.validation_enter_registration_number,
                                       Toast.LENGTH_SHORT).show();
                        form.invalidStep.f(3);
                        form.focusCardId.f(R.id.card_registration_number);
                    } else if (form.mileage.c.intValue() == 1 && TextUtils.isEmpty(form.notes.c)) {
                        Toast.makeText(form.context, R.string.validation_enter_company_or_owner_name,
                                       Toast.LENGTH_SHORT).show();
                        form.invalidStep.f(4);
                        form.focusCardId.f(R.id.card_company_name);
                    } else if (form.mileage.c.intValue() == 1 && TextUtils.isEmpty(form.companyNumber.c)) {
                        Toast.makeText(form.context, R.string.validation_enter_company_number,
                                       Toast.LENGTH_SHORT).show();
                        form.invalidStep.f(5);
                        form.focusCardId.f(R.id.card_company_number);
                    } else {
                        ApiRepository repository = form.repository;
                        String imagePath = form.imageUrl.c;
                        String firstName = form.make.c;
                        String phone = form.model.c;
                        String contactInfo = form.contactInfo.c;
                        String addressInfo = form.addressInfo.c;
                        int vehicleType = form.mileage.c.intValue();
                        String makeId = form.vin.c;
                        String modelId = form.modelId.c;
                        String registrationNumber = form.registrationNumber.c;
                        String companyName = form.notes.c;
                        String companyNumber = form.companyNumber.c;
                        String referenceCode = form.referenceCode.c;
                        int doorCount = form.doorCount.c.intValue();
                        b0.a mediaTypeCompanion = b0.f;
                        // Every field is sent as a text/plain part, and numbers go as decimal
                        // strings, e.g. a door count of 1 becomes "1".
                        j0 firstNameBody = j0.c(firstName, b0.a.b("text/plain"));
                        j0 phoneBody = j0.c(phone, b0.a.b("text/plain"));
                        j0 contactInfoBody = j0.c(contactInfo, b0.a.b("text/plain"));
                        j0 addressInfoBody = j0.c(addressInfo, b0.a.b("text/plain"));
                        j0 vehicleTypeBody = j0.c(String.valueOf(vehicleType), b0.a.b("text/plain"));
                        j0 makeBody = j0.c(makeId, b0.a.b("text/plain"));
                        j0 modelBody = j0.c(modelId, b0.a.b("text/plain"));
                        j0 registrationBody = j0.c(registrationNumber, b0.a.b("text/plain"));
                        j0 companyNameBody = j0.c(companyName, b0.a.b("text/plain"));
                        j0 companyNumberBody = j0.c(companyNumber, b0.a.b("text/plain"));
                        j0 referenceCodeBody = j0.c(referenceCode, b0.a.b("text/plain"));
                        j0 doorCountBody = j0.c(String.valueOf(doorCount), b0.a.b("text/plain"));
                        // Four empty text parts fill the trailing positions of both create calls.
                        j0 emptyPartOne = j0.c("", b0.a.b("text/plain"));
                        j0 emptyPartTwo = j0.c("", b0.a.b("text/plain"));
                        j0 emptyPartThree = j0.c("", b0.a.b("text/plain"));
                        j0 emptyPartFour = j0.c("", b0.a.b("text/plain"));
                        q_2 profileData = new q_2<>();
                        l.a.j_2<GenericResponseAccessToken> request;
                        // A local file is uploaded, an already hosted image is only referenced
                        if (!Patterns.WEB_URL.matcher(imagePath).matches()) {
                            ApiService apiService = repository.apiService;
                            File file = new File(imagePath);
                            b0 imageType = b0.a.b("image/*");
                            g0 imageBody = new g0(file, imageType);
                            request = apiService.createProfileWithImage(
                                    ((c0.c.a) null).b("profile_image", file.getName(), imageBody),
                                    firstNameBody, phoneBody, contactInfoBody, addressInfoBody, vehicleTypeBody,
                                    makeBody, modelBody, registrationBody, companyNameBody, companyNumberBody,
                                    referenceCodeBody, doorCountBody, emptyPartOne, emptyPartTwo, emptyPartThree,
                                    emptyPartFour);
                        } else {
                            request = repository.apiService.createProfile(firstNameBody, phoneBody,
                                    contactInfoBody, addressInfoBody, vehicleTypeBody, makeBody, modelBody,
                                    registrationBody, companyNameBody, companyNumberBody, referenceCodeBody,
                                    doorCountBody, emptyPartOne, emptyPartTwo, emptyPartThree, emptyPartFour);
                        }
                        request.f(l.a.s.a.b).b(l.a.l.a.a.a()).d(new RefreshTokenCallback(repository, profileData));
                        data = profileData;
                    }

                    // data stays null when validation fails, so nothing is observed and no loading
                    // is shown. The request itself is already started above, and this check only
                    // decides whether its result is observed.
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
                            binding.setLoading(Boolean.TRUE);
                            binding.includedLayout.progressView.setAnimating(true);
                            data.d(SignUpActivity.this, new SignUpTokenObserver(SignUpActivity.this));
                        } else {
                            permissionHelper.showNoInternet(binding.rootLayout, 80);
                        }
                    }


                } else if (id == R.id.img_back) {
                    // From the scratch-card flow, back finishes without the slide animation.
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
     * Persists the first name, image URL and the profile-created flag.
     */
    public final void saveProfile() {

        navigator.putString2(getString(R.string.first_name), viewModel.make.c);
        navigator.putString2(getString(R.string.image_url), viewModel.imageUrl.c);
        navigator.putBoolean2(getString(R.string.profile_created), true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_signup;
    }

    @Override
    public void onForegroundLocationGranted() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is logged on every resume, not only the first.
        permissionHelper.logEvent(
                "screen_view",
                "Sign up"

        );

    }
}
