/*
 * Draws n equal wedges, wedge i centred at angle + i·sweep degrees clockwise from the top, each
 * with two text lines on arcs, then the edge ring, centre image and cursor. rotateTo animates the
 * shared angle field; each frame writes it and calls invalidate so onDraw redraws, and at the end
 * the angle is folded into one turn before the listener hears the index. While the list is empty
 * rotateTo does nothing.
 */
package com.alvanex.bicoliveparty.Util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.alvanex.bicoliveparty.R;

import java.util.ArrayList;
import java.util.List;

// A prize wheel: coloured segments with a top and a secondary text, a centre image and a cursor
// at the top. rotateTo(index) spins it until that segment stops under the cursor.
public class LuckyWheelView extends View {

    public static class WheelItem {
        public int color;
        public String topText, secondaryText;

        public WheelItem(int color, String topText, String secondaryText) {
            this.color = color;
            this.topText = topText;
            this.secondaryText = secondaryText;
        }
    }

    public interface OnRotationListener {
        void onReachTarget(int index);
    }

    private List<WheelItem> items = new ArrayList<>();
    private OnRotationListener listener;
    private float angle;
    private ValueAnimator animator;
    private final int backgroundColor, edgeColor, topTextColor;
    private final float edgeWidth, topTextSize, secondaryTextSize, topTextPadding;
    private final Drawable centerImage, cursor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF(), arc = new RectF();
    private final Path path = new Path();

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LuckyWheelView);
        backgroundColor = a.getColor(R.styleable.LuckyWheelView_lkwBackgroundColor, Color.TRANSPARENT);
        edgeColor = a.getColor(R.styleable.LuckyWheelView_lkwEdgeColor, Color.WHITE);
        edgeWidth = a.getDimension(R.styleable.LuckyWheelView_lkwEdgeWidth, 4 * sp);
        topTextColor = a.getColor(R.styleable.LuckyWheelView_lkwTopTextColor, Color.WHITE);
        topTextSize = a.getDimension(R.styleable.LuckyWheelView_lkwTopTextSize, 14 * sp);
        secondaryTextSize = a.getDimension(R.styleable.LuckyWheelView_lkwSecondaryTextSize, 12 * sp);
        topTextPadding = a.getDimension(R.styleable.LuckyWheelView_lkwTopTextPadding, 8 * sp);
        centerImage = a.getDrawable(R.styleable.LuckyWheelView_lkwCenterImage);
        cursor = a.getDrawable(R.styleable.LuckyWheelView_lkwCursor);
        a.recycle();
    }

    public void setWheelItems(List<WheelItem> items) {
        // Keeps the caller's list itself, not a copy, so later changes to it show on the next draw
        // and in rotateTo's size.
        this.items = items;
        invalidate();
    }

    public void setOnRotationListener(OnRotationListener listener) {
        this.listener = listener;
    }

    // Spins clockwise for a few turns and stops with segment index centred under the cursor.
    public void rotateTo(final int index) {
        if (items.isEmpty()) return;
        if (animator != null) {
            // a new spin replaces the running one, whose target is then not reported
            animator.removeAllListeners();
            animator.cancel();
        }
        float sweep = 360f / items.size();
        // The target angle for segment index is -index·sweep mod 360, since wedge i sits at angle
        // + i·sweep; Java's % keeps the sign, hence the +360 and second %. Example: 6 items, angle
        // 0, index 2 gives (-120 % 360 + 360) % 360 = 240.
        float delta = ((-index * sweep - angle) % 360 + 360) % 360;
        // Five full turns plus delta; in the example the end value is 1800 + 240 = 2040, which
        // folds to 240, and 240 + 2·60 = 360 puts index 2 on top.
        animator = ValueAnimator.ofFloat(angle, angle + 5 * 360 + delta);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(va -> {
            angle = (float) va.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Folding keeps angle within one turn so repeated spins don't grow it; a cancelled
                // spin skips this, and the double modulo above still copes with the larger angle
                // left behind.
                angle %= 360;
                if (listener != null) listener.onReachTarget(index);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square of the smaller side, which onDraw relies on when it uses half the width
        // as both centre coordinates.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r leaves edgeWidth of margin, so the edge stroke, centred on r and spreading half its
        // width outward, stays inside the view; width 400 and edge 8 give c = 200, r = 192.
        float c = getWidth() / 2f, r = c - edgeWidth;
        rect.set(c - r, c - r, c + r, c + r);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawCircle(c, c, r, paint);
        int n = items.size();
        // With no items sweep is 0 and the loop does not run, so only background, edge, centre
        // image and cursor are drawn.
        float sweep = n == 0 ? 0 : 360f / n;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            WheelItem item = items.get(i);
            // Subtracting 90 moves the canvas's 0 degrees from the right to the top, and half a
            // sweep centres the wedge on its slot; e.g. angle 0 with 4 items puts item 0 from -135
            // to -45.
            float start = angle - 90 + i * sweep - sweep / 2;
            paint.setColor(item.color);
            canvas.drawArc(rect, start, sweep, true, paint);
            paint.setColor(topTextColor);
            drawOnArc(canvas, item.topText, c, r - topTextPadding, start, sweep, topTextSize);
            drawOnArc(canvas, item.secondaryText, c, r * 0.6f, start, sweep, secondaryTextSize);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(edgeWidth);
        paint.setColor(edgeColor);
        canvas.drawCircle(c, c, r, paint);
        if (centerImage != null) {
            int h = (int) (r / 4);
            centerImage.setBounds((int) c - h, (int) c - h, (int) c + h, (int) c + h);
            centerImage.draw(canvas);
        }
        if (cursor != null) {
            int w = (int) (r / 6);
            // The cursor is 2w wide and 3w tall from the view's top edge; r = 192 gives w = 32, a
            // 64 by 96 box.
            cursor.setBounds((int) c - w, 0, (int) c + w, 3 * w);
            cursor.draw(canvas);
        }
    }

    // Draws text centred in the segment, just inside the circle of the given radius.
    private void drawOnArc(Canvas canvas, String text, float c, float radius, float start, float sweep, float size) {
        if (text == null || radius <= 0) return;
        paint.setTextSize(size);
        path.reset();
        arc.set(c - radius, c - radius, c + radius, c + radius);
        path.addArc(arc, start, sweep);
        // A vertical offset of one text size moves the baseline that far toward the centre, so the
        // letters sit inside the wedge rather than on its rim.
        canvas.drawTextOnPath(text, path, 0, size, paint);
    }
}
