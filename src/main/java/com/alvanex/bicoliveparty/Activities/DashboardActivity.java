/*
 * Hosts the main tabs. The bottom bar swaps a fresh fragment into frgmnt for each known item and
 * shows a toast for any other. On creation, it subscribes to the user's push topics and records a
 * last-active time in Firebase. Each resume reads Constants.livehost and Constants.hostname to
 * decide whether the live mini bar shows. The bar's buttons either finish this screen to reveal
 * the room beneath or restart the task with livehost cleared.
 */
package com.alvanex.bicoliveparty.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alvanex.bicoliveparty.Fragments.ChatManFragment;
import com.alvanex.bicoliveparty.Fragments.ExploreFragment;
import com.alvanex.bicoliveparty.Fragments.HomeFragment;
import com.alvanex.bicoliveparty.Fragments.ProfileFragment;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Main screen: the bottom bar switches the tab fragments in frgmnt. When a live room was kept
 * open (Constants.livehost == 1) a mini bar leads back to it or closes it.
 */
public class DashboardActivity extends AppCompatActivity {

    BottomNavigationView bottombar;
    RelativeLayout lrnlive;
    CircleImageView lrnliveuser;
    ImageView imgclose, btnlive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        bottombar = findViewById(R.id.bottombar);
        lrnlive = findViewById(R.id.lrnlive);
        lrnliveuser = findViewById(R.id.lrnliveuser);
        imgclose = findViewById(R.id.imgclose);
        btnlive = findViewById(R.id.btnlive);

        // The own user's pushes (chats and friend requests are sent to these topics) and last-active time (the chat's header).
        String uid = getSharedPreferences("bico", Context.MODE_PRIVATE).getString("uid", "");
        FirebaseMessaging.getInstance().subscribeToTopic("chatmsg" + uid);
        FirebaseMessaging.getInstance().subscribeToTopic("request" + uid);
        FirebaseDatabase.getInstance().getReference().child("lastactiveusers").child(uid).setValue(System.currentTimeMillis());

        bottombar.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.action_home) {
                    // Each selection builds a new fragment, so switching back to a tab reloads it
                    // from scratch.
                    getSupportFragmentManager().beginTransaction().replace(R.id.frgmnt, HomeFragment.newInstance("", "")).commit();
                    return true;
                } else if (item.getItemId() == R.id.action_like) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.frgmnt, ExploreFragment.newInstance("", "")).commit();
                    return true;
                } else if (item.getItemId() == R.id.action_msg) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.frgmnt, ChatManFragment.newInstance("", "")).commit();
                    return true;
                } else if (item.getItemId() == R.id.action_profile) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.frgmnt, ProfileFragment.newInstance("", "")).commit();
                    return true;
                }
                // The live tab has no screen in this app.
                Toast.makeText(DashboardActivity.this, "This feature coming soon", Toast.LENGTH_SHORT).show();
                // Returning false keeps the previous item highlighted.
                return false;
            }
        });
        // After recreation, the fragment manager restores the shown fragment itself; selecting
        // here would run the listener and replace it.
        if (savedInstanceState == null) {
            bottombar.setSelectedItemId(R.id.action_home);
        }

        // The room is still open under this screen: going back to it finishes this one.
        View.OnClickListener backtolive = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        lrnlive.setOnClickListener(backtolive);
        btnlive.setOnClickListener(backtolive);
        // Closing clears the task, which ends the room (its onDestroy leaves it).
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so the new dashboard's onResume hides the mini bar.
                Constants.livehost = 0;
                // CLEAR_TASK together with NEW_TASK removes every activity in the task, the room
                // included, and starts one fresh dashboard.
                startActivity(new Intent(DashboardActivity.this, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the bar reflects changes made while another screen was in
        // front.
        if (Constants.livehost == 1) {
            // hostname is loaded as the image address of the host's picture.
            Picasso.get().load(Constants.hostname).placeholder(R.drawable.logo).error(R.drawable.logo).into(lrnliveuser);
            lrnlive.setVisibility(View.VISIBLE);
        } else {
            lrnlive.setVisibility(View.GONE);
        }
    }
}
