/*
 * Base RecyclerView adapter that leaves list storage to a currencyButtonView differ built from the
 * subclass's DiffUtil.ItemCallback; submitList, getItem and getItemCount all delegate to it, so
 * subclasses only bind views.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final currencyButtonView<T> differ;
    /**
     * Field initializers run before the constructor body, so this listener is already non-null
     * when it is wired into the differ.
     */
    public final currencyButtonView.ListListener<T> listener = new CallbackForwarder(this);

    public BaseListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        this.differ = new currencyButtonView<>(this, diffCallback);
        this.differ.listListener = this.listener;
    }

    /**
     * No-op hook that subclasses may override.
     */
    public void onCurrentListChanged(@Nullable rowList<T> previousList) {
    }

    public void submitList(rowList<T> s) {
        this.differ.submitList(s);
    }

    @Nullable
    public T getItem(int position) {
        return this.differ.getItem(position);
    }

    @Override
    public int getItemCount() {
        return this.differ.getItemCount();
    }
}
