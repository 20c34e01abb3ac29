/*
 * Shows contract images in cells a third of the screen wide. Each bind sizes the cell and then
 * chooses one of two looks. An item with a picture loads it into a SimpleDraweeView and shows a
 * delete button wired to ContractPicDeleteListener. An item without one shows a camera image and
 * hides the button.
 */
package com.calravo.www.calravo.adapter.user;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.net.ApiConstants;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;
import com.calravo.www.calravo.entity.user.UserPic;
import com.calravo.www.calravo.utils.ScreenUtils;

import java.util.List;

/**
 * 用户影像，合同适配器
 */
public class ContractPicAdapter extends BaseListAdapter<UserPic> {

    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.xiao)
            .showImageOnFail(R.drawable.xiao)
            .showImageOnLoading(R.drawable.xiao)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .build();

    public ContractPicAdapter(Context context, List<UserPic> items) {
        super(context, items, R.layout.item_contractpiclist);
    }

    @Override
    public void bindView(ViewHolder holder, UserPic item, int position, final View convertView, final Context context) {
        holder.setText(R.id.userpic_txt, item.getText());
        SimpleDraweeView icon = (SimpleDraweeView) holder.findView(R.id.userpic_ic);
        RelativeLayout rl = (RelativeLayout) holder.findView(R.id.rl);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        // The height is four fifths of the width, with the division done first so integer
        // truncation applies before multiplying. A 1080-pixel screen gives width 360 and height
        // 360 / 5 * 4 = 288, and width 361 also gives 288.
        int width = ScreenUtils.getScreenWidth(context) / 3;
        int height = width / 5 * 4;
        rl.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        icon.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        ImageView delete = (ImageView) holder.findView(R.id.userpic_delete);
        if (item.isHasPic()) {
            icon.setImageURI(Uri.parse(!TextUtils.isEmpty(item.getPath_disk())?"file://" + item.getPath_disk():ApiConstants.IMAGE_BASE_URL + item.getPath_server()));
            delete.setVisibility(View.VISIBLE);
            // The listener keeps the position from this bind and clears the item at that index
            // when tapped.
            delete.setOnClickListener(new ContractPicDeleteListener(this, position));
        } else {
            // Hiding the delete button here also resets a recycled cell that showed one for a
            // picture.
            icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.camera));
            delete.setVisibility(View.GONE);
        }
    }
}
