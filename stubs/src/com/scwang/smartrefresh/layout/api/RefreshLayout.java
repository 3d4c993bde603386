// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not the vendor's code: only what the project calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void setNoMoreData(boolean noMoreData);
}
