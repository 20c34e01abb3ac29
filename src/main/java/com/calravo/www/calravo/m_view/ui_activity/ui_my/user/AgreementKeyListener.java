/*
 * Lets the back key walk back through the agreement WebView's history. It keeps BaseApplication's
 * shared mode counter in step and reloads the stored agreement HTML when that counter returns to
 * 0.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.KeyEvent;
import android.view.View;

import com.calravo.www.calravo.app_base.BaseApplication;

class AgreementKeyListener implements View.OnKeyListener {
  final ActivityRegisterAgreement target;

  AgreementKeyListener(ActivityRegisterAgreement target) {
    this.target = target;
  }

  @Override public boolean onKey(
    View view,
    int keyCode,
    KeyEvent event
  ) {
    boolean back = false;
    // Key-up events, other keys and back presses with no history return false, leaving the key to
    // default handling.
    if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && target.wvRegister.canGoBack()){

      //返回上个页面
      target.wvRegister.goBack();
      BaseApplication.getInstance().mode--;

      //如果返回上一页面后mode模式为0，则显示的是注册协议，需要另行设置
      if(BaseApplication.getInstance().mode==0)
        target.wvRegister.loadDataWithBaseURL(null,target.htmlContent,"text/html","UTF-8",null);

      //true表示此事件在此被处理，不需要再广播
      back = true;
    }
    return back;

  }
}
