/*
 * Callback that receives the position of a clicked item.
 */
package com.jalvebex.mall.listener;

public interface OnItemClickListener {

    void onClick(int position);

}
