package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.adapter.user.ProvinceAdapter;
import com.calravo.www.calravo.entity.user.Province;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.utils.LogUtils;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * 城市选择
 */
class ChooseCityCallback extends ResponseHandler{ final ActivityChooseCity city ;
	/**
	 * Holds the activity whose fields this callback fills once the city list arrives.
	 */
	ChooseCityCallback( final ActivityChooseCity city ){
		this.city = city ;
	}
	
	@Override
	public void onSuccess(RequestMark requestMark,LoadDialog loadingDialog, String message, String data, String response) {
		try {
			// The list is parsed from the data argument, not response. A parse error skips every
			// step below, so the dialog is not dismissed either.
			city.provinces = JSON.parseArray(data, Province.class);
			ProvinceAdapter provinceAdapter = new ProvinceAdapter(city, city.provinces);
			city.porivinceList.setAdapter(provinceAdapter);
			// The activity itself handles item taps, so it must implement OnItemClickListener.
			city.porivinceList.setOnItemClickListener(city);
			city.loadingDialog.dismissLoading() ;
		} catch (Exception e) {
			LogUtils.logException(e);
		}
	}
}
