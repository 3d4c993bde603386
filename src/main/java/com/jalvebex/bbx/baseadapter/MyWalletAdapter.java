/*
 * Shows account records in item_account rows: the reason, the trade amount prefixed with "+", and
 * the trade time formatted down to seconds.
 */
package com.jalvebex.bbx.baseadapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.bean.AccountInfo;
import com.jalvebex.mall.base.BaseAdapter;
import com.jalvebex.mall.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyWalletAdapter  extends BaseAdapter<AccountInfo, Context> {

    public SimpleDateFormat dateFormat;

    public MyWalletAdapter(List<AccountInfo> datas, Context context) {
        super(datas, context);
    }

    @Override
    public void convert(BaseViewHolder holder, AccountInfo data, int position) {
        // A formatter with 24-hour time is rebuilt for each row and stored in the public field.
        dateFormat=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        TextView tv_tradedate=holder.getView(R.id.tv_tradedates);
        TextView tv_trademoney=holder.getView(R.id.tv_trademony);
        TextView tv_reason=holder.getView(R.id.tv_reason) ;
        tv_reason.setText(data.getReason());

        // The "+" is added without checking the value, so an amount of 5 displays as "+5".
        tv_trademoney.setText("+"+data.getTradeMoney());

        tv_tradedate.setText(dateFormat.format(data.getTradeDates()));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_account;
    }
}
