package com.calravo.www.calravo.net.user;

import android.os.Build;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.net.BaseRequest;
import com.calravo.www.calravo.net.RequestSigner;
import com.calravo.www.calravo.utils.SystemInfo;

import java.util.HashMap;

/**
 * @Description 用户中心页面的网络请求
 */
public class UserCenterRequest extends BaseRequest {
    /**
     * Same user.do path as the other user requests.
     */
    @Override
    protected String getPath() {
        return "user.do";
    }

    public static UserCenterRequest getInstance() {
        return new UserCenterRequest();
    }

    public UserCenterRequest getInteRecord() {
        params = new HashMap<>();
        params.put("method", "getInteRecord");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * startsum goes out as a decimal string, e.g. 20 becomes "20".
     */
    public UserCenterRequest getUserMessages(int startsum) {
        params = new HashMap<>();
        params.put("method", "getUserMessages");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("startsum", String.valueOf(startsum));
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * Sends only the message id, with no user id.
     */
    public UserCenterRequest changeMessages(String id) {
        params = new HashMap<>();
        params.put("method", "changeMessages");
        params.put("id", id);
        params = RequestSigner.sign(params);
        return this;
    }

    public UserCenterRequest getUnreadMessages() {
        params = new HashMap<>();
        params.put("method", "getUserMessagesIsRead");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * userid comes from getId() here, not getCust_id() as in the neighbouring calls.
     */
    public UserCenterRequest getAllowCashInfo() {
        params = new HashMap<>();
        params.put("method", "getUserAllowCashInfo");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getId());
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * The phone sent is the stored user's telephone, not something the caller supplies.
     */
    public UserCenterRequest addBankCard(String username, String bank_name, String bank_number) {
        params = new HashMap<>();
        params.put("method", "addUserBankCard");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("real_name", username);
        params.put("bank_name", bank_name);
        params.put("bank_account", bank_number);
        params.put("phone", BaseApplication.getInstance().getLoginUser().getTelephone());
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * Only type 2 selects the loan template with flag "2"; any other value, 0 or 1 included, gives
     * the credit template with flag "1".
     */
    public UserCenterRequest getContractTemplate(int type) {
        params = new HashMap<>();
        params.put("method", "getContractTemplate");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("set_type", type == 2 ? "LOAN_CONTRACT_TPL" : "CREDIT_CONTRACT_TPL");
        params.put("flag", type == 2 ? "2" : "1");
        params = RequestSigner.sign(params);
        return this;
    }
    /**
     * source is sent unchecked as a string, e.g. 3 becomes "3".
     */
    public UserCenterRequest getUserProgress(int source) {
        params = new HashMap<>();
        params.put("method", "getUserProgress");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("flag", source + "");
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * model is fixed to "Android", while brand gets Build.MODEL. net_type is read from the
     * application field at call time, so it reflects the state when this runs.
     */
    public UserCenterRequest saveDeviceInfo() {
        params = new HashMap<>();
        params.put("method", "saveDeviceInfo");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("phone", BaseApplication.getInstance().getLoginUser().getTelephone());
        params.put("model", "Android");
        params.put("device_no", SystemInfo.getImei(BaseApplication.appContext));
        params.put("id", SystemInfo.getAndroidId(BaseApplication.appContext));
        params.put("brand", Build.MODEL);
        params.put("version", SystemInfo.getVersionNameOrDefault(BaseApplication.appContext));
        params.put("net_type", BaseApplication.getInstance().networkType);
        params = RequestSigner.sign(params);
        return this;
    }
    public UserCenterRequest addBillDate(String billDay) {
        params = new HashMap<>();
        params.put("method", "addUserBillDate");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("bill_date", billDay);
        params = RequestSigner.sign(params);
        return this;
    }
    /**
     * This call uses the key cust_id rather than userid. String.valueOf gives e.g. 120.5 →
     * "120.5", but values below 0.001 come out in exponent form, e.g. 1.0E-4.
     */
    public UserCenterRequest saveLocation(double longitude, double latitude, String address) {
        params = new HashMap<>();
        params.put("method", "saveLongitudeAndLatitude");
        params.put("cust_id", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        params.put("address", address);
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * The caller's id is sent under the key activityid.
     */
    public UserCenterRequest getShareLink(String id) {
        params = new HashMap<>();
        params.put("method", "getShareLink");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("activityid", id);
        params = RequestSigner.sign(params);
        return this;
    }

}
