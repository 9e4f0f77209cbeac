package app.ui.callback;

import android.os.Bundle;

/**
 * callback for passing a bundle of data.
 */

public interface BundleCallback {
    /**
     * return data
     * @param data data
     */
    void onResult(Bundle data);
}
