/*
 * Two buttons each start another screen on top of this one, which stays in the back stack, so
 * leaving those screens lands here again. Back does not simply close this screen: it launches the
 * exit screen and finishes this one.
 */
package com.cyvanex.serchatvideoguide.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.sdkad.ExitActivity;

/**
 * The hub the sdkad screens return to: Home opens Act_HomeMain, Short videos opens Act_Shortmod.
 * Back opens ExitActivity.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);

        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No finish here, so the hub stays underneath Act_HomeMain and is shown again when
                // that screen closes.
                startActivity(new Intent(StartActivity.this, Act_HomeMain.class));
            }
        });

        findViewById(R.id.btn_short_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, Act_Shortmod.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Starting ExitActivity before finish keeps the app's task alive while the hub is removed,
        // so backing out of the exit screen does not return here.
        startActivity(new Intent(StartActivity.this, ExitActivity.class));
        finish();
    }
}
