/*
 * Works out application states for the UI from the stored ProgressManager and, where a rejection
 * must be checked, from progress loaded through ProgressRequester. getStatusByType reports the
 * login state or the status for one instalment type. getInfoStatus and getAuthorizationStatus map
 * the same data onto the INFO_* codes of StatusCodes. Each call reads the current manager afresh,
 * so a result reflects whatever the DAO holds at that moment.
 */
package com.calravo.www.calravo.status.observer;

import android.text.TextUtils;
import android.util.Log;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.applyflow.ProgressRequester;
import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.entity.progress.Progress;
import com.calravo.www.calravo.entity.progress.ProgressManager;
import com.calravo.www.calravo.utils.PrefsUtils;

import static com.calravo.www.calravo.status.observer.StatusCodes.*;

/**
 * 封装申请流程状态
 *
 */
public class ApplyStatus {

    /**
     * 根据分期类型获取当前进度
     *
     * @param from {@link StatusCodes#TYPE_SMALL} , {@link StatusCodes#TYPE_BIG}
     * @return {@link StatusCodes#STATUS_NOT_LOGGED_IN},
     * {@link StatusCodes#STATUS_PENDING},{@link StatusCodes#CODE_NO_APPLY_ID},
     * {@link StatusCodes#CODE_NO_STATUS} , {@link StatusCodes#CODE_ONE}, {@link StatusCodes#CODE_TWO},
     * {@link StatusCodes#CODE_THREE}, {@link StatusCodes#CODE_FOUR},{@link StatusCodes#CODE_ZERO}
     */
    public static int getStatusByType(int from) {
        // Login is read from preferences with false as the default, so a missing key counts as not
        // logged in.
        boolean isLogin = PrefsUtils.getBoolean2("LOGIN_STATUS", false);
        int status ;
        if (!isLogin) {
            status = STATUS_NOT_LOGGED_IN;
        } else {
            ProgressManager manager = ProgressManagerDao.getInstance().getCurrentManager();
            // Any type other than TYPE_SMALL, including TYPE_NONE, reads the big-instalment
            // fields.
            String id =  from == TYPE_SMALL ? manager.getSmallApplyId() : manager.getBigApplyId();
            if (TextUtils.isEmpty(id)) {
                // An empty or null id returns CODE_NO_APPLY_ID (-2) before the stored status is
                // read.
                status =  CODE_NO_APPLY_ID;
            }else {
                status =  from == TYPE_SMALL ? manager.getSmallStatus() : manager.getBigStatus();
            }
        }
        return status;
    }

    /**
     * 获取填写信息状态
     *
     * @param step 当前申请流程 {@link StatusCodes#STEP_FIRST},{@link StatusCodes#STEP_SECOND}
     * @return {@link StatusCodes#INFO_NOT_APPLIED}, {@link StatusCodes#INFO_APPLYING},
     * {@link StatusCodes#INFO_REJECTED} , {@link StatusCodes#INFO_NEEDS_APPLY}
     */
    public static int getInfoStatus(int step) {
        ProgressManager manager = ProgressManagerDao.getInstance().getCurrentManager();
        int status;
        //未申请
        if (TextUtils.isEmpty(manager.getSmallApplyId())
                && TextUtils.isEmpty(manager.getBigApplyId())) {
            status = INFO_NOT_APPLIED;
        } else {
            // Reached when at least one apply id is set; progress for both types is loaded even if
            // only one id exists.
            ProgressRequester requester = new ProgressRequester();
            Progress smallProgress = requester.loadProgress(TYPE_SMALL);
            Progress bigProgress = requester.loadProgress(TYPE_BIG);
            // Audit result 2 at the given step gives INFO_REJECTED. Either type alone is enough,
            // and this test wins over the status checks below.
            final boolean smallRejected = requester.getAuditResultCode(smallProgress) == 2
                    && requester.getCurrentStep(smallProgress) == step;
            final boolean bigRejected = requester.getAuditResultCode(bigProgress) == 2
                    && requester.getCurrentStep(bigProgress) == step;

            if (smallRejected || bigRejected){
                status = INFO_REJECTED;
            }else if (manager.getSmallStatus() != -1
                                 && manager.getBigStatus() != -1) {
                // Applying needs both stored statuses to differ from -1; small 1 with big -1 falls
                // through to INFO_NEEDS_APPLY (114).
                status = INFO_APPLYING;
            } else {
                status = INFO_NEEDS_APPLY;
            }
        }
        Log.e("info", "InfomationStatus = " + status);
        return status;
    }

    /**
     * 获取授权信息状态
     *
     * @return {@link StatusCodes#INFO_NOT_APPLIED}, {@link StatusCodes#INFO_APPLYING},
     * {@link StatusCodes#INFO_REJECTED} , {@link StatusCodes#INFO_NEEDS_APPLY}
     */
    public static int getAuthorizationStatus() {
        ProgressManager manager = ProgressManagerDao.getInstance().getCurrentManager();
        int status;
        //未提交
        if (!manager.isAuthorization()) {
            // With the authorization flag false, the result is INFO_NOT_APPLIED and no progress is
            // loaded.
            status = INFO_NOT_APPLIED;
        } else {
            ProgressRequester requester = new ProgressRequester();
            Progress bigProgress = requester.loadProgress(TYPE_BIG);
            // Only the big-instalment progress is checked here, and a rejection counts only at
            // step 4.
            if (requester.getAuditResultCode(bigProgress) == 2
                    && requester.getCurrentStep(bigProgress) == 4) {
                status = INFO_REJECTED;
            } else if (manager.getBigStatus() == -1
                    && BaseApplication.getInstance().getLoginUser().getIs_uploadphone() != 1) {
                // Needs both a big status of -1 and is_uploadphone other than 1; with
                // is_uploadphone 1 the result is INFO_APPLYING even when the big status is -1.
                status = INFO_NEEDS_APPLY;
            }else {
                status = INFO_APPLYING;
            }

        }
        Log.e("info", "AuthoriationStatus = " + status);
        return status;
    }
}
