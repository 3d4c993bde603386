/*
 * Binds withdrawal options to item_select rows, showing the amount in yuan and the price in gold
 * coins. The selected option is marked by swapping the row background between two drawables.
 * Selection state is read from each SelcetInfo and never changed here.
 */
package com.jalvebex.bbx.baseadapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.bean.SelcetInfo;
import com.jalvebex.mall.base.BaseAdapter;
import com.jalvebex.mall.base.BaseViewHolder;

import java.util.List;

public class CashAdapter extends BaseAdapter<SelcetInfo, Context> {

    private Context mContext;
    public CashAdapter(List<SelcetInfo> datas, Context context) {
        super(datas, context);
        mContext=context;
    }

    @Override
    public void convert(BaseViewHolder holder, SelcetInfo data, int position) {

        TextView tv_moneyN=holder.getView(R.id.tv_selcetq) ;
        TextView tv_goldN=holder.getView(R.id.tv_selcetbj);
        LinearLayout root=holder.getView(R.id.root) ;
        // For money "10" and gold "1000", the row reads "10元" and "售价：1000金币".
        tv_goldN.setText("售价："+data.getGoldNmuber()+"金币");
        tv_moneyN.setText(data.getMoneyNmuber()+"元");


        // Both branches set a background, so a reused row never keeps the highlight of the item it
        // showed before.
        if(data.isSelected())
        {
            root.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_cash_wx));
        }else
        {
            root.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_cash_bk));
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_select;
    }
}
