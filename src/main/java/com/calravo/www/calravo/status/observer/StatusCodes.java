/*
 * Integer constants shared by the status and page code, grouped by use; code that implements or
 * statically imports the interface reads them unqualified, as ApplyStatus does.
 */
package com.calravo.www.calravo.status.observer;

/**
 * 状态码接口
 *
 */
public interface StatusCodes {
    //分期类型
    int TYPE_NONE = 0, TYPE_SMALL = 1, TYPE_BIG = 2;
    //帐单页面加载状态
    int STATE_IDLE = 0;
    //fragment索引
    int TAB_HOME = 5, TAB_BILL = 6, TAB_MINE = 7;
    //申请流程状态
    int STEP_FIRST = 1, STEP_SECOND = 2, STEP_THIRD = 3;
    int REQUEST_PICK_IMAGE = 1001, REQUEST_CAPTURE = 1002, REQUEST_CROP = 1003, REQUEST_PERMISSION = 1004;

    //填写信息状态
    int INFO_NOT_APPLIED = 111, INFO_APPLYING = 112, INFO_REJECTED = 113, INFO_NEEDS_APPLY = 114;


    //以下为大额分期或小额分期状态
    int STATUS_PENDING = 99;
    /**
     * Values repeat across groups, e.g. CODE_ONE_ELEVEN and INFO_NOT_APPLIED are both 111, so a
     * number alone does not tell its group. CODE_NO_STATUS is the -1 that ApplyStatus tests for.
     */
    int STATUS_NOT_LOGGED_IN = 100, CODE_NO_APPLY_ID = -2, CODE_NO_STATUS = -1,
            CODE_ONE_TEN = 110, CODE_ONE_ELEVEN = 111,
            CODE_ZERO = 0, CODE_TWO = 2, CODE_ONE = 1, CODE_THREE = 3,
            CODE_FOUR = 4, CODE_FIVE = 5, CODE_SIXTY = 60, CODE_SIXTY_ONE = 61,CODE_SEVENTY_TWO = 72;
    //审核结果状态
    int RESULT_NONE = 0;
    int RESULT_ONE = 1;
    int RESULT_TWO = 2;
    int RESULT_THREE = 3;
    int RESULT_FOUR = 4;
    //功能控制状态
    int FLAG_ENABLED = 1, FLAG_DISABLED = 2;
}
