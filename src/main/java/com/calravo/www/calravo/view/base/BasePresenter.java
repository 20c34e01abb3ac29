/*
 * Base for presenters that handle network responses. It keeps the caller's Context and one loading
 * dialog, and gives subclasses helpers to read input fields, open activities, and check or
 * validate values, with a toast on failure. onSuccess does nothing here. Business failures go to
 * the parent handler first and are then shown as a toast with the given message. Errors are passed
 * to the parent handler unchanged.
 */
package com.calravo.www.calravo.view.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.utils.ValidateUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

public abstract class BasePresenter extends ResponseHandler {

    public Context context;
    /**
     * Created once in the constructor and shared by every request this presenter makes.
     */
    public LoadDialog loadingDialog;

    public BasePresenter(Context context) {
        this.context = context;
        loadingDialog = new LoadDialog(context, R.style.progress_dialog);
    }

    /**
     * @description 获取
     */
    public String getInputText(EditText et) {
        // A missing field is read as an empty string, so callers never receive null.
        if (et == null) return "";
        return et.getText().toString();
    }

    /**
     * @description 打开Activity
     */
    public void openActivity(Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // The intent carries no extra flags, so the context is expected to be one that can start
        // activities, such as an Activity.
        context.startActivity(intent);
    }

    /**
     * @description 校验是否为空
     */
    protected boolean checkEmpty(String value, String tip) {
        // Returns true when the value is empty, so callers stop processing on true.
        if (TextUtils.isEmpty(value)) {
            ToastUtil.show(context, tip);
            return true;
        }
        return false;
    }

    /**
     * validation
     *
     * @param type  0：mobile，1：password，2：email，3：idcard，4：bankCard，5：username
     */
    protected boolean validate(String value, int type) {
        // flag is true when the value fails its check, and the method returns it, so true means
        // invalid.
        boolean flag = false;
        String tip = "";
        switch (type) {
            case 0:
                flag = !ValidateUtils.isPhoneNumber(value);
                tip = "手机号码格式有误！";
                break;
            case 1:
                flag = !ValidateUtils.isValidPassword(value);
                tip = context.getResources().getString(R.string.login_err_pwd_tip);
                break;
            case 2:
                flag = !ValidateUtils.isEmail(value);
                tip = "电子邮箱格式有误！";
                break;
            case 3:
                flag = !ValidateUtils.isIdCardNumber(value);
                tip = "身份证号格式有误！";
                break;
            case 4:
                flag = !ValidateUtils.isBankCardNumber(value);
                tip = "银行卡号格式有误！";
                break;
            case 5:
                flag = !ValidateUtils.isValidUsername(value);
                tip = "昵称格式有误！";
                break;
            // An unknown type leaves flag false, so the value is accepted and no toast is shown;
            // for example, type 7 returns false.
            default:
                break;
        }
        if (flag) {
            ToastUtil.show(context, tip);
        }
        return flag;
    }

    /**
     * 取string 或者 默认值
     */
    public String getOrDefault(String value, String defaultValue) {
        // Null and "" both count as empty; for example, getOrDefault(null, "-") and
        // getOrDefault("", "-") both return "-".
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * 取string 或者 默认""
     */
    public String getStringOrEmpty(String value) {
        return getOrDefault(value, "");
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog loadingDialog, String message, String data, String response) {

    }

    @Override
    public void onBusinessFailure(RequestMark mark, LoadDialog loadingDialog, String err) {
        super.onBusinessFailure(mark, loadingDialog, err);
        // The parent handler runs first, then the error text is shown to the user as a toast.
        ToastUtil.show(context, err);
    }

    @Override
    public void handleError(RequestMark mark, LoadDialog loadingDialog, VolleyError error) {
        super.handleError(mark, loadingDialog, error);
    }

}
