/*
 * Fills item_friends rows with a friend's avatar, name, 1-based position and invite date, with the
 * date formatted as year/month/day.
 */
package com.jalvebex.bbx.baseadapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.bean.FriendInfo;
import com.jalvebex.bbx.utils.PhotoUtils;
import com.jalvebex.bbx.widget.CircleImageView;
import com.jalvebex.mall.base.BaseAdapter;
import com.jalvebex.mall.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class FriendsAdapter extends BaseAdapter<FriendInfo, Context> {

    public SimpleDateFormat dateFormat;
    private Context mContext;
    public FriendsAdapter(List<FriendInfo> datas, Context context) {
        super(datas, context);
        mContext=context;


    }

    @Override
    public void convert(BaseViewHolder holder, FriendInfo data, int position) {
        // A new formatter is built for every bound row and stored in the public field, replacing
        // the previous one.
        dateFormat=new SimpleDateFormat("yyyy/MM/dd");
        TextView tv_buddy_name=holder.getView(R.id.tv_name);
        TextView tv_joindate=holder.getView(R.id.tv_date);
        TextView tv_xh=holder.getView(R.id.tv_xh);

        CircleImageView img_head=holder.getView(R.id.img_head) ;

        // PhotoUtils loads the avatar into the circular image view using the adapter's context.
        PhotoUtils.getPhoto(img_head,data.getAvatar2(),mContext);
        // The expression is evaluated left to right, so position+1 is added first and then turned
        // into text: position 0 shows "1", not "01".
        tv_xh.setText(position+1+"");
        tv_joindate.setText(dateFormat.format(data.getInviteDate()));

        tv_buddy_name.setText(data.getUserName2());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_friends;
    }
}
