/*
 * Draws one swatch as a filled circle sized to the view's shorter side and centred in it, and adds
 * a white ring when the view's selected state is set. The view registers itself as its own click
 * listener, so a tap anywhere on it reports its colour.
 */
package com.cyvanex.serchatvideoguide.WishMaster.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * One round colour swatch of the picker; the selected one carries a white ring. A tap hands its
 * colour to the listener.
 */
public class ColorPicker_Swatch extends View implements View.OnClickListener {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private final int color;
    private final OnColorSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPicker_Swatch(Context context, int color, OnColorSelectedListener listener) {
        super(context);
        this.color = color;
        this.listener = listener;
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For an 80 × 80 view, r is 40: the ring below has radius 20 and a stroke 10 wide, so it
        // covers 15 to 25 from the centre.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        if (isSelected()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 4f);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r / 2f, paint);
        }
    }

    @Override
    public void onClick(View v) {
        listener.onColorSelected(color);
    }
}
