/*
 * A full-screen image viewer built in code without a layout: it loads the photo extra with Glide,
 * and the whole image acts as the close button.
 */
package com.video.yx;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows a user's avatar (the "photo" extra, a URL) full screen on black; a tap closes it.
 */
public class HeadImgActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        // FIT_CENTER keeps the aspect ratio, so the black background shows as bars on the shorter
        // sides.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String photo = getIntent().getStringExtra("photo");
        // With no photo the screen stays black and still closes on a tap.
        if (photo != null && !photo.isEmpty()) Glide.with(this).load(photo).into(imageView);
    }
}
