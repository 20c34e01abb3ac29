/*
 * Shows bottom sheets built on the dialog_clickusericon layout. One is a photo chooser with a
 * camera option, an optional album option and cancel. The other is a save-image sheet that reuses
 * the camera button as its only option. Each option closes the sheet before calling the caller's
 * listener. Both methods show the AlertDialog first, then replace its window content and stretch
 * it to full screen width at the bottom.
 */
package com.calravo.www.calravo.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.utils.ScreenUtils;

/**
 * 选择照片对话框
 */
public class UserIconDialog {

    // 选择照片对话框
    public static void showPhotoChooser(Context context, View.OnClickListener listener){
        // Passing null for the album listener hides the album option.
        showPhotoChooser(context, listener, null);
    }

    // 选择照片对话框(包含相册)
    public static void showPhotoChooser(Context context, View.OnClickListener cameraListener,
                                        View.OnClickListener albumsListener){
        AlertDialog builder = new AlertDialog.Builder(context).create();
        // The sheet is shown before its window is styled, because the dialog installs its own
        // content on first show; the custom view set afterwards replaces it.
        builder.show();
        Window window = builder.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View parent = View.inflate(context, R.layout.dialog_clickusericon, null);
        parent.findViewById(R.id.to_photograph).setOnClickListener(new PhotographClickListener(builder, cameraListener));
        // With no album listener the option is hidden rather than wired, because
        // PhotoalbumClickListener calls its listener without a null check.
        if(albumsListener == null) {
            parent.findViewById(R.id.to_photoalbum).setVisibility(View.GONE);
        }else {
            View albumsView = parent.findViewById(R.id.to_photoalbum);
            albumsView.setOnClickListener(new PhotoalbumClickListener(builder, albumsListener));
        }
        parent.findViewById(R.id.cancel).setOnClickListener(new DialogCancelListener(builder));
        // 自定义宽度
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the full screen width, e.g. 1080 pixels on a 1080-wide screen, so the sheet
        // spans edge to edge.
        params.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(params);
        window.setContentView(parent);
    }

    // 选择保存图片对话框
    public static void showSaveImage(Context context, View.OnClickListener listener) {
        AlertDialog builder = new AlertDialog.Builder(context).create();
        builder.show();
        Window window = builder.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View parent = View.inflate(context, R.layout.dialog_clickusericon, null);
        // The camera button is relabelled as the save option. With the album option hidden, only
        // save and cancel remain.
        Button option = (Button) parent.findViewById(R.id.to_photograph);
        option.setText("保存图片到本地");
        option.setOnClickListener(new SaveImageClickListener(builder, listener));
        parent.findViewById(R.id.to_photoalbum).setVisibility(View.GONE);
        parent.findViewById(R.id.cancel).setOnClickListener(new SaveDialogCancelListener(builder));
        // 自定义宽度
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(params);
        window.setContentView(parent);
    }

}
