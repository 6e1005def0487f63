package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stand-in for Material's floating action button: an ImageButton. The placeholder art has no
 * icon, so the button's content description is written on it.
 */
public class FloatingActionButton extends ImageButton {

    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        label.setColor(Color.WHITE);
        label.setTextAlign(Paint.Align.CENTER);
        label.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Draws the content description as centred text, which Material's button never does.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getContentDescription() != null)
            canvas.drawText(getContentDescription().toString(), getWidth() / 2f, getHeight() / 2f + label.getTextSize() / 3, label);
    }
}
