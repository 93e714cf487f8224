// Stand-in for ImageSlider (library not served here): shows the current slide with Picasso and steps on a timer.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.denzcoskun.imageslider.models.SlideModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Unlike the library, which puts the slides in a swipeable pager with indicator dots, this stub
 * shows one slide at a time in a single ImageView and can't be swiped.
 */
public class ImageSlider extends FrameLayout {
    private final ImageView image;
    private List<SlideModel> images;
    private int current;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<SlideModel> imageList) {
        images = imageList;
        show(0);
    }

    public void startSliding(long changeablePeriod) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                show(current + 1);
                postDelayed(this, changeablePeriod);
            }
        }, changeablePeriod);
    }

    private void show(int index) {
        current = index % images.size();
        SlideModel slide = images.get(current);
        image.setScaleType(ImageView.ScaleType.valueOf(slide.scaleType.name()));
        Picasso.get().load(slide.imageUrl).into(image);
    }
}
