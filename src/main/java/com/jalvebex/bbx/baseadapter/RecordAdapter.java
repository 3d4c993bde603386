/*
 * Lists withdrawal log entries in item_recourd rows, showing the time, the amount in yuan with a
 * leading "+", and a colored status line.
 */
package com.jalvebex.bbx.baseadapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.bean.GetMoneyLogInfo;
import com.jalvebex.mall.base.BaseAdapter;
import com.jalvebex.mall.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class RecordAdapter extends BaseAdapter<GetMoneyLogInfo, Context> {

    public SimpleDateFormat dateFormat;

    public RecordAdapter(List<GetMoneyLogInfo> datas, Context context) {
        super(datas, context);
    }

    @Override
    public void convert(BaseViewHolder holder, GetMoneyLogInfo data, int position) {
        // A new formatter is created for every bound row and replaces the one in the public field.
        dateFormat=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        TextView tv_money=holder.getView(R.id.tv_money);
        TextView    tv_dates=holder.getView(R.id.tv_dates);
        TextView tv_zt=holder.getView(R.id.tv_zt) ;

        tv_dates.setText(dateFormat.format(data.getGetMoneyDates()));

       // An amount of 50 displays as "+50元".
       tv_money.setText("+"+data.getGetMoney()+"元");

        // Only a treatWith value of 0 shows the red "未处理" status; any other value, such as 1 or 2,
        // shows the blue "已处理" status.
        if(data.getTreatWith()==0){
            tv_zt.setTextColor(Color.parseColor("#ff0000"));
            tv_zt.setText("状态：未处理");
        }else{
            tv_zt.setTextColor(Color.parseColor("#63A3FC"));
            tv_zt.setText("状态：已处理");
        }



    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_recourd;
    }
}
