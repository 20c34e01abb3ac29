/*
 * Read-only preview of user images that reuses the item_userpiclist layout. Unlike UserPicAdapter,
 * it always requests the server copy through Fresco and sets no listener or visibility on the
 * delete button. Each bind shows the item's text and replaces the image view's controller.
 */
package com.calravo.www.calravo.adapter.user;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;
import com.calravo.www.calravo.entity.user.UserPic;
import com.calravo.www.calravo.net.ApiConstants;

import java.util.List;

public class UserPicPreviewAdapter extends BaseListAdapter<UserPic> {
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheOnDisc(true)
            .build();

    public UserPicPreviewAdapter(Context context, List<UserPic> items) {
        super(context, items, R.layout.item_userpiclist);
    }

    @Override
    public void bindView(ViewHolder holder, UserPic item, int position, final View convertView, final Context context) {
        holder.setText(R.id.userpic_txt, item.getText());
        SimpleDraweeView icon = (SimpleDraweeView) holder.findView(R.id.userpic_ic);
        icon.setScaleType(ImageView.ScaleType.CENTER);

        // Every item is fetched from ApiConstants.ALT_BASE_URL plus its server path, even when it
        // has a local disk path. The 100 by 80 resize makes Fresco decode a small version.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(ApiConstants.ALT_BASE_URL + item.getPath_server()))
                .setResizeOptions(new ResizeOptions(100, 80))
                .build();

        // setOldController lets Fresco reuse the controller already attached to a recycled view
        // instead of creating a new one.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(icon.getController())
                .setImageRequest(request)
                .build();
        icon.setController(controller);
    }
}
