/*
 * Forwards a view click to a callback together with the list position fixed at construction. If
 * the item moves, a new listener is needed to report its new position.
 */
package app.ui.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface ItemClickCallback{
        void onItemClick(int position, View view);
    }
}
