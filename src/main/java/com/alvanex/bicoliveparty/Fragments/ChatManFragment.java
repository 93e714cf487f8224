/*
 * Lists the user's chat friends, read once from the Firebase Realtime Database under friends/<uid>
 * each time the fragment resumes or is swiped to refresh. The list is kept sorted by unread count,
 * highest first. A tap opens the chat, going through an interstitial ad first when one is loaded.
 * A long press enters a selection mode in which taps toggle items, and the delete icon removes the
 * marked friends from the database and from the list. Selection state lives in two places that
 * must agree: the selectedimgs positions and each item's deleteable flag. positiona carries the
 * tapped index from the tap to show(), which may run later from an ad callback.
 */
package com.alvanex.bicoliveparty.Fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvanex.bicoliveparty.Activities.BicoTeamActivity;
import com.alvanex.bicoliveparty.Activities.ChatActivity;
import com.alvanex.bicoliveparty.Adapter.FriendsListAdapter;
import com.alvanex.bicoliveparty.ItemClickListnere1;
import com.alvanex.bicoliveparty.Modal.ChatFriend;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ChatManFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    LinearLayout lrncontainer;
    /**
     * Set before showInterstitial because show() may only run later, from the ad's dismiss or
     * failure callback, and reads the index then.
     */
    int positiona;
    /**
     * Null until an ad loads, and reset to null once it has been shown, so each loaded ad is shown
     * at most once. While it is null, a tap opens the chat directly.
     */
    InterstitialAd mInterstitialAd;
    DatabaseReference databaseReference;
    ArrayList<ChatFriend> friends;
    RecyclerView recyclerView;
    FriendsListAdapter friendsListAdapter;
    TextView txtnotification;
    ImageView imgdel;
    SwipeRefreshLayout swipeRefreshLayout;
    public ChatManFragment() {
    }
    /**
     * Positions in friends that are marked for deletion. A non-empty list means selection mode.
     * Entries are list positions rather than ids, so they refer to the current order of friends.
     */
    ArrayList<Integer> selectedimgs = new ArrayList<>();
    public static ChatManFragment newInstance(String param1, String param2) {
        ChatManFragment fragment = new ChatManFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chat_man, container, false);
        databaseReference = FirebaseDatabase.getInstance().getReference();
        friends = new ArrayList<>();
        lrncontainer = v.findViewById(R.id.lrncontainer);
        txtnotification = v.findViewById(R.id.txtnotifications);
        recyclerView = v.findViewById(R.id.recycleListFriend);
        swipeRefreshLayout = v.findViewById(R.id.swip);
        // The spinner starts on and is turned off only by getlistoffrnds' callbacks, which
        // onResume triggers.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getlistoffrnds();
            }
        });
        imgdel = v.findViewById(R.id.del);
        imgdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletemsgs();
            }
        });
        recyclerView.hasFixedSize();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        friendsListAdapter = new FriendsListAdapter(getActivity(), friends, new ItemClickListnere1() {
            @Override
            public void onPositionClicked(View view, int position) {
                // Guards the get(position) calls below against a tap that arrives after the list
                // has been cleared.
                if (friends.size() > 0) {
                    if (selectedimgs.size() > 0){
                        // in selection mode a tap toggles the item's selection
                        boolean e = true;
                        // Positions are kept unique, so at most one entry can match. If none
                        // matches, e stays true and the tap adds the position. For example,
                        // selection [2,5] tapped at 5 becomes [2], and then tapped at 3 becomes
                        // [2,3].
                        for (int i=0;i<selectedimgs.size();i++){
                            // position is an int, so the Integer from the list is unboxed and the
                            // values, not the references, are compared.
                            if (selectedimgs.get(i) == position){
                                selectedimgs.remove(i);
                                friends.get(position).deleteable = false;
                                friendsListAdapter.notifyDataSetChanged();
                                e = false;
                            }
                        }
                        if (e){
                            selectedimgs.add(position);
                            friends.get(position).deleteable = true;
                            friendsListAdapter.notifyDataSetChanged();
                        }
                        // Deselecting the last item leaves selection mode and hides the delete
                        // icon.
                        if (selectedimgs.size() <= 0){
                            imgdel.setVisibility(View.GONE);
                        }
                    }else {
                    // Outside selection mode, only friends that have a room id open a chat.
                    if (friends.get(position).Roomid != null) {
                        positiona = position;
                        showInterstitial();
                    }
                }
                }

            }

            @Override
            public void onLongClicked(int position) {
                // A long press enters or extends selection mode. The contains check keeps each
                // position in the list only once.
                imgdel.setVisibility(View.VISIBLE);
                        if (!selectedimgs.contains(position)) {
                            selectedimgs.add(position);
                        }
                        friends.get(position).deleteable = true;
                        friendsListAdapter.notifyDataSetChanged();


            }
        });
        recyclerView.setAdapter(friendsListAdapter);
        lrncontainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), BicoTeamActivity.class));
            }
        });
        return v;
    }
    /**
     * Asks for confirmation. The YES handler removes every friend whose deleteable flag is set,
     * and NO does nothing.
     */
    public void deletemsgs(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(getString(R.string.Confirm));
        alertDialogBuilder.setMessage(getString(R.string.Areyousureyouwantdelete));
        alertDialogBuilder.setPositiveButton(getString(R.string.YES),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1){
                        // The deleteable flags drive the deletion, not selectedimgs. After
                        // friends.remove(ix) the later items shift down by one, so restarting from
                        // zero makes sure none is skipped. For example, with flags at 1 and 2,
                        // item 1 is removed, the old item 2 becomes item 1, and the restarted scan
                        // finds it.
                        for (int ix=0;ix<friends.size();ix++){
                            if (friends.get(ix).deleteable){
                                String firebaseid = getActivity().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "");
                                // Deletes friends/<uid>/<friend id> in the database. The local
                                // list is changed straight away, without waiting for the write to
                                // finish.
                                databaseReference.child("friends").child(firebaseid).child(friends.get(ix).userid).removeValue();
                                friends.remove(ix);
                                friendsListAdapter.notifyDataSetChanged();
                                // restart the scan from the first item after a removal
                                ix = -1;
                            }
                    }
                        // Leaves selection mode once the marked items are gone.
                        selectedimgs.clear();
                        imgdel.setVisibility(View.GONE);
                }
                });
        alertDialogBuilder.setNegativeButton(getString(R.string.NO),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                });
        AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.show();
    }
    private void initAndLoadInterstitialAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // On success, the ad is stored and its full-screen callbacks are attached. On failure, the
        // field is cleared, so showInterstitial falls back to opening the chat directly.
        InterstitialAd.load(getActivity(), getString(R.string.interstitial_full_screen),adRequest, new InterstitialAdLoadCallback() {            @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            mInterstitialAd = interstitialAd;
            interstitialAdListener();
        }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("TAG", loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });

    }
    public void interstitialAdListener() {
        // Both the dismiss callback and the failure callback continue to show(), so the chat opens
        // whether or not the ad was actually seen.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                show();
            }
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("TAG", "The ad failed to show.");
                show();
            }
            @Override
            public void onAdShowedFullScreenContent() {
                // Clears the field as soon as the ad appears, so the next tap needs a newly loaded
                // ad.
                mInterstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });
    }
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(getActivity());
        } else {
            show();
        }
    }
    public void show(){
        // Resets the unread count only in the local list; nothing is written to the database here.
        // It then opens ChatActivity with the friend's room, name, photo and id.
        friends.get(positiona).unreadcount = "0";
        friendsListAdapter.notifyDataSetChanged();
        startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("roomid", friends.get(positiona).Roomid).putExtra("username", friends.get(positiona).name).putExtra("userimg", friends.get(positiona).photo).putExtra("sendid", friends.get(positiona).userid).putExtra("fromfrnd", true));
    }
    /**
     * Returns 0 unless the value is all digits. For example, null, "" and "3a" give 0, while "7"
     * gives 7.
     */
    private static int unreadOf(ChatFriend cf) {
        return (cf.unreadcount != null && cf.unreadcount.matches("[0-9]+")) ? Integer.parseInt(cf.unreadcount) : 0;
    }
    /**
     * Empties the list before reloading it, so repeated refreshes do not duplicate entries.
     */
    public void getlistoffrnds() {
        if (friends.size() > 0) {
            friends.clear();
            friendsListAdapter.notifyDataSetChanged();
        }
        // Takes the uid from shared preferences and falls back to the in-memory user's Firebase id
        // when none is stored.
        String firebaseid = getActivity().getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", Constants.user.getFirebaseid());
        databaseReference.child("friends").child(firebaseid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot datasnapshot) {
                // Each child's key is the friend's id. Optional fields are copied with toString
                // when they are present, and missing ones keep their default values.
                for (DataSnapshot sn : datasnapshot.getChildren()) {
                    ChatFriend cf = new ChatFriend();
                    String firebaseid = sn.getKey();
                    cf.userid = firebaseid;
                    if (sn.hasChild("lastmsg")) {
                        String lastmsg = sn.child("lastmsg").getValue().toString();
                        cf.lastmsg = lastmsg;
                    }
                    if (sn.hasChild("roomid")) {
                        String roomid = sn.child("roomid").getValue().toString();
                        cf.Roomid = roomid;
                    }
                    if (sn.hasChild("unreadcount")) {
                        String unreadcount = sn.child("unreadcount").getValue().toString();
                        cf.unreadcount = unreadcount;
                    }
                    if (sn.hasChild("lastmsgdate")) {
                        String lastmsgdate = sn.child("lastmsgdate").getValue().toString();
                        cf.lastmsgdate = lastmsgdate;
                    }
                    if (sn.hasChild("username")) {
                        String name = sn.child("username").getValue().toString();
                        cf.name = name;
                    }
                    if (sn.hasChild("photo")) {
                        String photo = sn.child("photo").getValue().toString();
                        cf.photo = photo;
                    }
                    friends.add(cf);
                    // friends with more unread messages come first
                    Collections.sort(friends, new Comparator<ChatFriend>() {
                        @Override
                        public int compare(ChatFriend cf1, ChatFriend cf2) {
                            return unreadOf(cf2) - unreadOf(cf1);
                        }
                    });

                    friendsListAdapter.notifyDataSetChanged();
                }
                // Runs after all children have been processed. onCancelled also turns the spinner
                // off, so a failed read does not leave it spinning.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored "unread" count, defaulting to 0, and shows the badge only when it is
        // positive.
        int unread = getActivity().getSharedPreferences("bico", Context.MODE_PRIVATE).getInt("unread", 0);
        if (unread > 0) {
            txtnotification.setVisibility(View.VISIBLE);
            txtnotification.setText(unread + "");
        } else {
            txtnotification.setVisibility(View.GONE);
        }
        // Reloads on every resume, so changes made in ChatActivity, such as new messages, appear
        // when the user comes back.
        getlistoffrnds();
    }
}
