/*
 * Binds payInfo items to item_pay rows. The button text and both titles are copied as given, and
 * the gold amount is shown with a leading "+". No click handling or selection state is kept here,
 * so each row depends only on its own payInfo.
 */
package com.jalvebex.bbx.baseadapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.bean.payInfo;
import com.jalvebex.mall.base.BaseAdapter;
import com.jalvebex.mall.base.BaseViewHolder;

import java.util.List;

public class PayAdapter extends BaseAdapter<payInfo, Context>{

    private Context mContext;
    public PayAdapter(List<payInfo> datas, Context context) {
        super(datas, context);
        mContext=context;
    }

    @Override
    public void convert(BaseViewHolder holder, payInfo data, int position) {

        TextView tv_bigTitle=holder.getView(R.id.tv_pay_bigtitle);
        TextView tv_pay_goldnumber=holder.getView(R.id.tv_pay_goldnumber);
        TextView tv_payTitle=holder.getView(R.id.tv_smalltitle);
        TextView tv_btnInfo=holder.getView(R.id.tv_btninfo);

        tv_btnInfo.setText(data.getBtnInfo());
        tv_bigTitle.setText(data.getBigTitle());
        // A gold number of 100 displays as "+100".
        tv_pay_goldnumber.setText("+"+data.getGoldNumber());
        tv_payTitle.setText(data.getSmallTitle());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_pay;
    }
}
