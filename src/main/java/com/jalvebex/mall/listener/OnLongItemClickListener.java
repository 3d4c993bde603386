/*
 * Callback that receives the position of a long-pressed item.
 */
package com.jalvebex.mall.listener;

public interface OnLongItemClickListener {

    void onLongClick(int position);

}
