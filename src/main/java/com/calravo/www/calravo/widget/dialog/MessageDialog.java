/*
 * Builds two-button prompt dialogs on a custom layout. Each public method fixes the title, message
 * and button labels and passes them to showDialog. showDialog shows the AlertDialog, swaps in the
 * layout, sizes it and wires the buttons. Both buttons dismiss the dialog before running their
 * optional callback, through CancelWithCallbackListener and SureWithCallbackListener. An empty
 * cancel label hides the cancel button, and an empty message hides the message text.
 */
package com.calravo.www.calravo.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.utils.ScreenUtils;

public class MessageDialog {

    private static void showDialog(Context context, String title, String message,
                                  String sureStr, String cancelStr, View.OnClickListener cancelListener, View.OnClickListener sureListener){
        AlertDialog builder = new AlertDialog.Builder(context).create();
        // The dialog installs its own content when it is first shown, so the custom layout is set
        // on the window only after show().
        builder.show();
        builder.setCancelable(true);
        Window window = builder.getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setContentView(R.layout.dialog_banktip_layout);
        // The dialog body is 80% of the screen width, truncated to int: on a 1080-pixel-wide
        // screen that is 1080 * 0.8 = 864 pixels. Its height wraps its content.
        int width = (int) (ScreenUtils.getScreenWidth(context) * 0.8);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.findViewById(R.id.ll).setLayoutParams(lp);

        TextView titleTv = (TextView) window.findViewById(R.id.tv_title);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(title);

        TextView messageTv = (TextView) window.findViewById(R.id.tv_tip);
        messageTv.setVisibility(View.GONE);
        // A null or empty message leaves the message view hidden, so only the title and buttons
        // show.
        if (TextUtils.isEmpty(message)) {
            messageTv.setVisibility(View.GONE);
        } else {
            messageTv.setText(message);
            messageTv.setVisibility(View.VISIBLE);
        }

        Button cancel = (Button) window.findViewById(R.id.cancel);
        // The cancel button appears only with a non-empty label. Every caller here passes one, so
        // all of them show it.
        if (!TextUtils.isEmpty(cancelStr)){
            cancel.setText(cancelStr);
            cancel.setOnClickListener(new CancelWithCallbackListener(builder, cancelListener));
        } else {
            cancel.setVisibility(View.GONE);
        }
        Button sure = (Button) window.findViewById(R.id.sure);
        // The confirm button is always shown. With a null sureListener it still closes the dialog,
        // because SureWithCallbackListener skips the callback.
        sure.setText(sureStr);
        sure.setOnClickListener(new SureWithCallbackListener(builder, sureListener));
    }

    // 账号切换提示
    public static void showSwitchAccountTip(Context context){
        // Confirm dismisses the prompt and opens the login screen through LoginClickListener;
        // cancel only closes it.
        showDialog(context, "温馨提示", "切换账号?", "确定", "取消", null,
                new LoginClickListener(context));
    }

    // 拨打电话对话框
    public static void showServicePhone(Context context, final String message){
        showDialog(context, "客服电话", message, "拨号", "取消", null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL with a tel: URI opens the dialer prefilled with the message
                        // text, which doubles as the phone number; the call itself is not placed.
                        Intent intent = new Intent((Intent.ACTION_DIAL));
                        intent.setData(Uri.parse("tel:" + message));
                        context.startActivity(intent);
                    }
                });
    }

    // 通知对话框
    public static void showNotice(Context context, String message){
        // Both callbacks are null, so either button simply closes the dialog.
        showDialog(context, "说明", message, "知道了", "取消", null,
                null);
    }

    // 不知道学信网账号
    public static void showChsiAccountTip(Context context){
        showDialog(context, "提示", "不知道学信网账号可登陆\nwww.chsi.com.cn查看", "知道了",
                "取消", null, null);
    }

    // 银行卡信息核对提示
    public static void showCertificationTip(Context context, View.OnClickListener nextListener){
        showDialog(context, "提示", "请认真核对以上信息，并确保线下合同的银行卡信息与此处信息一致!",
                "确定", "取消", null, nextListener);
    }

    // 紧急联系人提示
    public static void showContactTip(Context context, View.OnClickListener nextListener){
        showDialog(context, "提示", "请确保您提交的联系人信息都是真实有效的，否则将影响您的审核!",
                "确定", "取消", null, nextListener);
    }

    // 实名认证提示
    public static void showRealNameTip(Context context, View.OnClickListener nextListener){
        // The message is the certification_txt string resource, formatted with the fields being
        // verified.
        showDialog(context, "提示",
                context.getString(R.string.certification_txt, "姓名、身份证"), "确定",
                "取消", null, nextListener);
    }

    // 学籍信息提示
    public static void showStudentInfoTip(Context context, View.OnClickListener nextListener){
        showDialog(context, "提示",
                context.getString(R.string.certification_txt, "学籍信息"), "确定",
                "取消", null, nextListener);
    }

    // 需要通过实名认证对话框
    public static void showRealNameRequired(Context context){
        // The callback sits on the cancel-position button labelled exit: pressing it dismisses the
        // dialog and then exits the app. The confirm button only closes the dialog. Because the
        // dialog is cancelable, the back key closes it without exiting.
        showDialog(context, "提示", "如果不进行实名认证，则不能使用APP",
                "继续认证", "退出",
                new ExitClickListener(context), null);
    }

}
