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

    // (end of issue 13's methods)

    // ---- issue 14: message, news, points, gift and share jobs (F1-F3, G1-G2, H1)

    // (end of issue 14's methods)

    // ---- issue 15: more, update and background jobs (I1-I5, J1, K1-K7)

    // (end of issue 15's methods)
}
