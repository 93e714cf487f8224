/*
 * Shows one image full-screen, loaded with Picasso from the image extra, with an optional title
 * from the titlte extra.
 */
package com.alvanex.bicoliveparty.Activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvanex.bicoliveparty.R;
import com.squareup.picasso.Picasso;

public class ImageViewActivity extends AppCompatActivity {
    private String imgPath,my_title;
    private ImageView imageView;
    private TextView title;
    /**
     * Public with a View parameter, the signature a layout onClick attribute needs to close the
     * screen.
     */
    public void finsishthis(View view) {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        imageView=findViewById(R.id.img);
        title=findViewById(R.id.txttitle);
        imgPath=getIntent().getStringExtra("image");
        my_title=getIntent().getStringExtra("titlte");
        // TextUtils.isEmpty covers both a missing and an empty title, leaving the layout's own
        // text in place.
        if (!TextUtils.isEmpty(my_title)){
            title.setText(my_title);
        }

        // If loading fails, the app logo is shown instead.
        Picasso.get().load(imgPath).error(R.drawable.logo).into(imageView);
    }

}
