/*
 * Turns the stroke of an EditText's enclosing MaterialCardView white as soon as its text changes,
 * but only when the watcher was created with non-empty initial text.
 */
package app.common;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.card.MaterialCardView;

public final class StrokeColorWatcher implements TextWatcher {

    public final String initialText;
    public final EditText editText;

    public StrokeColorWatcher(String initialText, EditText editText) {
        this.initialText = initialText;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // initialText is fixed at construction, so this test gives the same answer on every
        // change; the cast needs the EditText's direct parent to be a MaterialCardView, or a
        // ClassCastException is thrown.
        if (!TextUtils.isEmpty(initialText)) {
            ((MaterialCardView) editText.getParent()).setStrokeColor(Color.WHITE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
