/*
 * Decides whether a user may go on in the apply flow. If not, it opens ActivityConmpleteInfo at
 * the step to finish, passed as the "appoint" extra (0, 1 or 2). One check reads a percentage
 * string, another reads the login User's flags. openNextStep asks ProgressRequester for the
 * current step and opens the bill-day or bank-card screen at step 7, otherwise the info screen.
 */
package com.calravo.www.calravo.applyflow;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.progress.InfomationPercent;
import com.calravo.www.calravo.entity.progress.Progress;
import com.calravo.www.calravo.entity.user.User;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.pact.ActivityConfirmBankCard;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.pact.ActivitySmallSettingBillDay;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityConmpleteInfo;

public class InfoCompletionChecker {
    /**
     * Same as checkInfoCompletionWithResult with needResult false, so the info screen is started
     * without expecting a result.
     */
    public boolean checkInfoCompletion(InfomationPercent infomationPercent, Activity activity) {
        return checkInfoCompletionWithResult(infomationPercent, activity, false);
    }

    /**
     * 检查用户是否完善信息
     *
     * @return 信息是否完整
     */
    public boolean checkInfoCompletionWithResult(InfomationPercent infomationPercent, Activity activity,
                                                 boolean needResult) {
        Log.e("info", "infomation : " + infomationPercent.toString());
        boolean isComplet = true;
        Intent intent = new Intent();
        // Only the exact string "100%" counts as complete. "20%" maps to appoint 0, "60%" to 1 and
        // "80%" to 2. Any other value, such as "40%", opens the screen with no "appoint" extra.
        if (!"100%".equals(infomationPercent.getPercent())) {
            isComplet = false;
            intent.setClass(activity, ActivityConmpleteInfo.class);
            intent.putExtra("result", "submit");
            // The needResult extra is always true. The parameter only chooses between
            // startActivityForResult with code 102 and startActivity.
            intent.putExtra("needResult", true);
            if ("20%".equals(infomationPercent.getPercent())) {
                intent.putExtra("appoint", 0);
            } else if ("60%".equals(infomationPercent.getPercent())) {
                intent.putExtra("appoint", 1);
            } else if ("80%".equals(infomationPercent.getPercent())) {
                intent.putExtra("appoint", 2);
            }
            if (needResult) {
                activity.startActivityForResult(intent, 102);
            } else {
                activity.startActivity(intent);
            }
        }
        return isComplet;
    }

    /**
     * Checks the login user's flags in order: image upload, then information, then contact info.
     * It opens the first missing step with request code 102 and returns true without starting
     * anything only when all three equal 1. For example, an uploaded image with is_information 0
     * opens appoint 1.
     */
    public boolean checkBasicInfo(Activity context) {
        User user = BaseApplication.getInstance().getLoginUser();
        Intent intent = new Intent();
        intent.setClass(context, ActivityConmpleteInfo.class);
        if (1 != user.getIs_uploadimage()) {
            intent.putExtra("appoint", 0);
        } else if (1 != user.getIs_information()) {
            intent.putExtra("appoint", 1);
        } else if (1 != user.getIs_contactinfo()) {
            intent.putExtra("appoint", 2);
        } else {
            return true;
        }
        context.startActivityForResult(intent, 102);
        return false;
    }

    public boolean isPhoneUploaded() {
        // True only when the login user's is_uploadphone flag equals 1.
        return 1 == BaseApplication.getInstance().getLoginUser().getIs_uploadphone();
    }

    /**
     * Reads the Progress returned by loadProgress at once. Step 7 opens
     * ActivitySmallSettingBillDay for repayment_type 1 and ActivityConfirmBankCard for any other
     * type, both with the type extra.
     */
    public void openNextStep(int repayment_type, final Activity context) {
        ProgressRequester progressRequester = new ProgressRequester();
        Progress progress = progressRequester.loadProgress(repayment_type);

        final int currentStep = progressRequester.getCurrentStep(progress);
        Intent intent = new Intent();
        if (currentStep == 7) {
            intent.putExtra("type", repayment_type);
            if (repayment_type == 1) {
                intent.setClass(context, ActivitySmallSettingBillDay.class);
            } else {
                intent.setClass(context, ActivityConfirmBankCard.class);
            }
            context.startActivityForResult(intent, 101);
        } else {
            intent.setClass(context, ActivityConmpleteInfo.class);
            // Steps 1 to 3 map to appoint 0 to 2; any other step opens the info screen with no
            // appoint extra. Both branches use request code 101.
            switch (currentStep) {
                case 1:
                    intent.putExtra("appoint", 0);
                    break;
                case 2:
                    intent.putExtra("appoint", 1);
                    break;
                case 3:
                    intent.putExtra("appoint", 2);
                    break;
            }

            context.startActivityForResult(intent, 101);
        }
    }
}
