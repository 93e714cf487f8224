/*
 * Collects a country code, phone number and password and posts them with an Apikey header. For an
 * account that matches and is not blocked, it fills Constants with the user and the live-stream
 * settings, saves the keys, and opens the dashboard. The Google and Facebook cards only show a
 * toast, the phone card moves focus to the number field, and the privacy link opens
 * PolicyActivity. The login button is disabled while the request is pending and re-enabled by
 * whichever listener answers.
 */
package com.alvanex.bicoliveparty.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.Modal.User;
import com.alvanex.bicoliveparty.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.hbb20.CountryCodePicker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login with phone number and password. On success the user is loaded into Constants and the
 * "uid" and "apikey" preferences are stored as SplashActivity stores them, then the dashboard opens.
 */
public class LoginSelectActivity extends AppCompatActivity {

    CountryCodePicker countrpicker;
    EditText txtphone, txtpass;
    TextView btnlogin, txtprivacy;
    CardView cardphone, cardgoogle, cardfacebook;
    AdView footerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_select);

        countrpicker = findViewById(R.id.countrpicker);
        txtphone = findViewById(R.id.txtphone);
        txtpass = findViewById(R.id.txtpass);
        btnlogin = findViewById(R.id.btnlogin);
        txtprivacy = findViewById(R.id.txtprivacy);
        cardphone = findViewById(R.id.cardphone);
        cardgoogle = findViewById(R.id.cardgoogle);
        cardfacebook = findViewById(R.id.cardfacebook);
        footerAdView = findViewById(R.id.footerAdView);

        // The footer banner ad is requested as soon as the screen opens.
        footerAdView.loadAd(new AdRequest.Builder().build());

        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is trimmed before the check but the password is not, so a
                // password made only of spaces passes.
                if (txtphone.getText().toString().trim().equals("") || txtpass.getText().toString().equals("")) {
                    Toast.makeText(LoginSelectActivity.this, getString(R.string.Fillallthefields), Toast.LENGTH_SHORT).show();
                } else {
                    // The number is sent in international form. For example, code +44 and number
                    // 7700900123 give "+447700900123".
                    login(countrpicker.getSelectedCountryCodeWithPlus() + txtphone.getText().toString().trim(), txtpass.getText().toString());
                }
            }
        });
        cardphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtphone.requestFocus();
            }
        });
        // No sign-in service is rebuilt here.
        cardgoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(LoginSelectActivity.this, "Google sign-in is not available here", Toast.LENGTH_SHORT).show();
            }
        });
        cardfacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(LoginSelectActivity.this, "Facebook sign-in is not available here", Toast.LENGTH_SHORT).show();
            }
        });
        txtprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginSelectActivity.this, PolicyActivity.class));
            }
        });
    }

    private void login(final String phone, final String pass) {
        btnlogin.setEnabled(false);
        String URL = Constants.getBaseURL() + "User/login.php";
        StringRequest postRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        btnlogin.setEnabled(true);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // An error value of false means the credentials matched, and the
                            // account data sits under "records".
                            if (!jsonObject.getBoolean("error")) {
                                JSONObject object = jsonObject.getJSONObject("records");
                                // A blocked account gets only a toast. Nothing is stored and the
                                // screen stays open.
                                if (object.getString("type").equals("block")) {
                                    Toast.makeText(LoginSelectActivity.this, getString(R.string.YourAccountisBlock), Toast.LENGTH_SHORT).show();
                                } else {
                                    // The live app id and token URL are read from the top level of
                                    // the answer, not from records.
                                    Constants.liveappid = jsonObject.getString("appid");
                                    Constants.livetokenurl = jsonObject.getString("token");
                                    Constants.Stream_TYPE = object.getString("status");
                                    // coin arrives as a string and is parsed to a long, while
                                    // level and limit are read as numbers. The last argument is
                                    // passed as false.
                                    Constants.user = new User(object.getString("id"), object.getString("firstname"), object.getString("lastname"), object.getString("image"), object.getString("thumb"), object.getString("email"), object.getString("gender"), object.getString("diamonds"), Long.parseLong(object.getString("coin")), object.getString("uniqid"), object.getString("type"), object.getString("country"), object.getString("onlinestatus"), object.getString("uid"), object.getLong("level"), object.getLong("limit"), false);
                                    // An empty admintype is stored as "test", so admintag holds a
                                    // non-empty value after a successful login.
                                    Constants.admintag = object.getString("admintype").equals("") ? "test" : object.getString("admintype");

                                    // Both keys are written through one editor and saved by a
                                    // single apply.
                                    SharedPreferences.Editor editor = getSharedPreferences("bico", Context.MODE_PRIVATE).edit();
                                    editor.putString("uid", object.getString("uid"));
                                    editor.putString("apikey", object.getString("apikey")).apply();

                                    // finish removes the login screen, so pressing Back from the
                                    // dashboard does not return here.
                                    startActivity(new Intent(LoginSelectActivity.this, DashboardActivity.class));
                                    finish();
                                }
                            } else {
                                // Every answer with error set to true is reported as a wrong phone
                                // number or password.
                                Toast.makeText(LoginSelectActivity.this, getString(R.string.WrongUsernameorPassword), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(LoginSelectActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        btnlogin.setEnabled(true);
                        if (error != null) {
                            Log.e("error", "" + error.getLocalizedMessage());
                        }
                        // Unlike the error listeners in the other screens, this one also shows the
                        // failure to the user.
                        Toast.makeText(LoginSelectActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // The header value comes from Constants.getKey and is attached to every attempt of
                // this request.
                headers.put("Apikey", Constants.getKey());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The password is sent exactly as typed, without trimming, as a form field in the
                // POST body.
                params.put("phone", phone);
                params.put("password", pass);
                return params;
            }
        };
        // Uses a 20-second timeout and one retry. A backoff multiplier of 1.0 gives the second
        // attempt the same 20 seconds.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        MySingleton.getInstance(this).addToRequestQueue(postRequest);
    }
}
