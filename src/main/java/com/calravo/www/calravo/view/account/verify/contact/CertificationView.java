/*
 * Shows, refreshes or cancels a Certification; unlike the other contracts in its package, it does
 * not extend BaseView.
 */
package com.calravo.www.calravo.view.account.verify.contact;

import com.calravo.www.calravo.entity.user.Certification;

public interface CertificationView {
    // 展示认证
    void showCertification(Certification certification);
    // 刷新认证
    void refreshCertification();
    // 取消认证
    void cancelCertification();
}
