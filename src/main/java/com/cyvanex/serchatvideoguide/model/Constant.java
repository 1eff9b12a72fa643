package com.cyvanex.serchatvideoguide.model;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cyvanex.serchatvideoguide.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * The short videos' shared state: the feed read so far, the liked videos, and the download
 * progress dialog.
 */
public class Constant {
    // Page N of the feed is FEED + N + ".json"; tests and the start command reach it through the stub server (stubs/).
    static final String FEED = "http://videos.example/feed/page";
    private static final Type LIST = new TypeToken<ArrayList<video_infomodel>>() {
    }.getType();
    private static Constant instance;

    public static ArrayList<video_infomodel> videolist = new ArrayList<>();
    public static ArrayList<video_infomodel> Likevideolist = new ArrayList<>();
    // The next page of the feed to fetch; an empty page sets isincreament false and fetching stops.
    public static int count = 0;
    public static boolean isincreament = true;
    public static boolean ishot = false;

    public TextView text;
    private Dialog dialog;

    public interface MyCallback {
        void callbackCall(boolean error);
    }

    public static Constant getInstance() {
        if (instance == null) {
            instance = new Constant();
        }
        return instance;
    }

    /**
     * Fetches page count of the feed on a thread, then on the main thread appends it to videolist,
     * advances count and calls back. Does nothing once the feed has ended.
     */
    public static void getvideo(MyCallback callback) {
        if (!isincreament) {
            return;
        }
        int page = count;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<video_infomodel> videos = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(FEED + page + ".json").openConnection();
                try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    videos = new Gson().fromJson(reader, LIST);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList<video_infomodel> result = videos;
            main.post(() -> {
                if (result != null) {
                    videolist.addAll(result);
                    count = page + 1;
                    isincreament = !result.isEmpty();
                }
                callback.callbackCall(result == null);
            });
        }).start();
    }

    public static void getlikevideo(Context context) {
        ArrayList<video_infomodel> saved = new Gson().fromJson(prefs(context).getString("videos", "[]"), LIST);
        Likevideolist.clear();
        Likevideolist.addAll(saved);
    }

    /** Likes the video, or unlikes it when liked; saves the list and returns true when now liked. */
    public boolean addlikevideo(video_infomodel video, Activity activity) {
        boolean liked = !Likevideolist.removeIf(v -> v.videourl.equals(video.videourl));
        if (liked) {
            Likevideolist.add(video);
        }
        prefs(activity).edit().putString("videos", new Gson().toJson(Likevideolist)).apply();
        return liked;
    }

    public boolean islike(video_infomodel video, Activity activity) {
        for (video_infomodel v : Likevideolist) {
            if (v.videourl.equals(video.videourl)) {
                return true;
            }
        }
        return false;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("likevideo", Context.MODE_PRIVATE);
    }

    public static void requestPermission(Activity activity) {
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, write) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{write}, 1);
        }
    }

    public void showprogress(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
        text = dialog.findViewById(R.id.text);
        dialog.show();
    }

    public void hideprogress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
