/*
 * Abstract binding for a card holding a WebView. It keeps the image and WebView views plus two
 * bound variables, a click callback and a loading flag, and leaves their setters to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.callback.ClickCallback;

public abstract class BaseWebViewBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final WebView webView;

    public ClickCallback listener;

    /**
     * Boxed, so it may be null; WebViewCardBinding unboxes it with safeUnbox, which reads null as
     * false.
     */
    public Boolean loading;

    public BaseWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View border, Guideline end, Guideline start, ImageView image, ImageView logo, TextView title, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = image;
        this.webView = webView;
    }

    public abstract void setListener(ClickCallback listener);
    public abstract void setLoading(Boolean loading);
}
