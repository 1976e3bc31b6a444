package com.zh.pocket;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/** An app's activity under a Material 3 theme, with one container for views and ads. */
public class TestActivity extends AppCompatActivity {
    public FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the Material theme applies to everything this activity
        // inflates.
        setTheme(com.google.android.material.R.style.Theme_Material3_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
    }
}
