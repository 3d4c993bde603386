// Stand-in for FlycoTabLayout (com.flyco.tablayout.listener), not the vendor's code: only what the project calls.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
