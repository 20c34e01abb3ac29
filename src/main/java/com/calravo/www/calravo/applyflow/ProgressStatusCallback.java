/*
 * Writes one type's fetched progress into local storage: the Progress row, plus the manager's id,
 * status, pact status and refusal date for that type. It then passes the reply on.
 */
package com.calravo.www.calravo.applyflow;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.database.ProgressDao;
import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.entity.progress.Progress;
import com.calravo.www.calravo.entity.progress.ProgressManager;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * Stores a getUserProgress reply: data is the Progress of the type's current application, or
 * empty when there is none. The pact is to be uploaded at step 6 (1) and uploaded at step 7 (2).
 */
class ProgressStatusCallback extends ForwardingHandler {
    final ProgressRequester owner;
    final int type;

    ProgressStatusCallback(ProgressRequester owner, int type, ResponseHandler next) {
        super(next);
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        Progress progress = TextUtils.isEmpty(data) ? null : JSON.parseObject(data, Progress.class);
        String applyId = null;
        String refuseDate = null;
        // Defaults stored when there is no application: no id, status -1, pact 0 and no refusal
        // date.
        int status = -1;
        int pactStatus = 0;
        // Deleted before saving, so there is at most one stored row per type, and none when the
        // reply has no application.
        ProgressDao.getInstance().deleteByType(type);
        if (progress != null && !TextUtils.isEmpty(progress.getCredit_id())) {
            progress.setType(type);
            ProgressDao.getInstance().save(progress);
            applyId = progress.getCredit_id();
            int step = owner.getCurrentStep(progress);
            status = owner.getAuditResultCode(progress);
            // Example: step 7 or more gives 2, step 6 gives 1, and lower steps give 0.
            pactStatus = step >= 7 ? 2 : step == 6 ? 1 : 0;
            if (status == 3) {
                // The step is clamped to 0..7, so step -1 takes the application date; an
                // application refused at step 3 takes the latest decision date of check 3.
                refuseDate = owner.getStepDates(progress)[Math.min(Math.max(step, 0), 7)];
            }
        }
        ProgressManager manager = ProgressManagerDao.getInstance().getCurrentManager();
        if (type == StatusCodes.TYPE_SMALL) {
            manager.setSmallApplyId(applyId);
            manager.setSmallStatus(status);
            manager.setSmallPactStatus(pactStatus);
            manager.setSmallRefuseDate(refuseDate);
        } else {
            manager.setBigApplyId(applyId);
            manager.setBigStatus(status);
            manager.setBigPactStatus(pactStatus);
            manager.setBigRefuseDate(refuseDate);
        }
        // The manager is saved before forward, so the next handler reads the new values.
        ProgressManagerDao.getInstance().update(manager);
        forward(mark, dialog, message, data, response);
    }
}
