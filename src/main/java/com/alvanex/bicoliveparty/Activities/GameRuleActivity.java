/*
 * Shows the game rules screen and reads an id extra; the close image just finishes the activity.
 */
package com.alvanex.bicoliveparty.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvanex.bicoliveparty.R;

public class GameRuleActivity extends AppCompatActivity {

    String id ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rule);
        ImageView imgfinish=findViewById(R.id.imgfinish);
        // getStringExtra returns null when the intent has no id extra, replacing the empty
        // default.
        id=getIntent().getStringExtra("id");


        imgfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
}
