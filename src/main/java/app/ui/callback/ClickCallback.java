package app.ui.callback;

import android.view.View;

/**
 * interface to handle click events
 */
public interface ClickCallback {
    /**
     * handle click events
     *
     * @param view clicked view
     */
    void onClick(View view);
}
