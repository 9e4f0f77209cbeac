/*
 * Spinner adapter over a list of ModelList items. The closed spinner row is a data-bound
 * listrow_model view, reused through a ModelViewHolder kept in the view's tag. Drop-down rows are
 * plain Android text rows that show each model's name. The list is held by reference, so getCount
 * and getView read its current contents.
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
import com.branetix.user.repository.model.ModelList;

import app.ui.binding.BaseModelItemBinding;
import app.ui.callback.ClickCallback;

import java.util.ArrayList;

public class ModelListAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<ModelList> modelList;
    public ModelListAdapter(Context context, ArrayList<ModelList> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModelViewHolder holder;
        // A null convertView means no recycled row exists, so the binding is inflated and its
        // holder stored in the view's tag; otherwise the tag already holds the holder set here
        // earlier.
        if (convertView == null) {
            BaseModelItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.listrow_model,
                    parent,
                    false);
            convertView = binding.getRoot();
            holder = new ModelViewHolder(binding);
            convertView.setTag(holder);

        } else {
            holder = (ModelViewHolder) convertView.getTag();

        }
        holder.binding.setModel(modelList.get(position));

        holder.binding.setClickHandler(new ClickCallback() {
            @Override
            public void onClick(View view) {

            }
        });

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows are made without data binding and reused as they are; the TextView cast
        // below holds because the root of simple_spinner_dropdown_item is a text view.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(modelList.get(position).getModelName());
        return convertView;
    }

    /**
     * Static, so it keeps no reference to the adapter; it only keeps the binding for reuse.
     */
    public static class ModelViewHolder {
        public BaseModelItemBinding binding;
        public ModelViewHolder(BaseModelItemBinding binding) {
            this.binding = binding;
        }
    }
}
