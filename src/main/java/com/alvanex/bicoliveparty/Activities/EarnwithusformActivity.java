/*
 * Lets the user apply to earn as a host. onCreate wires up the form and at once asks the server
 * for an existing request. If one exists, showstatus hides the form and shows its status;
 * otherwise the form stays. Submitting checks every text field, the gender choice and the ID
 * image, then posts them all. On success, the screen switches to the status view using the status
 * the server returns. The submit button and progress bar are toggled around each request and reset
 * in both callbacks.
 */
package com.alvanex.bicoliveparty.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.R;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.hbb20.CountryCodePicker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to earn as a host: personal, agency and bank details with an ID card image. Once a
 * request exists, its status shows instead of the form.
 */
public class EarnwithusformActivity extends AppCompatActivity {

    EditText txtfullname, txtemail, txtwhatsappnbr, spinneragency, txtbankname, txtaccounttitle, txtaccountnumber;
    TextView txtmale, txtfemale, txtmsg;
    CountryCodePicker countrpicker;
    ImageView imgselected;
    LinearLayout lrnimg, lrnapprove;
    ScrollView scrolview;
    ProgressBar progressbar;
    Button btnsubmit;
    /**
     * Both start empty, meaning nothing chosen; the submit checks test for that.
     */
    String gender = "", imgpath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnwithusform);

        txtfullname = findViewById(R.id.txtfullname);
        txtemail = findViewById(R.id.txtemail);
        txtwhatsappnbr = findViewById(R.id.txtwhatsappnbr);
        spinneragency = findViewById(R.id.spinneragency);
        txtbankname = findViewById(R.id.txtbankname);
        txtaccounttitle = findViewById(R.id.txtaccounttitle);
        txtaccountnumber = findViewById(R.id.txtaccountnumber);
        txtmale = findViewById(R.id.txtmale);
        txtfemale = findViewById(R.id.txtfemale);
        txtmsg = findViewById(R.id.txtmsg);
        countrpicker = findViewById(R.id.countrpicker);
        imgselected = findViewById(R.id.imgselected);
        lrnimg = findViewById(R.id.lrnimg);
        lrnapprove = findViewById(R.id.lrnapprove);
        scrolview = findViewById(R.id.scrolview);
        progressbar = findViewById(R.id.progressbar);
        btnsubmit = findViewById(R.id.btnsubmit);

        // Prefills the name from Constants.user, which must already be set when this screen opens.
        txtfullname.setText(Constants.user.getFirstname());

        // The two gender buttons work as a pair: the tapped one turns yellow and the other turns
        // gray.
        txtmale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "male";
                txtmale.setBackgroundResource(R.drawable.yellowbackround);
                txtfemale.setBackgroundResource(R.drawable.graybackground);
            }
        });
        txtfemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "female";
                txtfemale.setBackgroundResource(R.drawable.yellowbackround);
                txtmale.setBackgroundResource(R.drawable.graybackground);
            }
        });
        lrnimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No aspect ratio or size is set, so the card image keeps whatever crop the user
                // draws.
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(EarnwithusformActivity.this);
            }
        });
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked in this order; the first blank field stops the submit with a single
                // toast.
                EditText[] fields = {txtfullname, txtemail, txtwhatsappnbr, spinneragency, txtbankname, txtaccounttitle, txtaccountnumber};
                for (EditText field : fields) {
                    if (field.getText().toString().trim().equals("")) {
                        Toast.makeText(EarnwithusformActivity.this, getString(R.string.Fillallthefields), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Gender is checked before the image, so a form missing both asks for gender
                // first.
                if (gender.equals("")) {
                    Toast.makeText(EarnwithusformActivity.this, getString(R.string.SelectGender), Toast.LENGTH_SHORT).show();
                } else if (imgpath.equals("")) {
                    Toast.makeText(EarnwithusformActivity.this, getString(R.string.AttachyourCNICImage), Toast.LENGTH_SHORT).show();
                } else {
                    submit();
                }
            }
        });

        // Runs while the form is already visible, so the user can type before the status reply
        // arrives and replaces the form.
        getmyrequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri resultUri = CropImage.getActivityResult(data).getUriContent();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                imgselected.setImageBitmap(bitmap);
                // If the bitmap read throws, imgpath stays empty and submit keeps asking for the
                // image.
                imgpath = encodeTobase64(bitmap);
            } catch (IOException ignored) {
            }
        }
    }

    public String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Full-quality JPEG, Base64-encoded with line breaks.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * One-way: nothing in this screen shows the form again once the status view replaces it.
     */
    void showstatus(String status) {
        scrolview.setVisibility(View.GONE);
        lrnapprove.setVisibility(View.VISIBLE);
        // The server's status string is appended after a space, unchanged.
        txtmsg.setText(getString(R.string.YourRequestStatusis) + " " + status);
    }

    // An existing request answers error false with records.status; none answers error true.
    public void getmyrequest() {
        progressbar.setVisibility(View.VISIBLE);
        String url = Constants.getBaseURL() + "EarningRequest/getmyrequest.php?uid=" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressbar.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(response);
                    // An error value of true means no request exists, and the form stays in place
                    // with no message.
                    if (!object.getBoolean("error")) {
                        showstatus(object.getJSONObject("records").getString("status"));
                    }
                } catch (JSONException e) {
                    Toast.makeText(EarnwithusformActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed lookup is only logged, so the form stays usable.
                progressbar.setVisibility(View.GONE);
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    public void submit() {
        // Stays disabled until a callback answers, so repeated taps cannot send duplicate
        // requests.
        btnsubmit.setEnabled(false);
        progressbar.setVisibility(View.VISIBLE);
        String url = Constants.getBaseURL() + "EarningRequest/createrequest.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                btnsubmit.setEnabled(true);
                progressbar.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(response);
                    if (!object.getBoolean("error")) {
                        Toast.makeText(EarnwithusformActivity.this, getString(R.string.Requestsubmittedsuccessfully), Toast.LENGTH_SHORT).show();
                        // The create reply must carry records.status as well; the form is then
                        // replaced by the status view.
                        showstatus(object.getJSONObject("records").getString("status"));
                    } else {
                        Toast.makeText(EarnwithusformActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(EarnwithusformActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                btnsubmit.setEnabled(true);
                progressbar.setVisibility(View.GONE);
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("uid", getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                params.put("name", txtfullname.getText().toString().trim());
                params.put("email", txtemail.getText().toString().trim());
                params.put("whatsapp", txtwhatsappnbr.getText().toString().trim());
                // The picker's country name code, not its dialing code.
                params.put("country", countrpicker.getSelectedCountryNameCode());
                params.put("gender", gender);
                params.put("agency", spinneragency.getText().toString().trim());
                params.put("bankname", txtbankname.getText().toString().trim());
                params.put("accountname", txtaccounttitle.getText().toString().trim());
                // The account number field is sent under the key iban.
                params.put("iban", txtaccountnumber.getText().toString().trim());
                // Base64 JPEG text of the cropped ID image.
                params.put("idcardimg", imgpath);
                return params;
            }
        };
        // 20-second timeout per attempt with Volley's default retries and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
