/*
 * ScrollView of single-line rows, padded with offset placeholder rows at each end, that highlights
 * the row nearest the middle. A finger release starts WheelScrollRunnable polling; once scrolling
 * stops, the wheel snaps to a row boundary, stores selectedPosition as an index into the padded
 * list and notifies the listener. The first inflated row sets the row height, which sizes the
 * wheel to visibleCount rows and places the divider lines.
 */
package com.calravo.www.calravo.widget.custom_view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calravo.www.calravo.R;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {
    public static final String TAG = WheelView.class.getSimpleName();
    public static final int DIRECTION_DOWN = 1;
    private static final int DIRECTION_UP = 0;
    private static final int DIRECTION_DOWN_FLAG = 1;
    /**
     * Holds the caller's items with offset placeholders at both ends, so caller index i sits at
     * index i + offset.
     */
    List<String> items;
    int offset = 1; // 偏移量（需要在最前面和最后面补全）
    int visibleCount; // 可见单元的个数
    /**
     * Index into the padded items; the default of 1 with the default offset points at the first
     * real item.
     */
    int selectedPosition = 1;
    Runnable scrollChecker;
    /**
     * Stays zero until the first row view is measured; the highlight and snap arithmetic both
     * divide by it.
     */
    int itemHeight = 0;
    int scrollDelay = 50;
    int[] dividerLines;
    int lastScrollY;
    Paint dividerPaint;
    int screenWidth;
    private Context context;
    private LinearLayout container;
    private OnWheelViewListener listener;
    private int scrollDirection = -1;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private List<String> getItems() {
        return items;
    }

    /**
     * Padding uses the offset at the time of this call: with offset 2, [A, B] becomes two
     * placeholders, A, B, then two more placeholders.
     */
    public void setItems(List<String> list) {
        if (null == items) {
            items = new ArrayList<String>();
        }
        items.clear();
        items.addAll(list);

        // 前面和后面补全
        for (int i = 0; i < offset; i++) {
            items.add(0, "请选择");
            items.add("没有更多了");
        }

        updateViews();
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * One vertical LinearLayout holds every row view. The checker created here is reused for every
     * scroll poll.
     */
    private void init(Context context) {
        this.context = context;
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        this.addView(container);

        scrollChecker = new WheelScrollRunnable(this);
    }

    public void startScrollCheck() {
        this.lastScrollY = getScrollY();
        postDelayed(scrollChecker, scrollDelay);
    }

    /**
     * Reuses existing row views by adding blank ones or removing trailing ones until the counts
     * match, then rewrites every text. The first call inflates one view per item.
     */
    private void updateViews() {
        visibleCount = offset * 2 + 1;
        int size = items.size();
        if (container.getChildCount() > 0) {
            if (container.getChildCount() < size) {
                while (container.getChildCount() < size) {
                    container.addView(createItemView(""));
                }
            } else if (container.getChildCount() > size) {
                for (int i = container.getChildCount() - 1; i >= size; i--) {
                    container.removeViewAt(i);
                }
            }

            for (int i = 0; i < size; i++) {
                ((TextView) container.getChildAt(i).findViewById(R.id.tv_name)).setText(items.get(i));
            }
        } else {
            for (String item : items) {
                container.addView(createItemView(item));
            }
        }
        updateTextColors(0);
    }

    private View createItemView( String item) {
        //创建单元视图，首次创建时设置每个单元的高度
        View view = LayoutInflater.from(context).inflate(R.layout.item_wheelview , null);
        TextView textView = view.findViewById(R.id.tv_name);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setText(item);

        // Only the first created row is measured; 3 visible rows of 40 px size both the container
        // and the wheel to 120 px. The cast requires LinearLayout.LayoutParams on the wheel.
        if (itemHeight == 0) {
            itemHeight = measureItemHeight(view);
            container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * visibleCount));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
            this.setLayoutParams(new LinearLayout.LayoutParams(lp.width, itemHeight * visibleCount));
        }
        return view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateTextColors(t);
        if (t > oldt) {
            scrollDirection = DIRECTION_DOWN_FLAG;
        } else {
            scrollDirection = DIRECTION_UP;
        }
    }

    /**
     * Rounds scrollY to the nearest row. With itemHeight 40 and offset 1, scrollY 50 highlights
     * child 2 and scrollY 70 highlights child 3.
     */
    private void updateTextColors(int scrollY) {
        int position = scrollY / itemHeight + offset;
        int remainder = scrollY % itemHeight;
        int divided = scrollY / itemHeight;

        if (remainder == 0) {
            position = divided + offset;
        } else {
            if (remainder > itemHeight / 2) {
                position = divided + offset + 1;
            }
        }

        int childSize = container.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View itemView = container.getChildAt(i);

            if (null == itemView)
                return;

            TextView itemText = (TextView) itemView.findViewById(R.id.tv_name);

            if (position == i) {
                itemText.setTextColor(context.getResources().getColor(R.color.color_text));
            } else {
                itemText.setTextColor(context.getResources().getColor(R.color.color_item_bg));
            }
        }
    }

    /**
     * 选中回调
     */
    public static class OnWheelViewListener {
        /**
         * Receives the padded index and its string, so subtracting offset gives the caller's
         * index.
         */
        public void onItemSelected(int position, String item) {
        }
    }

    /**
     * 获取选中区域上下两条分割线的位置
     */
    final int[] getDividerLines() {
        // Computed once and cached: with offset 1 and itemHeight 40, the lines sit at 40 and 80.
        if (dividerLines == null) {
            dividerLines = new int[2];
            dividerLines[0] = itemHeight * offset;
            dividerLines[1] = itemHeight * (offset + 1);
        }
        return dividerLines;
    }


    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The fallback width read casts context to Activity.
        if (screenWidth == 0) {
            screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }
        if (dividerPaint == null) {
            dividerPaint = new Paint();
            dividerPaint.setColor(context.getResources().getColor(R.color.black));
            dividerPaint.setStrokeWidth(dpToPx(1));
        }

        // Whatever drawable is passed in gets replaced, so the divider background is the only one
        // the wheel shows.
        background = new WheelDividerDrawable(this);
        super.setBackgroundDrawable(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screenWidth = w;
        setBackgroundDrawable(null);
    }

    final void notifySelected() {
        if (null != listener) {
            listener.onItemSelected(selectedPosition, items.get(selectedPosition));
        }
    }

    public void setSeletion(int position) {
        final int p = position;
        // Takes a caller index: with offset 1, position 2 stores 3 and scrolls down two rows,
        // which puts that item in the middle row.
        selectedPosition = p + offset;
        this.post(new ScrollToItemRunnable(this, position));
    }

    public String getSeletedItem() {
        return items.get(selectedPosition);
    }

    public int getSeletedIndex() {
        return selectedPosition - offset;
    }

    @Override
    public void fling(int velocityY) {
        // A third of the fling velocity makes the wheel settle sooner.
        super.fling(velocityY / 3);// 降低滚动速度
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // Polling starts only on release; it keeps running through any fling until the
                // position stops changing.
                startScrollCheck();
                break;
        }
        return super.onTouchEvent(ev);
    }

    public OnWheelViewListener getOnWheelViewListener() {
        return listener;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    private int dpToPx(float dipValue) { // 根据手机的分辨率从 dp 的单位 转成为 px(像素)
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 1 dp at density 2.75 gives 3.25 + 0.5, which truncates to
        // 3.
        return (int) (dipValue * scale + 0.5f);
    }


    private int measureItemHeight(View view) {
        // Unbounded width and a height cap within MeasureSpec's size bits let the row report its
        // natural height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        return view.getMeasuredHeight();
    }
}
