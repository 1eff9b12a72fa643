/*
 * Inflates guide_activity and fills its tvGuide view once, in onCreate, from the launching intent;
 * nothing on the screen changes after that.
 */
package com.cyvanex.serchatvideoguide.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvanex.serchatvideoguide.R;

/**
 * Shows the guide text that Act_GuideHome passes as "str".
 */
public class Act_GuideSharechat extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);

        TextView tvGuide = findViewById(R.id.tvGuide);
        // getStringExtra gives null when the extra is absent, and TextView treats a null text as
        // empty, so the screen then shows a blank view.
        tvGuide.setText(getIntent().getStringExtra("str"));
    }
}
