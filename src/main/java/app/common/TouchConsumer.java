/*
 * Touch listener returning a fixed flag: true consumes every touch so the view's own touch
 * handling does not run, false passes each one on.
 */
package app.common;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {

    public final boolean consumeTouch;

    public TouchConsumer(boolean consume) {
        this.consumeTouch = consume;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return consumeTouch;
    }
}
