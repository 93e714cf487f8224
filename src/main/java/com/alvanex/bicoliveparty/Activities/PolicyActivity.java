/*
 * Loads the bundled policy page into a WebView. With the checkbox ticked, the button records
 * agreement and opens login; without the tick it only shows a toast.
 */
package com.alvanex.bicoliveparty.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alvanex.bicoliveparty.R;

/**
 * Shows the app policy. Agreeing stores the "agree" flag that SplashActivity reads and goes on
 * to the login screen, as the splash does once the policy is agreed.
 */
public class PolicyActivity extends AppCompatActivity {

    WebView webview;
    CheckBox checkbox;
    Button btnagree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        webview = findViewById(R.id.webview);
        checkbox = findViewById(R.id.checkbox);
        btnagree = findViewById(R.id.btnagree);

        webview.loadUrl("file:///android_asset/policy.html");

        btnagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkbox.isChecked()) {
                    // apply saves the flag in the background, but the value in the preferences
                    // object changes right away.
                    getSharedPreferences("bico", Context.MODE_PRIVATE).edit().putBoolean("agree", true).apply();
                    startActivity(new Intent(PolicyActivity.this, LoginSelectActivity.class));
                    // finish keeps Back on the login screen from reopening the policy.
                    finish();
                } else {
                    Toast.makeText(PolicyActivity.this, getString(R.string.Accepttermsandconditions), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
