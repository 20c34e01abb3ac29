/*
 * Lists the user's images. A row with a picture loads it through Fresco, from the local file if
 * there is one or else from the server, and shows a delete button wired to UserPicDeleteListener.
 * A row without one shows a camera image and hides the button.
 */
package com.calravo.www.calravo.adapter.user;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;
import com.calravo.www.calravo.entity.user.UserPic;
import com.calravo.www.calravo.net.ApiConstants;

import java.util.List;

/**
 * 用户影像适配器
 */
public class UserPicAdapter extends BaseListAdapter<UserPic> {
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.camera)
            .showImageOnFail(R.drawable.camera)
            .showImageOnLoading(R.drawable.camera)
            .cacheOnDisc(true)
            .build();

    public UserPicAdapter(Context context, List<UserPic> items) {
        super(context, items, R.layout.item_userpiclist);
    }

    @Override
    public void bindView(ViewHolder holder, UserPic item, int position, final View convertView, final Context context) {
        holder.setText(R.id.userpic_txt, item.getText());
        SimpleDraweeView icon = (SimpleDraweeView) holder.findView(R.id.userpic_ic);
        ImageView delete = (ImageView) holder.findView(R.id.userpic_delete);
        if (item.isHasPic()) {
            icon.setScaleType(ImageView.ScaleType.CENTER);

            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(!TextUtils.isEmpty(item.getPath_disk())?"file://" + item.getPath_disk():ApiConstants.ALT_BASE_URL + item.getPath_server()))
                    .setResizeOptions(new ResizeOptions(100, 80))
                    .build();

            // Passing the view's current controller to setOldController lets Fresco reuse it when
            // a recycled row is bound again, instead of building a new controller each time.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setOldController(icon.getController())
                    .setImageRequest(request)
                    .build();
            icon.setController(controller);

            delete.setVisibility(View.VISIBLE);
            // The listener keeps this bind's position and clears that item when tapped.
            delete.setOnClickListener(new UserPicDeleteListener(this, position));
        } else {
            // Cancels any Universal Image Loader task still aimed at this view before the camera
            // bitmap is set, so a late result cannot replace it.
            ImageLoader.getInstance().cancelDisplayTask(icon);
            icon.setScaleType(ImageView.ScaleType.CENTER);
            icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.camera));
            delete.setVisibility(View.GONE);
        }
    }
}
