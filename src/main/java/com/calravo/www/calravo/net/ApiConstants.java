package com.calravo.www.calravo.net;

public final class ApiConstants {

    public static final String INSERT_PHONE_BOOK = "insertPhoneBook";
    public static final String INSERT_CALL_RECORD = "insertCallRecord";
    public static final String INSERT_MESSAGE_RECORD = "insertMessageRecord";

    public static final String GET_USER_PROGRESS = "getUserProgress";
    public static final String GET_USER_ALLOW_CASH_INFO = "getUserAllowCashInfo";
    public static final String SAVE_DEVICE_INFO = "saveDeviceInfo";
    public static final String ADD_USER_BILL_DATE = "addUserBillDate";
    public static final String SAVE_LOCATION = "saveLongitudeAndLatitude";
    public static final String GET_SHARE_LINK = "getShareLink";
    public static final String GET_COUNT_INVIT = "getCountInvit";

    /**
     * 小贷
     */
    public static final String SMALL_CREDIT_APPLICATION = "smallCreditApplication";
    public static final String APPLY_CASH = "applyCash";
    public static final String GET_SMALL_BILL = "getSmallBill";
    public static final String GET_SMALL_BILL_DETAILS = "getSmallBillDetails";
    public static final String PAY_ALL_BILLS = "payAllBills";

    /**
     * 大额
     */
    public static final String BIG_LOAN_APP = "bigLoanApp";
    public static final String GET_BIG_BILL = "getBigBill";
    public static final String GET_BIG_BILL_DETAILS = "getBigBillDetails";

    public static final String CONTINUE_PROGRESS = "continueProgress";

    /**
     * 分期
     */
    public static final String TO_INSTALMENT = "toInstalment";

    public static final String PAY_INSTALMENT = "payInstalment";

    public static final String LARGE_BILL_SPLIT_CONFIG_INFO = "largeBillSpitConfigInfo";
    public static final String DISPLAY_LARGE_SPLIT_AGAIN_BILL = "displayLargeSplitAgainBill";
    public static final String TO_PAY_LARGE_AMOUNT = "toPayLargeAmount";

    public static final String EMPTY_PATH_A = "";

    public static final String EXIST_BUSINESS = "existBusiness";

    public static final String CHECK_ID_CARD = "checkIdcard";

    public static final String DEGREE_INFO = "degreeInfo";

    public static final String ENTER_AUTHENTICATION = "enterAuthentication";

    public static final String GET_SHARE_USER = "getShareUser";

    public static final String PLACE_ORDER = "placeOrder";

    public static final String GET_INSTRUCTION = "getInstruction";

    public static final String GET_COMMON_DATA = "getCommonData";

    public static final String GET_SYSTEM_SET = "getSystemSet";

    /**
     * 首页
     */
    public static final String GET_BANNERS = "getBanners";
    public static final String GET_BANNER_INFO = "getBannerInfo";
    public static final String GET_MONTH_AMOUNT = "getMonthAmount";
    public static final String EMPTY_PATH_B = "";
    public static final String GET_APP_INFO = "getAppInfo";
    public static final String GET_SMALL_AND_BIG_BILLS = "getSmallAndBigBills";

    /**
     * 提交资料
     */
    public static final String UPLOAD_ALL_IMAGES = "uploadAllImages";
    public static final String GET_SMALL_IMAGES = "getSmallImages";
    public static final String GET_BIG_IMAGES = "getBigImages";
    public static final String GET_EXPRESS = "getExpress";

    /**
     * 公用接口
     */
    public static final String GET_COMMON_QUESTION = "getCommonQuestion";
    public static final String INSERT_QUESTION = "insertQuestion";
    public static final String GET_MEMBERSHIP_POINT = "getMembershippoint";
    public static final String GET_USER_MESSAGES = "getUserMessages";

    public static final String GET_USER_MESSAGES_IS_READ = "getUserMessagesIsRead";

    public static final String GET_PHONE_BOOK_MESSAGE_FLAG = "getIfPhoneBookMessage";

    public static final String CHANGE_MESSAGES = "changeMessages";

    /*是否分期*/
    public static final String IS_INSTALMENT = "isInstalment";

    public static final String GET_BAOY_URL_INFO = "getBaoyUrlInfo";
    public static final String ACTIVITY_FLAG = "activityFlag";
    public static final String SHARE_ACTIVITY_FLAG = "shareActivityFlag";
    public static final String IDENTIFY_CODE_FLAG = "identifyCodeFlag";
    public static final String GET_IDENTIFY_CODE = "getIdentifyCode";

    public static final String BASE_URL_1 = "https://203.0.113.1/xp2/api/";
    public static final String BASE_URL_2 = "https://203.0.113.2/xp2/api/";
    public static final String BASE_URL_3 = "https://203.0.113.3/xp2/api/";
    public static String IMAGE_BASE_URL = "https://203.0.113.4:8088/image/";
    public static final String FILE_BASE_URL = "https://203.0.113.4:8088/";
    public static final String USER_SERVICE = "user.do";
    public static final String LOAN_SERVICE = "loan.do";
    public static final String COMMON_SERVICE = "common.do";
    public static final String CREDIT_SERVICE = "pycredit.do";
    public static final String ACTIVITY_SERVICE = "activity.do";
    public static final String REGISTER_USER = "regUser";
    public static final String LOGIN_PATH = "login";
    public static final String SEND_CAPTCHA = "sendCaptchas";
    public static final String GET_USER_DATA_PERCENT = "getUserDataPercent";
    public static final String UPDATE_PASS_BY_PHONE = "updatePassByPhone";
    public static final String FORGET_PASS_BY_PHONE = "forgetPassByPhone";
    public static final String GET_USER_BASE_INFO = "getUserBaseInfo";
    public static final String SAVE_USER_BASE_INFO = "saveUserBaseInfo";
    public static final String SAVE_DATA_IMG = "saveDataImg";
    public static final String ADD_USER_BANK_CARD = "addUserBankCard";
    public static final String VALIDATE_CAPTCHA = "valiadeCaptchas";
    public static final String SAVE_CONTACT_INFO = "saveContactInfo";
    public static final String GET_INTE_RECORD = "getInteRecord";
    public static final String SAVE_USER_INFO = "saveUserInfo";

    public static String LOCAL_API_URL = "https://192.168.1.93:8088/xp2/api/";
    public static String ALT_BASE_URL = "https://203.0.113.5:8084/";

}
