package com.calravo.www.calravo.profile.edit;

import android.content.Context;
import android.text.TextUtils;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.user.User;
import com.calravo.www.calravo.entity.user.UserPic;
import com.calravo.www.calravo.status.observer.ApplyStatus;
import com.calravo.www.calravo.view.account.amend.AmendView;

import java.util.ArrayList;
import java.util.List;

/**
 * The submitted profile for display, read from the cached user at each call (refreshUser after a
 * save keeps it current). Text items read "label：value".
 */
public class UserInfoProvider {
    private final AmendView view;

    public UserInfoProvider(Context context, AmendView view) {
        this.view = view;
    }

    /**
     * 1 pictures, 2 base info, 3 contacts: tells the view whether the step may be edited (112 and
     * 114 may not).
     */
    public void selectType(int step) {
        view.showAmendStep(ApplyStatus.getInfoStatus(step));
    }

    public List<String> getContactItems() {
        User u = user();
        List<String> items = new ArrayList<>();
        items.add(item("QQ", u.getQq()));
        items.add(item("微信", u.getWechat()));
        items.add(item("邮箱", u.getEmail()));
        items.add(item("家庭所在区域", u.getOrig_addr()));
        items.add(item("家庭详细地址", u.getHome_addr()));
        return items;
    }

    public List<String> getBankItems() {
        User u = user();
        List<String> items = new ArrayList<>();
        items.add(item("银行名称", u.getBank_name()));
        items.add(item("银行卡号", u.getBank_account()));
        return items;
    }

    public List<String> getSchoolItems() {
        User u = user();
        List<String> items = new ArrayList<>();
        items.add(item("学校", u.getSchool_name()));
        items.add(item("院系", u.getDepartment()));
        items.add(item("专业", u.getMajor()));
        items.add(item("学历", u.getDegree()));
        items.add(item("入学时间", u.getEntr_date()));
        items.add(item("学制", u.getEducation()));
        items.add(item("毕业时间", u.getGrad_date()));
        items.add(item("班级", u.getStud_class()));
        items.add(item("学号", u.getStud_no()));
        items.add(item("宿舍", u.getDorm_addr()));
        return items;
    }

    public List<String> getAccountItems() {
        List<String> items = new ArrayList<>();
        items.add(item("学信网账号", user().getStud_net_acc()));
        return items;
    }

    /**
     * "relation：name,phone", the two parts of a TwoTextAdapter row; a missing phone shows "-".
     */
    public List<String> getFamilyItems() {
        User u = user();
        List<String> items = new ArrayList<>();
        items.add(contact("父亲", u.getFather_name(), u.getFather_tel()));
        items.add(contact("母亲", u.getMathor_name(), u.getMathor_tel()));
        items.add(contact("辅导员", u.getCoach_name(), u.getCoach_tel()));
        items.add(contact("亲戚", u.getRelate_name(), u.getRelate_tel()));
        items.add(contact("室友一", u.getRoomie1(), u.getRoomie1_tel()));
        items.add(contact("室友二", u.getRoomie2(), u.getRoomie2_tel()));
        return items;
    }

    public List<UserPic> getIdCardPics() {
        User u = user();
        List<UserPic> pics = new ArrayList<>();
        pics.add(new UserPic("身份证正面", u.getId_card_img1()));
        pics.add(new UserPic("身份证反面", u.getId_card_img2()));
        pics.add(new UserPic("本人手持身份证", u.getId_card_img3()));
        return pics;
    }

    public List<UserPic> getStudentCardPics() {
        User u = user();
        List<UserPic> pics = new ArrayList<>();
        pics.add(new UserPic("学生证", u.getStud_card_img()));
        pics.add(new UserPic("学生证", u.getStud_card_img1()));
        return pics;
    }

    private static User user() {
        return BaseApplication.getInstance().getLoginUser();
    }

    private static String item(String label, String value) {
        return label + "：" + (value == null ? "" : value);
    }

    private static String contact(String relation, String name, String phone) {
        return item(relation, name) + "," + (TextUtils.isEmpty(phone) ? "-" : phone);
    }
}
