// Stand-in for com.anupkumarpanwar:scratchview (class ScratchView and its IRevealListener), which no
// package registry serves. Only what the app calls, written from its callers: a View laid over the
// card that a finger drag wipes away; it tracks the wiped fraction (0..1), reports each change to the
// listener, and reveals the whole card once the fraction reaches REVEAL_THRESHOLD.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchView extends View {

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    private static final float REVEAL_THRESHOLD = 0.7f;
    /** The wiped area is counted on a grid of GRID x GRID cells. */
    private static final int GRID = 32;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean[] wiped = new boolean[GRID * GRID];
    private int wipedCount;
    private Bitmap overlay;
    private Canvas overlayCanvas;
    private float lastX, lastY;
    private boolean revealed;
    private IRevealListener revealListener;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(brushRadius() * 2);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    public boolean isRevealed() {
        return revealed;
    }

    /** Wipes the whole overlay away and tells the listener. */
    public void reveal() {
        if (revealed) {
            return;
        }
        revealed = true;
        if (overlay != null) {
            overlay.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
        if (revealListener != null) {
            revealListener.onRevealed(this);
        }
    }

    private float brushRadius() {
        return 20 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            overlay = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            overlay.eraseColor(revealed ? Color.TRANSPARENT : Color.LTGRAY);
            overlayCanvas = new Canvas(overlay);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overlay != null) {
            canvas.drawBitmap(overlay, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = x;
                lastY = y;
                scratch(x, y, x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                scratch(lastX, lastY, x, y);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return false;
        }
    }

    /** Wipes the segment from (x0, y0) to (x1, y1) and reports the new wiped fraction. */
    private void scratch(float x0, float y0, float x1, float y1) {
        if (overlayCanvas != null) {
            overlayCanvas.drawLine(x0, y0, x1, y1, erasePaint);
        }
        float radius = brushRadius();
        float cellW = getWidth() / (float) GRID, cellH = getHeight() / (float) GRID;
        float length = (float) Math.hypot(x1 - x0, y1 - y0);
        int steps = Math.max(1, (int) Math.ceil(length / (Math.min(cellW, cellH) / 2)));
        int before = wipedCount;
        for (int i = 0; i <= steps; i++) {
            float px = x0 + (x1 - x0) * i / steps, py = y0 + (y1 - y0) * i / steps;
            int colFrom = Math.max(0, (int) ((px - radius) / cellW)), colTo = Math.min(GRID - 1, (int) ((px + radius) / cellW));
            int rowFrom = Math.max(0, (int) ((py - radius) / cellH)), rowTo = Math.min(GRID - 1, (int) ((py + radius) / cellH));
            for (int row = rowFrom; row <= rowTo; row++) {
                for (int col = colFrom; col <= colTo; col++) {
                    float cx = (col + 0.5f) * cellW, cy = (row + 0.5f) * cellH;
                    if (!wiped[row * GRID + col] && Math.hypot(cx - px, cy - py) <= radius) {
                        wiped[row * GRID + col] = true;
                        wipedCount++;
                    }
                }
            }
        }
        invalidate();
        if (wipedCount != before) {
            float percent = wipedCount / (float) (GRID * GRID);
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, percent);
            }
            if (percent >= REVEAL_THRESHOLD) {
                reveal();
            }
        }
    }
}
