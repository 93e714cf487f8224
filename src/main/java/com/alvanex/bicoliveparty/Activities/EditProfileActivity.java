/*
 * Loads the current name, ID and thumbnail from Constants.user, lets the user crop a new square
 * picture, and posts the name and picture to the server. A tap on the picture starts the cropper,
 * whose result comes back in onActivityResult; that method shows the bitmap and stores it as a
 * Base64 string in imgpath. The done button checks the name and calls update, which sends uid,
 * name and imgpath. On a success answer it copies the new values into Constants.user and closes
 * the screen.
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
import android.widget.EditText;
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
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the user's name and profile picture; "done" saves them and updates Constants.user.
 */
public class EditProfileActivity extends AppCompatActivity {

    CircleImageView img;
    TextView imgdone, txtuniquid;
    EditText txtfullname;
    /**
     * Only onActivityResult sets this, so a cancelled crop or a failed read leaves the previous
     * value in place.
     */
    String imgpath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        img = findViewById(R.id.img);
        imgdone = findViewById(R.id.imgdone);
        txtfullname = findViewById(R.id.txtfullname);
        txtuniquid = findViewById(R.id.txtuniquid);

        txtfullname.setText(Constants.user.getFirstname());
        txtuniquid.setText("ID : " + Constants.user.getUniqid());
        // Picasso shows the logo while the thumbnail loads and again if loading fails.
        Picasso.get().load(Constants.user.getThumb()).placeholder(R.drawable.logo).error(R.drawable.logo).into(img);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The crop is square and resized to exactly 350 by 350 pixels. The cropper returns
                // to this activity through onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(1, 1)
                        .setRequestedSize(350, 350, CropImageView.RequestSizeOptions.RESIZE_EXACT)
                        .start(EditProfileActivity.this);
            }
        });
        imgdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed name is checked, so a name made of spaces counts as empty. The
                // picture is optional.
                if (txtfullname.getText().toString().trim().equals("")) {
                    Toast.makeText(EditProfileActivity.this, getString(R.string.Fillallthefields), Toast.LENGTH_SHORT).show();
                } else {
                    update();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled crops and results from other requests skip this block, so the preview and
        // imgpath stay as they were.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri resultUri = CropImage.getActivityResult(data).getUriContent();
            // If the bitmap cannot be read, the IOException is swallowed and neither the preview
            // nor imgpath changes.
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                img.setImageBitmap(bitmap);
                // The image is encoded once here rather than when the request is sent, so
                // getParams only reads the finished string.
                imgpath = encodeTobase64(bitmap);
            } catch (IOException ignored) {
            }
        }
    }

    public String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The JPEG is written at quality 100. Base64.DEFAULT breaks the output into lines, and the
        // whole string is sent as a single form field.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    // "photo" is "" when the picture is unchanged; the answer's "image" and "thumb" are the user's.
    public void update() {
        // The button stays disabled until one of the two listeners runs, which blocks a second
        // submit while a request is pending.
        imgdone.setEnabled(false);
        Toast.makeText(this, getString(R.string.Updating), Toast.LENGTH_SHORT).show();
        String url = Constants.getBaseURL() + "User/updateprofile.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                imgdone.setEnabled(true);
                try {
                    JSONObject object = new JSONObject(response);
                    if (!object.getBoolean("error")) {
                        // The name is read from the field again here. Constants.user changes only
                        // after the server reports no error.
                        Constants.user.setFirstname(txtfullname.getText().toString().trim());
                        Constants.user.setPhoto(object.getString("image"));
                        Constants.user.setThumb(object.getString("thumb"));
                        Toast.makeText(EditProfileActivity.this, getString(R.string.ProfileUpdateSuccessfully), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(EditProfileActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(EditProfileActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only re-enables the button and logs the error. The user sees
                // no message.
                imgdone.setEnabled(true);
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // getParams runs when Volley builds the request body, so uid comes from the "bico"
                // preferences that login writes. It defaults to "" if the key is absent.
                params.put("uid", getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                params.put("firstname", txtfullname.getText().toString().trim());
                params.put("photo", imgpath);
                return params;
            }
        };
        // Uses a 20-second timeout, longer than the 5 seconds the list screens use, with Volley's
        // default retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
