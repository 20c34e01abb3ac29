/*
 * Handles the response to the periodic message-count request sent by UpdateProgressService. It
 * reads the server's count and compares it with the value stored under "message_count". Only when
 * the server has more does it request progress again, through a ProgressSyncCallback that carries
 * the new count. The stored count is written by that callback, not here, so a failed refresh is
 * tried again on the next poll.
 */
package com.calravo.www.calravo.service;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.calravo.www.calravo.applyflow.ProgressRequester;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

class MessageCountCallback extends ResponseHandler {

    /**
     * Kept so ProgressSyncCallback can reach the service's handler through parent.service.
     */
    final UpdateProgressService service;

    MessageCountCallback(UpdateProgressService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog loadDialog, String message, String data, String response) {
    }

    @Override
    public void handleResponse(RequestMark requestMark, LoadDialog loadDialog, String response) {
        int count = 0;
        try {
            // Any failure, such as a missing "count" field, leaves count at 0, which cannot exceed
            // a stored count of 0 or more.
            count = Integer.parseInt(JSONObject.parseObject(response).getString("count"));
        } catch (Exception e) {
            // 解析失败时按 0 条处理
        }
        try {
            Log.e("info", "message_count = " + PrefsUtils.getInt("message_count"));
            // Example: a stored 3 against a server 5 starts a refresh, while a stored 5 against a
            // server 5 does nothing.
            if (PrefsUtils.getInt("message_count") < count) {
                Log.e("service", "service 有新消息，正在重新获取进度");
                new ProgressRequester().requestFirstStep(null, new ProgressSyncCallback(this, count), RequestMark.NULL);
            } else {
                Log.e("service", "service 没有新消息，不需要重新获取进度");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even when parsing or the refresh request throws, because each of those steps has
        // its own try block.
        super.handleResponse(requestMark, loadDialog, response);
    }

    @Override
    public void handleError(RequestMark requestMark, LoadDialog loadDialog, VolleyError error) {

    }

}
