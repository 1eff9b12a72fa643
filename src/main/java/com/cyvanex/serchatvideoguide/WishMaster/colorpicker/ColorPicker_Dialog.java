/*
 * Holds a colour-picker dialog whose options travel in the fragment's arguments bundle:
 * newInstance packs them and onCreateDialog reads them back to build the grid and the optional
 * size bar. Each swatch gets this dialog as its listener, so a tap goes swatch to onColorSelected
 * to the listener set through setOnColorSelectedListener. That setter has to be called before any
 * swatch is tapped, because onColorSelected calls the listener without a check.
 */
package com.cyvanex.serchatvideoguide.WishMaster.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.SeekBar;

import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.WishMaster.Interface.Color_Sel;

/**
 * A grid of colour swatches, columns wide, with the selected colour marked; a tap hands the colour
 * to the listener and closes the picker. With textSize true it also holds a text-size bar whose
 * value (in sp) goes to the opening activity's Color_Sel.onTextSizeSelected. size 1 gives large
 * swatches, any other value small ones.
 */
public class ColorPicker_Dialog extends DialogFragment implements ColorPicker_Swatch.OnColorSelectedListener {
    /**
     * The bar's progress starts at 0, so this is added to it; progress 0 gives 10 sp and progress
     * 6 gives 16 sp.
     */
    private static final int MIN_TEXT_SIZE = 10;
    private ColorPicker_Swatch.OnColorSelectedListener listener;

    public static ColorPicker_Dialog newInstance(int titleResId, int[] colors, int selectedColor, int columns, int size, boolean textSize) {
        Bundle args = new Bundle();
        args.putInt("title_id", titleResId);
        args.putIntArray("colors", colors);
        args.putInt("selected_color", selectedColor);
        args.putInt("columns", columns);
        args.putInt("size", size);
        args.putBoolean("text_size", textSize);
        ColorPicker_Dialog dialog = new ColorPicker_Dialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnColorSelectedListener(ColorPicker_Swatch.OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = getActivity().getLayoutInflater().inflate(R.layout.color_picker_dialog, null);
        GridLayout grid = view.findViewById(R.id.color_picker);
        grid.setColumnCount(args.getInt("columns"));
        // Swatch side in pixels from dp. At density 2.0, size 1 gives 2 × 64 = 128 px with 16 px
        // margins, and any other size gives 2 × 40 = 80 px with 80 / 8 = 10 px margins.
        int px = (int) (getResources().getDisplayMetrics().density * (args.getInt("size") == 1 ? 64 : 40));
        for (int color : args.getIntArray("colors")) {
            ColorPicker_Swatch swatch = new ColorPicker_Swatch(getActivity(), color, this);
            // The match is by colour value, so a colour listed twice marks both of its swatches.
            swatch.setSelected(color == args.getInt("selected_color"));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = px;
            params.height = px;
            params.setMargins(px / 8, px / 8, px / 8, px / 8);
            grid.addView(swatch, params);
        }
        // The opening activity has to implement Color_Sel for the cast below. Every progress
        // change is reported, including changes not made by the user, because fromUser is not
        // checked.
        if (args.getBoolean("text_size")) {
            ((SeekBar) view.findViewById(R.id.text_size)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    ((Color_Sel) getActivity()).onTextSizeSelected(MIN_TEXT_SIZE + progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        } else {
            // Without the size option the whole row holding the bar is removed from layout, not
            // just hidden.
            view.findViewById(R.id.size_row).setVisibility(View.GONE);
        }
        return new AlertDialog.Builder(getActivity()).setTitle(args.getInt("title_id")).setView(view).create();
    }

    @Override
    public void onColorSelected(int color) {
        // The listener gets the colour before the dialog closes.
        listener.onColorSelected(color);
        dismiss();
    }
}
