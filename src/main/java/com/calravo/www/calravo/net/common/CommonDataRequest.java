/*
 * Builds the signed parameters for the shared-data calls: app info, banners, news, system
 * settings, dictionaries, verification codes and feedback. Each method starts a fresh params map,
 * sets method and any arguments, signs the map last and returns this. A request therefore carries
 * only the parameters of the last builder called on it. Some calls add the logged-in user's
 * customer id; the others send no user at all.
 */
package com.calravo.www.calravo.net.common;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.net.BaseRequest;
import com.calravo.www.calravo.net.RequestSigner;

import java.util.HashMap;

/**
 * @Description 公用数据的网络请求：版本、轮播、资讯、系统设置和各类字典
 */
public class CommonDataRequest extends BaseRequest {

    /**
     * Every common call goes to this one path; the "method" value picks the operation.
     */
    @Override
    protected String getPath() {
        return "common.do";
    }

    /**
     * Returns a new request each time, so two requests built one after the other never share a
     * params map.
     */
    public static CommonDataRequest getInstance() {
        return new CommonDataRequest();
    }

    /**
     * Sends method alone, like the other calls below that take no arguments; the signer then adds
     * timestamp and sign.
     */
    public CommonDataRequest getAppInfo() {
        params = new HashMap<>();
        params.put("method", "getAppInfo");
        params = RequestSigner.sign(params);
        return this;
    }

    public CommonDataRequest getBanners() {
        params = new HashMap<>();
        params.put("method", "getBanners");
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * page goes out as startsum, the paging key of getUserMessages; the first page is 1.
     */
    public CommonDataRequest getBannerInfo(int page) {
        params = new HashMap<>();
        params.put("method", "getBannerInfo");
        // page is sent as decimal text.
        params.put("startsum", String.valueOf(page));
        params = RequestSigner.sign(params);
        return this;
    }

    public CommonDataRequest getExpressInfo() {
        params = new HashMap<>();
        // The method values need not match the builder names: this one sends getExpress, and the
        // next two send getCommonQuestion and getMembershippoint.
        params.put("method", "getExpress");
        params = RequestSigner.sign(params);
        return this;
    }

    public CommonDataRequest getCommonQuestions() {
        params = new HashMap<>();
        params.put("method", "getCommonQuestion");
        params = RequestSigner.sign(params);
        return this;
    }

    public CommonDataRequest getMembershipPoints() {
        params = new HashMap<>();
        params.put("method", "getMembershippoint");
        params = RequestSigner.sign(params);
        return this;
    }

    public CommonDataRequest getInstruction() {
        params = new HashMap<>();
        params.put("method", "getInstruction");
        params = RequestSigner.sign(params);
        return this;
    }

    public CommonDataRequest checkInstalment() {
        params = new HashMap<>();
        params.put("method", "isInstalment");
        // Reads the logged-in user's customer id while building, as the other user-bound calls
        // here do.
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params = RequestSigner.sign(params);
        return this;
    }

    public CommonDataRequest getLargeBillSplitConfig() {
        params = new HashMap<>();
        params.put("method", "largeBillSpitConfigInfo");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params = RequestSigner.sign(params);
        return this;
    }

    public CommonDataRequest getBaoyUrlInfo() {
        params = new HashMap<>();
        params.put("method", "getBaoyUrlInfo");
        params = RequestSigner.sign(params);
        return this;
    }

    public CommonDataRequest getIdentifyCodeFlag() {
        params = new HashMap<>();
        params.put("method", "identifyCodeFlag");
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * Whether the campaign whose page shares its link runs now: data "1" or "0".
     */
    public CommonDataRequest getShareActivityFlag() {
        params = new HashMap<>();
        params.put("method", "shareActivityFlag");
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * The phone number goes out exactly as given, with no checks here. A null phone stays in the
     * map but is left out of the signed text.
     */
    public CommonDataRequest getIdentifyCode(String phone) {
        params = new HashMap<>();
        params.put("method", "getIdentifyCode");
        params.put("phone", phone);
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * Paged the same way as loadShareUsers: page goes out as startsum, alongside the user id.
     */
    public CommonDataRequest getInvitationCount(int page) {
        params = new HashMap<>();
        params.put("method", "getCountInvit");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("startsum", String.valueOf(page));
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * The answer is an HTML page, not the JSON envelope; AgreementPresenter shows the raw body.
     */
    public CommonDataRequest getUserProtocol() {
        params = new HashMap<>();
        params.put("method", "getUserProtocol");
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * The four settings share getSystemSet; set_type names the setting, as in
     * getContractTemplate.
     */
    public CommonDataRequest getInviteMessageSetting() {
        // The setting name is a fixed string, so only method and set_type are signed, besides the
        // timestamp.
        params = new HashMap<>();
        params.put("method", "getSystemSet");
        params.put("set_type", "INVITE_MESSAGE");
        params = RequestSigner.sign(params);
        return this;
    }

    public CommonDataRequest getServerTelSetting() {
        params = new HashMap<>();
        params.put("method", "getSystemSet");
        params.put("set_type", "SERVICE_TEL");
        params = RequestSigner.sign(params);
        return this;
    }

    public CommonDataRequest getLoanRateSetting() {
        params = new HashMap<>();
        params.put("method", "getSystemSet");
        params.put("set_type", "LOAN_RATE");
        params = RequestSigner.sign(params);
        return this;
    }

    public CommonDataRequest getCompanyIntroduction() {
        params = new HashMap<>();
        params.put("method", "getSystemSet");
        params.put("set_type", "COMPANY_INTRODUCTION");
        params = RequestSigner.sign(params);
        return this;
    }

    public CommonDataRequest insertQuestion(String content) {
        params = new HashMap<>();
        params.put("method", "insertQuestion");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        // The feedback text goes out unchanged and is signed like every other value.
        params.put("content", content);
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * Uses the same getSystemSet call as the four settings above, with its own set_type.
     */
    public CommonDataRequest getLargeLoanAmountSetting() {
        params = new HashMap<>();
        params.put("method", "getSystemSet");
        params.put("set_type", "LARGE_LOAN_AMOUNT");
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * The dictionaries share getCommonData; data_type names the list. The caller's key and value
     * go out as given, e.g. ("parentid", "0") for the provinces and ("parentid", a province id)
     * for its cities.
     */
    public CommonDataRequest getAreaData(String key, String value) {
        params = new HashMap<>();
        params.put("method", "getCommonData");
        params.put("data_type", "area");
        // key is chosen by the caller, so passing method or data_type here would overwrite those
        // values; a null value is kept out of the signature.
        params.put(key, value);
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * ("dist_id", id) asks for the schools of a district, ("school_id", id) for the entries under
     * that id: the departments of a school or the professions of a department.
     */
    public CommonDataRequest getSchoolData(String key, String value) {
        params = new HashMap<>();
        params.put("method", "getCommonData");
        params.put("data_type", "school");
        // Same shape as getAreaData, but it names the school list instead.
        params.put(key, value);
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * The bank, education and educational-system lists take no filter; only method and data_type
     * are sent.
     */
    public CommonDataRequest getBankData() {
        params = new HashMap<>();
        params.put("method", "getCommonData");
        params.put("data_type", "bank");
        params = RequestSigner.sign(params);
        return this;
    }

    public CommonDataRequest getEducationData() {
        params = new HashMap<>();
        params.put("method", "getCommonData");
        params.put("data_type", "education");
        params = RequestSigner.sign(params);
        return this;
    }

    public CommonDataRequest getEducationSystemData() {
        params = new HashMap<>();
        params.put("method", "getCommonData");
        // education and educsys are two separate dictionaries, requested with different data_type
        // values.
        params.put("data_type", "educsys");
        params = RequestSigner.sign(params);
        return this;
    }
}
