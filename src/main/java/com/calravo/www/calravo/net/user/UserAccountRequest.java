package com.calravo.www.calravo.net.user;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.entity.progress.ProgressManager;
import com.calravo.www.calravo.entity.user.RegisterEntity;
import com.calravo.www.calravo.net.BaseRequest;
import com.calravo.www.calravo.net.RequestSigner;
import com.calravo.www.calravo.utils.FileUtils;

import java.util.HashMap;

/**
 * @Description 用户账户页面的网络请求
 */
public class UserAccountRequest extends BaseRequest {
    /**
     * Returns a new instance; a builder method below must be called before params holds anything.
     */
    public static UserAccountRequest getInstance() {
        return new UserAccountRequest();
    }

    /**
     * Shares the user.do path with the profile and user centre requests; only the "method" value
     * tells the calls apart.
     */
    @Override
    public String getPath() {
        return "user.do";
    }

    /**
     * Entity names and wire keys differ here: getInviteCode goes out as invit_user and getCode as
     * captchas.
     */
    public UserAccountRequest register(RegisterEntity registerEntity) {
        params = new HashMap<>();
        params.put("method", "regUser");
        params.put("phone", registerEntity.getPhone());
        params.put("password", registerEntity.getPassword());
        params.put("invit_user", registerEntity.getInviteCode());
        params.put("captchas", registerEntity.getCode());
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * Unlike most builders here, this reads no stored user, so it works before anyone is logged
     * in.
     */
    public UserAccountRequest login(String phone, String password) {
        params = new HashMap<>();
        params.put("method", "login");
        params.put("phone", phone);
        params.put("password", password);
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * Mixes two sources: the id comes from the application user, and phone and password from the
     * current ProgressManager. Both must exist, since neither is null-checked.
     */
    public UserAccountRequest getUserBaseInfo() {
        params = new HashMap<>();
        params.put("method", "getUserBaseInfo");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        ProgressManager manager = ProgressManagerDao.getInstance().getCurrentManager();
        params.put("phone", manager.getPhone());
        params.put("password", manager.getPassword());
        params = RequestSigner.sign(params);
        return this;
    }

    public UserAccountRequest forgetPasswordByPhone(String phone, String password, String captcha) {
        params = new HashMap<>();
        params.put("method", "forgetPassByPhone");
        params.put("phone", phone);
        params.put("password", password);
        params.put("captchas", captcha);
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * The phone is taken from the stored user, not passed in, so this only applies to the
     * logged-in account.
     */
    public UserAccountRequest updatePassword(String password) {
        params = new HashMap<>();
        params.put("method", "updatePassByPhone");
        params.put("phone", BaseApplication.getInstance().getLoginUser().getTelephone());
        params.put("password", password);
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * Uses the same saveUserBaseInfo method as saveFaceImage; only the fields sent differ.
     */
    public UserAccountRequest saveUsername(String name) {
        params = new HashMap<>();
        params.put("method", "saveUserBaseInfo");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("username", name);
        params = RequestSigner.sign(params);
        return this;
    }

    public UserAccountRequest getDataPercent() {
        params = new HashMap<>();
        params.put("method", "getUserDataPercent");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * file_type is always "png", whatever format the file at path has.
     */
    public UserAccountRequest saveFaceImage(String path) {
        params = new HashMap<>();
        params.put("method", "saveUserBaseInfo");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("face_str", FileUtils.readPathAsBase64(path));
        params.put("file_type", "png");
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * type is passed through unchanged as capt_type.
     */
    public UserAccountRequest sendCaptchas(String phone, String type) {
        params = new HashMap<>();
        params.put("method", "sendCaptchas");
        params.put("phone", phone);
        params.put("capt_type", type);
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * Phone and code are sent as given; nothing is checked locally.
     */
    public UserAccountRequest validateCaptchas(String phone, String captchas) {
        params = new HashMap<>();
        params.put("method", "valiadeCaptchas");
        params.put("phone", phone);
        params.put("captchas", captchas);
        params = RequestSigner.sign(params);
        return this;
    }

}
