/*
 * Single-selection spinner turned into a multi-choice picker over MaterialDetail items. Tapping it
 * opens a dialog of checkboxes, and the spinner's own adapter holds one string, the comma-joined
 * names of the checked items, as its visible text. setItems must run before performClick,
 * setSelection, joinSelectedNames or getSelectedItems, since they index items and checkedStates,
 * which stay null until then. Checkbox taps write straight into checkedStates through onClick, and
 * SelectionListener is told only when OK is pressed.
 */
package com.branetix.user.view.customView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.branetix.user.R;
import com.branetix.user.repository.model.MaterialDetail;

import java.util.ArrayList;
import java.util.Arrays;

public class MultipleSelectionSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener {

    public SelectionListener listener;
    public ArrayList<MaterialDetail> items = null;
    /**
     * Parallel to items by index; each entry says whether that item is checked.
     */
    public boolean[] checkedStates = null;
    public ArrayAdapter adapter;

    public MultipleSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter goes through super.setAdapter because this class's own setAdapter override
        // always throws.
        adapter = new ArrayAdapter(context, R.layout.listrow_spinner, R.id.txt_name);
        super.setAdapter(adapter);
    }

    public final String joinSelectedNames() {
        StringBuilder text = new StringBuilder();
        boolean firstItemSelect = false;
        // Example: names A, B, C with states true, false, true give "A, C"; with nothing checked
        // the result is an empty string.
        for (int i = 0; i < items.size(); i++) {
            if (checkedStates[i]) {
                if (firstItemSelect)
                    text.append(", ");
                text.append(items.get(i).getMaterialName());
                firstItemSelect = true;
            }
        }
        return text.toString();
    }

    public ArrayList<MaterialDetail> getSelectedItems() {
        ArrayList<MaterialDetail> items = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++)
            if (checkedStates[i])
                items.add(this.items.get(i));
        return items;
    }

    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which is the dialog row index, and it lines up with items because performClick builds
        // the rows from items in order.
        if (checkedStates != null && which < checkedStates.length) {
            checkedStates[which] = isChecked;
            adapter.clear();
            adapter.add(joinSelectedNames());
        } else {
            throw new IllegalArgumentException("Argument 'which' is out of bounds.");
        }
    }

    @Override
    public boolean performClick() {
        if (items != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            String[] permissionListName = new String[items.size()];
            for (int i = 0; i < items.size(); i++)
                permissionListName[i] = items.get(i).getMaterialName();
            // The same checkedStates array seeds the dialog's checkboxes, so reopening shows
            // earlier choices, and toggles made before a cancel are kept because onClick already
            // wrote them.
            builder.setMultiChoiceItems(permissionListName, checkedStates, this);
            builder.setPositiveButton("OK", (listener, which) -> {
                // The qualified access is needed because the lambda's first parameter is also
                // named listener.
                if (MultipleSelectionSpinner.this.listener != null) {
                    MultipleSelectionSpinner.this.listener.onSelectionConfirmed();
                }
            });
            builder.show();
        }
        return true;
    }

    public void setItems(ArrayList<MaterialDetail> items) {
        this.items = items;
        checkedStates = new boolean[items.size()];
        adapter.clear();
        // An empty string keeps one row in the adapter, so the spinner has something to show
        // before anything is selected.
        adapter.add("");
        Arrays.fill(checkedStates, false);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setSelection(ArrayList<String> selection) {
        for (int i = 0; i < checkedStates.length; i++) {
            checkedStates[i] = false;
        }
        for (String sel : selection) {
            for (int j = 0; j < items.size(); ++j) {
                // Matching is by getId against the given strings; ids with no match are ignored,
                // and an empty selection list leaves every item unchecked.
                if (items.get(j).getId().equals(sel)) {
                    checkedStates[j] = true;
                }
            }
        }
        adapter.clear();
        adapter.add(joinSelectedNames());
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        throw new RuntimeException(
                "setAdapter is not supported by MultiSelectSpinner.");
    }


    public interface SelectionListener {
        void onSelectionConfirmed();
    }
}
