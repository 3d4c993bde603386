// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not the vendor's code: pull to refresh
// is the support library's SwipeRefreshLayout; there is no load-more gesture.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshLoadMoreListener(final OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    /** No load-more gesture, so nothing to finish. */
    public void finishLoadMore() {
    }

    /** No load-more gesture, so nothing to switch off. */
    @Override
    public void setNoMoreData(boolean noMoreData) {
    }
}
