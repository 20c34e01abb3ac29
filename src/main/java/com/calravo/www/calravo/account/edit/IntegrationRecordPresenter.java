/*
 * Loads the user's points records and shows them in a ListView supplied by setListView, reporting
 * empty, failed and error outcomes to a StateView. The request is sent with this presenter as
 * handler under GET_INTERECORD. onSuccess parses the data array and builds a fresh adapter each
 * time. setListView must be called before a non-empty result arrives, because showRecords uses the
 * field directly.
 */
package com.calravo.www.calravo.account.edit;

import android.app.Activity;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.entity.user.IntegrationDetails;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.user.UserCenterRequest;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.base2.StateView;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.List;

public class IntegrationRecordPresenter extends BasePresenter {

    private final StateView view;
    private ListView listView;

    public IntegrationRecordPresenter(Activity context, StateView view) {
        super(context);
        this.view=view;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void loadIntegrationRecords() {
        UserCenterRequest.getInstance().getInteRecord()
                .send(loadingDialog, this, RequestMark.GET_INTERECORD);
    }

    @Override
    public void onSuccess(RequestMark requestMark, LoadDialog loadDialog, String message, String data, String responseText) {
        switch (requestMark) {
            case GET_INTERECORD:
                // A null or empty array sets the view's loading state to true and returns, leaving
                // any earlier adapter in place. Otherwise the array is serialised again and parsed
                // into IntegrationDetails objects.
                JSONArray jsonArray=JSONArray.parseArray(data);
                if (jsonArray == null||jsonArray.size()==0) {
                    view.setLoading(true);
                    return;
                }
                view.setLoading(false);
                List<IntegrationDetails> list=JSONObject.parseArray(jsonArray.toString(),IntegrationDetails.class);
                showRecords(list);
                break;
        }
    }

    private void showRecords(List<IntegrationDetails> list) {
        // A new adapter replaces the old one on every successful load, so records from separate
        // loads are never merged.
        listView.setAdapter(new IntegrationRecordAdapter(IntegrationRecordPresenter.this,context,list,R.layout.item_integral));
    }

    @Override
    public void onBusinessFailure(RequestMark requestMark, LoadDialog loadDialog, String jsonObject) {

        view.hideLoading();
    }

    @Override
    public void handleError(RequestMark requestMark, LoadDialog loadDialog, VolleyError volleyError) {
        super.handleError(requestMark, loadDialog, volleyError);
        view.showLoading();
    }

    @Override
    public void handleEmptyResponse(RequestMark requestMark, LoadDialog loadDialog) {
        // The base handling runs first, then the view is reset and the dialog closed.
        super.handleEmptyResponse(requestMark, loadDialog);
        view.reset();
        loadDialog.dismiss();
    }
}
