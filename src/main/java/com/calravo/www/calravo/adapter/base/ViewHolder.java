/*
 * Row view holder for list adapters: it inflates a row layout once, stores itself in the row's
 * tag, and on recycle is recovered from that tag. findView caches child views by id in a
 * SparseArray, so a given id goes through findViewById only until it is found. Each set method
 * looks its view up that way, changes it, and returns the holder so calls can be chained.
 */
package com.calravo.www.calravo.adapter.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View复用类
 *
 */
public class ViewHolder {

    /**
     * Maps a view id to the child view already found inside convertView.
     */
    private final SparseArray<View> views;
    private View convertView;
    /**
     * Set only in the constructor, so a holder recovered from a recycled row keeps the position of
     * the row it was first inflated for.
     */
    private int position;

    private ViewHolder(Context context, ViewGroup viewGroup, int layoutResId, int position) {
        this.position = position;
        this.views = new SparseArray<>();
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the list view.
        convertView = LayoutInflater.from(context).inflate(layoutResId, viewGroup, false);
        // 将ViewHolder缓存
        convertView.setTag(this);
    }

    /**
     * 此中判断当converView==null时才调用到构造函数，进而调用convertView.setTag(this)。
     * 当convertView！=null时会根据convertView.getTag()获取已存在的holder。
     *
     * @return ViewHolder
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutResId, int position) {
        // A non-null convertView must carry a ViewHolder tag, which holds for rows made here;
        // layoutResId and position are then ignored.
        return convertView == null
                ? new ViewHolder(context, parent, layoutResId, position)
                : (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return this.convertView;
    }


    /**
     * 提供findViewById()的代理方法，此处由convertView来调用，并缓存找到的视图
     *
     * @return T extends View
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = this.views.get(viewId);
        if (view == null) {
            // If the id is not in the row, null is cached, and the next call searches the row
            // again.
            view = this.convertView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 为TextView设置文字
     * @return ViewHolder
     */
    public ViewHolder setText(int textViewId, String text) {
        ((TextView) this.findView(textViewId)).setText(text);
        return this;
    }
    /**
     * Sets a background drawable exactly as setBackground does; despite the parameter name, the
     * view need not be a TextView.
     */
    public ViewHolder setBackgroundResource2(int textViewId, int drawId) {
        this.findView(textViewId).setBackgroundResource(drawId);
        return this;
    }
    public ViewHolder setTextColor(int textViewId, int color) {
        ((TextView) this.findView(textViewId)).setTextColor(color);
        return this;
    }

    /**
     * 为ImageView设置图片
     * @return ViewHolder
     */
    public ViewHolder setImageResource(int imageViewId, int drawableId) {
        ((ImageView) this.findView(imageViewId)).setImageResource(drawableId);
        return this;
    }

    /**
     * 通用为View设置背景的方法
     */
    public ViewHolder setBackground(int viewId, int resId) {
        this.findView(viewId).setBackgroundResource(resId);
        return this;
    }

    /**
     * 为ImageView设置图片
     * @return ViewHolder
     */
    public ViewHolder setImageBitmap(int imageViewId, Bitmap bitmap) {
        ((ImageView) this.findView(imageViewId)).setImageBitmap(bitmap);
        return this;
    }

    /**
     * 获得项目索引，可用以在view被调用时记录对象
     */
    public int getPosition() {
        // May not match the row's current index once the row has been recycled.
        return position;
    }

    /**
     * 设置点击事件监听
     */
    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

}
