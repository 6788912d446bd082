// Stand-in for christophesmet's ColorPickerView (never published to Maven Central): a hue wheel that
// picks a hue by touch and reports it through the listener the app sets; written from the app's calls.
package com.christophesmet.android.views.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ColorPickerView extends FrameLayout {

    public interface OnColorChangedListener {
        /** While dragging. */
        void onColorChanged(int color);

        /** When the finger is lifted. */
        void onColorSelected(int color);
    }

    private final ImageView imgThumb;
    private final int thumbSize;
    private OnColorChangedListener listener;
    private float hue;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new HueWheel(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbSize = (int) (24 * getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.WHITE);
        dot.setStroke(Math.max(1, thumbSize / 8), Color.DKGRAY);
        imgThumb = new ImageView(context);
        imgThumb.setImageDrawable(dot);
        addView(imgThumb, new LayoutParams(thumbSize, thumbSize));
    }

    public ImageView getImgThumb() {
        return imgThumb;
    }

    public void setColorListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /** The fully saturated colour of the current hue. */
    public int getColor() {
        return Color.HSVToColor(new float[]{hue, 1f, 1f});
    }

    /** Hue in degrees, 0 to 360. */
    public void setHue(float hue) {
        this.hue = ((hue % 360f) + 360f) % 360f;
    }

    /** Moves the thumb onto the wheel at the current hue. */
    public void updateThumb() {
        float radius = wheelRadius();
        double rad = Math.toRadians(hue);
        imgThumb.setX((float) (getWidth() / 2f + radius * Math.cos(rad) - thumbSize / 2f));
        imgThumb.setY((float) (getHeight() / 2f + radius * Math.sin(rad) - thumbSize / 2f));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateThumb();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        setHue((float) angle);
        updateThumb();
        if (listener != null) {
            if (action == MotionEvent.ACTION_UP) {
                listener.onColorSelected(getColor());
            } else {
                listener.onColorChanged(getColor());
            }
        }
        return true;
    }

    private float wheelRadius() {
        return Math.max(0, Math.min(getWidth(), getHeight()) / 2f - thumbSize);
    }

    /** The ring of hues, 0 degrees at the right, increasing clockwise as the thumb does. */
    private class HueWheel extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        HueWheel(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            int[] colors = new int[7];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = Color.HSVToColor(new float[]{i * 60f % 360f, 1f, 1f});
            }
            paint.setShader(new SweepGradient(cx, cy, colors, null));
            paint.setStrokeWidth(thumbSize);
            canvas.drawCircle(cx, cy, wheelRadius(), paint);
        }
    }
}
