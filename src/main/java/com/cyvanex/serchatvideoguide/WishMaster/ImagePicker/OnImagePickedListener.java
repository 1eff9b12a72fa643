package com.cyvanex.serchatvideoguide.WishMaster.ImagePicker;

import android.net.Uri;

/**
 * Receives the Uri of the image the user picked (gallery or camera).
 */
public interface OnImagePickedListener {
    void onImagePicked(Uri imageUri);
}
