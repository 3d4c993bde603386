/*
 * RecyclerView holder that inflates an item layout and caches views by id, so repeated lookups on
 * the same item skip findViewById.
 */
package com.jalvebex.mall.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * BaseAdapter的通用ViewHolder，按id缓存查找过的控件
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public static BaseViewHolder getViewHolder(ViewGroup parent, int layoutId) {
        // Inflates with the parent for layout params but with attachToRoot false, since
        // RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseViewHolder(itemView);
    }

    /**
     * Returns null when the item layout has no view with this id.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A missing id stores null, and get returns null again next time, so such ids are
            // searched on every call.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so a wrong T only fails with ClassCastException where the caller
        // uses the result.
        return (T) view;
    }
}
