/*
 * Holds one user's profile as a flat, mutable record that ORMLite persists field by field and that
 * Java serialization can carry whole. Almost every value is a String kept exactly as set, while
 * score and the four is_ flags are ints that start at 0. A few accessors add rules: the entry and
 * graduation date setters turn null into an empty string, and their getters cut off everything
 * from the first space. setIntegration turns null into an empty string, and setCust_id also writes
 * the primary key id, which getCust_id then reads back, so calls to setCust_id and setId affect
 * each other.
 */
package com.calravo.www.calravo.entity.user;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class User implements Serializable {

    /**
     * Fixed so that instances serialized by one build still deserialize in another while field
     * changes stay compatible; changing this number makes earlier serialized forms fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 382187582996809117L;
    /*==============用户基本信息===============*/
    @DatabaseField
    private String status_str;// 当前认证阶段

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    @DatabaseField
    private String education;//学历

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    @DatabaseField
    private String bank_name;//银行名

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    /**
     * bank_account is masked only in toString; the getter and setter pass it through unchanged.
     */
    @DatabaseField
    private String bank_account;//银行账号

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    @DatabaseField
    private String my_invit_code;//我的邀请码

    public String getMy_invit_code() {
        return my_invit_code;
    }

    public void setMy_invit_code(String my_invit_code) {
        this.my_invit_code = my_invit_code;
    }

    /**
     * pwd is a column separate from password further down; nothing in this class copies one into
     * the other, so each must be set on its own.
     */
    @DatabaseField
    private String pwd;

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPwd() {
        return pwd;
    }

    /**
     * Holds the text exactly as the setter or ORMLite stored it, so a time part may remain in the
     * column; only getEntr_date trims it.
     */
    @DatabaseField
    private String entr_date; //入学时间

    /**
     * @param entr_date the entr_date to set
     */
    public void setEntr_date(String entr_date) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either becomes ""
        // and this setter never leaves the field null; a string of spaces is not empty and is kept
        // unchanged.
        this.entr_date = TextUtils.isEmpty(entr_date) ? "" : entr_date;
    }

    /**
     * @return the entr_date
     */
    public String getEntr_date() {
        // Works on a copy, so the field, toString and the database keep the full stored text. The
        // empty check still matters because ORMLite fills fields directly by reflection, bypassing
        // the setter, so a loaded row can leave this field null, and the getter then returns "".
        String entr_date = null;
        if (TextUtils.isEmpty(this.entr_date)) {
            entr_date = "";
        } else {
            // 只保留日期部分，去掉空格后的时间
            StringBuffer sb = new StringBuffer(this.entr_date);
            // Only the first space counts: "ab cd" gives index 2 and the getter returns "ab",
            // while a value that starts with a space gives index 0 and comes back as "".
            int index = sb.indexOf(" ");
            if (index != -1) {
                // delete removes everything from the space to the end, so text after any later
                // space goes too; a value with no space skips this and is returned whole.
                sb.delete(index, sb.length());
            }
            entr_date = sb.toString();
        }
        return entr_date;
    }

    // 学生卡照片
    @DatabaseField
    private String stud_card_img1;

    /**
     * stud_card_img1 and stud_card_img further down are separate columns; setting one leaves the
     * other untouched.
     */
    public String getStud_card_img1() {
        return stud_card_img1;
    }

    public void setStud_card_img1(String stud_card_img1) {
        this.stud_card_img1 = stud_card_img1;
    }

    // 邀请人id
    @DatabaseField
    private String invite_userid;

    public void setInvite_userid(String invite_userid) {
        this.invite_userid = invite_userid;
    }

    public String getInvite_userid() {
        return invite_userid;
    }

    // 学生证号
    @DatabaseField
    private String stud_card_no;

    public void setStud_card_no(String stud_card_no) {
        this.stud_card_no = stud_card_no;
    }

    public String getStud_card_no() {
        return stud_card_no;
    }

    // 用户积分
    @DatabaseField
    private int score;

    /**
     * An int column that is 0 until set; it is separate from the String integration column, and no
     * code here keeps the two in step.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    // 密码
    @DatabaseField
    private String password;

    /**
     * password is masked in toString, but this setter and its getter store and return it as given.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    // 专业
    @DatabaseField
    private String major;

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMajor() {
        return major;
    }

    // 客户编号
    @DatabaseField
    private String cust_no;

    public void setCust_no(String cust_no) {
        this.cust_no = cust_no;
    }

    public String getCust_no() {
        return cust_no;
    }

    // 客户id
    @DatabaseField(id = true)
    private String id;

    /**
     * id is the primary key column (id = true). setCust_id also overwrites it, so whichever of
     * setId and setCust_id runs last decides the key this instance carries.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    // 创建日期
    @DatabaseField
    private String create_date;

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCreate_date() {
        return create_date;
    }

    // QQ
    @DatabaseField
    private String qq;

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQq() {
        return qq;
    }

    // 原住址
    @DatabaseField
    private String orig_addr;

    public void setOrig_addr(String orig_addr) {
        this.orig_addr = orig_addr;
    }

    public String getOrig_addr() {
        return orig_addr;
    }

    // 母亲名字
    @DatabaseField
    private String mathor_name;

    public void setMathor_name(String mathor_name) {
        this.mathor_name = mathor_name;
    }

    public String getMathor_name() {
        return mathor_name;
    }

    // 身份证第三张照片
    @DatabaseField
    private String id_card_img3;

    public void setId_card_img3(String id_card_img3) {
        this.id_card_img3 = id_card_img3;
    }

    public String getId_card_img3() {
        return id_card_img3;
    }

    // 紧急联系人电话
    @DatabaseField
    private String relate_tel;

    public void setRelate_tel(String relate_tel) {
        this.relate_tel = relate_tel;
    }

    public String getRelate_tel() {
        return relate_tel;
    }

    // 学位
    @DatabaseField
    private String degree;

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getDegree() {
        return degree;
    }

    // 身份证第二张照片
    @DatabaseField
    private String id_card_img2;

    public void setId_card_img2(String id_card_img2) {
        this.id_card_img2 = id_card_img2;
    }

    public String getId_card_img2() {
        return id_card_img2;
    }

    // 身份证第一张照片
    @DatabaseField
    private String id_card_img1;

    public void setId_card_img1(String id_card_img1) {
        this.id_card_img1 = id_card_img1;
    }

    public String getId_card_img1() {
        return id_card_img1;
    }

    // 用户手机号码
    @DatabaseField
    private String telephone;

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTelephone() {
        return telephone;
    }

    // 紧急联系人姓名
    @DatabaseField
    private String relate_name;

    public void setRelate_name(String relate_name) {
        this.relate_name = relate_name;
    }

    public String getRelate_name() {
        return relate_name;
    }

    // 更新日期
    @DatabaseField
    private String update_date;

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getUpdate_date() {
        return update_date;
    }

    // 注册日期
    @DatabaseField
    private String reg_date;

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public String getReg_date() {
        return reg_date;
    }

    // 邀请人手机号
    @DatabaseField
    private String invite_user_tel;

    public void setInvite_user_tel(String invite_user_tel) {
        this.invite_user_tel = invite_user_tel;
    }

    public String getInvite_user_tel() {
        return invite_user_tel;
    }

    // 上网账号图片
    @DatabaseField
    private String stud_net_img;

    public void setStud_net_img(String stud_net_img) {
        this.stud_net_img = stud_net_img;
    }

    public String getStud_net_img() {
        return stud_net_img;
    }

    // 学生班级
    @DatabaseField
    private String stud_class;

    public void setStud_class(String stud_class) {
        this.stud_class = stud_class;
    }

    public String getStud_class() {
        return stud_class;
    }

    // 父亲名字
    @DatabaseField
    private String father_name;

    public void setFather_name(String father_name) {
        this.father_name = father_name;
    }

    public String getFather_name() {
        return father_name;
    }

    // 父亲电话
    @DatabaseField
    private String father_tel;

    public void setFather_tel(String father_tel) {
        this.father_tel = father_tel;
    }

    public String getFather_tel() {
        return father_tel;
    }

    // 积分
    @DatabaseField
    private String integration;

    public void setIntegration(String integration) {
        // Only null is replaced; an empty string is kept. Unlike the date fields, the getter
        // returns the field untouched, so a value that ORMLite loads as null still reads back as
        // null.
        this.integration = integration == null ? "" : integration;
    }

    public String getIntegration() {
        return integration;
    }

    // 客户姓名
    @DatabaseField
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // 客户id
    @DatabaseField
    private String cust_id;

    /**
     * Writes the same value to cust_id and to the key id, so after setCust_id("42") both hold
     * "42". A later setId("7") changes only id, leaving cust_id at "42" while getCust_id reports
     * "7".
     */
    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
        this.id = cust_id;
    }

    /**
     * Returns id rather than the cust_id field: if only setId was called, this returns that id
     * even though cust_id is still null.
     */
    public String getCust_id() {
        return id;
    }

    // 学生证照片
    @DatabaseField
    private String stud_card_img;

    public void setStud_card_img(String stud_card_img) {
        this.stud_card_img = stud_card_img;
    }

    public String getStud_card_img() {
        return stud_card_img;
    }

    // 身份证号
    @DatabaseField
    private String id_card_no;

    /**
     * Masked in toString only; stored and returned here exactly as given.
     */
    public void setId_card_no(String id_card_no) {
        this.id_card_no = id_card_no;
    }

    public String getId_card_no() {
        return id_card_no;
    }

    // 导师名字
    @DatabaseField
    private String coach_name;

    public void setCoach_name(String coach_name) {
        this.coach_name = coach_name;
    }

    public String getCoach_name() {
        return coach_name;
    }

    // 所在城市
    @DatabaseField
    private String city;

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    // 第二个室友号码
    @DatabaseField
    private String roomie2_tel;

    public void setRoomie2_tel(String roomie2_tel) {
        this.roomie2_tel = roomie2_tel;
    }

    public String getRoomie2_tel() {
        return roomie2_tel;
    }

    // 宿舍地址
    @DatabaseField
    private String dorm_addr;

    public void setDorm_addr(String dorm_addr) {
        this.dorm_addr = dorm_addr;
    }

    public String getDorm_addr() {
        return dorm_addr;
    }

    // 学校所在城市
    @DatabaseField
    private String school_city;

    public void setSchool_city(String school_city) {
        this.school_city = school_city;
    }

    public String getSchool_city() {

        return school_city;
    }

    // 学号
    @DatabaseField
    private String stud_no;

    public void setStud_no(String stud_no) {
        this.stud_no = stud_no;
    }

    public String getStud_no() {
        return stud_no;
    }

    // 上网账号密码
    @DatabaseField
    private String stud_net_pass;

    /**
     * The network account password is masked in toString, yet stored and returned here as given.
     */
    public void setStud_net_pass(String stud_net_pass) {
        this.stud_net_pass = stud_net_pass;
    }

    public String getStud_net_pass() {
        return stud_net_pass;
    }

    // 邀请人编号
    @DatabaseField
    private String invite_userno;

    public void setInvite_userno(String invite_userno) {
        this.invite_userno = invite_userno;
    }

    public String getInvite_userno() {
        return invite_userno;
    }

    // 学校编号
    @DatabaseField
    private String school_id;

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    // 第一个室友号码
    @DatabaseField
    private String roomie1_tel;

    public void setRoomie1_tel(String roomie1_tel) {
        this.roomie1_tel = roomie1_tel;
    }

    public String getRoomie1_tel() {
        return roomie1_tel;
    }

    // 最近一次操作时间
    @DatabaseField
    private String last_time;

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getLast_time() {
        return last_time;
    }

    // 昵称
    @DatabaseField
    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    // 导师电话
    @DatabaseField
    private String coach_tel;

    public void setCoach_tel(String coach_tel) {
        this.coach_tel = coach_tel;
    }

    public String getCoach_tel() {
        return coach_tel;
    }

    // 系
    @DatabaseField
    private String department;

    public void setDepartment(String deptment) {
        this.department = deptment;
    }

    public String getDepartment() {
        return department;
    }

    // 邮箱
    @DatabaseField
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    // 第二个室友名字
    @DatabaseField
    private String roomie2;

    public void setRoomie2(String roomie2) {
        this.roomie2 = roomie2;
    }

    public String getRoomie2() {
        return roomie2;
    }

    // 第一个室友名字
    @DatabaseField
    private String roomie1;

    public void setRoomie1(String roomie1) {
        this.roomie1 = roomie1;
    }

    public String getRoomie1() {
        return roomie1;
    }

    // 毕业时间
    @DatabaseField
    private String grad_date;

    /**
     * @param grad_date the grad_date to set
     */
    public void setGrad_date(String grad_date) {
        // Same rule as setEntr_date: null and "" both become "", and anything else is stored as
        // given, time part included.
        this.grad_date = TextUtils.isEmpty(grad_date) ? "" : grad_date;
    }

    /**
     * @return the grad_date
     */
    public String getGrad_date() {
        // Mirrors getEntr_date: the field stays intact and the result is cut at the first space,
        // so "x y z" returns "x", and a field loaded as null returns "".
        String grad_date = null;
        if (TextUtils.isEmpty(this.grad_date)) {
            grad_date = "";
        } else {
            // 只保留日期部分，去掉空格后的时间
            StringBuffer sb = new StringBuffer(this.grad_date);
            int index = sb.indexOf(" ");
            if (index != -1) {
                sb.delete(index, sb.length());
            }
            grad_date = sb.toString();
        }
        return grad_date;
    }

    // 母亲电话
    @DatabaseField
    private String mathor_tel;

    public void setMathor_tel(String mathor_tel) {
        this.mathor_tel = mathor_tel;
    }

    public String getMathor_tel() {
        return mathor_tel;
    }

    // 性别
    @DatabaseField
    private String sex;

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    // 微信号
    @DatabaseField
    private String wechat;

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getWechat() {
        return wechat;
    }

    // 学校名字
    @DatabaseField
    private String school_name;

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSchool_name() {

        return school_name;
    }

    // 家庭住址
    @DatabaseField
    private String home_addr;

    public void setHome_addr(String home_addr) {
        this.home_addr = home_addr;
    }

    public String getHome_addr() {
        return home_addr;
    }

    // 图片
    @DatabaseField
    private String picture;

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    // 令牌
    @DatabaseField
    private String token;

    /**
     * token is masked in toString, but this setter and its getter keep it as given.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    // 上网账号
    @DatabaseField
    private String stud_net_acc;

    public void setStud_net_acc(String stud_net_acc) {
        this.stud_net_acc = stud_net_acc;
    }

    public String getStud_net_acc() {
        return stud_net_acc;
    }

    // 系统编号
    @DatabaseField
    private String dist_id;

    public void setDist_id(String dist_id) {
        this.dist_id = dist_id;
    }

    public String getDist_id() {
        return dist_id;
    }

    // 登录日期
    @DatabaseField
    private String logon_date;

    public void setLogon_date(String logon_date) {
        this.logon_date = logon_date;
    }

    public String getLogon_date() {
        return logon_date;
    }

    // 部门id
    @DatabaseField
    private String dept_id;

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public String getDept_id() {
        return dept_id;
    }

    // 年龄
    @DatabaseField
    private String age;

    public void setAge(String age) {
        // age is a String, so nothing here parses or checks it; an empty or non-numeric value is
        // stored as given.
        this.age = age;
    }

    public String getAge() {
        return age;
    }
    /**
     * The four is_ fields are int columns that are 0 on a new instance; their setters accept any
     * int with no range check, and nothing in this class gives particular values a meaning.
     */
    @DatabaseField
    private int is_information;
    @DatabaseField
    private int is_uploadimage;
    @DatabaseField
    private int is_contactinfo;
    @DatabaseField
    private int is_uploadphone;

    public int getIs_information() {
        return is_information;
    }

    public void setIs_information(int is_information) {
        this.is_information = is_information;
    }

    public int getIs_uploadimage() {
        return is_uploadimage;
    }

    public void setIs_uploadimage(int is_uploadimage) {
        this.is_uploadimage = is_uploadimage;
    }

    public int getIs_contactinfo() {
        return is_contactinfo;
    }

    public void setIs_contactinfo(int is_contactinfo) {
        this.is_contactinfo = is_contactinfo;
    }

    public int getIs_uploadphone() {
        return is_uploadphone;
    }

    public void setIs_uploadphone(int is_uploadphone) {
        this.is_uploadphone = is_uploadphone;
    }

    /**
     * Reads fields rather than getters, so a null String field appears as the text null inside its
     * quotes, and the int fields print without quotes.
     */
    @Override
    public String toString() {
        // Prints the raw fields, except that credentials and account or ID numbers are masked.
        // entr_date and grad_date keep any time part here, unlike their
        // getters, and cust_id is the field, not what getCust_id returns.
        return "User{" +
                "id='" + id + '\'' +
                ", status_str='" + status_str + '\'' +
                ", telephone='" + telephone + '\'' +
                ", password='***'" +
                ", token='***'" +
                ", nickname='" + nickname + '\'' +
                ", picture='" + picture + '\'' +
                ", name='" + name + '\'' +
                ", id_card_no='***'" +
                ", orig_addr='" + orig_addr + '\'' +
                ", home_addr='" + home_addr + '\'' +
                ", qq='" + qq + '\'' +
                ", wechat='" + wechat + '\'' +
                ", email='" + email + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", bank_account='***'" +
                ", school_city='" + school_city + '\'' +
                ", school_name='" + school_name + '\'' +
                ", department='" + department + '\'' +
                ", major='" + major + '\'' +
                ", degree='" + degree + '\'' +
                ", entr_date='" + entr_date + '\'' +
                ", education='" + education + '\'' +
                ", grad_date='" + grad_date + '\'' +
                ", stud_net_acc='" + stud_net_acc + '\'' +
                ", stud_net_pass='***'" +
                ", stud_class='" + stud_class + '\'' +
                ", stud_card_no='" + stud_card_no + '\'' +
                ", dorm_addr='" + dorm_addr + '\'' +
                ", id_card_img1='" + id_card_img1 + '\'' +
                ", id_card_img2='" + id_card_img2 + '\'' +
                ", id_card_img3='" + id_card_img3 + '\'' +
                ", stud_card_img='" + stud_card_img + '\'' +
                ", stud_net_img='" + stud_net_img + '\'' +
                ", stud_card_img1='" + stud_card_img1 + '\'' +
                ", father_name='" + father_name + '\'' +
                ", father_tel='" + father_tel + '\'' +
                ", mathor_name='" + mathor_name + '\'' +
                ", mathor_tel='" + mathor_tel + '\'' +
                ", relate_name='" + relate_name + '\'' +
                ", relate_tel='" + relate_tel + '\'' +
                ", coach_name='" + coach_name + '\'' +
                ", coach_tel='" + coach_tel + '\'' +
                ", roomie1='" + roomie1 + '\'' +
                ", roomie1_tel='" + roomie1_tel + '\'' +
                ", roomie2='" + roomie2 + '\'' +
                ", roomie2_tel='" + roomie2_tel + '\'' +
                ", my_invit_code='" + my_invit_code + '\'' +
                ", invite_userid='" + invite_userid + '\'' +
                ", cust_no='" + cust_no + '\'' +
                ", create_date='" + create_date + '\'' +
                ", reg_date='" + reg_date + '\'' +
                ", logon_date='" + logon_date + '\'' +
                ", update_date='" + update_date + '\'' +
                ", last_time='" + last_time + '\'' +
                ", invite_user_tel='" + invite_user_tel + '\'' +
                ", is_information=" + is_information +
                ", is_uploadimage=" + is_uploadimage +
                ", is_contactinfo=" + is_contactinfo +
                ", is_uploadphone=" + is_uploadphone +
                ", integration='" + integration + '\'' +
                ", score=" + score +
                ", cust_id='" + cust_id + '\'' +
                ", city='" + city + '\'' +
                ", school_id='" + school_id + '\'' +
                ", stud_no='" + stud_no + '\'' +
                ", invite_userno='" + invite_userno + '\'' +
                ", dist_id='" + dist_id + '\'' +
                ", dept_id='" + dept_id + '\'' +
                ", age='" + age + '\'' +
                ", sex='" + sex + '\'' +
                ", pwd='***'" +
                '}';
    }
}
