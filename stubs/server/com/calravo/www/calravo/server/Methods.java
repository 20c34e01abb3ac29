/*
 * Part of the stand-in for the app's backend (see StubServer): the methods it answers. Each public
 * method named as the app's "method" parameter, marked with the service path it belongs to, takes
 * the Call and returns the reply (ok(..)), or throws StubServer.Fail. Every answer comes from State.
 * Parameter names follow the app's request builders (net/user, net/common, net/certification,
 * net/loan).
 */
package com.calravo.www.calravo.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.server.State.Account;
import com.calravo.www.calravo.server.State.Captcha;
import com.calravo.www.calravo.server.StubServer.Call;
import com.calravo.www.calravo.server.StubServer.Fail;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class Methods {

    /** The service path (e.g. "user.do") a method is answered on. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface On {
        String value();
    }

    static final String USER = "user.do";
    static final String COMMON = "common.do";
    static final String CREDIT = "pycredit.do";
    static final String LOAN = "loan.do";

    private final State state;

    Methods(State state) {
        this.state = state;
    }

    static JSONObject ok(String message, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("result", true);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    /** The logged-in caller: the headers' userid (or the id parameter) with its current token. */
    Account caller(Call c) {
        String id = c.headerUserId;
        for (String key : new String[]{"userid", "cust_id", "custId"}) {
            if (id == null || id.isEmpty()) {
                id = c.param(key);
            }
        }
        Account account = state.accounts.get(id);
        String token = c.headerToken;
        if (account == null || token == null || token.isEmpty()
                || !token.equals(account.profile.getString("token"))) {
            throw new Fail("");
        }
        review(account);
        return account;
    }

    private static void require(String value, String message) {
        if (value.isEmpty()) {
            throw new Fail(message);
        }
    }

    private JSONArray linked(Call c, String seedKey, String... linkKeys) {
        JSONArray items = new JSONArray();
        JSONArray seedItems = state.seed.getJSONArray(seedKey);
        for (int i = 0; i < seedItems.size(); i++) {
            JSONObject item = seedItems.getJSONObject(i).clone();
            for (String key : linkKeys) {
                item.put(key, c.link(item.getString(key)));
            }
            items.add(item);
        }
        return items;
    }

    /** The page of items that startsum (from 1) names, in pages of the seed's sizeKey. */
    private JSONArray page(List<?> items, Call c, String sizeKey) {
        int size = state.seed.getIntValue(sizeKey);
        int page = c.param("startsum").isEmpty() ? 1 : Integer.parseInt(c.param("startsum"));
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(items.size(), page * size); i++) {
            slice.add(items.get(i));
        }
        return slice;
    }

    // ---- user.do: accounts

    @On(USER)
    public JSONObject sendCaptchas(Call c) {
        String phone = c.param("phone");
        require(phone, "手机号码不能为空");
        boolean registered = state.findByPhone(phone) != null;
        if ("REG_MSG".equals(c.param("capt_type")) && registered) {
            throw new Fail("该手机号已注册");
        }
        if ("UPDATEPWD_MSG".equals(c.param("capt_type")) && !registered) {
            throw new Fail("该手机号尚未注册");
        }
        state.newCaptcha(phone, c.param("capt_type"));
        return ok("验证码已发送，请注意查收", "");
    }

    @On(USER)
    public JSONObject valiadeCaptchas(Call c) {
        Captcha captcha = state.captchas.get(c.param("phone"));
        if (captcha == null || !captcha.code.equals(c.param("captchas"))) {
            throw new Fail("验证码错误");
        }
        return ok("验证成功", "");
    }

    @On(USER)
    public JSONObject regUser(Call c) {
        String phone = c.param("phone");
        require(phone, "手机号码不能为空");
        require(c.param("password"), "密码不能为空");
        Captcha captcha = state.captchas.get(phone);
        if (captcha == null || !"REG_MSG".equals(captcha.type) || !captcha.code.equals(c.param("captchas"))) {
            throw new Fail("验证码错误");
        }
        if (state.findByPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        Account inviter = null;
        if (!c.param("invit_user").isEmpty()) {
            inviter = state.findInviter(c.param("invit_user"));
            if (inviter == null) {
                throw new Fail("邀请码不存在");
            }
        }
        Account account = state.createAccount(phone, c.param("password"), inviter);
        state.captchas.remove(phone);
        state.issueToken(account);
        return ok("注册成功", account.profile);
    }

    @On(USER)
    public JSONObject login(Call c) {
        Account account = state.findByPhone(c.param("phone"));
        if (account == null || !account.password.equals(c.param("password"))) {
            throw new Fail("手机号或密码错误");
        }
        state.issueToken(account);
        return ok("登录成功", account.profile);
    }

    /** The app sends the stored phone and password besides the headers; either identifies it. */
    @On(USER)
    public JSONObject getUserBaseInfo(Call c) {
        Account account = state.findByPhone(c.param("phone"));
        if (account == null || !account.password.equals(c.param("password"))
                || !account.id().equals(c.param("userid"))) {
            account = caller(c);
        }
        return ok("获取成功", account.profile);
    }

    // ---- user.do: home

    @On(USER)
    public JSONObject getUserMessagesIsRead(Call c) {
        int unread = 0;
        for (JSONObject message : caller(c).messages) {
            if ("0".equals(message.getString("isread"))) {
                unread++;
            }
        }
        return ok("获取成功", String.valueOf(unread));
    }

    @On(USER)
    public JSONObject saveLongitudeAndLatitude(Call c) {
        Account account = caller(c);
        JSONObject location = new JSONObject(true);
        location.put("longitude", c.param("longitude"));
        location.put("latitude", c.param("latitude"));
        location.put("address", c.param("address"));
        location.put("create_date", State.now());
        account.location = location;
        return ok("保存成功", "");
    }

    /** How much of the profile is filled, by its steps in order: pictures, base info, contacts. */
    @On(USER)
    public JSONObject getUserDataPercent(Call c) {
        JSONObject profile = caller(c).profile;
        boolean pictures = profile.getIntValue("is_uploadimage") == 1;
        boolean info = profile.getIntValue("is_information") == 1;
        boolean contacts = profile.getIntValue("is_contactinfo") == 1;
        JSONObject data = new JSONObject(true);
        data.put("percent", !pictures ? "20%" : !info ? "60%" : !contacts ? "80%" : "100%");
        data.put("data_flag", pictures ? "1" : "0");
        data.put("school_flag", info ? "1" : "0");
        data.put("contact_flag", contacts ? "1" : "0");
        JSONObject reply = ok("获取成功", data);
        reply.putAll(data);
        return reply;
    }

    /** The caller's latest application of the type in flag (1 credit wallet, 2 large loan), "" when none. */
    @On(USER)
    public JSONObject getUserProgress(Call c) {
        JSONObject latest = latest(caller(c), c.param("flag"));
        return ok("获取成功", latest == null ? "" : latest);
    }

    /** The credit wallet's limit and withdrawable cash, at the top level and in data. */
    @On(USER)
    public JSONObject getUserAllowCashInfo(Call c) {
        Account account = caller(c);
        JSONObject data = new JSONObject(true);
        data.put("total_amount", String.valueOf(account.totalAmount));
        data.put("allow_cash_amount", String.valueOf(account.allowCashAmount));
        JSONObject reply = ok("获取成功", data);
        reply.putAll(data);
        return reply;
    }

    /** The caller's messages, newest first, in pages of the seed's messages_page_size; startsum is
     *  the page, from 1; "count" is how many there are in all. */
    @On(USER)
    public JSONObject getUserMessages(Call c) {
        List<JSONObject> messages = caller(c).messages;
        JSONObject reply = ok("获取成功", page(messages, c, "messages_page_size"));
        reply.put("count", String.valueOf(messages.size()));
        return reply;
    }

    // ---- pycredit.do

    @On(CREDIT)
    public JSONObject enterAuthentication(Call c) {
        return ok("获取成功", caller(c).certification);
    }

    // ---- common.do

    @On(COMMON)
    public JSONObject getAppInfo(Call c) {
        JSONObject version = state.seed.getJSONObject("version").clone();
        version.put("filename", c.link(version.getString("filename")));
        return ok("获取成功", version);
    }

    @On(COMMON)
    public JSONObject getBanners(Call c) {
        return ok("获取成功", linked(c, "banners", "url"));
    }

    /** News in pages of the seed's news_page_size; startsum is the page, from 1. */
    @On(COMMON)
    public JSONObject getBannerInfo(Call c) {
        return ok("获取成功", page(linked(c, "news", "face_path"), c, "news_page_size"));
    }

    @On(COMMON)
    public JSONObject getExpress(Call c) {
        return ok("获取成功", state.seed.getJSONArray("notices"));
    }

    /** A setting of the seed's, named by set_type, in data.value and at the top level. */
    @On(COMMON)
    public JSONObject getSystemSet(Call c) {
        String value = state.seed.getJSONObject("settings").getString(c.param("set_type"));
        if (value == null) {
            throw new Fail("没有该设置");
        }
        JSONObject data = new JSONObject(true);
        data.put("value", value);
        JSONObject reply = ok("获取成功", data);
        reply.put("value", value);
        if ("LOAN_RATE".equals(c.param("set_type"))) {
            reply.put("repayDate", repayDate());
        }
        return reply;
    }

    /** The dictionaries: data_type names the list; a parentid (areas), dist_id (schools of a
     *  district) or school_id (departments of a school, professions of a department) picks the
     *  entries under that id. */
    @On(COMMON)
    public JSONObject getCommonData(Call c) {
        String type = c.param("data_type");
        String[] lists;
        String key;
        if ("area".equals(type)) {
            lists = new String[]{"areas"};
            key = "parentid";
        } else if ("school".equals(type)) {
            key = c.params.containsKey("dist_id") ? "dist_id" : "school_id";
            lists = "dist_id".equals(key) ? new String[]{"schools"} : new String[]{"departments", "professions"};
        } else if ("bank".equals(type) || "education".equals(type) || "educsys".equals(type)) {
            lists = new String[]{"bank".equals(type) ? "banks" : "education".equals(type) ? "educations" : "educsys"};
            key = null;
        } else {
            throw new Fail("没有该数据");
        }
        JSONArray items = new JSONArray();
        for (String list : lists) {
            JSONArray seedItems = state.seed.getJSONArray(list);
            for (int i = 0; i < seedItems.size(); i++) {
                JSONObject item = seedItems.getJSONObject(i);
                if (key == null || c.param(key).equals(item.getString(key))) {
                    items.add(item);
                }
            }
        }
        return ok("获取成功", items);
    }

    /** "time": the seconds before a code may be asked for again. */
    @On(COMMON)
    public JSONObject identifyCodeFlag(Call c) {
        JSONObject reply = ok("获取成功", "");
        reply.put("time", state.seed.getString("captcha_resend_seconds"));
        return reply;
    }

    /** The code last sent to the phone, for the app to fill in. */
    @On(COMMON)
    public JSONObject getIdentifyCode(Call c) {
        Captcha captcha = state.captchas.get(c.param("phone"));
        if (captcha == null) {
            throw new Fail("请先获取验证码");
        }
        JSONObject data = new JSONObject(true);
        data.put("captchas", captcha.code);
        return ok("获取成功", data);
    }

    // ---- accounts: agreement, passwords, nickname and avatar

    /** The registration agreement: the app shows the whole answer as its page. */
    @On(COMMON)
    public String getUserProtocol(Call c) {
        return state.seed.getJSONObject("texts").getString("USER_PROTOCOL");
    }

    /** A forgotten password, reset with the code last sent to the phone for UPDATEPWD_MSG. */
    @On(USER)
    public JSONObject forgetPassByPhone(Call c) {
        String phone = c.param("phone");
        Captcha captcha = state.captchas.get(phone);
        if (captcha == null || !"UPDATEPWD_MSG".equals(captcha.type) || !captcha.code.equals(c.param("captchas"))) {
            throw new Fail("验证码错误");
        }
        require(c.param("password"), "密码不能为空");
        state.findByPhone(phone).password = c.param("password");
        state.captchas.remove(phone);
        return ok("密码重置成功", "");
    }

    /** The logged-in caller's new password; the phone sent must be the caller's own. */
    @On(USER)
    public JSONObject updatePassByPhone(Call c) {
        Account account = caller(c);
        if (!account.profile.getString("telephone").equals(c.param("phone"))) {
            throw new Fail("手机号码与当前账号不符");
        }
        require(c.param("password"), "密码不能为空");
        account.password = c.param("password");
        state.captchas.remove(c.param("phone"));
        return ok("密码修改成功", "");
    }

    /** Saves what is sent: the nickname (username), or the avatar (face_str, Base64 of a picture
     *  of file_type), kept as a file under image/ whose path becomes the profile's picture. */
    @On(USER)
    public JSONObject saveUserBaseInfo(Call c) {
        Account account = caller(c);
        if (c.params.containsKey("username")) {
            require(c.param("username"), "昵称不能为空");
            account.profile.put("nickname", c.param("username"));
        }
        if (c.params.containsKey("face_str")) {
            require(c.param("face_str"), "头像不能为空");
            String path = "face/" + account.id() + "-" + state.files.size() + "." + c.param("file_type");
            state.files.put("image/" + path, Base64.getMimeDecoder().decode(c.param("face_str")));
            account.profile.put("picture", path);
        }
        account.profile.put("update_date", State.now());
        return ok("保存成功", "");
    }

    // ---- personal info: certification and the profile's steps

    /** The seed entry of the list whose key holds the value, or null. */
    private JSONObject seedEntry(String list, String key, String value) {
        JSONArray items = state.seed.getJSONArray(list);
        for (int i = 0; i < items.size(); i++) {
            if (items.getJSONObject(i).getString(key).equals(value)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    /** A mainland ID number: 15 digits with a real birth date, or 17 digits and the check
     *  character of GB 11643 over them, the birth date at 6..14. */
    static boolean isIdNumber(String id) {
        if (!id.matches("\\d{15}|\\d{17}[\\dX]")) {
            return false;
        }
        String birth = id.length() == 15 ? "19" + id.substring(6, 12) : id.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            if (format.parse(birth).after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        if (id.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return id.charAt(17) == "10X98765432".charAt(sum % 11);
    }

    /** Real-name check: the name with a valid ID number that no other account has certified.
     *  Status 1 becomes 2; the profile takes the name and number. */
    @On(CREDIT)
    public JSONObject checkIdcard(Call c) {
        Account account = caller(c);
        String name = c.param("name").trim();
        String idcardNo = c.param("idcardNo").trim().toUpperCase();
        require(name, "姓名不能为空");
        if (account.certification.getIntValue("status") != 1) {
            throw new Fail("身份信息已认证");
        }
        if (!isIdNumber(idcardNo)) {
            throw new Fail("身份证号码有误，请核对后重新提交");
        }
        for (Account other : state.accounts.values()) {
            if (other != account && idcardNo.equals(other.certification.getString("idcardNo"))) {
                throw new Fail("该身份证号已被其他账号认证");
            }
        }
        account.certification.put("name", name);
        account.certification.put("idcardNo", idcardNo);
        account.certification.put("status", 2);
        account.profile.put("name", name);
        account.profile.put("id_card_no", idcardNo);
        return ok("身份认证通过", "");
    }

    /** School-record check, after the real-name one: the school must be one of the seed's in the
     *  given city, degree and school system from the seed's lists, graduation after enrolment.
     *  Status 2 becomes 3; the profile takes the school record. */
    @On(CREDIT)
    public JSONObject degreeInfo(Call c) {
        Account account = caller(c);
        if (account.certification.getIntValue("status") != 2) {
            throw new Fail(account.certification.getIntValue("status") == 1 ? "请先完成身份认证" : "学籍信息已认证");
        }
        JSONObject school = seedEntry("schools", "id", c.param("schoolId"));
        if (school == null || !school.getString("dist_id").equals(c.param("cityId"))) {
            throw new Fail("未查询到该学校的学籍信息");
        }
        if (seedEntry("educations", "typename", c.param("degree")) == null
                || seedEntry("educsys", "typename", c.param("education")) == null) {
            throw new Fail("学历或学制有误");
        }
        if (!c.param("startTime").matches("\\d{4}-\\d{2}-\\d{2}")
                || c.param("gradTime").compareTo(c.param("startTime")) <= 0) {
            throw new Fail("入学或毕业时间有误");
        }
        for (String key : new String[]{"cityId", "cityName", "schoolId", "degree", "startTime",
                "education", "gradTime"}) {
            account.certification.put(key, c.param(key));
        }
        account.certification.put("schoolName", school.getString("name"));
        account.certification.put("status", 3);
        JSONObject profile = account.profile;
        profile.put("dist_id", c.param("cityId"));
        profile.put("school_city", c.param("cityName"));
        profile.put("school_id", school.getString("id"));
        profile.put("school_name", school.getString("name"));
        profile.put("degree", c.param("degree"));
        profile.put("entr_date", c.param("startTime"));
        profile.put("education", c.param("education"));
        profile.put("grad_date", c.param("gradTime"));
        profile.put("status_str", "已认证");
        return ok("学籍认证通过", "");
    }

    /** Profile step 1: the CHSI account and the photos, Base64 files stored where the server
     *  serves them; the profile keeps their paths. Complete with three ID photos and a
     *  student-card one. */
    @On(USER)
    public JSONObject saveDataImg(Call c) {
        Account account = caller(c);
        require(c.param("STUD_NET_ACC"), "学信网账号为空");
        require(c.param("STUD_NET_PASS"), "学信网密码为空");
        JSONObject profile = account.profile;
        String[][] slots = {{"id_card_face", "id_card_img1"}, {"id_card_back", "id_card_img2"},
                {"hand_id_card", "id_card_img3"}, {"stu_card", "stud_card_img"}, {"lean_card", "stud_card_img1"}};
        for (String[] slot : slots) {
            if (!c.param(slot[0]).isEmpty()) {
                String path = "image/" + account.id() + "/" + slot[0] + "-" + state.files.size() + ".jpg";
                state.files.put(path, Base64.getMimeDecoder().decode(c.param(slot[0])));
                profile.put(slot[1], path);
            }
        }
        if (profile.getString("id_card_img1").isEmpty() || profile.getString("id_card_img2").isEmpty()
                || profile.getString("id_card_img3").isEmpty()
                || profile.getString("stud_card_img").isEmpty() && profile.getString("stud_card_img1").isEmpty()) {
            throw new Fail("照片不完整，请补充后提交");
        }
        profile.put("stud_net_acc", c.param("STUD_NET_ACC"));
        profile.put("stud_net_pass", c.param("STUD_NET_PASS"));
        profile.put("is_uploadimage", 1);
        return ok("保存成功", "");
    }

    /** Profile step 2: base and academic info, under the User keys the app reads back. */
    @On(USER)
    public JSONObject saveUserInfo(Call c) {
        Account account = caller(c);
        String[][] keys = {{"qq", "qq"}, {"weixin", "wechat"}, {"email", "email"},
                {"orig_addr", "orig_addr"}, {"home_addr", "home_addr"}, {"bank_name", "bank_name"},
                {"bank_account", "bank_account"}, {"DEPT_ID", "dept_id"}, {"dept_name", "department"},
                {"prof_name", "major"}, {"stud_class", "stud_class"}, {"stud_no", "stud_no"},
                {"hostel_addr", "dorm_addr"}};
        for (String[] key : keys) {
            if (!"email".equals(key[0]) && !"DEPT_ID".equals(key[0])) {
                require(c.param(key[0]), "信息未填写完整");
            }
        }
        for (String[] key : keys) {
            account.profile.put(key[1], c.param(key[0]));
        }
        account.profile.put("is_information", 1);
        return ok("保存成功", "");
    }

    /** Profile step 3: the six emergency contacts, each a name and a phone number, no two alike. */
    @On(USER)
    public JSONObject saveContactInfo(Call c) {
        Account account = caller(c);
        String[][] keys = {{"fath", "father_name", "father_tel"}, {"moth", "mathor_name", "mathor_tel"},
                {"inst", "coach_name", "coach_tel"}, {"rela", "relate_name", "relate_tel"},
                {"room_1", "roomie1", "roomie1_tel"}, {"room_2", "roomie2", "roomie2_tel"}};
        Set<String> seen = new HashSet<String>();
        for (String[] key : keys) {
            String name = c.param(key[0] + "_name");
            String phone = c.param(key[0] + "_phone");
            require(name, "信息未填写完整");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new Fail("手机号格式有误");
            }
            if (!seen.add("n" + name) || !seen.add("p" + phone)) {
                throw new Fail("请勿提交重复的联系人信息");
            }
        }
        for (String[] key : keys) {
            account.profile.put(key[1], c.param(key[0] + "_name"));
            account.profile.put(key[2], c.param(key[0] + "_phone"));
        }
        account.profile.put("is_contactinfo", 1);
        return ok("保存成功", "");
    }

    /** The authorization step: the phone book, a JSON array of {name, phone}, replaces the one kept;
     *  the profile marks the phone data as uploaded. */
    @On(USER)
    public JSONObject insertPhoneBook(Call c) {
        Account account = caller(c);
        JSONArray phoneBook;
        try {
            phoneBook = com.alibaba.fastjson.JSON.parseArray(c.param("phone_book"));
        } catch (RuntimeException e) {
            throw new Fail("通讯录格式有误");
        }
        if (phoneBook == null) {
            throw new Fail("通讯录为空");
        }
        account.phoneBook = phoneBook;
        account.profile.put("is_uploadphone", 1);
        return ok("授权成功", "");
    }

    // ---- credit applications and the review

    /** The checks of an application: steps 1 to 7, after step 0 (applied). */
    static final String[] CHECKS = {"image", "oneself_phone", "other_phone", "phone_book", "letter", "charge", "offline"};

    /**
     * The staff's review, done here: an application that has waited the seed's review_seconds is
     * approved at step 6 (its contract comes next) when the certification (status 3) and the
     * profile's pictures, base info and contacts are complete, and refused (audit_result 3) at the
     * first check that is not, with that check's refuse date; a message tells the applicant. An
     * approved credit wallet gets the seed's limit, all of it to withdraw.
     */
    void review(Account account) {
        JSONObject credit = state.seed.getJSONObject("credit");
        String due = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - credit.getIntValue("review_seconds") * 1000L));
        for (JSONObject application : account.applications) {
            if (!"0".equals(application.getString("current_process_node"))
                    || application.getString("req_date").compareTo(due) > 0) {
                continue;
            }
            JSONObject profile = account.profile;
            int step = profile.getIntValue("is_uploadimage") != 1 ? 1
                    : account.certification.getIntValue("status") != 3 || profile.getIntValue("is_information") != 1 ? 2
                    : profile.getIntValue("is_contactinfo") != 1 ? 3 : 6;
            String now = State.now();
            application.put("current_process_node", String.valueOf(step));
            application.put("audit_result", step == 6 ? "1" : "3");
            application.put("auditdate", now);
            application.put(CHECKS[step - 1] + (step == 6 ? "_check_pass_date" : "_check_refuse_date"), now);
            JSONObject message = credit.getJSONObject("review_messages").getJSONObject(application.getString("loan_type"));
            state.addMessage(account, message.getString("title"), message.getString(step == 6 ? "approved" : "refused"));
            if (step == 6 && "1".equals(application.getString("loan_type"))) {
                account.totalAmount = credit.getIntValue("wallet_limit");
                account.allowCashAmount = account.totalAmount;
                application.put("req_quota", account.totalAmount);
            }
        }
    }

    /** The latest repay date of cash withdrawn today: the seed's cash_repay_days on. */
    String repayDate() {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, state.seed.getJSONObject("credit").getIntValue("cash_repay_days"));
        return new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
    }

    /** The caller's latest application of the type, null when none. */
    private static JSONObject latest(Account account, String loanType) {
        JSONObject latest = null;
        for (JSONObject application : account.applications) {
            if (loanType.equals(application.getString("loan_type"))) {
                latest = application;
            }
        }
        return latest;
    }

    /**
     * A new application of the type, in the Progress shape: credit_id (= id), cust_id, loan_type,
     * purpose, req_date, current_process_node "0" and audit_result "0" until the review. One may
     * be made only when the last one of the type was refused.
     */
    private JSONObject apply(Account account, String loanType, String purpose) {
        JSONObject last = latest(account, loanType);
        if (last != null && !"3".equals(last.getString("audit_result"))) {
            throw new Fail("您已提交过申请");
        }
        JSONObject application = new JSONObject(true);
        String id = String.valueOf(state.nextCreditId++);
        application.put("credit_id", id);
        application.put("id", id);
        application.put("cust_id", account.id());
        application.put("loan_type", loanType);
        application.put("purpose", purpose);
        application.put("req_date", State.now());
        application.put("current_process_node", "0");
        application.put("audit_result", "0");
        account.applications.add(application);
        return application;
    }

    /** An amount of whole yuan from 1 to the seed's LARGE_LOAN_AMOUNT. */
    private int loanAmount(Call c) {
        int max = state.seed.getJSONObject("settings").getIntValue("LARGE_LOAN_AMOUNT");
        int amount = c.param("loan_amt").matches("\\d{1,9}") ? Integer.parseInt(c.param("loan_amt")) : 0;
        if (amount < 1 || amount > max) {
            throw new Fail("借款金额须在1至" + max + "元之间");
        }
        return amount;
    }

    /** The monthly payment: an equal part of the amount and the seed's monthly rate of all of it. */
    private String monthPay(int amount, int months) {
        BigDecimal rate = state.seed.getJSONObject("credit").getBigDecimal("loan_month_rate");
        return new BigDecimal(amount).divide(new BigDecimal(months), 2, RoundingMode.HALF_UP)
                .add(new BigDecimal(amount).multiply(rate)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    @On(LOAN)
    public JSONObject smallCreditApplication(Call c) {
        apply(caller(c), "1", c.param("purpose"));
        return ok("申请已提交", "");
    }

    /**
     * Cash from an approved credit wallet, within what may still be withdrawn; it is recorded for
     * the wallet's bills and taken off allowCashAmount.
     */
    @On(LOAN)
    public JSONObject applyCash(Call c) {
        Account account = caller(c);
        JSONObject wallet = latest(account, "1");
        if (wallet == null || !"1".equals(wallet.getString("audit_result"))) {
            throw new Fail("信用钱包尚未开通");
        }
        int amount = c.param("loan_amt").matches("\\d{1,9}") ? Integer.parseInt(c.param("loan_amt")) : 0;
        if (amount < 1 || amount > account.allowCashAmount) {
            throw new Fail("超出可提现额度");
        }
        require(c.param("repay_date"), "还款日不能为空");
        JSONObject cash = new JSONObject(true);
        cash.put("cash_id", String.valueOf(state.nextCreditId++));
        cash.put("credit_id", wallet.getString("credit_id"));
        cash.put("loan_amt", amount);
        cash.put("day_rate", state.seed.getJSONObject("credit").getString("cash_day_rate"));
        cash.put("purpose", c.param("purpose"));
        cash.put("req_date", State.now());
        cash.put("repay_date", c.param("repay_date"));
        account.withdrawals.add(cash);
        account.allowCashAmount -= amount;
        return ok("提现申请成功", "");
    }

    /** A large loan: its amount (req_quota), loan_period of the seed's loan_periods and monthpay_amt. */
    @On(LOAN)
    public JSONObject bigLoanApp(Call c) {
        Account account = caller(c);
        int amount = loanAmount(c);
        String period = c.param("loan_period");
        if (!period.matches("\\d{1,3}") || !state.seed.getJSONObject("credit").getJSONArray("loan_periods")
                .contains(Integer.parseInt(period))) {
            throw new Fail("请选择分期期数");
        }
        JSONObject application = apply(account, "2", c.param("purpose"));
        application.put("req_quota", amount);
        application.put("loan_period", Integer.parseInt(period));
        application.put("monthpay_amt", monthPay(amount, Integer.parseInt(period)));
        return ok("申请已提交", "");
    }

    /** data[0].monthpay_amtN: the monthly payment of loan_amt over each of the seed's loan_periods. */
    @On(LOAN)
    public JSONObject getMonthAmount(Call c) {
        int amount = loanAmount(c);
        JSONObject pays = new JSONObject(true);
        for (Object months : state.seed.getJSONObject("credit").getJSONArray("loan_periods")) {
            pays.put("monthpay_amt" + months, monthPay(amount, (Integer) months));
        }
        JSONArray data = new JSONArray();
        data.add(pays);
        return ok("获取成功", data);
    }

    // ---- bills, repayment, instalments and contracts

    private JSONObject credit() {
        return state.seed.getJSONObject("credit");
    }

    /** A new unpaid bill: one term of a loan, due on repayDate; its principal (the wallet cash it
     *  gives back once paid) and instalment ("1" a stage of an instalment) are 0 until set. */
    private JSONObject newBill(String loanType, String purpose, String reqDate, String repayDate,
                               BigDecimal amount, int term, int terms) {
        JSONObject bill = new JSONObject(true);
        bill.put("bill_id", String.valueOf(state.nextCreditId++));
        bill.put("loan_type", loanType);
        bill.put("instalment", "0");
        bill.put("purpose", purpose);
        bill.put("req_date", reqDate.substring(0, 10));
        bill.put("repay_date", repayDate);
        bill.put("bill_amt", amount.setScale(2, RoundingMode.HALF_UP));
        bill.put("current_term", term);
        bill.put("total_terms", terms);
        bill.put("principal", 0);
        bill.put("audit_status", "0");
        bill.put("real_repay_date", "");
        return bill;
    }

    /**
     * The caller's bills, made first for the records that have none yet: a withdrawal gives one
     * (its cash and the day interest to its repay date), an approved large loan one a month
     * (monthpay_amt, due a month apart from its review).
     */
    private List<JSONObject> bills(Account account) {
        for (JSONObject cash : account.withdrawals) {
            if (account.billed.add(cash.getString("cash_id"))) {
                String repayDate = cash.getString("repay_date");
                BigDecimal days = new BigDecimal(ChronoUnit.DAYS.between(
                        LocalDate.parse(cash.getString("req_date").substring(0, 10)), LocalDate.parse(repayDate)));
                BigDecimal interest = cash.getBigDecimal("loan_amt").multiply(cash.getBigDecimal("day_rate")).multiply(days);
                JSONObject bill = newBill("1", cash.getString("purpose"), cash.getString("req_date"), repayDate,
                        cash.getBigDecimal("loan_amt").add(interest), 1, 1);
                bill.put("principal", cash.getIntValue("loan_amt"));
                account.bills.add(bill);
            }
        }
        for (JSONObject loan : account.applications) {
            if ("2".equals(loan.getString("loan_type")) && "1".equals(loan.getString("audit_result"))
                    && account.billed.add(loan.getString("credit_id"))) {
                int months = loan.getIntValue("loan_period");
                for (int i = 1; i <= months; i++) {
                    account.bills.add(newBill("2", loan.getString("purpose"), loan.getString("req_date"),
                            LocalDate.parse(loan.getString("auditdate").substring(0, 10)).plusMonths(i).toString(),
                            loan.getBigDecimal("monthpay_amt"), i, months));
                }
            }
        }
        return account.bills;
    }

    /**
     * The bill as the app reads it: an unpaid one with its day (days overdue, or below 0 the days
     * left), late fee (delay_amt, the seed's overdue_day_rate a day) and pay_amount as of today. A
     * list row (BillDataList) counts repay_terms as the current term, a month row or detail
     * (CurrentMonthRepayData, BillDetails) as the number of terms.
     */
    private JSONObject view(JSONObject bill, boolean listRow) {
        JSONObject row = bill.clone();
        if ("0".equals(bill.getString("audit_status"))) {
            long day = ChronoUnit.DAYS.between(LocalDate.parse(bill.getString("repay_date")), LocalDate.now());
            BigDecimal delay = bill.getBigDecimal("bill_amt").multiply(credit().getBigDecimal("overdue_day_rate"))
                    .multiply(new BigDecimal(Math.max(day, 0))).setScale(2, RoundingMode.HALF_UP);
            row.put("day", day);
            row.put("delay_amt", delay);
            row.put("pay_amount", bill.getBigDecimal("bill_amt").add(delay));
        }
        row.put("repay_terms", bill.get(listRow ? "current_term" : "total_terms"));
        row.put("real_pay_date", bill.get("real_repay_date"));
        return row;
    }

    /** The caller's bills of the loan type ("" both), paid ("2") or not ("0"), due by the date, in
     *  the order they are due. */
    private JSONArray rows(Account account, String loanType, String status, String dueBy, boolean listRow) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject bill : bills(account)) {
            if ((loanType.isEmpty() || loanType.equals(bill.getString("loan_type")))
                    && status.equals(bill.getString("audit_status"))
                    && bill.getString("repay_date").compareTo(dueBy) <= 0) {
                found.add(bill);
            }
        }
        Collections.sort(found, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return a.getString("repay_date").compareTo(b.getString("repay_date"));
            }
        });
        JSONArray rows = new JSONArray();
        for (JSONObject bill : found) {
            rows.add(view(bill, listRow));
        }
        return rows;
    }

    private JSONObject billOf(Account account, String billId) {
        for (JSONObject bill : bills(account)) {
            if (bill.getString("bill_id").equals(billId)) {
                return bill;
            }
        }
        throw new Fail("账单不存在");
    }

    /** The unpaid bills of both types due by the end of this month. */
    @On(LOAN)
    public JSONObject getSmallAndBigBills(Call c) {
        return ok("获取成功", rows(caller(c), "", "0", YearMonth.now().atEndOfMonth().toString(), false));
    }

    /** flag 1: the credit wallet's unpaid bills, 2: its paid ones. */
    @On(LOAN)
    public JSONObject getSmallBill(Call c) {
        return ok("获取成功", rows(caller(c), "1", "2".equals(c.param("flag")) ? "2" : "0", "9", true));
    }

    /** flag 1: the large loan's unpaid bills, 2: its paid ones. */
    @On(LOAN)
    public JSONObject getBigBill(Call c) {
        return ok("获取成功", rows(caller(c), "2", "2".equals(c.param("flag")) ? "2" : "0", "9", true));
    }

    @On(LOAN)
    public JSONObject getSmallBillDetails(Call c) {
        return ok("获取成功", view(billOf(caller(c), c.param("bill_id")), false));
    }

    @On(LOAN)
    public JSONObject getBigBillDetails(Call c) {
        return ok("获取成功", view(billOf(caller(c), c.param("bill_id")), false));
    }

    /** Of the bills the app sent ("bills", a JSON array of {bill_id, ...}), the caller's unpaid
     *  ones of the loan type ("" either), each once; at least one. */
    private List<JSONObject> chosen(Call c, Account account, String loanType) {
        Set<String> sent = new HashSet<String>();
        for (Object item : c.param("bills").isEmpty() ? new JSONArray() : JSON.parseArray(c.param("bills"))) {
            sent.add(((JSONObject) item).getString("bill_id"));
        }
        List<JSONObject> chosen = new ArrayList<JSONObject>();
        for (JSONObject bill : bills(account)) {
            if (sent.contains(bill.getString("bill_id")) && "0".equals(bill.getString("audit_status"))
                    && (loanType.isEmpty() || loanType.equals(bill.getString("loan_type")))) {
                chosen.add(bill);
            }
        }
        if (chosen.isEmpty()) {
            throw new Fail("请选择需要还款的账单");
        }
        return chosen;
    }

    /**
     * The stages of an instalment of the bills over "periods" (2 to max): what they come to today
     * split evenly (the last stage takes the rest), each with the seed's instalment_fee_rate of it
     * as service fee and its share of their principal, due a month apart from today.
     */
    private JSONArray plan(Call c, List<JSONObject> bills, int max) {
        int periods = c.param("periods").matches("\\d{1,3}") ? Integer.parseInt(c.param("periods")) : 0;
        if (periods < 2 || periods > max) {
            throw new Fail("分期期数须在2至" + max + "期之间");
        }
        BigDecimal total = BigDecimal.ZERO;
        int principal = 0;
        for (JSONObject bill : bills) {
            total = total.add(view(bill, false).getBigDecimal("pay_amount"));
            principal += bill.getIntValue("principal");
        }
        BigDecimal part = total.divide(new BigDecimal(periods), 2, RoundingMode.HALF_UP);
        JSONArray stages = new JSONArray();
        for (int i = 0; i < periods; i++) {
            boolean last = i == periods - 1;
            BigDecimal amount = last ? total.subtract(part.multiply(new BigDecimal(periods - 1))) : part;
            JSONObject stage = new JSONObject(true);
            stage.put("repay_date", LocalDate.now().plusMonths(i).toString());
            stage.put("to_pay_amont", amount);
            stage.put("serv_amount", amount.multiply(credit().getBigDecimal("instalment_fee_rate"))
                    .setScale(2, RoundingMode.HALF_UP));
            stage.put("principal", last ? principal - principal / periods * (periods - 1) : principal / periods);
            stages.add(stage);
        }
        return stages;
    }

    /**
     * The payment page (data.html_str, the seed's PAY_PAGE): the amount and a form back to this
     * server's confirmPay with the id of the payment kept for it: the bills, and for an instalment
     * its stages.
     */
    private JSONObject payPage(Call c, Account account, List<JSONObject> bills, JSONArray stages, BigDecimal amount) {
        String id = UUID.randomUUID().toString().replace("-", "");
        JSONObject payment = new JSONObject(true);
        payment.put("userid", account.id());
        payment.put("bills", bills);
        payment.put("stages", stages);
        state.payments.put(id, payment);
        JSONObject data = new JSONObject(true);
        data.put("html_str", String.format(state.seed.getJSONObject("texts").getString("PAY_PAGE"),
                amount.setScale(2, RoundingMode.HALF_UP).toPlainString(), c.link("loan.do"), id));
        return ok("获取成功", data);
    }

    /** Pays the chosen bills (loan_type 1 or 2, or both when absent) in full. */
    @On(LOAN)
    public JSONObject payAllBills(Call c) {
        Account account = caller(c);
        List<JSONObject> bills = chosen(c, account, c.param("loan_type"));
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject bill : bills) {
            total = total.add(view(bill, false).getBigDecimal("pay_amount"));
        }
        return payPage(c, account, bills, null, total);
    }

    /** The plan of an instalment of credit-wallet bills. */
    @On(LOAN)
    public JSONObject toInstalment(Call c) {
        Account account = caller(c);
        return ok("获取成功", plan(c, chosen(c, account, "1"), credit().getIntValue("instalment_periods")));
    }

    /** The plan of splitting large-loan bills again. */
    @On(LOAN)
    public JSONObject displayLargeSplitAgainBill(Call c) {
        Account account = caller(c);
        int max = credit().getJSONObject("large_split").getIntValue("dataLargestBills");
        return ok("获取成功", plan(c, chosen(c, account, "2"), max));
    }

    /** Pays the first stage and its fee of a credit-wallet instalment; the rest become its bills. */
    @On(LOAN)
    public JSONObject payInstalment(Call c) {
        return payStage(c, "1", credit().getIntValue("instalment_periods"));
    }

    @On(LOAN)
    public JSONObject toPayLargeAmount(Call c) {
        return payStage(c, "2", credit().getJSONObject("large_split").getIntValue("dataLargestBills"));
    }

    private JSONObject payStage(Call c, String loanType, int max) {
        Account account = caller(c);
        List<JSONObject> bills = chosen(c, account, loanType);
        JSONArray stages = plan(c, bills, max);
        JSONObject first = stages.getJSONObject(0);
        BigDecimal amount = first.getBigDecimal("to_pay_amont").add(first.getBigDecimal("serv_amount"));
        return payPage(c, account, bills, stages, amount);
    }

    /** Marks the bill paid today with what it came to; its principal may be withdrawn again. */
    private void settle(Account account, JSONObject bill) {
        JSONObject due = view(bill, false);
        bill.put("day", 0);
        bill.put("delay_amt", due.get("delay_amt"));
        bill.put("pay_amount", due.get("pay_amount"));
        bill.put("audit_status", "2");
        bill.put("real_repay_date", LocalDate.now().toString());
        account.allowCashAmount += bill.getIntValue("principal");
    }

    /**
     * The payment page's form, sent by the page (no login headers: the payment's id names it),
     * once. Its bills still unpaid are paid; an instalment's bills are replaced by its stages, the
     * first paid at once.
     */
    @On(LOAN)
    @SuppressWarnings("unchecked")
    public JSONObject confirmPay(Call c) {
        JSONObject payment = state.payments.remove(c.param("pay_id"));
        if (payment == null) {
            throw new Fail("支付已失效");
        }
        Account account = state.accounts.get(payment.getString("userid"));
        List<JSONObject> bills = (List<JSONObject>) payment.get("bills");
        JSONArray stages = payment.getJSONArray("stages");
        for (JSONObject bill : bills) {
            if (stages != null) {
                account.bills.remove(bill);
            } else if ("0".equals(bill.getString("audit_status"))) {
                settle(account, bill);
            }
        }
        for (int i = 0; stages != null && i < stages.size(); i++) {
            JSONObject stage = stages.getJSONObject(i);
            BigDecimal amount = stage.getBigDecimal("to_pay_amont").add(stage.getBigDecimal("serv_amount"));
            JSONObject bill = newBill(bills.get(0).getString("loan_type"), bills.get(0).getString("purpose"), State.now(),
                    stage.getString("repay_date"), amount, i + 1, stages.size());
            bill.put("instalment", "1");
            bill.put("principal", stage.getIntValue("principal"));
            account.bills.add(bill);
            if (i == 0) {
                settle(account, bill);
            }
        }
        return ok("支付成功", "");
    }

    /** data.p_value: the note shown beside a bill's amount. */
    @On(COMMON)
    public JSONObject getInstruction(Call c) {
        JSONObject data = new JSONObject(true);
        data.put("p_value", state.seed.getJSONObject("texts").getString("INSTRUCTION"));
        return ok("获取成功", data);
    }

    /** "periods": the most stages a credit-wallet instalment may have. */
    @On(COMMON)
    public JSONObject isInstalment(Call c) {
        caller(c);
        JSONObject reply = ok("获取成功", "");
        reply.put("periods", credit().getString("instalment_periods"));
        return reply;
    }

    /** The rules of splitting large-loan bills again, at the top level as the app reads them. */
    @On(COMMON)
    public JSONObject largeBillSpitConfigInfo(Call c) {
        caller(c);
        JSONObject reply = ok("获取成功", "");
        JSONObject split = credit().getJSONObject("large_split");
        for (String key : split.keySet()) {
            JSONObject value = new JSONObject(true);
            value.put("p_value", split.getString(key));
            reply.put(key, "dataSwitch".equals(key) ? split.getString(key) : value);
        }
        return reply;
    }

    /** The credit wallet's monthly bill day, 1 to 23. */
    @On(USER)
    public JSONObject addUserBillDate(Call c) {
        Account account = caller(c);
        String day = c.param("bill_date");
        if (!day.matches("\\d{1,2}") || Integer.parseInt(day) < 1 || Integer.parseInt(day) > 23) {
            throw new Fail("账单日须在1至23号之间");
        }
        account.profile.put("bill_date", day);
        return ok("账单日设置成功", "");
    }

    /** The card the loans are paid to: its holder (the profile's name), bank and number. */
    @On(USER)
    public JSONObject addUserBankCard(Call c) {
        Account account = caller(c);
        require(c.param("real_name"), "持卡人不能为空");
        require(c.param("bank_name"), "发卡银行不能为空");
        require(c.param("bank_account"), "银行卡号不能为空");
        account.profile.put("name", c.param("real_name"));
        account.profile.put("bank_name", c.param("bank_name"));
        account.profile.put("bank_account", c.param("bank_account"));
        return ok("保存成功", "");
    }

    /** data.value: the contract of the set_type (CREDIT_CONTRACT_TPL or LOAN_CONTRACT_TPL). */
    @On(USER)
    public JSONObject getContractTemplate(Call c) {
        caller(c);
        String contract = state.seed.getJSONObject("texts").getString(c.param("set_type"));
        if (contract == null || !c.param("set_type").endsWith("_CONTRACT_TPL")) {
            throw new Fail("没有该合同");
        }
        JSONObject data = new JSONObject(true);
        data.put("value", contract);
        return ok("获取成功", data);
    }

    /**
     * One photo of the signed contract of an approved application (credit_id, at step 6): slot
     * "index" of the seed's contract_photos for its loan type. With every slot there, the contract
     * is taken as signed: the application moves to step 7, its offline check passed.
     */
    @On(LOAN)
    public JSONObject uploadAllImages(Call c) {
        Account account = caller(c);
        JSONObject application = null;
        for (JSONObject each : account.applications) {
            if (each.getString("credit_id").equals(c.param("credit_id"))
                    && "6".equals(each.getString("current_process_node")) && "1".equals(each.getString("audit_result"))) {
                application = each;
            }
        }
        if (application == null) {
            throw new Fail("没有待上传合同的申请");
        }
        int slots = credit().getJSONObject("contract_photos").getIntValue(application.getString("loan_type"));
        int index = c.param("index").matches("\\d{1,2}") ? Integer.parseInt(c.param("index")) : -1;
        if (index < 0 || index >= slots) {
            throw new Fail("照片序号有误");
        }
        String path = "image/pact/" + application.getString("credit_id") + "_" + index + ".jpg";
        state.files.put(path, Base64.getMimeDecoder().decode(c.param("file")));
        JSONObject photos = application.getJSONObject("contract_images");
        if (photos == null) {
            photos = new JSONObject(true);
            application.put("contract_images", photos);
        }
        photos.put(String.valueOf(index), path);
        if (photos.size() == slots) {
            application.put("current_process_node", "7");
            application.put("offline_check_pass_date", State.now());
        }
        return ok("上传成功", path);
    }

    // ---- messages, points, gifts, invites and sharing

    static final String ACTIVITY = "activity.do";

    /** Marks one of the caller's messages read. */
    @On(USER)
    public JSONObject changeMessages(Call c) {
        for (JSONObject message : caller(c).messages) {
            if (message.getString("id").equals(c.param("id"))) {
                message.put("isread", "1");
                return ok("操作成功", "");
            }
        }
        throw new Fail("消息不存在");
    }

    /** The caller's points records, newest first. */
    @On(USER)
    public JSONObject getInteRecord(Call c) {
        return ok("获取成功", caller(c).pointRecords);
    }

    /** The points rules (HTML) in data.p_value. */
    @On(COMMON)
    public JSONObject getMembershippoint(Call c) {
        JSONObject data = new JSONObject(true);
        data.put("p_value", state.seed.getJSONObject("texts").getString("MEMBERSHIP_POINT"));
        return ok("获取成功", data);
    }

    /** The seed's campaign of that id, when it runs now; null otherwise. */
    private JSONObject runningCampaign(String id) {
        JSONArray campaigns = state.seed.getJSONArray("activities");
        String now = State.now();
        for (int i = 0; i < campaigns.size(); i++) {
            JSONObject campaign = campaigns.getJSONObject(i);
            if ((id == null || id.equals(campaign.getString("id")))
                    && now.compareTo(campaign.getString("start_date")) >= 0
                    && now.compareTo(campaign.getString("end_date")) <= 0) {
                return campaign;
            }
        }
        return null;
    }

    /** "1" while a campaign of the seed runs, else "0". */
    @On(COMMON)
    public JSONObject shareActivityFlag(Call c) {
        return ok("获取成功", runningCampaign(null) == null ? "0" : "1");
    }

    /** The campaign's share text and, after an "@", its link carrying the caller's invite code. */
    @On(USER)
    public JSONObject getShareLink(Call c) {
        Account account = caller(c);
        JSONObject campaign = runningCampaign(c.param("activityid"));
        if (campaign == null) {
            throw new Fail("不在活动期间~");
        }
        return ok("获取成功", campaign.getString("share_text") + "@"
                + c.link(campaign.getString("url") + "?invit_code=" + account.profile.getString("my_invit_code")));
    }

    /** The users registered with the caller's invite code, newest first; allSize counts them,
     *  passSize those whose certification passed (status 3 or above). */
    @On(COMMON)
    public JSONObject getCountInvit(Call c) {
        Account inviter = caller(c);
        List<JSONObject> invited = new ArrayList<JSONObject>();
        int passed = 0;
        for (Account account : state.accounts.values()) {
            if (inviter.id().equals(account.profile.getString("invite_userid"))) {
                JSONObject record = new JSONObject(true);
                for (String key : new String[]{"id", "telephone", "nickname", "picture", "reg_date"}) {
                    record.put(key, account.profile.getString(key));
                }
                int status = account.certification.getIntValue("status");
                record.put("status", String.valueOf(status));
                passed += status >= 3 ? 1 : 0;
                invited.add(0, record);
            }
        }
        JSONObject reply = ok("获取成功", page(invited, c, "invites_page_size"));
        reply.put("allSize", invited.size());
        reply.put("passSize", passed);
        return reply;
    }

    /** The gifts of the account: the one it got for registering with a code (its own phone), then
     *  one for each user registered with its code (that user's phone). State "1" once exchanged. */
    private List<JSONObject> gifts(Account owner) {
        List<JSONObject> gifts = new ArrayList<JSONObject>();
        for (Account account : state.accounts.values()) {
            String role = account == owner ? "invitee" : "inviter";
            if (!account.profile.getString("invite_userid").isEmpty()
                    && (account == owner || owner.id().equals(account.profile.getString("invite_userid")))) {
                JSONObject gift = state.seed.getJSONObject("invite_gifts").getJSONObject(role).clone();
                gift.put("id", account.id() + "-" + role);
                gift.put("telephone", account.profile.getString("telephone"));
                gift.put("state", owner.exchangedGifts.contains(gift.getString("id")) ? "1" : "0");
                gifts.add(account == owner ? 0 : gifts.size(), gift);
            }
        }
        return gifts;
    }

    /** The caller's gifts in pages; size counts those for the users it invited, notExchangeSize
     *  the ones of them not yet exchanged. */
    @On(ACTIVITY)
    public JSONObject getShareUser(Call c) {
        Account account = caller(c);
        List<JSONObject> gifts = gifts(account);
        int invited = 0;
        int open = 0;
        for (JSONObject gift : gifts) {
            if (!gift.getString("telephone").equals(account.profile.getString("telephone"))) {
                invited++;
                open += "0".equals(gift.getString("state")) ? 1 : 0;
            }
        }
        JSONObject reply = ok("获取成功", page(gifts, c, "gifts_page_size"));
        reply.put("size", invited);
        reply.put("notExchangeSize", open);
        return reply;
    }

    /** Exchanges one of the caller's gifts, once: its points go to the caller's score, with a
     *  record. */
    @On(ACTIVITY)
    public JSONObject placeOrder(Call c) {
        Account account = caller(c);
        for (JSONObject gift : gifts(account)) {
            if (gift.getString("id").equals(c.param("id"))) {
                if (!"0".equals(gift.getString("state"))) {
                    throw new Fail("该礼品已兑换");
                }
                account.exchangedGifts.add(gift.getString("id"));
                int score = account.profile.getIntValue("score") + gift.getIntValue("points");
                account.profile.put("score", score);
                account.profile.put("integration", String.valueOf(score));
                JSONObject record = new JSONObject(true);
                record.put("inte_id", String.valueOf(account.pointRecords.size() + 1));
                record.put("cust_id", account.id());
                record.put("inte_type", "兑换" + gift.getString("name"));
                record.put("inte_tm", State.now());
                record.put("integration", "+" + gift.getIntValue("points"));
                account.pointRecords.add(0, record);
                return ok("兑换成功", "");
            }
        }
        throw new Fail("礼品不存在");
    }

    // ---- help, feedback, partner app and device

    /** The FAQ page, in data.p_value. */
    @On(COMMON)
    public JSONObject getCommonQuestion(Call c) {
        JSONObject data = new JSONObject(true);
        data.put("p_value", state.seed.getJSONObject("texts").getString("COMMON_QUESTION"));
        return ok("获取成功", data);
    }

    /** Stores the caller's feedback: not empty, at most 140 characters, as the app allows. */
    @On(COMMON)
    public JSONObject insertQuestion(Call c) {
        Account account = caller(c);
        String content = c.param("content");
        require(content, "反馈内容不能为空");
        if (content.length() > 140) {
            throw new Fail("输入字数超过140字");
        }
        JSONObject question = new JSONObject(true);
        question.put("content", content);
        question.put("create_date", State.now());
        account.questions.add(question);
        return ok("感谢您的反馈", "");
    }

    /** The partner app's download address, in data.down_url. */
    @On(COMMON)
    public JSONObject getBaoyUrlInfo(Call c) {
        JSONObject data = new JSONObject(true);
        data.put("down_url", c.link(state.seed.getString("baoyuan_down_url")));
        return ok("获取成功", data);
    }

    /** Keeps what the caller's phone reports about itself, the last report replacing the one before. */
    @On(USER)
    public JSONObject saveDeviceInfo(Call c) {
        Account account = caller(c);
        JSONObject device = new JSONObject(true);
        for (String key : new String[]{"phone", "model", "device_no", "id", "brand", "version", "net_type"}) {
            device.put(key, c.param(key));
        }
        device.put("create_date", State.now());
        account.device = device;
        return ok("保存成功", "");
    }
}
