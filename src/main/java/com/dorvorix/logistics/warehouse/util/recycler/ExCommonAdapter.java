package com.dorvorix.logistics.warehouse.util.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 RecyclerView 适配器（ExViewHolder 版），与 CommonRecyclerViewAdapter 用法相同：
 * 子类在 getItemLayoutId() 给出行布局，在 convert() 填充每一行
 */
public abstract class ExCommonAdapter<T> extends RecyclerView.Adapter<ExViewHolder> {

    private int mCurrentDataIndex;
    private List<T> mData;
    private int mLayoutId;
    private Context mContext;

    /**
     * getItemLayoutId() is called from here, before subclass fields are set, so it must return a
     * constant.
     */
    public ExCommonAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<T>();
        mLayoutId = getItemLayoutId();
    }

    protected int getItemLayoutId() {
        return 0;
    }

    protected abstract void convert(ExViewHolder viewHolder, T item);

    protected void onBindInteraction(ExViewHolder holder, int position) {

    }

    @Override
    public ExViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ExViewHolder holder, int position) {
        // The position being bound; getCurrentPos() reports it while convert() runs.
        mCurrentDataIndex = position;
        convert(holder, mData.get(position));
        onBindInteraction(holder, position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show after notifyDataSetChanged.
     */
    public void setData(List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            int oldSize = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(oldSize, data.size());
        }
    }

    public void appendData(T t) {
        if (t != null) {
            mData.add(t);
            notifyItemInserted(mData.size() - 1);
        }
    }

    public T getItem(int index) {
        return mData.get(index);
    }

    public List<T> getData() {
        return mData;
    }

    public int getCurrentPos() {
        return mCurrentDataIndex;
    }
}
