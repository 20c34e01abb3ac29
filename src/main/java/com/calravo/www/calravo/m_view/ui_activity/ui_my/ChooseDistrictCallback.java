package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.adapter.user.ProvinceAdapter;
import com.calravo.www.calravo.entity.user.Province;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.utils.LogUtils;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * 地区选择
 */
class ChooseDistrictCallback extends ResponseHandler{ final ActivityChooseDistrict district ;
	/**
	 * Holds the activity whose fields this callback fills once the district list arrives.
	 */
	ChooseDistrictCallback( final ActivityChooseDistrict district ){
		this.district = district ;
	}
	
	@Override
	public void onSuccess(RequestMark requestMark,LoadDialog loadingDialog, String message, String data, String response) {
		try {
			// Districts reuse the Province entity and ProvinceAdapter. They are parsed from
			// data, and a parse error leaves the old list and adapter in place.
			district.districts = JSON.parseArray(data, Province.class);
			ProvinceAdapter provinceAdapter = new ProvinceAdapter(district, district.districts);
			district.porivinceList.setAdapter(provinceAdapter);
			// The activity itself handles item taps, so it must implement OnItemClickListener.
			district.porivinceList.setOnItemClickListener(district);
		} catch (Exception e) {
			LogUtils.logException(e);
		}
	}
}
