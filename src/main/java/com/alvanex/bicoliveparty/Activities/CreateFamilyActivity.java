/*
 * Provides one form for both creating and editing a family. In edit mode, the fields are filled
 * from the passed Family and the contact fields are hidden. In both modes, a tap on either picture
 * opens a square cropper whose result is kept as Base64 in imgpath. Submit checks the fields in
 * order and then posts them to the create or update endpoint. The button stays disabled until the
 * server answers, and the screen closes on success.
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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.alvanex.bicoliveparty.Modal.Constants;
import com.alvanex.bicoliveparty.Modal.Family;
import com.alvanex.bicoliveparty.Modal.MySingleton;
import com.alvanex.bicoliveparty.R;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.hbb20.CountryCodePicker;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a family, or with "isupdate" edits the family passed as "obj". The contact fields in
 * lrnuserinfo are asked only on creation.
 */
public class CreateFamilyActivity extends AppCompatActivity {

    EditText txttitle, txtbio, txtemail, txtnbr;
    CountryCodePicker countrpicker;
    CircleImageView imgselected;
    ImageView img;
    LinearLayout lrnuserinfo;
    Button btnsubmit;
    /**
     * Read once in onCreate; it decides the layout, the checks and the endpoint.
     */
    boolean isupdate;
    /**
     * Null when creating; only read while isupdate is true.
     */
    Family family;
    /**
     * Stays empty until a crop succeeds; creation refuses to submit while it is empty.
     */
    String imgpath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_family);

        isupdate = getIntent().getBooleanExtra("isupdate", false);
        // An edit launch must pass the Family as "obj", because the prefill below dereferences it.
        family = (Family) getIntent().getSerializableExtra("obj");

        txttitle = findViewById(R.id.txttitle);
        txtbio = findViewById(R.id.txtbio);
        txtemail = findViewById(R.id.txtemail);
        txtnbr = findViewById(R.id.txtnbr);
        countrpicker = findViewById(R.id.countrpicker);
        imgselected = findViewById(R.id.imgselected);
        img = findViewById(R.id.img);
        lrnuserinfo = findViewById(R.id.lrnuserinfo);
        btnsubmit = findViewById(R.id.btnsubmit);

        if (isupdate) {
            lrnuserinfo.setVisibility(View.GONE);
            txttitle.setText(family.getName());
            txtbio.setText(family.getBio());
            // The stored country is a name code, the same form getSelectedCountryNameCode returns
            // on submit.
            countrpicker.setCountryForNameCode(family.getCountry());
            // The existing picture is displayed but imgpath stays empty, so an untouched picture
            // is not re-sent.
            Picasso.get().load(family.getPic()).placeholder(R.drawable.logo).error(R.drawable.logo).into(imgselected);
            btnsubmit.setText(getString(R.string.Update));
        }

        // Shared by the round picture and the plain image, so either one opens the same 350 by 350
        // square crop.
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(1, 1)
                        .setRequestedSize(350, 350, CropImageView.RequestSizeOptions.RESIZE_EXACT)
                        .start(CreateFamilyActivity.this);
            }
        };
        imgselected.setOnClickListener(pick);
        img.setOnClickListener(pick);

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: title, then bio and contact
                // fields, then picture.
                if (txttitle.getText().toString().trim().equals("")) {
                    Toast.makeText(CreateFamilyActivity.this, getString(R.string.PleaseFilltitle), Toast.LENGTH_SHORT).show();
                } else if (txtbio.getText().toString().trim().equals("") || (!isupdate && (txtemail.getText().toString().trim().equals("") || txtnbr.getText().toString().trim().equals("")))) {
                    Toast.makeText(CreateFamilyActivity.this, getString(R.string.Fillallthefields), Toast.LENGTH_SHORT).show();
                } else if (!isupdate && imgpath.equals("")) {
                    Toast.makeText(CreateFamilyActivity.this, getString(R.string.Selectprofileimg), Toast.LENGTH_SHORT).show();
                } else {
                    submit();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop leaves the previous selection and imgpath untouched.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri resultUri = CropImage.getActivityResult(data).getUriContent();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                imgselected.setImageBitmap(bitmap);
                imgpath = encodeTobase64(bitmap);
            } catch (IOException ignored) {
            }
        }
    }

    public String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 JPEG; Base64.DEFAULT inserts line breaks into the text.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    // Creation posts to createfamily.php, an update to updatefamily.php; "pic" is "" when unchanged.
    public void submit() {
        // Stays disabled until one of the two callbacks re-enables it, so a double tap sends one
        // request.
        btnsubmit.setEnabled(false);
        String url = Constants.getBaseURL() + (isupdate ? "Family/updatefamily.php" : "Family/createfamily.php");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                btnsubmit.setEnabled(true);
                try {
                    JSONObject object = new JSONObject(response);
                    // Success is the boolean error being false; a reply lacking that key shows the
                    // JSON toast and leaves the screen open.
                    if (!object.getBoolean("error")) {
                        Toast.makeText(CreateFamilyActivity.this, getString(isupdate ? R.string.SuccessfullyDone : R.string.FamilyCreatedsuccessfully), Toast.LENGTH_SHORT).show();
                        // Closes the form only on success, returning to the screen that opened it.
                        finish();
                    } else {
                        Toast.makeText(CreateFamilyActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(CreateFamilyActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                btnsubmit.setEnabled(true);
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("uid", getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                params.put("name", txttitle.getText().toString().trim());
                params.put("bio", txtbio.getText().toString().trim());
                // Sent on update too, so changing the picker changes the family's country.
                params.put("country", countrpicker.getSelectedCountryNameCode());
                params.put("pic", imgpath);
                if (isupdate) {
                    // The id selects which family is updated; email and phone are sent only on
                    // creation.
                    params.put("id", "" + family.getId());
                } else {
                    params.put("email", txtemail.getText().toString().trim());
                    params.put("phone", txtnbr.getText().toString().trim());
                }
                return params;
            }
        };
        // 20-second timeout per attempt with Volley's default retries and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
