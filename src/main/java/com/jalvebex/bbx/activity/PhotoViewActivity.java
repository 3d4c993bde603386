/*
 * Shows a set of image URLs from the launching intent in a swipeable pager, opening at a requested
 * index. A counter of the form current/total is set at start and updated on every page change.
 * Images come from MyImageAdapter, which also receives the mode extra.
 */
package com.jalvebex.bbx.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.baseadapter.MyImageAdapter;
import com.jalvebex.bbx.baseadapter.PhotoPagerAdapter;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.utils.BarHeightUtils;

public class PhotoViewActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "PhotoViewActivity";
    @BindView(R.id.viewpager)
    PhotoPagerAdapter mViewPager;
    @BindView(R.id.tv_num)
    TextView mTvImageCount;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    /**
     * Zero-based index of the shown page; the counter displays it plus one.
     */
    private int currentPosition;
    private MyImageAdapter adapter;
    private int imageMode;

    @Override
    public void initView() {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("currentPosition",0);//被查看图片的位置
        imageMode = intent.getIntExtra("anInt", 0);

        // urls has to be present in the intent, since its length is read for the counter.
        String[] urls = getIntent().getStringArrayExtra("urls");
        adapter = new MyImageAdapter(urls,this,imageMode);
        mViewPager.setAdapter(adapter);
        // Passing false jumps straight to the start page without a scroll animation.
        mViewPager.setCurrentItem(currentPosition,false);
        // The addition runs before concatenation because evaluation goes left to right: index 2
        // with five URLs gives 3, then "3/5".
        mTvImageCount.setText(currentPosition+1+"/"+urls.length);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                mTvImageCount.setText(currentPosition+1+"/"+urls.length);
            }
        });
    }

    @Override
    public void fillData() {

    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
