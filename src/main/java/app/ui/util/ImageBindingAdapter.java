package app.ui.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.databinding.InverseBindingListener;

import com.branetix.user.repository.model.MaterialDetail;
import com.branetix.user.repository.model.ModelList;
import com.branetix.user.repository.model.VehicleMake;
import com.branetix.user.view.customView.MultipleSelectionSpinner;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.common.RadioChangeListener;
import app.common.SpinnerSelectionListener;

/**
 * The binding adapters the binding classes call: images loaded from a URL or path, radio groups
 * bound to the index of their checked child, spinners bound to the text of their selected item,
 * and the multiple-selection spinner.
 */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    /**
     * Loads the URL or file path into the view. A null URL clears the view.
     */
    public static void setImageUrl(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            Glide.with(view.getContext()).clear(view);
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view.getContext()).load(url).into(view);
    }

    /**
     * Checks the child at index, unless it is checked already, and reports later changes from the
     * view through listener. An index outside the group clears the check.
     */
    public static void setCheckedId(RadioGroup group, int index, InverseBindingListener listener) {
        if (getCheckedId(group) != index) {
            View child = index >= 0 && index < group.getChildCount() ? group.getChildAt(index) : null;
            if (child != null) {
                group.check(child.getId());
            } else {
                group.clearCheck();
            }
        }
        group.setOnCheckedChangeListener(listener == null ? null : new RadioChangeListener(listener));
    }

    /**
     * The index of the checked child, or -1 when none is checked.
     */
    public static int getCheckedId(RadioGroup group) {
        int checkedId = group.getCheckedRadioButtonId();
        if (checkedId == View.NO_ID) {
            return -1;
        }
        return group.indexOfChild(group.findViewById(checkedId));
    }

    public static ArrayList<MaterialDetail> getSelectedValues(MultipleSelectionSpinner spinner) {
        return spinner.getSelectedItems();
    }

    public static void setSelectionListener(MultipleSelectionSpinner spinner,
            final InverseBindingListener listener) {
        spinner.setListener(listener == null ? null : new MultipleSelectionSpinner.SelectionListener() {
            @Override
            public void onSelectionConfirmed() {
                listener.onChange();
            }
        });
    }

    /**
     * The selected item as text: the id of a vehicle make or model, the string itself otherwise.
     */
    public static String getSelectedText(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        if (item == null) {
            return null;
        }
        if (item instanceof VehicleMake) {
            return ((VehicleMake) item).getId();
        }
        if (item instanceof ModelList) {
            return ((ModelList) item).getId();
        }
        return item.toString();
    }

    /**
     * Reports selections through listener as well. The spinner holds one listener, so the one
     * already set (the position binding) is kept and called first.
     */
    public static void setSelectedTextListener(Spinner spinner, InverseBindingListener listener) {
        AdapterView.OnItemSelectedListener previous = spinner.getOnItemSelectedListener();
        if (previous instanceof ChainedSelectionListener) {
            previous = ((ChainedSelectionListener) previous).first;
        }
        if (listener == null) {
            spinner.setOnItemSelectedListener(previous);
            return;
        }
        spinner.setOnItemSelectedListener(
                new ChainedSelectionListener(previous, new SpinnerSelectionListener(listener)));
    }

    /**
     * Puts the cursor after the text once the binding has set it.
     */
    public static void setEditTextValue(EditText editText, String value) {
        if (value != null && editText.getText() != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    private static final class ChainedSelectionListener implements AdapterView.OnItemSelectedListener {
        final AdapterView.OnItemSelectedListener first;
        final AdapterView.OnItemSelectedListener second;

        ChainedSelectionListener(AdapterView.OnItemSelectedListener first,
                AdapterView.OnItemSelectedListener second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (first != null) {
                first.onItemSelected(parent, view, position, id);
            }
            second.onItemSelected(parent, view, position, id);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            if (first != null) {
                first.onNothingSelected(parent);
            }
            second.onNothingSelected(parent);
        }
    }
}
