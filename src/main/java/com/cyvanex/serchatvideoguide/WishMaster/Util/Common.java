package com.cyvanex.serchatvideoguide.WishMaster.Util;

/**
 * Which editor opened the colour picker last: 1 the card editor, 2 the message editor.
 */
public class Common {
    public static int colorPickerEditor;
}
