/*
 * Holds one user's profile as a serializable record that ORMLite maps to a table, with one column
 * per annotated field and userid as the key. Nearly all members are plain getter and setter pairs
 * over string columns, and score is the one int. A few accessors normalise input: the entry date
 * reads and writes null or empty as "", and integration stores null as "". toString builds a debug
 * string that masks three sensitive fields and leaves several others out.
 */
package com.calravo.www.calravo.entity.user;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * No constructor is declared, so ORMLite builds rows through the implicit no-argument one; adding
 * a constructor with parameters means also declaring an explicit no-argument constructor.
 * DatabaseField leaves useGetSet at its default of false, so ORMLite reads and writes the fields
 * directly, and the normalising setters below do not run for rows loaded from the database.
 */
public class UserSet implements Serializable {
  /**
   * Fixed so that serialized instances still load after compatible field changes; changing this
   * number makes previously serialized copies fail to deserialize.
   */
  private static final long serialVersionUID = 382187582996809117L;

  /**
   * Primary-key column: ORMLite's id-based lookups, updates and deletes match rows on this value,
   * so each stored user needs a distinct userid.
   */
  @DatabaseField(id = true)
  private String userid;

  /**
   * Kept as a string; setEntr_date and getEntr_date turn null and empty values into "".
   */
  @DatabaseField
  private String entr_date;//入学时间
  @DatabaseField
  private String education;//学历
  @DatabaseField
  private String invite_userid;
  @DatabaseField
  private String stud_card_no;//学生卡号
  /**
   * Primitive int, so it is 0 until set and can never be null, unlike the string integration
   * column below.
   */
  @DatabaseField
  private int score;//积分
  /**
   * Plain string column; toString prints *** in its place rather than the value.
   */
  @DatabaseField
  private String password;//密码
  @DatabaseField
  private String major;//专业
  @DatabaseField
  private String qq;
  @DatabaseField
  private String id_card_no;//身份证号码

  /**
   * Address and contact columns from here on are plain strings with no format checks; their
   * setters store whatever they receive, null included.
   */
  @DatabaseField
  private String orig_addr;//用户地址
  @DatabaseField
  private String telephone;//用户电话
  @DatabaseField
  private String father_name;//父亲姓名
  @DatabaseField
  private String father_tel;//父亲电话
  @DatabaseField
  private String mathor_name;//母亲姓名
  /**
   * id_card_img1 to id_card_img3 hold separate image addresses; each has its own getter and
   * setter, and none is checked or required here.
   */
  @DatabaseField
  private String id_card_img1;//身份证图片地址
  @DatabaseField
  private String id_card_img2;//身份证图片地址
  @DatabaseField
  private String id_card_img3;//身份证图片地址
  @DatabaseField
  private String relate_tel;//联系人电话
  @DatabaseField
  private String degree;
  @DatabaseField
  private String stud_net_img;// 学籍图片地址(学籍)
  @DatabaseField
  private String stud_class;// 班级(学籍)
  /**
   * String column, separate from the int score above; its setter turns null into "" but stores
   * every other value unchanged.
   */
  @DatabaseField
  private String integration;// 积分
  @DatabaseField
  private String name;// 姓名
  @DatabaseField
  private String stud_card_img;// 学生证图片
  @DatabaseField
  private String coach_name; // 教练

  @DatabaseField
  private String city;// 城市
  @DatabaseField
  private String roomie2_tel;// 室友二电话
  @DatabaseField
  private String dorm_addr;// 宿舍地址
  @DatabaseField
  private String school_city;// 学校城市(学籍)
  @DatabaseField
  private String stud_no;// 学号(学籍)
  /**
   * Masked as *** by toString, as are password and id_card_no.
   */
  @DatabaseField
  private String stud_net_pass;// 学校网密码(学籍)
  @DatabaseField
  private String school_id;// 学校ID
  @DatabaseField
  private String roomie1_tel;// 室友一电话
  @DatabaseField
  private String nickname;// 用户昵称
  @DatabaseField
  private String coach_tel;// 教练电话
  @DatabaseField
  private String department;// 部门
  @DatabaseField
  private String email;// 用户邮箱
  @DatabaseField
  private String roomie2;// 室友2
  @DatabaseField
  private String roomie1;// 室友1

  @DatabaseField
  private String mathor_tel;// 母亲电话
  @DatabaseField
  private String sex;// 用户性别
  @DatabaseField
  private String wechat;// 用户微信号
  @DatabaseField
  private String school_name;// 学校名称
  @DatabaseField
  private String home_addr;// 家庭地址
  @DatabaseField
  private String picture;// 头像
  /**
   * Stored as a string rather than a number, so any numeric use needs parsing by the caller.
   */
  @DatabaseField
  private String age;// 年龄

  /**
   * graduatetime, schooltimelength, bank and bank_number are persisted and serialized but do not
   * appear in toString, so debug output never shows them.
   */
  @DatabaseField
  private String graduatetime;// 毕业时间

  @DatabaseField
  private String schooltimelength;// 在校时长

  @DatabaseField
  private String bank;
  @DatabaseField
  private String bank_number;

  public String getUserid() {
    return userid;
  }

  public void setUserid(String userid) {
    this.userid = userid;
  }

  public String getGraduatetime() {
    return graduatetime;
  }

  public void setGraduatetime(String graduatetime) {
    this.graduatetime = graduatetime;
  }

  public String getSchooltimelength() {
    return schooltimelength;
  }

  public void setSchooltimelength(String schooltimelength) {
    this.schooltimelength = schooltimelength;
  }

  public String getBank() {
    return bank;
  }

  public void setBank(String bank) {
    this.bank = bank;
  }

  public String getBank_number() {
    return bank_number;
  }

  public void setBank_number(String bank_number) {
    this.bank_number = bank_number;
  }

  /**
   * Static accessor for the serialization constant; it returns the same value for every instance.
   */
  public static long getSerialVersionUID() {
    return serialVersionUID;
  }

  public String getMy_invit_code() {
    if (TextUtils.isEmpty(entr_date)) {
      entr_date = "";
    }
    return my_invit_code;
  }

  public void setMy_invit_code(String my_invit_code) {
    this.my_invit_code = my_invit_code;
  }

  /**
   * Declared after the methods, but ORMLite finds annotated fields by reflection wherever they sit
   * in the class, so this column is mapped like the rest; toString leaves it out.
   */
  @DatabaseField
  private String my_invit_code;

  /**
   * Null and empty input both store "", so after this call entr_date is never null; for example,
   * setEntr_date(null) and setEntr_date("") leave the same value.
   */
  public void setEntr_date(String s) {
    this.entr_date = TextUtils.isEmpty(s) ? "" : s;
  }

  /**
   * Repeats the empty check because the field can still be null if it was never set or was filled
   * directly by ORMLite; such a value reads as "" here.
   */
  public String getEntr_date() {
    return TextUtils.isEmpty(entr_date) ? "" : entr_date;
  }

  public void setEducation(String education) {
    this.education = education;
  }

  public String getEducation() {
    return education;
  }

  public void setInvite_userid(String invite_userid) {
    this.invite_userid = invite_userid;
  }

  public String getInvite_userid() {
    return invite_userid;
  }

  public void setStud_card_no(String stud_card_no) {
    this.stud_card_no = stud_card_no;
  }

  public String getStud_card_no() {
    return this.stud_card_no;
  }

  public void setScore(int score) {
    this.score = score;
  }

  public int getScore() {
    return this.score;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getPassword() {
    return this.password;
  }

  public void setMajor(String major) {
    this.major = major;
  }

  public String getMajor() {
    return this.major;
  }

  public void setQq(String qq) {
    this.qq = qq;
  }

  public String getQq() {
    return this.qq;
  }

  public void setOrig_addr(String orig_addr) {
    this.orig_addr = orig_addr;
  }

  public String getOrig_addr() {
    return this.orig_addr;
  }

  public void setMathor_name(String mathor_name) {
    this.mathor_name = mathor_name;
  }

  public String getMathor_name() {
    return this.mathor_name;
  }

  public void setId_card_img3(String id_card_img3) {
    this.id_card_img3 = id_card_img3;
  }

  public String getId_card_img3() {
    return this.id_card_img3;
  }

  public void setRelate_tel(String relate_tel) {
    this.relate_tel = relate_tel;
  }

  public String getRelate_tel() {
    return this.relate_tel;
  }

  public void setDegree(String degree) {
    this.degree = degree;
  }

  public String getDegree() {
    return this.degree;
  }

  public void setId_card_img2(String id_card_img2) {
    this.id_card_img2 = id_card_img2;
  }

  public String getId_card_img2() {
    return this.id_card_img2;
  }

  public void setId_card_img1(String id_card_img1) {
    this.id_card_img1 = id_card_img1;
  }

  public String getId_card_img1() {
    return this.id_card_img1;
  }

  public void setTelephone(String telephone) {
    this.telephone = telephone;
  }

  public String getTelephone() {
    return this.telephone;
  }

  public void setStud_net_img(String stud_net_img) {
    this.stud_net_img = stud_net_img;
  }

  public String getStud_net_img() {
    return this.stud_net_img;
  }

  public void setStud_class(String stud_class) {
    this.stud_class = stud_class;
  }

  public String getStud_class() {
    return this.stud_class;
  }

  public void setFather_name(String father_name) {
    this.father_name = father_name;
  }

  public String getFather_name() {
    return this.father_name;
  }

  public void setFather_tel(String father_tel) {
    this.father_tel = father_tel;
  }

  public String getFather_tel() {
    return this.father_tel;
  }

  /**
   * Only null is replaced with ""; an empty or any other string is kept as given. getIntegration
   * returns the field as stored, so it can still be null if this setter never ran.
   */
  public void setIntegration(String integration) {
    this.integration = integration == null ? "" : integration;
  }

  public String getIntegration() {
    return this.integration;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return this.name;
  }

  public void setStud_card_img(String stud_card_img) {
    this.stud_card_img = stud_card_img;
  }

  public String getStud_card_img() {
    return this.stud_card_img;
  }

  public void setId_card_no(String id_card_no) {
    this.id_card_no = id_card_no;
  }

  public String getId_card_no() {
    return this.id_card_no;
  }

  public void setCoach_name(String coach_name) {
    this.coach_name = coach_name;
  }

  public String getCoach_name() {
    return this.coach_name;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getCity() {
    return this.city;
  }

  public void setRoomie2_tel(String roomie2_tel) {
    this.roomie2_tel = roomie2_tel;
  }

  public String getRoomie2_tel() {
    return this.roomie2_tel;
  }

  public void setDorm_addr(String dorm_addr) {
    this.dorm_addr = dorm_addr;
  }

  public String getDorm_addr() {
    return this.dorm_addr;
  }

  public void setSchool_city(String school_city) {
    this.school_city = school_city;
  }

  public String getSchool_city() {
    return this.school_city;
  }

  public void setStud_no(String stud_no) {
    this.stud_no = stud_no;
  }

  public String getStud_no() {
    return this.stud_no;
  }

  public void setStud_net_pass(String stud_net_pass) {
    this.stud_net_pass = stud_net_pass;
  }

  public String getStud_net_pass() {
    return this.stud_net_pass;
  }

  public void setSchool_id(String school_id) {
    this.school_id = school_id;
  }

  public String getSchool_id() {
    return this.school_id;
  }

  public void setRoomie1_tel(String roomie1_tel) {
    this.roomie1_tel = roomie1_tel;
  }

  public String getRoomie1_tel() {
    return this.roomie1_tel;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getNickname() {
    return this.nickname;
  }

  public void setCoach_tel(String coach_tel) {
    this.coach_tel = coach_tel;
  }

  public String getCoach_tel() {
    return this.coach_tel;
  }

  public void setDepartment(String department) {
    this.department = department;
  }

  public String getDepartment() {
    return this.department;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getEmail() {
    return this.email;
  }

  public void setRoomie2(String roomie2) {
    this.roomie2 = roomie2;
  }

  public String getRoomie2() {
    return this.roomie2;
  }

  public void setRoomie1(String roomie1) {
    this.roomie1 = roomie1;
  }

  public String getRoomie1() {
    return this.roomie1;
  }

  public void setMathor_tel(String mathor_tel) {
    this.mathor_tel = mathor_tel;
  }

  public String getMathor_tel() {
    return this.mathor_tel;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }

  public String getSex() {
    return this.sex;
  }

  public void setWechat(String wechat) {
    this.wechat = wechat;
  }

  public String getWechat() {
    return this.wechat;
  }

  public void setSchool_name(String school_name) {
    this.school_name = school_name;
  }

  public String getSchool_name() {
    return this.school_name;
  }

  public void setHome_addr(String home_addr) {
    this.home_addr = home_addr;
  }

  public String getHome_addr() {
    return this.home_addr;
  }

  public void setPicture(String picture) {
    this.picture = picture;
  }

  public String getPicture() {
    return this.picture;
  }

  public void setAge(String age) {
    this.age = age;
  }

  public String getAge() {
    return this.age;
  }

  /**
   * Builds a one-line debug string headed "User{". password, id_card_no and stud_net_pass appear
   * as the literal ***, and userid, my_invit_code, graduatetime, schooltimelength, bank and
   * bank_number are omitted. String fields are quoted, null ones print as null through
   * concatenation, and score prints unquoted; for example, score 5 gives score=5.
   */
  @Override public String toString() {
    return "User{" +
        "entr_date='" + entr_date + '\'' +
        ", education='" + education + '\'' +
        ", invite_userid='" + invite_userid + '\'' +
        ", stud_card_no='" + stud_card_no + '\'' +
        ", score=" + score +
        ", password='***'" +
        ", major='" + major + '\'' +
        ", qq='" + qq + '\'' +
        ", id_card_no='***'" +
        ", orig_addr='" + orig_addr + '\'' +
        ", telephone='" + telephone + '\'' +
        ", father_name='" + father_name + '\'' +
        ", father_tel='" + father_tel + '\'' +
        ", mathor_name='" + mathor_name + '\'' +
        ", id_card_img1='" + id_card_img1 + '\'' +
        ", id_card_img2='" + id_card_img2 + '\'' +
        ", id_card_img3='" + id_card_img3 + '\'' +
        ", relate_tel='" + relate_tel + '\'' +
        ", degree='" + degree + '\'' +
        ", stud_net_img='" + stud_net_img + '\'' +
        ", stud_class='" + stud_class + '\'' +
        ", integration='" + integration + '\'' +
        ", name='" + name + '\'' +
        ", stud_card_img='" + stud_card_img + '\'' +
        ", coach_name='" + coach_name + '\'' +
        ", city='" + city + '\'' +
        ", roomie2_tel='" + roomie2_tel + '\'' +
        ", dorm_addr='" + dorm_addr + '\'' +
        ", school_city='" + school_city + '\'' +
        ", stud_no='" + stud_no + '\'' +
        ", stud_net_pass='***'" +
        ", school_id='" + school_id + '\'' +
        ", roomie1_tel='" + roomie1_tel + '\'' +
        ", nickname='" + nickname + '\'' +
        ", coach_tel='" + coach_tel + '\'' +
        ", department='" + department + '\'' +
        ", email='" + email + '\'' +
        ", roomie2='" + roomie2 + '\'' +
        ", roomie1='" + roomie1 + '\'' +
        ", mathor_tel='" + mathor_tel + '\'' +
        ", sex='" + sex + '\'' +
        ", wechat='" + wechat + '\'' +
        ", school_name='" + school_name + '\'' +
        ", home_addr='" + home_addr + '\'' +
        ", picture='" + picture + '\'' +
        ", age='" + age + '\'' +
        '}';
  }
}
