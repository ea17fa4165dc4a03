/*
 * A generic RecyclerView adapter base that holds a list of items and inflates every row from the
 * one layout id returned by getItemLayoutId. On each bind it records the row position, attaches
 * whichever click and long-click listeners are set, and then hands the holder and its item to the
 * subclass's convert, followed by the onBindInteraction hook. The mutation methods change the list
 * and then send the matching fine-grained notify call, so only the affected rows are rebound.
 */
package com.dorvorix.logistics.warehouse.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyclerViewAdapter<T> extends
        RecyclerView.Adapter<CommonViewHolder> {
    /**
     * Position of the row most recently bound or asked for its view type, exposed through
     * getCurrentPos.
     */
    private int yCurrentDataIndex;
    private List<T> yData;
    private int yLayoutId;
    private Context yContext;
    private OnItemClickListener yOnItemClickListener;
    private OnItemLongClickListener yOnItemLongClickListener;
    public CommonRecyclerViewAdapter(Context context) {
        this.yContext = context;
        this.yData = new ArrayList<T>();
        // The layout id is read once here, so the value getItemLayoutId returns later has no
        // effect on inflation.
        yLayoutId = getItemLayoutId();
    }

    protected int getItemLayoutId() {
        return 0;
    }


    @Override
    public final CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(LayoutInflater.from(yContext).inflate(yLayoutId, null));
    }

    /**
     * Stores the position before binding, because executeItemView reads the item through
     * yCurrentDataIndex rather than through a parameter.
     */
    @Override
    public void onBindViewHolder(final CommonViewHolder holder, int position) {
        yCurrentDataIndex = position;
        executeItemView(holder);
    }

    protected void onBindInteraction(CommonViewHolder holder, int mCurrentDataIndex) {

    }

    /**
     * Listeners are attached only when set, and they receive the holder instead of a position, so
     * a handler can read the holder's current position at click time. The long-click handler
     * returns true, which consumes the event, so a long press does not also fire the click
     * listener.
     */
    private void executeItemView(final CommonViewHolder holder) {
        if(yOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    yOnItemClickListener.onItemClick(holder);
                }
            });
        }
        if(yOnItemLongClickListener != null){
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    yOnItemLongClickListener.onItemLongClick(holder);
                    return true;
                }
            });
        }
        convert(holder, yData.get(yCurrentDataIndex));
        onBindInteraction(holder, yCurrentDataIndex);
    }

    protected int inflateItemView(int viewType) {
        return 0;
    }

    protected abstract void convert(CommonViewHolder viewHolder, T item);


    /**
     * Returns 0 when the list is null, so a null passed to setData shows an empty list.
     */
    @Override
    public int getItemCount() {
        int headerOrFooter = 0;

        if (yData != null) {
            headerOrFooter += yData.size();
        }


        return headerOrFooter;
    }


    @Override
    public int getItemViewType(int position) {
        yCurrentDataIndex = position;
        getItem(yCurrentDataIndex);
        return super.getItemViewType(position);
    }

    /**
     * Keeps the caller's list object itself, so the later add and remove calls here also change
     * that list.
     */
    public void setData(List<T> data) {
        this.yData = data;
        this.notifyDataSetChanged();
    }

    public void setData(T data, int index) {
        yData.set(index, data);
        this.notifyItemChanged(index);
    }

    public void clearData() {
        this.yData.clear();
        this.notifyDataSetChanged();
    }

    public void remove(int index) {
        yData.remove(index);
        this.notifyItemRemoved(index);
    }

    /**
     * Walks the index list from its last entry to its first. With the indices in ascending order,
     * removing a later row first leaves the earlier indices valid. For example, [1, 3] on five
     * items removes index 3 and then index 1.
     */
    public void removeData(ArrayList<Integer> removePostion) {
        if (removePostion != null) {
            for (int i = removePostion.size(); i > 0; i--) {
                final int position = removePostion.get(i - 1);
                remove(position);
            }
        }
    }

    public void addData(T t, int position) {
        if (t != null) {
            yData.add(position, t);
            this.notifyItemInserted(position);
        }
    }

    /**
     * Notifies at the old size: with three items, the new one is reported as inserted at position
     * 3.
     */
    public void appendData(T t) {
        if (t != null) {
            final int oldSize = getDataSize();
            yData.add(t);
            this.notifyItemInserted(oldSize);
        }
    }

    /**
     * Reports a range that starts at the old size and covers every appended item, e.g. 4 items
     * added to 10 gives (10, 4).
     */
    public void addData(List<T> t) {
        if (t != null) {
            final int oldSize = getDataSize();
            yData.addAll(t);
            this.notifyItemRangeInserted(oldSize, t.size());
        }
    }

    public T getItem(int index) {
        return yData.get(index);
    }

    public int getDataSize() {
        return yData.size();
    }

    public List<T> getData() {
        return yData;
    }

    public int getCurrentPos() {
        return yCurrentDataIndex;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.yOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.yOnItemLongClickListener = mOnItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CommonViewHolder holder);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(CommonViewHolder holder);
    }

}
