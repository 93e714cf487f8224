package com.alvanex.bicoliveparty.Util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvanex.bicoliveparty.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdUtils {

    // Loads a small native ad into frame; when none comes, frame is hidden if hideOnFail.
    public static void nativeAdSmall(Activity activity, FrameLayout frame, String adUnitId, boolean hideOnFail) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> {
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.lay_admob_native_small, frame, false);
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
                    adView.setNativeAd(nativeAd);
                    frame.removeAllViews();
                    frame.addView(adView);
                    frame.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (hideOnFail) {
                            frame.setVisibility(View.GONE);
                        }
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
