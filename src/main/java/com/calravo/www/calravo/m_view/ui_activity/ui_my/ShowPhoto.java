/*
 * Full-screen viewer that reads the "imgPath" string extra in onCreate and shows it in the
 * layout's ImageView through Universal Image Loader. The nopic drawable is used while loading, on
 * failure and for an empty path.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calravo.www.calravo.R;

/**
 * 显示图片
 */
public class ShowPhoto extends Activity {
    ImageView imageView;
    String imagePath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);
         imageView = (ImageView) findViewById(R.id.imageView);
         imagePath = getIntent().getStringExtra("imgPath");
        //配置占位图片
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.nopic)
                .showImageOnFail(R.drawable.nopic)
                .showImageOnLoading(R.drawable.nopic)
                .build();
        //显示图片
        ImageLoader.getInstance().displayImage(imagePath, imageView,options);
    }


}
