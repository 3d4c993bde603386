/*
 * RecyclerView adapter base that holds a list and a context, and leaves layout choice and item
 * binding to subclasses through getLayoutId and convert. Click and long-click listeners are
 * registered per child view id. On each bind, after convert fills the holder, every registered id
 * is looked up in the holder and given fresh listeners that report the bound position. setData
 * replaces the list, addData appends to it, and destroyAdapter empties it.
 */
package com.jalvebex.mall.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/********************************************
 * Adapter适配器基类
 * @param <T>  数据类型
 * @param <I> 上下文类型
 *
 *******************************************/
public abstract class BaseAdapter<T,I> extends RecyclerView.Adapter<BaseViewHolder> {

    private final String TAG = "BaseAdapter";
    //数据源
    private List<T> dataList;
   //上下文
    protected I mContext;
    //点击事件 ItemClic点击事件
    private SparseArray<ItemClickListener> onClickListeners;
    /**
     * Long-click listeners only take effect for ids that also have a click listener, because
     * binding walks only the click map's keys.
     */
    private SparseArray<OnItemLongClickListener> onLongClickListeners;

    /**
     * 构造
     */
    public BaseAdapter(List<T> datas, I context) {
        this.dataList = datas;
        this.mContext = context;
        this.onClickListeners = new SparseArray<>();
        this.onLongClickListeners = new SparseArray<>();
    }

    public BaseAdapter(List<T> datas, I context, String TAG) {
        this.dataList = datas;
        this.mContext = context;
        this.onClickListeners = new SparseArray<>();
        this.onLongClickListeners = new SparseArray<>();
    }

    /**
     * 设置点击监听
     * @param viewId 视图Id
     * @param listener  监听接口
     */
    public void setOnItemClickListener(int viewId, ItemClickListener listener) {
        // The first listener for an id wins; later calls with the same id are ignored, so there is
        // no way to swap one.
        if (onClickListeners.get(viewId) == null)
            onClickListeners.put(viewId, listener);
    }

    public void setOnItemLongClickListener(int viewId, OnItemLongClickListener listener) {
        if(onLongClickListeners.get(viewId) == null){
            onLongClickListeners.put(viewId, listener);
        }
    }

    /**
     * 获取对应数据
     * @param position position
     * @return data
     */
    public T getItem(int position) {
        if (dataList == null) {
            return null;
        }
        return dataList.get(position);
    }

    /**
     * viewHolder
     * @param parent parent
     * @param viewType 视图Id
     * @return holder
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type picks the layout, so a subclass overriding getItemViewType can use several
        // layouts; otherwise every item has type 0.
        return BaseViewHolder.getViewHolder(parent, getLayoutId(viewType));
    }

    /**
     * 绑定数据
     * @param holder viewHolder
     * @param position position
     */
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        convert(holder, dataList.get(position),position);
            for (int i = 0; i < onClickListeners.size(); i++) {
                int id = onClickListeners.keyAt(i);
                // An id absent from this item's layout gives null and is skipped, so ids meant for
                // one view type do not affect others.
                final View view = holder.getView(id);
                if (view != null) {
                    final ItemClickListener listener = onClickListeners.get(id);
                    final OnItemLongClickListener longClickListener = onLongClickListeners.get(id);
                    view.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if(longClickListener!=null){
                                longClickListener.onLongClick(v,position);
                            }
                            // Returning true consumes every long press on a registered view, with
                            // or without a listener, so a long press never also fires the click.
                            return true;
                        }
                    });
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemClicked(v, position);
                            }
                        }
                    });
                }
            }
    }

    /**
     * 数据总数
     * @return size
     */
    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    /**
     * 销毁Adapter，释放点击监听和数据
     */
    public void destroyAdapter() {
        if (onClickListeners != null)
            onClickListeners.clear();
        // The list is cleared in place before the reference is dropped, so a list the caller still
        // holds is emptied too; long-click listeners stay registered.
        onClickListeners = null;
        if (dataList != null)
            dataList.clear();
        dataList = null;
    }

    /**
     * 更新数据
     * @param data 新的数据源
     */
    public void setData(List<T> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Appends to the current list object, the one passed in the constructor or setData, so the
        // caller's list grows as well; that list must be non-null and modifiable.
        this.dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 获取对应的布局ID
     * @param viewType 视图类型
     * @return 布局id
     */
    public abstract int getLayoutId(int viewType);

    /**
     * 数据填充
     *
     * @param holder viewHolder 持有类
     * @param item 数据源
     * @param position position
     */
    public abstract void convert(BaseViewHolder holder, T item, int position);

    /**
     * OnClickItem Listener
     */
    public interface ItemClickListener {
        void onItemClicked(View view, int position);

    }

    //长按监听
    public interface OnItemLongClickListener {
        boolean onLongClick(View view, int position);
    }

}
