/*
 * Hosts TeenPattiFragment and shows a small native ad once Google UMP consent allows ads. If
 * consent already permits ads, the ad loads right away. Otherwise the code requests a consent info
 * update, shows the form if one is required, and loads the ad after the form is dismissed only if
 * ads are now allowed. The fragment is placed in both cases without waiting for consent.
 */
package com.alvanex.bicoliveparty.Activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alvanex.bicoliveparty.Fragments.TeenPattiFragment;
import com.alvanex.bicoliveparty.R;
import com.alvanex.bicoliveparty.Util.AdUtils;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class GameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);


        // Ads are only loaded once UMP consent allows it
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);

        if (consentInformation.canRequestAds()) {
            AdUtils.nativeAdSmall(this, (FrameLayout) findViewById(R.id.native_admob), getString(R.string.nativead), true);
        } else {
            ConsentRequestParameters params = new ConsentRequestParameters
                    .Builder()
                    .build();
            // The update is asynchronous, so the ad check continues in its callbacks.
            consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                        @Override
                        public void onConsentInfoUpdateSuccess() {
                            UserMessagingPlatform.loadAndShowConsentFormIfRequired(GameActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(@Nullable FormError e) {
                                            // Checked again because the form can be dismissed, or
                                            // fail with e, without granting consent.
                                            if (consentInformation.canRequestAds()) {
                                                AdUtils.nativeAdSmall(GameActivity.this, (FrameLayout) findViewById(R.id.native_admob), getString(R.string.nativead), true);
                                            }
                                        }

                                    });
                        }
                    },
                    new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                        // A failed update is ignored, so no ad is shown for this creation.
                        @Override
                        public void onConsentInfoUpdateFailure(@NonNull FormError formError) {

                        }
                    });
        }

        // Uses fixed arguments "streamID_1" and "persnal". Replace runs on every onCreate, so a
        // recreated activity gets a new fragment in place of the restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.gamefragm, TeenPattiFragment.newInstance("streamID_1", "persnal")).commit();

    }
}
