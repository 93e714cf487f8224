/*
 * Shows the user's six album photos loaded from the server and lets any one of them be replaced.
 * Tapping a card records its slot and opens a square cropper. The crop result is shown in that
 * slot's ImageView, encoded as Base64 JPEG into imgpath, and posted with the slot number. The slot
 * field links the tap to the crop result, and it survives recreation through the saved instance
 * state. After a successful upload, the cached copy of that slot's thumbnail is dropped so the new
 * picture is fetched.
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
import android.widget.ImageView;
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
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's six album photos, the ones ProfileFragment shows from images/album/<uid><n>_thumb.png.
 * Tapping a card picks a photo for that slot and uploads it.
 */
public class AlbumActivity extends AppCompatActivity {

    /**
     * These run parallel to imgs and images: index i is slot i + 1, so cards[0] opens slot 1.
     */
    int[] cards = {R.id.cardimg, R.id.cardimg1, R.id.cardimg2, R.id.cardimg3, R.id.cardimg4, R.id.cardimg5};
    int[] imgs = {R.id.img, R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5};
    /**
     * Filled in onCreate; onActivityResult indexes it with slot - 1.
     */
    ImageView[] images = new ImageView[6];
    // slot being replaced, 1 to 6
    int slot;
    /**
     * Base64 of the last cropped picture, read by upload's getParams when Volley builds the
     * request body.
     */
    String imgpath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        // The cropper runs as a separate activity, so this one may be recreated before its result
        // arrives; restoring slot keeps the result aimed at the tapped card.
        if (savedInstanceState != null) {
            slot = savedInstanceState.getInt("slot", slot);
        }

        // Both the thumbnail addresses and the upload use this uid.
        String uid = getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "");
        for (int i = 0; i < 6; i++) {
            // Copied to a final local so each listener keeps its own slot number.
            final int n = i + 1;
            images[i] = findViewById(imgs[i]);
            // Both caches are bypassed so a freshly uploaded photo shows instead of an old copy; a
            // missing photo falls back to the logo.
            Picasso.get().load(Constants.getBaseURL() + "images/album/" + uid + n + "_thumb.png").networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(R.drawable.logo).error(R.drawable.logo).into(images[i]);
            findViewById(cards[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slot = n;
                    // Crops to an exact 350 by 350 square; the result returns through
                    // onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity()
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(1, 1)
                            .setRequestedSize(350, 350, CropImageView.RequestSizeOptions.RESIZE_EXACT)
                            .start(AlbumActivity.this);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled crops and other request codes are ignored, leaving the slot's picture as it
        // was.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri resultUri = CropImage.getActivityResult(data).getUriContent();
            // If reading the bitmap throws, nothing is shown and nothing is sent.
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                // Slot 3, for example, updates images[2].
                images[slot - 1].setImageBitmap(bitmap);
                imgpath = encodeTobase64(bitmap);
                upload(slot);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("slot", slot);
    }

    public String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 gives the largest JPEG; Base64.DEFAULT wraps the text into lines.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    public void upload(final int n) {
        Toast.makeText(this, getString(R.string.Uploading), Toast.LENGTH_SHORT).show();
        String url = Constants.getBaseURL() + "Album/addalbum.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Success is the boolean error being false; a reply without that key lands in
                    // the JSONException toast.
                    if (!object.getBoolean("error")) {
                        // the profile's slider shows this slot from the same address: drop the old picture kept for it
                        Picasso.get().invalidate(Constants.getBaseURL() + "images/album/" + getSharedPreferences("bico", MODE_PRIVATE).getString("uid", "") + n + "_thumb.png");
                        Toast.makeText(AlbumActivity.this, getString(R.string.SuccessfullyDone), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AlbumActivity.this, getString(R.string.Processingfailed), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(AlbumActivity.this, "Json" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure is only logged, and no toast reports it.
                if (error != null) {
                    Log.e("error", "" + error.getLocalizedMessage());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("uid", getSharedPreferences("bico", MODE_PRIVATE).getString("uid", ""));
                // The slot number is sent as text, for example "4".
                params.put("no", "" + n);
                params.put("photo", imgpath);
                return params;
            }
        };
        // 20-second timeout per attempt, with Volley's default retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
