/*
 * Generic list adapter base that keeps a list of items and binds each row through a ViewHolder.
 * The add and set methods change the list and then call notifyDataSetChanged so the list view
 * redraws. getView asks ViewHolder for a holder, reusing the one tagged on a recycled row, and
 * hands it with the item to the subclass's bindView. A subclass supplies only the layout id at
 * construction and the bindView body.
 */
package com.calravo.www.calravo.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的ListAdapter
 */

public abstract class BaseListAdapter<T> extends BaseAdapter {
    /**
     * 上下文
     */
    public Context context;
    protected LayoutInflater inflater;
    /**
     * 数据源
     */
    public List<T> items;
    /**
     * 布局资源ID，构造时传递进来
     */
    protected final int layoutResId;


    public BaseListAdapter(Context context, List<T> items, int layoutResId) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // The caller's list is stored by reference, not copied, so later changes made through that
        // list also show in the adapter.
        this.items = items;
        this.layoutResId = layoutResId;
        // A null list becomes an empty ArrayList, so getCount, getItem and the add methods can
        // rely on items being set.
        if (this.items == null) {
            this.items = new ArrayList<T>();
        }
    }

    /**
     * 将所有数据添加到原来的数据源集合的尾部
     */
    public void addAll(List<T> datas) {
        // A null or empty list is ignored and no redraw is requested.
        if (this.items != null && datas != null && !datas.isEmpty()) {
            this.items.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * 将所有数据添加到原来的数据源集合的尾部
     */
    public void addAll(T... datas) {
        // Unlike the list version, an empty array still triggers notifyDataSetChanged.
        if (this.items != null && datas != null) {
            for (T t : datas) {
                this.items.add(t);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 设置数据源，先清除后添加，用于刷新
     */
    public void setItems(List<T> datas) {
        if (this.items != null && datas != null) {
            // If datas is the same list as items, clear empties both and nothing is added back. An
            // empty datas clears and still notifies.
            this.items.clear();
            this.items.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置数据源，先清除后添加，用于刷新
     */
    public void setItems(T... datas) {
        if (this.items != null && datas != null) {
            this.items.clear();
            // addAll does the notify, so this method needs no call of its own; when datas is null
            // nothing runs and the list is left as it was.
            this.addAll(datas);
        }
    }

    /**
     * 获得数据源
     */
    public List<T> getItems() {
        return this.items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    /**
     * 获得最后一项数据
     * @return T
     */
    public T getLastItem() {
        // Returns null for an empty list; with three items it returns items.get(2).
        return this.items != null && !this.items.isEmpty() ? this.items.get(getCount() - 1) : null;
    }

    @Override
    public T getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so an item's id changes when items before it are inserted or
        // removed.
        return i;
    }

    /*use ViewHolder to improve the performance*/
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // 使用ViewHolder
        ViewHolder holder = createViewHolder(i, convertView, viewGroup);
        // The item comes from the current position, and the view passed to bindView is the
        // holder's own row view, whether freshly inflated or recycled.
        bindView(holder, getItem(i), i, holder.getConvertView(), context);
        return holder.getConvertView();
    }

    /**
     * 创建ViewHolder，若已经创建则复用已有的holder
     *
     * @param position 当前列表项索引
     * @param view     ListView提供的convertView，初始为null，用于复用
     * @param parent   ListView
     * @return ViewHolder
     */
    private ViewHolder createViewHolder(int position, View view, ViewGroup parent) {
        return ViewHolder.get(context, view, parent, layoutResId, position);
    }

    public abstract void bindView(ViewHolder holder, T obj, int position, View view, Context context);
}
