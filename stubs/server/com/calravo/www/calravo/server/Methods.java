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
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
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

    // ---- issue 10: account jobs (B1-B12)

    // (end of issue 10's methods)

    // ---- issue 11: personal-info jobs (C1-C7)

    // (end of issue 11's methods)

    // ---- issue 12: credit application jobs (D1-D3)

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

    // (end of issue 12's methods)

    // ---- issue 13: bill, repayment and contract jobs (E1-E8)

    // (end of issue 13's methods)

    // ---- issue 14: message, news, points, gift and share jobs (F1-F3, G1-G2, H1)

    // (end of issue 14's methods)

    // ---- issue 15: more, update and background jobs (I1-I5, J1, K1-K7)

    // (end of issue 15's methods)
}
