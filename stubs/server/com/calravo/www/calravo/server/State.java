/*
 * Part of the stand-in for the app's backend (see StubServer): everything the server knows, in
 * memory. The seed file (seed.json beside this class) gives the read-only data: version info,
 * banners, notices, news, areas, schools, banks, education lists, settings and HTML texts, and the
 * files served by path. Users, tokens, captchas, messages, bills, payments and uploaded files are
 * made by the calls.
 */
package com.calravo.www.calravo.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {

    static final String SEED_PATH = "stubs/server/com/calravo/www/calravo/server/seed.json";

    /** The keys of the app's User entity that the server fills; a new account has them empty. */
    static final String[] USER_KEYS = {"id", "cust_id", "cust_no", "telephone", "token", "nickname",
            "name", "picture", "sex", "age", "email", "qq", "wechat", "orig_addr", "home_addr", "city",
            "dist_id", "school_id", "school_name", "school_city", "department", "dept_id", "major",
            "degree", "education", "entr_date", "grad_date", "stud_class", "stud_no", "stud_card_no",
            "dorm_addr", "stud_net_acc", "stud_net_pass", "stud_net_img", "stud_card_img",
            "stud_card_img1", "id_card_no", "id_card_img1", "id_card_img2", "id_card_img3",
            "bank_name", "bank_account", "father_name", "father_tel", "mathor_name", "mathor_tel",
            "coach_name", "coach_tel", "relate_name", "relate_tel", "roomie1", "roomie1_tel",
            "roomie2", "roomie2_tel", "my_invit_code", "invite_userid", "invite_userno",
            "invite_user_tel", "integration", "status_str", "create_date", "reg_date",
            "update_date", "logon_date", "last_time"};

    /** One registered user. profile is what the app reads as its User; the rest stays here. */
    public static class Account {
        public final JSONObject profile = new JSONObject(true);
        public String password;
        public final JSONObject certification = new JSONObject(true);
        public final List<JSONObject> messages = new ArrayList<JSONObject>();
        public JSONObject location;
        /** The phone book the authorization step uploaded: {name, phone} entries. */
        public JSONArray phoneBook = new JSONArray();
        /** The device the account last logged in from, as the app reported it. */
        public JSONObject device;
        /** The feedback the account sent, oldest first. */
        public final List<JSONObject> questions = new ArrayList<JSONObject>();
        /** The credit applications, oldest first, each in the shape the app reads as a Progress;
         *  loan_type "1" is the credit wallet, "2" the large instalment loan. */
        public final List<JSONObject> applications = new ArrayList<JSONObject>();
        /** The credit wallet's limit and the part of it that may still be withdrawn as cash. */
        public int totalAmount;
        public int allowCashAmount;
        /** The cash withdrawn from the credit wallet, oldest first: {cash_id, credit_id (the
         *  wallet's application), loan_amt, day_rate, purpose, req_date, repay_date}. */
        public final List<JSONObject> withdrawals = new ArrayList<JSONObject>();
        /** The points records (IntegrationDetails), newest first, and the ids of the gifts exchanged. */
        public final List<JSONObject> pointRecords = new ArrayList<JSONObject>();
        public final Set<String> exchangedGifts = new HashSet<String>();
        /** The bills of the withdrawals and approved large loans, and the stages of instalments
         *  (see Methods.bills); billed holds the cash_id or credit_id of each record billed. */
        public final List<JSONObject> bills = new ArrayList<JSONObject>();
        public final Set<String> billed = new HashSet<String>();

        public String id() {
            return profile.getString("id");
        }
    }

    /** A code sent to a phone. */
    public static class Captcha {
        public final String code;
        public final String type;

        Captcha(String code, String type) {
            this.code = code;
            this.type = type;
        }
    }

    public final JSONObject seed;
    public final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    public final Map<String, Captcha> captchas = new HashMap<String, Captcha>();
    /** Files served by path (no leading slash): the seed's, then uploads. */
    public final Map<String, byte[]> files = new HashMap<String, byte[]>();
    /** The payments waiting on their pages, by the id the page's form sends back. */
    public final Map<String, JSONObject> payments = new HashMap<String, JSONObject>();

    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001;
    private int nextMessageId = 1;
    /** The next id of an application or a withdrawal. */
    int nextCreditId = 1;

    State(JSONObject seed) {
        this.seed = seed;
        JSONObject seedFiles = seed.getJSONObject("files");
        for (String path : seedFiles.keySet()) {
            files.put(path, Base64.getMimeDecoder().decode(seedFiles.getString(path)));
        }
    }

    /** Reads seed.json from the class path beside this class, or else from the source tree. */
    static JSONObject loadSeed() throws IOException {
        InputStream in = State.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream(new File(SEED_PATH));
        }
        try {
            return JSON.parseObject(new String(StubServer.readAll(in), "UTF-8"), Feature.OrderedField);
        } finally {
            in.close();
        }
    }

    public Account findByPhone(String phone) {
        for (Account account : accounts.values()) {
            if (account.profile.getString("telephone").equals(phone)) {
                return account;
            }
        }
        return null;
    }

    /** The account whose invite code or phone is the given text. */
    public Account findInviter(String codeOrPhone) {
        for (Account account : accounts.values()) {
            if (codeOrPhone.equals(account.profile.getString("my_invit_code"))
                    || codeOrPhone.equals(account.profile.getString("telephone"))) {
                return account;
            }
        }
        return null;
    }

    public Account createAccount(String phone, String password, Account inviter) {
        Account account = new Account();
        for (String key : USER_KEYS) {
            account.profile.put(key, "");
        }
        String id = String.valueOf(nextUserId++);
        String now = now();
        account.profile.put("id", id);
        account.profile.put("cust_id", id);
        account.profile.put("cust_no", "C" + id);
        account.profile.put("telephone", phone);
        account.profile.put("nickname", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        account.profile.put("my_invit_code", Integer.toString(Integer.parseInt(id) * 37, 36).toUpperCase());
        account.profile.put("integration", "0");
        account.profile.put("score", 0);
        account.profile.put("status_str", "未认证");
        account.profile.put("reg_date", now);
        account.profile.put("create_date", now);
        account.profile.put("update_date", now);
        account.profile.put("is_information", 0);
        account.profile.put("is_uploadimage", 0);
        account.profile.put("is_contactinfo", 0);
        account.profile.put("is_uploadphone", 0);
        if (inviter != null) {
            account.profile.put("invite_userid", inviter.id());
            account.profile.put("invite_userno", inviter.profile.getString("cust_no"));
            account.profile.put("invite_user_tel", inviter.profile.getString("telephone"));
        }
        account.password = password;
        account.certification.put("status", 1);
        for (String key : new String[]{"name", "idcardNo", "cityId", "cityName", "schoolId",
                "schoolName", "degree", "startTime", "education", "gradTime"}) {
            account.certification.put(key, "");
        }
        JSONArray welcome = seed.getJSONArray("messages_on_register");
        for (int i = 0; i < welcome.size(); i++) {
            addMessage(account, welcome.getJSONObject(i).getString("title"),
                    welcome.getJSONObject(i).getString("content"));
        }
        accounts.put(id, account);
        return account;
    }

    public void addMessage(Account account, String title, String content) {
        JSONObject message = new JSONObject(true);
        message.put("id", String.valueOf(nextMessageId++));
        message.put("title", title);
        message.put("content", content);
        message.put("create_date", now());
        message.put("isread", "0");
        account.messages.add(0, message);
    }

    /** A new login token for the account; the one before it stops working. */
    public String issueToken(Account account) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        account.profile.put("token", token);
        account.profile.put("logon_date", now());
        account.profile.put("last_time", now());
        return token;
    }

    public String newCaptcha(String phone, String type) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        captchas.put(phone, new Captcha(code, type));
        return code;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
