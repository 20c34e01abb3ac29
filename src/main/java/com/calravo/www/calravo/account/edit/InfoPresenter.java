/*
 * Manages the avatar screen for an IconView: uploading a new image, reloading the user with their
 * profile completion, and checking certification status. An upload runs uploadAvatar, then
 * ImageUploadTask, then postInfo. The POST_INFO reply then chains a GET_BASEINFO request on the
 * same dialog, and that reply is cached as the User before the icon is refreshed. loadUserInfo
 * refreshes the user through UserManager, and LoadUserCallback then requests completion data,
 * which returns here as CHECK_INFO.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.entity.progress.InfomationPercent;
import com.calravo.www.calravo.entity.user.User;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.certification.CertificationRequest;
import com.calravo.www.calravo.net.user.UserAccountRequest;
import com.calravo.www.calravo.view.account.IconView;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/*
 * 上传基础信息以及相关检测
 * */

public class InfoPresenter extends BasePresenter {

    IconView view;

    public InfoPresenter(Context context, IconView view) {
        super(context);
        this.view = view;
    }

    /**
     * 提交基础信息
     */
    public void postInfo(String imgSrc) {
        loadingDialog.show();
        UserAccountRequest.getInstance()
                .saveFaceImage(imgSrc)
                .send(loadingDialog, this, RequestMark.POST_INFO);
    }

    /**
     * 压缩图片后提交
     */
    public void uploadAvatar(Uri uri) {
        loadingDialog.show();
        new ImageUploadTask(this, uri).execute();

    }

    /**
     * 查询认证状态
     */
    public void checkCertification() {
        // No dialog is shown here, and the reply goes to CertificationStatusCallback rather than
        // to onSuccess.
        CertificationRequest.getInstance()
                .enterAuthentication()
                .send(loadingDialog, new CertificationStatusCallback(this), RequestMark.NULL);
    }

    /**
     * 加载用户基础信息
     */
    public void loadUserInfo() {
        loadingDialog.show();
        new UserManager().refreshUser(loadingDialog, new LoadUserCallback(this));
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog loadDialog, String msg, String data,
                          String response) {
        switch (mark) {
            case POST_INFO:
                // The dialog stays open across this chained request and is dismissed in the
                // GET_BASEINFO branch.
                UserAccountRequest.getInstance().getUserBaseInfo().send(loadDialog, this, RequestMark.GET_BASEINFO);
                break;
            case GET_BASEINFO:
                User user = JSON.parseObject(data, User.class);
                UserManager um = new UserManager();
                // The fetched user is cached before the toast and refreshIcon run.
                um.cacheUser(user);
                loadDialog.dismiss();
                ToastUtil.show(context, "保存成功");
                view.refreshIcon();
                break;
            case CHECK_INFO:
                loadDialog.dismiss();
                InfomationPercent infomationPercent = JSON.parseObject(data, InfomationPercent.class);
                view.showIconProgress(infomationPercent);
                break;
        }
    }

}
