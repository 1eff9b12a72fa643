/*
 * A launcher activity: a Volley GET goes to the URL in the ad_config_url string, and Gson turns
 * the reply into SdkMainModel. The config's apps go into the static appList, which the Skip and
 * Exit grids read afterwards. Either path ends in open, which starts the next screen and finishes
 * this one.
 */
package com.cyvanex.serchatvideoguide.sdkad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cyvanex.serchatvideoguide.Activities.StartActivity;
import com.cyvanex.serchatvideoguide.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher. Asks the ad server for its config, keeps its apps in appList and opens SkipActivity;
 * when the request fails, or its answer can't be read, it opens StartActivity instead.
 */
public class AppController extends Activity {

    /**
     * Shared across screens and kept for the life of the process; tests clear it between runs.
     */
    public static List<AccountwiseApp> appList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StringRequest request = new StringRequest(Request.Method.GET, getString(R.string.ad_config_url), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                SdkMainModel model;
                try {
                    model = new Gson().fromJson(response, SdkMainModel.class);
                } catch (JsonParseException e) {
                    open(StartActivity.class);
                    return;
                }
                // Cleared before filling so that a second launch does not append the same apps
                // again.
                appList.clear();
                // Gson returns null for an empty reply, and a config may leave out its app list.
                // In both cases the list stays empty and Skip still opens.
                if (model != null && model.getAccountwiseApp() != null) {
                    appList.addAll(model.getAccountwiseApp());
                }
                open(SkipActivity.class);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                open(StartActivity.class);
            }
        });
        // Volley delivers both listeners on the main thread, so open runs there.
        Volley.newRequestQueue(this).add(request);
    }

    private void open(Class<?> next) {
        startActivity(new Intent(AppController.this, next));
        // Finishing keeps the launcher out of the back stack.
        finish();
    }
}
