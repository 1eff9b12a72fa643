package com.cyvanex.serchatvideoguide.WishMaster.ImagePicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Lets the user pick an image from the gallery, or take one with the camera, through a chooser.
 * The caller forwards its onActivityResult and onRequestPermissionsResult here. With a fragment,
 * the requests go through the fragment; otherwise through the activity.
 */
public class ImagePicker {
    public static final int REQUEST_PICK = 2001;
    public static final int REQUEST_PERMISSION = 2002;

    private final Activity activity;
    private final Fragment fragment;
    private final OnImagePickedListener listener;
    private Uri cameraUri;

    public ImagePicker(Activity activity, Fragment fragment, OnImagePickedListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * Opens the chooser. The camera needs the CAMERA permission: when missing it is asked for
     * first, and the chooser opens from handlePermission.
     */
    public void choosePicture(boolean includeCamera) {
        if (includeCamera && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.CAMERA};
            if (fragment != null) {
                fragment.requestPermissions(permissions, REQUEST_PERMISSION);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSION);
            }
            return;
        }
        openChooser(includeCamera);
    }

    private void openChooser(boolean includeCamera) {
        cameraUri = null;
        Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), "Select Picture");
        if (includeCamera) {
            // The camera writes its photo to a new cache file, shared through the FileProvider.
            File dir = new File(activity.getCacheDir(), "picker");
            dir.mkdirs();
            cameraUri = FileProvider.getUriForFile(activity, "com.cyvanex.serchatvideoguide.provider", new File(dir, "camera_" + System.currentTimeMillis() + ".jpg"));
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        if (fragment != null) {
            fragment.startActivityForResult(chooser, REQUEST_PICK);
        } else {
            activity.startActivityForResult(chooser, REQUEST_PICK);
        }
    }

    /**
     * A gallery pick returns its Uri in data; a camera shot leaves data empty and is in cameraUri.
     * Cancelled or foreign results are ignored.
     */
    public void handleActivityResult(int resultCode, int requestCode, Intent data) {
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = data != null && data.getData() != null ? data.getData() : cameraUri;
        if (uri != null) {
            listener.onImagePicked(uri);
        }
    }

    /**
     * Goes on with the pick that waited for the camera permission; without it, the gallery only.
     */
    public void handlePermission(int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            openChooser(granted);
        }
    }
}
