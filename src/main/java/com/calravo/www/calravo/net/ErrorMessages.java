package com.calravo.www.calravo.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.utils.NetworkUtils;

public class ErrorMessages {
	
	public static String getErrorMessage(Object error, Context context) {
		if (error instanceof TimeoutError) {
			return context.getResources().getString(R.string.request_overtime);
		}
		if (error instanceof NoConnectionError) {
			
			if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())){
				
				return context.getResources().getString(R.string.request_overtime);
			}else {
				
				return context.getResources().getString(R.string.no_internet);
			}
			
		}
		if (error instanceof ParseError) {
			return context.getResources().getString(R.string.parse_error);
		}
		if (isServerFailure(error)) {
			return context.getResources().getString(R.string.generic_server_down);
		}
		return context.getResources().getString(R.string.generic_error);
	}
	
	private static boolean isServerFailure(Object error) {
		return error instanceof ServerError || error instanceof NetworkError
				|| error instanceof AuthFailureError;
	}
}
