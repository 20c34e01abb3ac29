/*
 * Drives an identity and education verification form. Fields are validated locally before any
 * request is sent. Option lists come from a new RegionSchoolLoader on each call, and results go to
 * callback objects built around this presenter. The inherited loading dialog is handed to every
 * request, so whichever callback finishes the flow can close it. Three of the list loads take the
 * previous pick (city, school name, degree) as the key for the next list.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.calravo.www.calravo.applyflow.RegionSchoolLoader;
import com.calravo.www.calravo.entity.user.Certification;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.certification.CertificationRequest;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.utils.ValidateUtils;
import com.calravo.www.calravo.view.account.verify.contact.CertificationView;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

public class CertificationPresenter extends BasePresenter {

    CertificationView view;

    public CertificationPresenter(Context context, CertificationView view) {
        super(context);
        this.view = view;
    }

    public void loadCertificationStatus(){
        loadingDialog.show();
        // The mark is NULL because the response goes to a dedicated callback rather than to this
        // presenter.
        CertificationRequest.getInstance().enterAuthentication().send(loadingDialog,new CertificationCallback(CertificationPresenter.this),RequestMark.NULL);
    }

    public void loadCityList(){
        new RegionSchoolLoader(context).loadAreas(loadingDialog,new AreaListCallback(CertificationPresenter.this));
    }

    public void loadSchoolList(String city){
        new RegionSchoolLoader(context).loadSchoolsByDistrict(loadingDialog,city,new SchoolListCallback(CertificationPresenter.this));
    }

    public void loadDegreeList(String schoolName){
        new RegionSchoolLoader(context).loadDepartments(loadingDialog,schoolName,new CollegeSelectCallback(CertificationPresenter.this));
    }

    public void loadEducationList(String schoolDegree){
        new RegionSchoolLoader(context).loadMajors(loadingDialog,schoolDegree,new MajorSelectCallback(CertificationPresenter.this));
    }

    public void loadStartTimeList(){
        new RegionSchoolLoader(context).loadEducationLevels(loadingDialog,new EducationSelectCallback(CertificationPresenter.this));
    }

    public void loadSystemList(){
        new RegionSchoolLoader(context).loadEducationSystems(loadingDialog,new SchoolSystemSelectCallback(CertificationPresenter.this));
    }

    public void loadCertificationForm(){
        new BirthdayPickerDialog(CertificationPresenter.this,context).show();
    }

    public void submitCertification(Certification certification){
        // Checks run in order and stop at the first failure: empty name or ID number, then the
        // name's character check, then the ID number format. The dialog is shown only after all of
        // them pass, so a rejected form never leaves it open.
        if(checkEmpty(certification.getName(),"姓名不能为空")|| checkEmpty(certification.getIdcardNo(),"身份证号不能为空")){
            return;
        }
        if(!ValidateUtils.isChinese(certification.getName())){
            ToastUtil.show(context,"姓名格式有误，请输入正确的姓名");
            return;
        }
        if(!ValidateUtils.isIdCardNumber(certification.getIdcardNo())){
            ToastUtil.show(context,"身份证号码格式有误，请输入正确的身份证号码");
            return;
        }
        loadingDialog.show();
        CertificationRequest.getInstance().checkIdcard(certification).send(loadingDialog,new SaveRequestCallback(CertificationPresenter.this),RequestMark.NULL);
    }

    public void submitEducation(Certification certification){
        // The five fields are checked in order, and the || short-circuit means only the first
        // empty one is reported; for example, with both city and school empty, only the city
        // message appears.
        if(checkEmpty(certification.getCityName(),"城市不能为空")||
                checkEmpty(certification.getSchoolName(),"学校不能为空")||
                checkEmpty(certification.getDegree(),"学历不能为空")||
                checkEmpty(certification.getStartTime(),"入学时间不能为空")||
                checkEmpty(certification.getEducation(),"学制不能为空")){
            return;
        }
        loadingDialog.show();
        CertificationRequest.getInstance().queryDegree(certification).send(loadingDialog,new CodeCallback(CertificationPresenter.this),RequestMark.NULL);
    }

}
