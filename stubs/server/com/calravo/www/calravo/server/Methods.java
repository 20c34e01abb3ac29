/*
 * Part of the stand-in for the app's backend (see StubServer): the methods it answers. Each public
 * method named as the app's "method" parameter, marked with the service path it belongs to, takes
 * the Call and returns the reply (ok(..)), or throws StubServer.Fail. Every answer comes from State.
 * Parameter names follow the app's request builders (net/user, net/common, net/certification).
 */
package com.calravo.www.calravo.server;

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
import java.util.Base64;
import java.util.List;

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
        Object latest = "";
        for (JSONObject application : caller(c).applications) {
            if (c.param("flag").equals(application.getString("loan_type"))) {
                latest = application;
            }
        }
        return ok("获取成功", latest);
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
        int size = state.seed.getIntValue("messages_page_size");
        int page = c.param("startsum").isEmpty() ? 1 : Integer.parseInt(c.param("startsum"));
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(messages.size(), page * size); i++) {
            slice.add(messages.get(i));
        }
        JSONObject reply = ok("获取成功", slice);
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
        JSONArray news = linked(c, "news", "face_path");
        int size = state.seed.getIntValue("news_page_size");
        int page = c.param("startsum").isEmpty() ? 1 : Integer.parseInt(c.param("startsum"));
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(news.size(), page * size); i++) {
            slice.add(news.get(i));
        }
        return ok("获取成功", slice);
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

    // ---- issue 10: account jobs (B1-B12)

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

    // (end of issue 10's methods)

    // ---- issue 11: personal-info jobs (C1-C7)

    // (end of issue 11's methods)

    // ---- issue 12: credit application jobs (D1-D3)

    // (end of issue 12's methods)

    // ---- issue 13: bill, repayment and contract jobs (E1-E8)

    // (end of issue 13's methods)

    // ---- issue 14: message, news, points, gift and share jobs (F1-F3, G1-G2, H1)

    // (end of issue 14's methods)

    // ---- issue 15: more, update and background jobs (I1-I5, J1, K1-K7)

    // (end of issue 15's methods)
}
