package com.xuexiang.xui.widget.textview.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for XUI's BadgeView (XUI is not served here): bindTarget draws a red badge in the target's overlay, at the
 * given gravity (top end by default): the number when it is positive, a dot when negative, nothing when 0 or hidden.
 */
public class BadgeView extends View implements Badge {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private int number;
    private int badgeGravity = Gravity.END | Gravity.TOP;

    private final Drawable badge = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            if (target == null || number == 0) {
                return;
            }
            int radius = (int) (8 * getResources().getDisplayMetrics().density);
            Rect box = new Rect();
            Gravity.apply(badgeGravity, 2 * radius, 2 * radius, new Rect(0, 0, target.getWidth(), target.getHeight()), box,
                    target.getLayoutDirection());
            paint.setColor(Color.RED);
            canvas.drawCircle(box.exactCenterX(), box.exactCenterY(), number > 0 ? radius : radius / 2f, paint);
            if (number > 0) {
                paint.setColor(Color.WHITE);
                paint.setTextSize(radius * 1.3f);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(number > 99 ? "99+" : String.valueOf(number), box.exactCenterX(),
                        box.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public BadgeView(Context context) {
        super(context);
    }

    public Badge bindTarget(View target) {
        this.target = target;
        target.getOverlay().add(badge);
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        refresh();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        setBadgeNumber(0);
    }

    private void refresh() {
        if (target != null) {
            target.invalidate();
        }
    }
}
