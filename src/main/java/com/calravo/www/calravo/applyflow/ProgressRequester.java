/*
 * Reads and refreshes the locally stored progress of the two applications. The request methods
 * send getUserProgress with a ProgressStatusCallback, which rewrites the stored rows before the
 * caller's handler runs; requestFirstStep chains small then big through FirstStepCallback. The
 * read helpers derive the step, the audit code and the decision dates from a stored Progress, and
 * ProgressStatusCallback uses them to fill the manager.
 */
package com.calravo.www.calravo.applyflow;

import android.text.TextUtils;

import com.calravo.www.calravo.database.ProgressDao;
import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.entity.progress.Progress;
import com.calravo.www.calravo.entity.progress.ProgressManager;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.net.loan.LoanRequest;
import com.calravo.www.calravo.net.user.UserCenterRequest;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * Fetches the progress of the two applications (type 1 credit wallet, type 2 big loan) and keeps
 * it locally: the Progress row under its credit_id, and the apply id, status (the audit result, -1
 * without an application), pact status and refusal date in the user's ProgressManager. The steps
 * run 0 (applied) to 7 (contract); the seven checks of a Progress are steps 1 to 7 in order.
 */
public class ProgressRequester {

    /**
     * The stored progress of the type's current application; an empty Progress without one.
     */
    public Progress loadProgress(int type) {
        ProgressManager manager = ProgressManagerDao.getInstance().getCurrentManager();
        // Any type other than TYPE_SMALL reads the big application's id.
        String applyId = type == StatusCodes.TYPE_SMALL ? manager.getSmallApplyId() : manager.getBigApplyId();
        return TextUtils.isEmpty(applyId) ? new Progress() : ProgressDao.getInstance().findById(applyId);
    }

    /**
     * -1 when there is no step.
     */
    public int getCurrentStep(Progress progress) {
        // Example: "6" gives 6, while null or non-numeric text gives -1 through toInt.
        return toInt(progress.getCurrent_process_node(), -1);
    }

    /**
     * 0 none yet, 1 passed, 2 rejected (may be redone), 3 refused.
     */
    public int getAuditResultCode(Progress progress) {
        String result = progress.getAudit_result();
        // audit_result is used when it has text, otherwise auditresult; if neither is numeric the
        // code is 0.
        return toInt(TextUtils.isEmpty(result) ? progress.getAuditresult() : result, 0);
    }

    /**
     * Index 0 is the application date, 1 to 7 the date each check was last decided (the latest of
     * its pass, refuse and reject dates; all are "yyyy-MM-dd HH:mm:ss" text), "" when undecided.
     */
    public String[] getStepDates(Progress p) {
        // Index i matches the check of step i, so a step number picks its own date;
        // ProgressStatusCallback relies on this to find the refusal date.
        return new String[]{
                latest(p.getReq_date()),
                latest(p.getImage_check_pass_date(), p.getImage_check_refuse_date(), p.getImage_check_reject_date()),
                latest(p.getOneself_phone_check_pass_date(), p.getOneself_phone_check_refuse_date(),
                        p.getOneself_phone_check_reject_date()),
                latest(p.getOther_phone_check_pass_date(), p.getOther_phone_check_refuse_date(),
                        p.getOther_phone_check_reject_date()),
                latest(p.getPhone_book_check_pass_date(), p.getPhone_book_check_refuse_date(),
                        p.getPhone_book_check_reject_date()),
                latest(p.getLetter_check_pass_date(), p.getLetter_check_refuse_date(), p.getLetter_check_reject_date()),
                latest(p.getCharge_check_pass_date(), p.getCharge_check_refuse_date(), p.getCharge_check_reject_date()),
                latest(p.getOffline_check_pass_date(), p.getOffline_check_refuse_date(), p.getOffline_check_reject_date())};
    }

    /**
     * Fetches and stores the progress of one type; the handler gets the reply under the given mark.
     */
    public void requestStepStatus(int type, LoadDialog dialog, ResponseHandler handler, RequestMark mark) {
        UserCenterRequest.getInstance().getUserProgress(type)
                .send(dialog, new ProgressStatusCallback(this, type, handler), mark);
    }

    /**
     * Brings both types up to date, small then big, before the handler runs.
     */
    public void requestFirstStep(LoadDialog dialog, ResponseHandler handler, RequestMark mark) {
        // Only the small type is sent here; FirstStepCallback starts the big one on success, so a
        // failure of the small request stops the chain before the big one.
        requestStepStatus(StatusCodes.TYPE_SMALL, dialog, new FirstStepCallback(this, handler), mark);
    }

    /**
     * Asks the server to carry on with the type's application after its rejected step was redone.
     */
    public void requestCreditStatus(int type, LoadDialog dialog, ResponseHandler handler, RequestMark mark) {
        // The credit id comes from the stored progress, so this relies on an earlier fetch for
        // this type.
        LoanRequest.getInstance().continueProgress(loadProgress(type).getCredit_id()).send(dialog, handler, mark);
    }

    /**
     * Any failure yields the given default, including a null value, since trim on null throws and
     * is caught; surrounding spaces are allowed.
     */
    private static int toInt(String value, int empty) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return empty;
        }
    }

    /**
     * Picks the greatest date by plain string comparison, which follows time order because every
     * date has the same fixed-width digit layout. Nulls are skipped, and with no non-null date the
     * result stays "".
     */
    private static String latest(String... dates) {
        String latest = "";
        for (String date : dates) {
            if (date != null && date.compareTo(latest) > 0) {
                latest = date;
            }
        }
        return latest;
    }
}
