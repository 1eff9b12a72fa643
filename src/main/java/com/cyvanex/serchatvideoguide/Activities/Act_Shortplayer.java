/*
 * Plays short videos one full screen page at a time, from either the shared feed list or the liked
 * list, depending on whether the launching intent carries the "islikevideo" extra. The vertical
 * paging layout manager reports page changes to a listener. That listener starts the video on the
 * first attached child view, stops the outgoing one and records currentpos. The like, download and
 * share buttons all act on the video at currentpos. Downloads run on an AsyncTask that writes to
 * external storage, then save or share the file through FileProvider. Binding the last item in
 * feed mode fetches more videos.
 */
package com.cyvanex.serchatvideoguide.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.model.Constant;
import com.cyvanex.serchatvideoguide.model.video_infomodel;
import com.cyvanex.serchatvideoguide.viewpager.LayoutManager_ViewPager;
import com.cyvanex.serchatvideoguide.viewpager.OnViewPager_Listener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class Act_Shortplayer extends AppCompatActivity {

    private static final String TAG = "ViewPagerActivity";
    private RecyclerView mRecyclerView;
    private LayoutManager_ViewPager mLayoutManager;
    public MyAdapter mAdapter;
    RelativeLayout progressBar;
    ImageView img_like, img_Share, img_Download, img_Whatsapp, img_Facebook, img_Instagram;
    Activity activity;
    /**
     * Index of the page last reported by onPageSelected. The like, download and share handlers
     * read it when clicked, so they always act on the page on screen.
     */
    int currentpos = 0;
    Intent intent;
    /**
     * Holds a reference to a list in Constant, not a copy. Shuffling or fetching changes what
     * every screen using that list sees.
     */
    public ArrayList<video_infomodel> videolist = new ArrayList<>();
    LinearLayout trend, popular;
    /**
     * Assigned in each ViewHolder constructor, so it holds the VideoView of the most recently
     * created holder. onPause and onResume act on that view.
     */
    VideoView videoView;
    /**
     * Set by DownloadFile before writing, then read after the download to scan and share the file.
     */
    File videoFile;

    /**
     * Runs when the last item is bound. After a fetch it re-reads Constant.videolist and
     * refreshes the pager; when the fetch failed the list and pager stay as they are.
     */
    public void getmorevideo() {
        Constant.getvideo(new Constant.MyCallback() {
            @Override
            public void callbackCall(boolean error) {
                if (error) return;
                videolist = Constant.videolist;
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);

        activity = this;

        LinearLayout btn_likevideo = findViewById(R.id.btn_likevideo);
        LinearLayout Llbottom = findViewById(R.id.Llbottom);
        img_like = findViewById(R.id.img_like);

        trend = findViewById(R.id.trend);
        popular = findViewById(R.id.popular);

        intent = getIntent();
        // Only the presence of the extra matters, not its value. In liked mode the list entry
        // button, the like icon and the bottom bar are hidden.
        if(intent.hasExtra("islikevideo")){
            videolist = Constant.Likevideolist;
            btn_likevideo.setVisibility(View.GONE);
            img_like.setVisibility(View.GONE);
            Llbottom.setVisibility(View.GONE);
        }else {
            videolist = Constant.videolist;
        }

        // Opens another instance of this same activity in liked mode, but only when at least one
        // video has been liked.
        btn_likevideo.setOnClickListener(v -> {
            if (Constant.Likevideolist.size() > 0) {
                Intent intent = new Intent(Act_Shortplayer.this, Act_Shortplayer.class);
                intent.putExtra("islikevideo", "");
                startActivity(intent);
            } else {
                Toast.makeText(this, "No Videos found", Toast.LENGTH_SHORT).show();
            }
        });

        // Asks for permissions before the views are set up.
        Constant.requestPermission(activity);

        initView();
        initListener();

        // The grid screen passes the tapped index as "position"; when it is absent the pager
        // starts at 0.
        try {
            int position = getIntent().getIntExtra("position", 0);
            mRecyclerView.scrollToPosition(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {

        mRecyclerView = findViewById(R.id.recycler);
        // Paging layout manager whose listener (set in initListener) drives playback and the
        // currentpos updates.
        mLayoutManager = new LayoutManager_ViewPager(this, OrientationHelper.VERTICAL);
        mAdapter = new MyAdapter();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        progressBar = findViewById(R.id.progress);
        img_Share = findViewById(R.id.img_Share);
        img_Download = findViewById(R.id.img_Download);
        img_Whatsapp = findViewById(R.id.img_Whatsapp);
        img_Facebook = findViewById(R.id.img_Facebook);
        img_Instagram = findViewById(R.id.img_Instagram);
        // The icon follows the boolean that addlikevideo returns for the current page's video:
        // true shows the liked icon, false the unliked one.
        img_like.setOnClickListener(v -> {
            if (Constant.getInstance().addlikevideo(videolist.get(currentpos), activity)) {
                img_like.setImageResource(R.drawable.ic_like);
            } else {
                img_like.setImageResource(R.drawable.ic_unlike);
            }
        });

        // Both tabs do the same thing: they reorder the current list at random.
        trend.setOnClickListener(v -> {
            randomvideo();
        });
        popular.setOnClickListener(v -> {
            randomvideo();
        });
    }


    public void randomvideo() {
        // Shuffles in place. Because videolist aliases a Constant list, the new order is also what
        // the grid screen shows.
        Collections.shuffle(videolist);
        mAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        // Callbacks from the paging layout manager. They are the only place playback starts or
        // stops during scrolling.
        mLayoutManager.setOnViewPagerListener(new OnViewPager_Listener() {
            @Override
            public void onInitComplete() {
                //自动播放第一条
                Log.e(TAG, "onInitComplete");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    playVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Index into the RecyclerView's attached children. Moving to the next page
                // releases child 0, moving back releases child 1.
                releaseVideo(isNext ? 0 : 1);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // The spinner stays visible until the prepared or info listener set in playVideo
                // hides it.
                progressBar.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // playVideo works on the first attached child view, which is the page now on
                    // screen.
                    playVideo(0);
                }
                // Set after playVideo rewires the buttons. This causes no problem, because those
                // handlers read currentpos only when clicked.
                currentpos = position;
                // Refreshes the like icon for the newly selected video, so it does not keep the
                // previous page's state.
                if (Constant.getInstance().islike(videolist.get(position), activity)) {
                    img_like.setImageResource(R.drawable.ic_like);
                } else {
                    img_like.setImageResource(R.drawable.ic_unlike);
                }
            }
        });
    }

    /**
     * Starts the first attached child's VideoView and hooks its listeners. It also rebinds the
     * download and share buttons on every call, replacing the listeners from the previous page.
     */
    public void playVideo(int pos) {
        View itemView = mRecyclerView.getChildAt(0);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        ImageView img_thumb = itemView.findViewById(R.id.img_thumb);
        videoView.start();
        // Fires once the media is prepared and hides the loading spinner.
        videoView.setOnPreparedListener(player -> {
            try {
                progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // On each info event it turns on looping, fades the thumbnail out over 200 ms and hides
        // the spinner. Returning false leaves the event unhandled.
        videoView.setOnInfoListener((mediaPlayer, what, extra) -> {
            mediaPlayer.setLooping(true);
            img_thumb.animate().alpha(0f).setDuration(200).start();
            try {
                progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        });
        // Decides from videoView.isPlaying(). When paused, the play icon fades in (alpha 1). When
        // resumed, it fades out.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    imgPlay.animate().alpha(1f).start();
                    videoView.pause();
                    isPlaying = false;
                } else {
                    imgPlay.animate().alpha(0f).start();
                    videoView.start();
                    isPlaying = true;
                }
            }
        });

        // The action code is 0 to save only and 1 to share. An empty package name shares through a
        // general chooser; a package name targets that app.
        img_Download.setOnClickListener(view -> {
            downloadVideo(videolist.get(currentpos).videourl, 0, "", "");
        });
        img_Share.setOnClickListener(view -> {
            downloadVideo(videolist.get(currentpos).videourl, 1, "", "");
        });
        img_Whatsapp.setOnClickListener(v -> {
            downloadVideo(videolist.get(currentpos).videourl, 1, "com.whatsapp", "Whatsapp");
        });

        img_Facebook.setOnClickListener(v -> {
            downloadVideo(videolist.get(currentpos).videourl, 1, "com.facebook.katana", "Facebook");
        });

        img_Instagram.setOnClickListener(v -> {
            downloadVideo(videolist.get(currentpos).videourl, 1, "com.instagram.android", "Instagram");
        });
    }

    /**
     * Stops the given child's playback, shows its thumbnail again and hides the play icon, so the
     * page looks unplayed when it scrolls back.
     */
    public void releaseVideo(int index) {
        View itemView = mRecyclerView.getChildAt(index);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView img_thumb = itemView.findViewById(R.id.img_thumb);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        videoView.stopPlayback();
        img_thumb.animate().alpha(1f).start();
        imgPlay.animate().alpha(0f).start();
    }

    /**
     * The action is passed as a string because all the AsyncTask parameters are Strings. Their
     * order is URL, action, package, app name, and doInBackground reads them in that order.
     */
    public void downloadVideo(String videoUrl, int action, String packagename, String appname) {
        Constant.getInstance().showprogress(this);
        new DownloadFile().execute(videoUrl, String.valueOf(action), packagename, appname);
    }

    /**
     * Needs videoFile from a finished download. The file is exposed through
     * FileProvider under the authority of the package name plus ".provider". If the target app is
     * absent, only a toast is shown.
     */
    public void shareVideoToApp(String packagename, String appname) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        Uri videoUri = FileProvider.getUriForFile(activity,getPackageName() + ".provider", videoFile);
        intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, videoUri);
        intent.setType("video/mp4");

        if(isPackageInstalled(packagename, activity)){
            intent.setPackage(packagename);
            startActivity(Intent.createChooser(intent,"Share Video"));
        } else{
            Toast.makeText(getApplicationContext(), "Please Install "+appname, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, which maps to
     * false.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Each bind loads the thumbnail with Glide and sets the video URI without starting it.
     * Playback begins only when playVideo runs for the page on screen.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_pager, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
            Glide.with(activity).load(videolist.get(position).thumbnail_original).into(viewHolder.img_thumb);
            ((VideoView) viewHolder.itemView.findViewById(R.id.video_view)).setVideoURI(Uri.parse(videolist.get(position).videourl));
            try {
                // Liked mode never fetches more. In feed mode, binding the last index (size minus
                // 1) triggers getmorevideo.
                if(!intent.hasExtra("islikevideo")) {
                    if (position == getItemCount() - 1) {
                        getmorevideo();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return videolist.size();
        }

        /**
         * Besides its own views, the constructor overwrites the activity's videoView field.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img_thumb, img_play;
            RelativeLayout rootView;

            public ViewHolder(View itemView) {
                super(itemView);
                img_thumb = itemView.findViewById(R.id.img_thumb);
                videoView = itemView.findViewById(R.id.video_view);
                img_play = itemView.findViewById(R.id.img_play);
                rootView = itemView.findViewById(R.id.root_view);
            }
        }
    }


    /**
     * Downloads the video into "Funny video" on external storage, then saves or shares it
     * according to the action. Any exception ends the download, and doInBackground returns it, so
     * onPostExecute says the download failed and neither reports a save nor shares.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {
        /**
         * Filled in doInBackground and read in onPostExecute, which runs after it.
         */
        String action, packagename, appname;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Parameter order matches the execute call in downloadVideo: URL, action, package
                // name, app name.
                URL url = new URL(strings[0]);
                action = strings[1];
                packagename = strings[2];
                appname = strings[3];
                URLConnection connection = url.openConnection();
                connection.connect();
                // This connection supplies only the content length. The bytes come from a separate
                // stream opened by url.openStream below.
                int fileLength = connection.getContentLength();
                // The file name has one second resolution. Two downloads in the same second get
                // the same name, and FileOutputStream overwrites the earlier file.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                InputStream input = new BufferedInputStream(url.openStream());
                File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "Funny video" + File.separator);
                // The return value is ignored. If the folder already exists, nothing changes.
                folder.mkdirs();
                // A field rather than a local, because onPostExecute and shareVideoToApp read
                // it after the download.
                videoFile = new File(folder, timeStamp + ".mp4");
                // Try-with-resources on an existing effectively final variable closes both the
                // input and the output streams, even when the copy throws.
                try (input; FileOutputStream output = new FileOutputStream(videoFile)) {
                    // Copies in 1024 byte chunks. Progress is published only when the loop has a
                    // known length.
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // Percentage is bytes read times 100 divided by content length; for
                        // example, 512000 of 1024000 bytes gives 50. An unknown length (-1) shows
                        // no percentage.
                        if (fileLength > 0) publishProgress("" + (int) (total * 100 / fileLength));
                        output.write(data, 0, count);
                    }
                    output.flush();
                }

            } catch (Exception e) {
                // A non-null return marks failure. null, returned below, marks success.
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Writes into the shared progress dialog's text view, so showprogress must already
            // have run, which downloadVideo ensures.
            Constant.getInstance().text.setText(values[0] + " %");
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Closes the progress dialog on both the success path and the failure path.
            Constant.getInstance().hideprogress();
            if (s != null) {
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Asks the media scanner to index the new file so other apps can find it. The
                // completion callback does nothing.
                MediaScannerConnection.scanFile(activity, new String[]{videoFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });

                // "0" only reports where the file went. "1" shares it.
                if (action.equals("0")) {
                    Toast.makeText(activity, "Image save at:" + videoFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } else if (action.equals("1")) {
                    // An empty package name opens a general chooser. Otherwise shareVideoToApp
                    // targets the named app, or shows a toast if it is missing.
                    if(packagename.equals("")){
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("video/mp4");
                        // Uses the same ".provider" authority as shareVideoToApp to expose the
                        // file as a content URI.
                        Uri videoUri = FileProvider.getUriForFile(activity,getPackageName() + ".provider", videoFile);
                        share.putExtra(Intent.EXTRA_STREAM, videoUri);
                        share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(share, "Share Video"));
                    } else{
                        shareVideoToApp(packagename,appname);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Before any holder exists, videoView is null; the exception is caught and nothing is
            // paused.
            videoView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // The spinner is made visible before start, so if videoView is still null the
            // exception is caught with the spinner left showing.
            progressBar.setVisibility(View.VISIBLE);
            videoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
