/*
 * Spinner adapter over VehicleMake entries. The closed spinner row is a data-bound listrow_make
 * view, reused through a VehicleMakeViewHolder kept in the view's tag. Drop-down rows are plain
 * Android text rows that show each make's name, and positions serve as item ids.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.branetix.user.R;
import com.branetix.user.repository.model.VehicleMake;

import app.ui.binding.VehicleMakeBinding;

import java.util.ArrayList;
import java.util.List;

public class VehicleMakeAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<VehicleMake> vehicleMakes;

    public VehicleMakeAdapter(Context context, List<VehicleMake> vehicleMakes) {
        this.context = context;
        // The caller must pass an ArrayList, otherwise this cast throws ClassCastException; the
        // list is kept by reference.
        this.vehicleMakes = (ArrayList<VehicleMake>) vehicleMakes;
    }

    @Override
    public int getCount() {
        return vehicleMakes.size();
    }

    @Override
    public Object getItem(int position) {
        return vehicleMakes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VehicleMakeViewHolder holder;
        // Only a null convertView inflates a new row; a recycled view is expected to carry the
        // holder set in its tag below.
        if (convertView == null) {
            VehicleMakeBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.listrow_make,
                    parent,
                    false);
            convertView = binding.getRoot();
            holder = new VehicleMakeViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (VehicleMakeViewHolder) convertView.getTag();
        }
        // Rebinding on every call is what makes a recycled row show this position's make.
        holder.binding.setMake(vehicleMakes.get(position));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows are made without data binding; the TextView cast holds because the root
        // of that Android layout is a text view.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(vehicleMakes.get(position).getMakeName());
        return convertView;
    }

    /**
     * Static, so it keeps no reference to the adapter; it only keeps the row's binding for reuse.
     */
    public static class VehicleMakeViewHolder {
        public VehicleMakeBinding binding;
        public VehicleMakeViewHolder(VehicleMakeBinding binding) {
            this.binding = binding;
        }
    }
}
