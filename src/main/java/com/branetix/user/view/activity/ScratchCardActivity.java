/*
 * Shows a scratch card whose id and amount come from the launch extras and are kept in the view
 * model's selectedLanguage and selectedIndex fields. Scratching past a quarter of the card claims
 * the reward once, through redeemScratchDriving, and a reward listener handles the result. The
 * scratch button does one of two things. When the message shows the create-profile prompt, it
 * routes the user to phone verification or profile creation. Otherwise it shares an image together
 * with the card amount. A return from that routing claims the reward if a profile now exists.
 * isResultSuccess decides whether leaving reports RESULT_OK or RESULT_CANCELED.
 */
package com.branetix.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.branetix.user.R;

import app.arch.ActionResponseCallback;
import app.arch.ApiRepository;
import app.arch.SubmitResponseCallback;
import app.ui.binding.ScratchBinding;
import app.location.permission.BaseLocationActivity;
import app.ui.callback.ClickCallback;
import app.dashboard.listeners.ScratchCardResultListener;
import app.dashboard.listeners.ScratchCardRewardListener;
import app.vehicle.viewmodel.LanguageViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ScratchCardActivity extends BaseLocationActivity<LanguageViewModel, ScratchBinding> {
    /**
     * Chooses RESULT_OK over RESULT_CANCELED when the screen is closed or backed out of.
     */
    public boolean isResultSuccess;
    public int scratchType;
    public static final int DEFAULT_VALUE = 0x000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scratch_card;
    }

    @Override
    public Class<LanguageViewModel> getViewModelClass() {
        return LanguageViewModel.class;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setDetailsViewModel(viewModel);

        getSupportActionBar().hide();

        // The activity must be launched with extras, because a null bundle throws here.
        Bundle bundle = getIntent().getExtras();

        // The view model's fields are reused: selectedLanguage holds the card id that claimReward
        // sends, and selectedIndex holds the amount used in the share text.
        viewModel.selectedLanguage.set(bundle.getString(getString(R.string.scratch_card_id)));

        viewModel.selectedIndex.set(bundle.getInt(getString(R.string.amount)));

        /** Type of scratching **/
        scratchType = bundle.getInt(getString(R.string.scratch_type));

        binding.setClickHandler(new ClickCallback() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.img_close:
                        // A successful result closes with plain finish(), while a cancelled one
                        // uses the shared-element exit transition.
                        if (isResultSuccess) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            setResult(RESULT_CANCELED);
                            finishAfterTransition();
                        }
                        break;
                    case R.id.btn_scratch:
                        // Compares against the create-profile prompt, which updateScratchState
                        // sets when there is no verified number or no profile. A null message
                        // would throw here.
                        if (viewModel.errorMessage.get().equalsIgnoreCase(getString(R.string.create_profile))) {
                            /** Verify Phone Number or Create Profile **/
                            if (TextUtils.isEmpty(preferences.getString(getString(R.string.phone_number_verified)))) {
                                /** Navigate To Verify Phone Activity **/
                                Intent verifyIntent = new Intent(ScratchCardActivity.this, VerifyPhoneActivity.class);
                                verifyIntent.putExtra(getString(R.string.scratch_card), true);
                                // Both branches use request code 10, which onActivityResult
                                // checks, so a reward is claimed on return only if the
                                // profile_created preference is true by then.
                                startActivityForResult(verifyIntent, 10);
                                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                            } else {
                                /** Navigate to create profile activity **/
                                Intent intent = new Intent(ScratchCardActivity.this, SignUpActivity.class);
                                intent.putExtra(getString(R.string.scratch_card), true);
                                startActivityForResult(intent, 10);
                                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                            }

                        } else {
                            /** Share Content **/
                            int cardAmount = viewModel.selectedIndex.get();
                            try {
                                // insertImage writes the drawable into the shared image store and
                                // returns its URI string. A null return makes Uri.parse throw, and
                                // the catch then skips sharing.
                                Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(permissionHelper.context.getContentResolver(),
                                        BitmapFactory.decodeResource(permissionHelper.context.getResources(), R.drawable.ic_scratch_share),
                                        null, null));
                                Intent shareIntent = new Intent("android.intent.action.SEND");
                                shareIntent.setType("image/*");
                                shareIntent.putExtra("android.intent.extra.TEXT",
                                        String.format(permissionHelper.context.getString(R.string.sratch_card_share_text),
                                                Integer.valueOf(cardAmount)));
                                shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
                                permissionHelper.context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        break;
                    case R.id.txt_anonymous:
                        // Starts false and becomes true only for a connected network. An
                        // exception, though, counts as connected, so the request is still
                        // attempted.
                        boolean network = false;
                        try {
                            ConnectivityManager cm = (ConnectivityManager) getSystemService
                                    (Context.CONNECTIVITY_SERVICE);

                            if (null != cm && null != cm.getActiveNetworkInfo() &&
                                    cm.getActiveNetworkInfo().isAvailable() &&
                                    cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
                                if (!cm.getActiveNetworkInfo().isConnected()) {
                                    cm.getActiveNetworkInfo().isFailover();
                                } else {
                                    network = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            network = true;
                        }

                        /** Update Scratch State **/
                        if (network) {
                            binding.avatarInclude.avatarView.setAnimating(true);
                            binding.setLoading(true);
                            ApiRepository repository = viewModel.repository;
                            MutableLiveData result = new MutableLiveData<>();
                            // The status call runs on the io scheduler and delivers on the main
                            // thread into result. The callback fills that result, and the listener
                            // observes it with this activity as lifecycle owner.
                            repository.apiService.setRewardsStatus(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionResponseCallback(repository, result));
                            result.observe(ScratchCardActivity.this, new ScratchCardResultListener(ScratchCardActivity.this));
                        } else {
                            permissionHelper.showNoNetworkSnackbar(binding.getRoot(), Gravity.BOTTOM);

                        }
                        break;
                }

            }
        });

        binding.scratchView.setRevealListener(new ScratchView.IRevealListener() {

            @Override
            public void onRevealed(ScratchView scratchCardView) {

            }

            // Belongs to this listener instance and is never reset. Scratching further never
            // resubmits, while the claimReward call in onActivityResult is not blocked by it.
            private boolean claimed;

            @Override
            public void onRevealPercentChangedListener(ScratchView scratchCardView, float percent) {
                // Called on every percent change at or above 25%; claimReward runs only the first
                // time.
                if (percent >= 0.25 && !claimed) {
                    claimed = true;
                    claimReward();
                }
            }

        });
    }


    @Override
    public void onBackPressed() {
        if (isResultSuccess)
            setResult(RESULT_OK);
        else setResult(RESULT_CANCELED);
        finishAfterTransition();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts, including a cancellation; only the profile_created preference
        // decides whether to claim.
        if (requestCode == 10 && preferences.getBoolean(getString(R.string.profile_created))) {
            claimReward();
        }
    }

    public final void claimReward() {
        boolean network = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService
                    (Context.CONNECTIVITY_SERVICE);

            // Example outcomes: a connected network gives true; one that is only connecting, or no
            // active network at all, gives false; an exception gives true.
            if (null != cm && null != cm.getActiveNetworkInfo() &&
                    cm.getActiveNetworkInfo().isAvailable() &&
                    cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
                if (!cm.getActiveNetworkInfo().isConnected()) {
                    cm.getActiveNetworkInfo().isFailover();
                } else {
                    network = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            network = true;
        }

        if (network) {
            binding.avatarInclude.avatarView.setAnimating(true);
            binding.setLoading(true);
            ApiRepository repository = viewModel.repository;
            // The card id is the one stored from the launch extras in onCreate.
            String scratchCardId = viewModel.selectedLanguage.get();
            MutableLiveData result = new MutableLiveData<>();
            repository.apiService.redeemScratchDriving(scratchCardId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubmitResponseCallback(repository, result));
            result.observe(this, new ScratchCardRewardListener(ScratchCardActivity.this));
        } else {
            permissionHelper.showNoNetworkSnackbar(binding.getRoot(), Gravity.BOTTOM);
        }
    }

    /**
     * Sets the prompt that the scratch button branches on. The create-profile prompt is used
     * unless both a verified number and the profile_created preference exist. Only then does it
     * show the tell-your-friends text and, when shouldSubmit is true, claim the reward.
     */
    public final void updateScratchState(boolean shouldSubmit) {
        /** Fetch Number **/
        String number = preferences.getString(getString(R.string.phone_number_verified));

        viewModel.loading.set(true);

        // Retry is enabled only when a verified number is stored, and the same number (or "") is
        // shown in the languages field.
        viewModel.retryEnabled.set(!TextUtils.isEmpty(number));

        viewModel.languages.set(!TextUtils.isEmpty(number) ? number : "");

        if (!TextUtils.isEmpty(number) && preferences.getBoolean(getString(R.string.profile_created))) {
            viewModel.errorMessage.set(getString(R.string.tell_your_friends));
            if (shouldSubmit)
                claimReward();
        } else {
            viewModel.errorMessage.set(getString(R.string.create_profile));
        }
    }

}
