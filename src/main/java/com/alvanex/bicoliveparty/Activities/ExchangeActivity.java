/*
 * Shows the user's diamond and coin balances from Constants.user, previews how many coins the
 * typed diamond count would give, and sends the exchange to the server. The text watcher and the
 * button both read the typed amount through getamount. The button also checks the amount against
 * the stored diamond balance before calling exchange. On a success answer the balance held in
 * Constants.user is adjusted at the same rate and redrawn by setbalance, with no refetch from the
 * server.
 */
package com.alvanex.bicoliveparty.Activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exchanges diamonds for coins at two coins a diamond, the rate IncomeActivity shows.
 */
public class ExchangeActivity extends AppCompatActivity {

    TextView txtname, txtdimond, txtcoin, txttarget;
    EditText txtsrc;
    Button btnexchange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);

        txtname = findViewById(R.id.txtname);
        txtdimond = findViewById(R.id.txtdimond);
        txtcoin = findViewById(R.id.txtcoin);
        txtsrc = findViewById(R.id.txtsrc);
        txttarget = findViewById(R.id.txttarget);
        btnexchange = findViewById(R.id.btnexchange);

        txtname.setText(Constants.user.getFirstname());
        // Diamonds are held as a String and coins as a long, which is why the two are set on their
        // views in different ways.
        setbalance();

        txtsrc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. For example, typing 15 shows 30, and text that does not
                // parse shows 0.
                txttarget.setText("" + getamount() * 2);
            }
        });
        btnexchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long amount = getamount();
                // Zero, negative, empty and non-numeric input all end up here, because getamount
                // turns every parse failure into 0.
                if (amount <= 0) {
                    Toast.makeText(ExchangeActivity.this, getString(R.string.Fillallthefields), Toast.LENGTH_SHORT).show();
                } else if (amount > Long.parseLong(Constants.user.getDiamonds())) {
                    Toast.makeText(ExchangeActivity.this, "Not enough diamonds", Toast.LENGTH_SHORT).show();
                } else {
                    exchange(amount);
                }
            }
        });
    }

    long getamount() {
        try {
            // Long.parseLong rejects empty text, letters, decimals and values outside the long
            // range. Each of these becomes 0 in the catch.
            return Long.parseLong(txtsrc.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    void setbalance() {
        txtdimond.setText(Constants.user.getDiamonds());
        txtcoin.setText("" + Constants.user.getCoin());
    }

    public void exchange(final long amount) {
        btnexchange.setEnabled(false);
        // The uid and the amount go in the query string of a GET request.
        String url = Constants.getBaseURL() + "Exchange/createexchange.php?uid=" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "") + "&diamonds=" + amount;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                btnexchange.setEnabled(true);
                try {
                    JSONObject object = new JSONObject(response);
                    if (!object.getBoolean("error")) {
                        // Mirrors the exchange on the device. With 100 diamonds and 10 coins,
                        // exchanging 30 leaves 70 diamonds and 70 coins.
                        Constants.user.setDiamonds("" + (Long.parseLong(Constants.user.getDiamonds()) - amount));
                        Constants.user.setCoin(Constants.user.getCoin() + amount * 2);
                        setbalance();
                        // Clearing the field fires the text watcher, which resets the preview to
                        // 0.
                        txtsrc.setText("");
                        Toast.makeText(ExchangeActivity.this, getString(R.string.ExchangeSuccessfully), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ExchangeActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(ExchangeActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                btnexchange.setEnabled(true);
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        });
        // With zero retries, Volley does not resend an exchange that times out, so the 20-second
        // timeout applies only once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
