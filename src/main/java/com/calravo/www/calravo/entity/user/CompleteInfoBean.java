/*
 * Gathers a user's full profile in one object: identity, addresses, bank details, contact handles,
 * school records, six related contacts and five document images. Every getter and setter stores or
 * returns the reference unchanged, with no null replacement, format check or validation. A new
 * instance starts with every field null, and callers fill in whatever they have through the
 * setters before handing the bean on.
 */
package com.calravo.www.calravo.entity.user;

import java.io.File;

@SuppressWarnings("all")
public class CompleteInfoBean {
    /**
     * Identity and address values are plain strings; nothing here checks the ID number's length or
     * format or whether the addresses are filled in.
     */
    private String realname;//真实姓名
    private String id_num;
    private String reg_addr;//户籍
    private String home_addr;//家庭地址（现住址）
    private String bank_name;
    /**
     * Kept as text, so leading zeros and long digit runs survive exactly as entered, which a
     * numeric type would not guarantee.
     */
    private String bank_account;

    private String qq;
    private String weixin;
    private String email;

    /**
     * School details are free-form strings; entry and graduation dates are not parsed, so no check
     * ensures grad_date falls after entr_date.
     */
    private String scho_city;
    private String scho_name;
    private String dept_name;
    private String prof_name;
    private String education;
    private String educ_sys;
    private String entr_date;
    private String grad_date;
    /**
     * The campus network account and password are held as plain Strings and the getters return
     * them unchanged.
     */
    private String stud_net_account;//校园网账号
    private String stud_net_password;//校园网密码
    private String stud_class;
    private String stud_no;//学号
    private String hostel_addr;//宿舍地址

    /**
     * Each contact slot holds a reference to a UserContact, so later changes to the object passed
     * in also show through the getter here.
     */
    private UserContact father;//父亲
    private UserContact mather;//母亲
    private UserContact coach;//辅导员
    private UserContact relate;//关系人
    /**
     * Capitalised, unlike the other fields; setRoomie1 and setRoomie2 assign without this because
     * their lowercase parameters already differ from the field names.
     */
    private UserContact Roomie1;//室友1
    private UserContact Roomie2;//室友2

    /**
     * File objects only name image paths; this class never opens, reads or checks that the files
     * exist, so a missing image shows up only where the file is used.
     */
    private File id_card_face;//身份证正面照
    private File id_card_back;//身份证反面照
    private File hand_id_card;//手持身份证
    private File stu_card;//学生证
    private File lean_card;//成绩单

    /**
     * Sets nothing, so every String, contact and File field stays null until its setter is called.
     */
    public CompleteInfoBean() {
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getId_num() {
        return id_num;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    public String getReg_addr() {
        return reg_addr;
    }

    public void setReg_addr(String reg_addr) {
        this.reg_addr = reg_addr;
    }

    public String getHome_addr() {
        return home_addr;
    }

    public void setHome_addr(String home_addr) {
        this.home_addr = home_addr;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getScho_city() {
        return scho_city;
    }

    public void setScho_city(String scho_city) {
        this.scho_city = scho_city;
    }

    public String getScho_name() {
        return scho_name;
    }

    public void setScho_name(String scho_name) {
        this.scho_name = scho_name;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getProf_name() {
        return prof_name;
    }

    public void setProf_name(String prof_name) {
        this.prof_name = prof_name;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEduc_sys() {
        return educ_sys;
    }

    public void setEduc_sys(String educ_sys) {
        this.educ_sys = educ_sys;
    }

    public String getEntr_date() {
        return entr_date;
    }

    public void setEntr_date(String entr_date) {
        this.entr_date = entr_date;
    }

    public String getGrad_date() {
        return grad_date;
    }

    public void setGrad_date(String grad_date) {
        this.grad_date = grad_date;
    }

    public String getStud_net_account() {
        return stud_net_account;
    }

    public void setStud_net_account(String stud_net_account) {
        this.stud_net_account = stud_net_account;
    }

    public String getStud_net_password() {
        return stud_net_password;
    }

    public void setStud_net_password(String stud_net_password) {
        this.stud_net_password = stud_net_password;
    }

    public String getStud_class() {
        return stud_class;
    }

    public void setStud_class(String stud_class) {
        this.stud_class = stud_class;
    }

    public String getStud_no() {
        return stud_no;
    }

    public void setStud_no(String stud_no) {
        this.stud_no = stud_no;
    }

    public String getHostel_addr() {
        return hostel_addr;
    }

    public void setHostel_addr(String hostel_addr) {
        this.hostel_addr = hostel_addr;
    }

    public File getId_card_face() {
        return id_card_face;
    }

    public void setId_card_face(File id_card_face) {
        this.id_card_face = id_card_face;
    }

    public File getId_card_back() {
        return id_card_back;
    }

    public void setId_card_back(File id_card_back) {
        this.id_card_back = id_card_back;
    }

    public File getHand_id_card() {
        return hand_id_card;
    }

    public void setHand_id_card(File hand_id_card) {
        this.hand_id_card = hand_id_card;
    }

    public File getStu_card() {
        return stu_card;
    }

    public void setStu_card(File stu_card) {
        this.stu_card = stu_card;
    }

    public File getLean_card() {
        return lean_card;
    }

    public void setLean_card(File lean_card) {
        this.lean_card = lean_card;
    }

    public UserContact getFather() {
        return father;
    }

    /**
     * Replaces the father contact outright; passing null clears it, and nothing here copies the
     * object.
     */
    public void setFather(UserContact father) {
        this.father = father;
    }

    public UserContact getMather() {
        return mather;
    }

    public void setMather(UserContact mather) {
        this.mather = mather;
    }

    public UserContact getCoach() {
        return coach;
    }

    public void setCoach(UserContact coach) {
        this.coach = coach;
    }

    public UserContact getRelate() {
        return relate;
    }

    public void setRelate(UserContact relate) {
        this.relate = relate;
    }

    public UserContact getRoomie1() {
        return Roomie1;
    }

    public void setRoomie1(UserContact roomie1) {
        Roomie1 = roomie1;
    }

    public UserContact getRoomie2() {
        return Roomie2;
    }

    /**
     * Like every setter in this class, this stores the argument as given, with no copy and no null
     * check.
     */
    public void setRoomie2(UserContact roomie2) {
        Roomie2 = roomie2;
    }
}
