/*
 * Fills the province list once the province request succeeds. The data string becomes Province
 * objects stored on the activity, and a fresh ProvinceAdapter wraps them on porivinceList. The
 * activity itself then handles item taps.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.adapter.user.ProvinceAdapter;
import com.calravo.www.calravo.entity.user.Province;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.utils.LogUtils;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * 省份选择
 */
class ChooseProvinceCallback extends ResponseHandler{ final ActivityChooseProvince province ;
	ChooseProvinceCallback( final ActivityChooseProvince province ){
		this.province = province ;
	}
	
	@Override
	public void onSuccess(RequestMark requestMark,LoadDialog loadingDialog, String message, String data, String response) {
		try {
			// Parsed from data, not response. A parse error is only logged, and the list and
			// adapter stay as they were.
			province.provinces = JSON.parseArray(data, Province.class);
			// A new adapter is built on every success, so a repeated request replaces the shown
			// list rather than appending to it.
			ProvinceAdapter provinceAdapter = new ProvinceAdapter(province, province.provinces);
			province.porivinceList.setAdapter(provinceAdapter);
			// Item clicks go to ActivityChooseProvince, which must therefore implement the list's
			// OnItemClickListener.
			province.porivinceList.setOnItemClickListener(province);
		} catch (Exception e) {
			LogUtils.logException(e);
		}
	}
}
