/* Stand-in for the speedviewlib gauge, which no registry here serves: keeps the speed (0 to 100) and draws it as a needle. */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class Gauge extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed;

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8);
        paint.setColor(0xFFE53935);
    }

    /**
     * Jumps instantly within fixed 0–100; the library's speedTo animates within configurable
     * minimum and maximum speeds.
     */
    public void speedTo(float speed) {
        this.speed = Math.max(0, Math.min(100, speed));
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        double angle = Math.toRadians(135 + 270 * speed / 100);
        canvas.drawLine(cx, cy, cx + r * (float) Math.cos(angle), cy + r * (float) Math.sin(angle), paint);
    }
}
