/*
 * A RecyclerView adapter base that keeps its items in a public list and inflates one layout for
 * every row. It asks BindingFactory for that layout's binding. Subclasses must supply the layout
 * id and bindTheme; bindItem may be overridden.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import base.BindingFactory;

/**
 * A list adapter whose rows are one layout with its binding: each row is bound with bindTheme
 * (its content), then bindItem (its listeners, with its position).
 */
public abstract class BaseBindingAdapter extends RecyclerView.Adapter<BaseBindingAdapter.Holder> {
    /**
     * Edits to this list are not announced; whoever changes it must call a notify method before
     * the rows redraw.
     */
    public final ArrayList<Object> data = new ArrayList<>();

    public abstract int getLayoutResId();

    public abstract void bindTheme(ViewDataBinding binding, Object item);

    public void bindItem(ViewDataBinding binding, Object item, int position) {
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attach false, as RecyclerView requires, so the row gets
        // the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
        // getLayoutResId must be a layout that BindingFactory maps, or row creation throws
        // IllegalArgumentException.
        return new Holder(BindingFactory.create(getLayoutResId(), view));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindTheme(holder.binding, data.get(position));
        // The same item is read again by position; position must lie within data, or get throws.
        bindItem(holder.binding, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
