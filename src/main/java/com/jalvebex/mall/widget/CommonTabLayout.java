/*
 * Horizontal bar of equal-width tabs built from CustomTabEntity data: setTabData rebuilds one
 * vertical icon-and-title child per entity, and updateTabSelection recolours icons and titles for
 * mCurrentTab. A click either selects the tab and reports onTabSelect or, when the tab is already
 * current, reports onTabReselect. setSpecialTab must come before setTabData, because only
 * setTabData decides which tab is built without a title.
 */
package com.jalvebex.mall.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 底部导航：每个tab图标在上、标题在下；特殊tab只显示图标
 */
public class CommonTabLayout extends LinearLayout {
    private static final int TEXT_SELECT_COLOR = Color.parseColor("#E64A19");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#666666");
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Starts at 0, so the first tab shows as selected after setTabData unless setCurrentTab ran
     * earlier.
     */
    private int mCurrentTab;
    /** Index of the tab without a title; one outside the tabs means none. */
    private int mSpecialTab = -1;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Takes effect on the next setTabData.
     */
    public void setSpecialTab(int specialTab) {
        mSpecialTab = specialTab;
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // The entities are copied into this list, so later changes to the caller's list do not
        // affect the tabs until setTabData runs again.
        mTabEntities.clear();
        mTabEntities.addAll(tabEntities);
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            // Copy of i that the click listener captures for this tab.
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            // The icon is always child 0, and updateTabSelection relies on that order.
            tab.addView(new ImageView(getContext()));
            // With special tab 2 of 5, tab 2 gets only the icon and so has a single child.
            if (i != mSpecialTab) {
                TextView title = new TextView(getContext());
                title.setText(mTabEntities.get(i).getTabTitle());
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tab.addView(title);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        // setCurrentTab runs before the listener, so the listener sees the new tab
                        // already highlighted.
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the bar evenly, e.g. four tabs each take a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Gives the new icons their images; without it they stay blank.
        updateTabSelection();
    }

    public void setCurrentTab(int currentTab) {
        // There is no range check: an index outside the tabs leaves every tab unselected.
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean isSelect = i == mCurrentTab;
            // Entities and children line up because setTabData adds exactly one child per entity.
            CustomTabEntity entity = mTabEntities.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(isSelect ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            // A tab with a single child is the special tab, which has no title to colour.
            if (tab.getChildCount() > 1) {
                ((TextView) tab.getChildAt(1)).setTextColor(isSelect ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
            }
        }
    }
}
