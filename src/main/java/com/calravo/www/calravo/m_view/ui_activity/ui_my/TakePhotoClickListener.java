/*
 * Click handler that opens TakePhoteActivity for the user-info screen with "isShowBoard" set to
 * false. It keeps the intent on activity.cameraIntent and starts it for a result.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.content.Intent;
import android.view.View;

import com.calravo.www.calravo.widget.camera.TakePhoteActivity;

/**
 * 拍照
 */
class TakePhotoClickListener implements View.OnClickListener {final ActivityUserinfo activity ;

	TakePhotoClickListener( ActivityUserinfo activity){
		this.activity = activity ;

	}

	@Override
	public void onClick(View v) {
		activity.cameraIntent = new Intent(activity, TakePhoteActivity.class).putExtra("isShowBoard", false);
		// The photo result returns to ActivityUserinfo's onActivityResult tagged with request code
		// 1000.
		activity.startActivityForResult(activity.cameraIntent, 1000);
	}
}
