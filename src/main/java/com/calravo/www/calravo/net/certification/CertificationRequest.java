package com.calravo.www.calravo.net.certification;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.user.Certification;
import com.calravo.www.calravo.net.BaseRequest;
import com.calravo.www.calravo.net.RequestSigner;

import java.util.HashMap;

/**
 * @Description 认证项目的网络请求
 */
public class CertificationRequest extends BaseRequest {

    /**
     * Every certification call goes to this one path; the "method" value picks the operation.
     */
    @Override
    protected String getPath() {
        return "pycredit.do";
    }

    /**
     * Returns a fresh instance each time, so no params from an earlier request carry over.
     */
    public static CertificationRequest getInstance() {
        return new CertificationRequest();
    }

    /**
     * Needs a logged-in user, because getUser() is dereferenced without a null check.
     */
    public CertificationRequest checkIdcard(Certification certification) {
        params = new HashMap<>();
        params.put("method", "checkIdcard");
        params.put("custId", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("name", certification.getName());
        params.put("idcardNo", certification.getIdcardNo());
        // Signing comes last so every key put above is in the map given to sign; params then holds
        // its result.
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * Sends the same name and idcardNo pair as checkIdcard, plus the city, school, degree and
     * study dates.
     */
    public CertificationRequest queryDegree(Certification certification) {
        params = new HashMap<>();
        params.put("method", "degreeInfo");
        params.put("custId", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("name", certification.getName());
        params.put("idcardNo", certification.getIdcardNo());
        params.put("cityId", certification.getCityId());
        params.put("cityName", certification.getCityName());
        params.put("schoolId", certification.getSchoolId());
        params.put("schoolName", certification.getSchoolName());
        params.put("degree", certification.getDegree());
        params.put("startTime", certification.getStartTime());
        params.put("gradTime", certification.getGradTime());
        params.put("education", certification.getEducation());
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * Sends only the customer id besides the method.
     */
    public CertificationRequest enterAuthentication() {
        params = new HashMap<>();
        params.put("method", "enterAuthentication");
        params.put("custId", BaseApplication.getInstance().getLoginUser().getCust_id());
        params = RequestSigner.sign(params);
        return this;
    }

}
