/*
 * Shows a list of Gifting rows in a vertical RecyclerView through GiftingAdapter, in the order of
 * the list handed to newInstance. newInstance stores the list in the field before the fragment is
 * attached, and onCreateView reads it when it builds the adapter.
 */
package com.alvanex.bicoliveparty.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvanex.bicoliveparty.Adapter.GiftingAdapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.Gifting;
import com.alvanex.bicoliveparty.R;

import java.util.ArrayList;

// One tab of ContributionFragment: the given senders, ranked as given.
public class InnerContributionFragment extends Fragment {
    /**
     * Starts empty, so a fragment made with the public constructor alone shows no rows.
     */
    ArrayList<Gifting> giftings = new ArrayList<>();

    public InnerContributionFragment() {
    }

    public static InnerContributionFragment newInstance(ArrayList<Gifting> giftings) {
        InnerContributionFragment fragment = new InnerContributionFragment();
        // The caller's list object is held itself, not a copy.
        fragment.giftings = giftings;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inner_contribution, container, false);
        RecyclerView recylergifting = view.findViewById(R.id.recylergifting);
        recylergifting.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener handed to the adapter has empty bodies, so taps and long presses on rows in
        // this tab do nothing.
        recylergifting.setAdapter(new GiftingAdapter(getContext(), giftings, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
            }

            @Override
            public void onLongClicked(int position) {
            }
        }));
        return view;
    }
}
