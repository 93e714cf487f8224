package com.alvanex.bicoliveparty.Activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alvanex.bicoliveparty.R;

/**
 * The host's side of a live room. Only what TeenPattiFragment calls on it: its back button, when
 * the game is opened with "admin", hides the game frame as the viewer's room does.
 */
public class LiveAudioActivity extends AppCompatActivity {

    public void showteenhide() {
        findViewById(R.id.frgmntteengame).setVisibility(View.GONE);
    }
}
