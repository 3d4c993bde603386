/*
 * Base for RecyclerView item holders, keeping the item view and binding its annotated subviews.
 */
package com.jalvebex.mall.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public Context mContext;
    public View mItemView;

    /**
     * Subclasses fill their views from data at the given position.
     */
    public abstract void bindView(int position, Object data,Context context);


    public BaseViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        // Binds the subclass's ButterKnife-annotated fields, so those views are ready before any
        // bindView call.
        ButterKnife.bind(this, itemView);
    }
}
