/*
 * Base binding that exposes the walkthrough ViewPager2. The view is stored once in the constructor
 * and, being final, is never replaced.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class WalkthroughPagerBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;

    public WalkthroughPagerBinding(Object component, View root, int localFieldCount, ViewPager2 pager) {
        super(component, root, localFieldCount);
        this.pager = pager;
    }

}
