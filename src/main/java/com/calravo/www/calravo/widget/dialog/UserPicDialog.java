/*
 * Full-screen image viewer dialog. showUserPic shows the dialog, places a zoomable PhotoView in
 * it, and loads the picture through Universal Image Loader from a local file or from the server,
 * with the dialog as the loading listener. A failed load shows a toast and closes the dialog, and
 * tapping the image also closes it. The overridden dismiss frees image memory before closing, and
 * these close paths all run through it.
 */
package com.calravo.www.calravo.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.user.UserPic;
import com.calravo.www.calravo.net.ApiConstants;
import com.calravo.www.calravo.utils.ScreenUtils;
import com.calravo.www.calravo.utils.SystemInfo;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import uk.co.senab.photoview.PhotoView;

public class UserPicDialog extends AlertDialog implements ImageLoadingListener {

    private PhotoView photoView;

    protected UserPicDialog(Context context) {
        super(context);
    }

    public static UserPicDialog create(Context context){
        return new UserPicDialog(context);
    }

    public void showUserPic(UserPic pic){
        show();
        Window window = getWindow();
        window.setContentView(R.layout.pic_layout);
        photoView = (PhotoView) window.findViewById(R.id.userpic_ic);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Without a picture, the dialog is dismissed right after being shown.
        if(pic.isHasPic()){
            // A local disk copy is preferred. The image is loaded from ALT_BASE_URL plus the server
            // path only when the disk path is empty.
            if(TextUtils.isEmpty(pic.getPath_disk())){
                ImageLoader.getInstance().displayImage(ApiConstants.ALT_BASE_URL+pic.getPath_server(),
                        photoView, this);
            }else {
                ImageLoader.getInstance().displayImage("file://"+pic.getPath_disk(), photoView, this);
            }
        }else {
            dismiss();
        }

        photoView.setOnClickListener(new UserPicClickListener(this));

        // The window is sized to the full screen width and height, measured with the application
        // context, and centered, so the image fills the display.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams
                .width = ScreenUtils.getScreenWidth(BaseApplication.appContext);
        layoutParams
                .height = ScreenUtils.getScreenHeight(BaseApplication.appContext);
        layoutParams
                .gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.dialogWindowAnim);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * Start, completion and cancellation need no handling; only failure is acted on.
     */
    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        // On any load failure the user sees a toast and the viewer closes through the overridden
        // dismiss, which frees image memory.
        ToastUtil.show(BaseApplication.appContext, "加载失败");
        dismiss();
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }

    @Override
    public void dismiss() {
        // The visible bitmap is recycled, the loader's memory cache cleared and memory trimmed,
        // all before super.dismiss. photoView is still null if dismiss runs before showUserPic has
        // set it, hence the check.
        if(photoView != null && photoView.getVisibleRectangleBitmap() != null)
            photoView.getVisibleRectangleBitmap().recycle();
        ImageLoader.getInstance().clearMemoryCache();
        SystemInfo.trimMemoryIfNeeded();
        super.dismiss();
    }

}
