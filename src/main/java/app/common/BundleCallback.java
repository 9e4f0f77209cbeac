/*
 * Single-method callback that hands a Bundle of results back to its caller.
 */
package app.common;

import android.os.Bundle;

public interface BundleCallback {
    void onResult(Bundle data);
}
