/*
 * Personal-info screen: shows the logged-in user's phone, nickname and certification badge, and
 * opens the flows that change them through an InfoPresenter and other activities. initView binds
 * the layout and fills in the phone. initData creates the presenter used by the info row, the
 * photo result and the IconView callbacks. onResume refreshes the phone, nickname and badge each
 * time the screen returns.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.applyflow.InfoCompletionChecker;
import com.calravo.www.calravo.entity.progress.InfomationPercent;
import com.calravo.www.calravo.entity.user.User;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityCertification;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityChangeNickName;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityUserinfo2;
import com.calravo.www.calravo.account.edit.InfoPresenter;
import com.calravo.www.calravo.view.account.IconView;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.widget.camera.ActivityCrop;
import com.calravo.www.calravo.widget.dialog.UserIconDialog;

public class ActivityUserinfo extends BaseOtherActivity implements IconView {

    @Bind(R.id.iv_back)
    ImageView back;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.tv_phone)
    TextView phone;
    @Bind(R.id.tv_nickname)
    TextView nickName;
    @Bind(R.id.icon_certification)
    ImageView icon_certification;
    private InfoPresenter presenter;
    /**
     * Package-visible, so other classes in this package can assign it; only onActivityResult reads
     * it.
     */
    Intent cameraIntent;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        title.setText("个人信息");
        back.setOnClickListener(this);
        User user = BaseApplication.getInstance().getLoginUser();
        phone.setText(user.getTelephone());
    }

    @Override
    protected void onViewClicked(View v) {
        // Closes the screen for any view without checking the id; only the back arrow is
        // registered with this activity as its listener, while the other rows use the bound
        // @OnClick methods.
        finish();
    }

    @Override
    protected void initData() {
        // presenter must exist before any row click or activity result that uses it; a click on
        // the info row before this line runs would dereference null.
        this.presenter = new InfoPresenter(this, this);
    }

    @OnClick(R.id.user_userinfo)
    public void userinfo() {
        presenter.checkCertification();
    }

    /**
     * Request 1000 with RESULT_OK posts the "file" extra (of the camera or the crop), and 12334
     * with RESULT_OK crops the returned Uri. Request 1000 with result -100 relaunches cameraIntent
     * under the same request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000
                && resultCode == RESULT_OK) {
            // data must be non-null here, and the "file" extra goes to postInfo as read, null
            // included.
            presenter.postInfo(data.getStringExtra("file"));
        }
        if (requestCode == 12334 && resultCode == RESULT_OK) {
            // The picked picture is cropped first; the crop returns its file under 1000, as the
            // camera does.
            startActivityForResult(new Intent(this, ActivityCrop.class).setData(data.getData()), 1000);
        }
        if (requestCode == 1000
                && resultCode == -100) {
            startActivityForResult(cameraIntent, 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        User user = BaseApplication.getInstance().getLoginUser();
        phone.setText(user.getTelephone());
        // A null or empty nickname shows the hint; a non-empty one is shown trimmed, so "  Tom "
        // appears as "Tom".
        if (TextUtils.isEmpty(user.getNickname())) {
            nickName.setHint("请修改昵称");
        } else {
            nickName.setText(user.getNickname().trim());
        }
        // The badge follows the static BaseApplication.loggingOut flag (set once certified), not a field of the user.
        icon_certification.setImageResource(BaseApplication.loggingOut ? R.drawable.certification_ed_icon : R.drawable.certification_not_icon);
    }

    @Override
    @OnClick(R.id.user_icon)
    public void changeIcon() {
        UserIconDialog.showPhotoChooser(this, new TakePhotoClickListener(this), new ActionClickListener(this));
    }

    @Override
    public void refreshIcon() {

    }

    @Override
    @OnClick(R.id.user_nickname)
    public void changeNickName() {
        // Passes the displayed nickname as the "nickName" extra; onResume rereads the login user
        // on return, so a changed name appears once that user object holds it.
        startActivity(new Intent(this, ActivityChangeNickName.class).putExtra("nickName", getTextViewString(nickName)));
    }

    @OnClick(R.id.user_certification)
    public void certification() {
        startActivity(new Intent(this, ActivityCertification.class));
    }

    @Override
    public void setUploading(boolean uploading) {
        // true asks the presenter to load the user info; false opens the certification screen with
        // completeinfo set to the string "true", not to a boolean.
        if (uploading) {
            presenter.loadUserInfo();
        } else {
            Intent intent = new Intent(this, ActivityCertification.class);
            intent.putExtra("completeinfo", "true");
            startActivity(intent);
        }
    }

    @Override
    public void showIconProgress(InfomationPercent percent) {
        // The second info screen opens only when the checker accepts the percentages; otherwise
        // nothing happens here.
        if (new InfoCompletionChecker().checkInfoCompletion(percent, this)) {
            startActivity(new Intent(this, ActivityUserinfo2.class));
        }
    }
}
