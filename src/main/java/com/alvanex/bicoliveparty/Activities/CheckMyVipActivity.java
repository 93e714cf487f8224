/*
 * Shows two VIP tier pages in a ViewPager with tabs. The tab labels are set by position after the
 * TabLayout is linked, so they must follow the order in which fragments are added.
 */
package com.alvanex.bicoliveparty.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alvanex.bicoliveparty.Adapter.CountryPagerAdapter;
import com.alvanex.bicoliveparty.Fragments.BasicVipFragment;
import com.alvanex.bicoliveparty.Fragments.BroneVipFragment;
import com.alvanex.bicoliveparty.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * VIP tiers in tabs: one page per tier fragment of the app (VIP-2 and VIP-3).
 */
public class CheckMyVipActivity extends AppCompatActivity {

    TabLayout tablayout;
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_my_vip);

        tablayout = findViewById(R.id.tablayout);
        viewpager = findViewById(R.id.viewpager);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(BasicVipFragment.newInstance("", ""));
        fragments.add(BroneVipFragment.newInstance("", ""));
        viewpager.setAdapter(new CountryPagerAdapter(getSupportFragmentManager(), fragments));
        // setupWithViewPager creates the tabs from the adapter, so getTabAt works only after this
        // call.
        tablayout.setupWithViewPager(viewpager);
        // Index 0 is BasicVipFragment and index 1 is BroneVipFragment, matching the add order
        // above.
        tablayout.getTabAt(0).setText("VIP-2");
        tablayout.getTabAt(1).setText("VIP-3");
    }
}
