/*
 * Generic end of a RegionSchoolLoader request, binding the element class used for parsing to the
 * caller's ListCallback.
 */
package com.calravo.www.calravo.applyflow;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the data array of a list reply into T and hands the list to the loader's caller.
 */
class ListResultCallback<T> extends ResponseHandler {
    final Class<T> type;
    final RegionSchoolLoader.ListCallback<T> callback;

    ListResultCallback(Class<T> type, RegionSchoolLoader.ListCallback<T> callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        // Null data yields a null list, which is swapped for an empty one below, so the callback
        // never receives null.
        List<T> list = data == null ? null : JSON.parseArray(data, type);
        // Requests may be sent without a dialog, hence the check.
        if (dialog != null) {
            dialog.dismissLoading();
        }
        callback.onResult(list == null ? new ArrayList<T>() : list);
    }
}
