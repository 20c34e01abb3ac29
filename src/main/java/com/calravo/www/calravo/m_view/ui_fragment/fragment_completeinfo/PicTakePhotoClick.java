/*
 * Starts the camera activity for a result under request code 1001. It asks for a horizontal shot
 * only when the fragment's selectedPicIndex is 0 and its selectedPosition is not 2.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.content.Intent;
import android.view.View;

import com.calravo.www.calravo.widget.camera.TakePhoteActivity;

class PicTakePhotoClick implements View.OnClickListener {
    final CompleteInfoPicFragment fragment;

    PicTakePhotoClick(CompleteInfoPicFragment picFragment) {
        this.fragment = picFragment;
    }

    /**
     * 照相机:
     * 目前就在这里修改是否有 横/竖 照片部分
     */
    @Override
    public void onClick(View view) {
        // The fragment's activity serves as the context, and the result returns to the fragment
        // through its own startActivityForResult.
        Intent intent = new Intent(this.fragment.getActivity(), TakePhoteActivity.class);
        // 横竖屏
        if (this.fragment.selectedPicIndex == 0 && this.fragment.selectedPosition != 2) {
            // For example, index 0 with position 1 sets the flag. Index 0 with position 2, or any
            // index other than 0, leaves it unset.
            intent.putExtra("isHorizontal", true);
        }

        // 拍照请求码
        this.fragment.startActivityForResult(intent, 1001);
    }
}
