/*
 * Holds one credit application's progress as a flat ORMLite row keyed by credit_id, with request
 * details plus seven parallel groups of check fields. Every persisted field carries
 * @DatabaseField, so ORMLite maps each to a column named after the field and, by default, fills
 * and reads the fields directly through reflection; the getters and setters serve other code.
 * Almost every value, dates included, is a raw string, so nothing here parses, validates or orders
 * dates; only type and req_quota are ints. No method holds logic beyond copying values, and
 * toString dumps every persisted field.
 */
package com.calravo.www.calravo.entity.progress;

import com.j256.ormlite.field.DatabaseField;

/**
 * No constructor is declared, so the compiler's public no-argument constructor is the one ORMLite
 * uses to build instances when loading rows; adding a constructor with parameters would also need
 * an explicit no-argument one for loading to keep working.
 */
public class Progress {
    /**
     * id = true makes credit_id the primary key, so ORMLite's id-based queries, updates and
     * deletes match rows by this value alone; no generated id is configured, so it must be set
     * before such calls.
     */
    @DatabaseField(id = true)
    private String credit_id;
    /**
     * Kept apart from custid below; each maps to its own column, so setting one never changes the
     * other.
     */
    @DatabaseField
    private String cust_id;

    /**
     * req_type and bus_type are free strings; nothing here restricts them to a fixed set of codes.
     */
    @DatabaseField
    private String req_type;
    @DatabaseField
    private String bus_type;
    /**
     * An ordinary column despite its name; only credit_id carries id = true, so lookups by key
     * never use this value.
     */
    @DatabaseField
    private String id;

    /**
     * Holds whatever stage text the writer stores; this class never advances or checks it, so
     * every stage change must be written explicitly through setCurrent_process_node.
     */
    @DatabaseField
    private String current_process_node;
    /**
     * As an int, a type that was never set reads 0 and is saved as 0 rather than null; toString
     * prints it without quotes, e.g. type=3.
     */
    @DatabaseField
    private int type;

    /**
     * Like every date field here, a plain string saved as text, so any ordering or comparison
     * depends on the format the writer uses; for example, "2-1" sorts after "10-1" as text.
     */
    @DatabaseField
    private String req_date;

    @DatabaseField
    private String loan_type;

    /**
     * An int like type: unset means 0, and a quota above 2147483647 cannot be held, so a value
     * such as 3000000000 cannot be stored in this field.
     */
    @DatabaseField
    private int req_quota;

    @DatabaseField
    private String create_date;

    @DatabaseField
    private String term_date;

    /**
     * A separate column from cust_id; the two are never synchronised here, so a row can hold
     * different values in each.
     */
    @DatabaseField
    private String custid;

    /**
     * Stored independently of update_date and the per-check dates; setting one never fills in
     * another.
     */
    @DatabaseField
    private String auditdate;

    @DatabaseField
    private String credit_request_id;

    /**
     * A string, not a boolean, so its meaning is whatever text is stored; nothing in this class
     * interprets it.
     */
    @DatabaseField
    private String credit_invalid;


    /**
     * These accessors sit above the field they use; Java resolves field references regardless of
     * declaration position, so this compiles and behaves like the others.
     */
    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    /**
     * Mapped as a column like the rest despite its position; toString prints it right after
     * auditdate, ahead of credit_request_id and credit_invalid, not in declaration order.
     */
    @DatabaseField
    private String update_date;

    /**
     * auditresult and audit_result below are two distinct columns with their own accessors;
     * writing one leaves the other untouched, so readers must know which one a given row uses.
     */
    @DatabaseField
    private String auditresult;

    @DatabaseField
    private String audit_result;

    /**
     * Start of the first of seven check groups (image, oneself phone, other phone, phone book,
     * letter, charge, offline), each holding pass, refuse and reject dates plus status, content
     * and audit strings. Each field is its own column, so nothing here stops, for example, a pass
     * date and a reject date from both being set on one group.
     */
    @DatabaseField
    private String image_check_pass_date;

    @DatabaseField
    private String image_check_refuse_date;

    @DatabaseField
    private String image_check_reject_date;

    /**
     * Free text with no enumeration, so no value written here is rejected or normalised.
     */
    @DatabaseField
    private String image_check_status;

    @DatabaseField
    private String image_check_content;

    @DatabaseField
    private String image_check_audit;


    /**
     * Oneself phone group, same six-field shape as the image group; audit is declared before
     * content here, which changes nothing in mapping because columns are matched by field name.
     */
    @DatabaseField
    private String oneself_phone_check_pass_date;

    @DatabaseField
    private String oneself_phone_check_refuse_date;

    @DatabaseField
    private String oneself_phone_check_reject_date;

    @DatabaseField
    private String oneself_phone_check_status;

    @DatabaseField
    private String oneself_phone_check_audit;

    @DatabaseField
    private String oneself_phone_check_content;


    /**
     * Other phone group, again pass, refuse and reject dates with status, content and audit, all
     * independent strings.
     */
    @DatabaseField
    private String other_phone_check_pass_date;

    @DatabaseField
    private String other_phone_check_refuse_date;

    @DatabaseField
    private String other_phone_check_reject_date;

    @DatabaseField
    private String other_phone_check_status;

    @DatabaseField
    private String other_phone_check_content;

    @DatabaseField
    private String other_phone_check_audit;

    /**
     * Phone book group with the same six independent string columns as the groups above.
     */
    @DatabaseField
    private String phone_book_check_pass_date;

    @DatabaseField
    private String phone_book_check_refuse_date;

    @DatabaseField
    private String phone_book_check_reject_date;

    @DatabaseField
    private String phone_book_check_status;

    @DatabaseField
    private String phone_book_check_content;

    @DatabaseField
    private String phone_book_check_audit;

    /**
     * The letter group declares its reject date before its refuse date, the reverse of the other
     * groups; since columns are matched by field name, the swapped order does not change which
     * value lands in which column.
     */
    @DatabaseField
    private String letter_check_pass_date;

    @DatabaseField
    private String letter_check_reject_date;

    @DatabaseField
    private String letter_check_refuse_date;

    @DatabaseField
    private String letter_check_status;

    @DatabaseField
    private String letter_check_content;

    @DatabaseField
    private String letter_check_audit;

    /**
     * Charge group, same shape as the others; its status and dates are never derived from one
     * another.
     */
    @DatabaseField
    private String charge_check_pass_date;

    @DatabaseField
    private String charge_check_refuse_date;

    @DatabaseField
    private String charge_check_reject_date;

    @DatabaseField
    private String charge_check_status;

    @DatabaseField
    private String charge_check_content;

    @DatabaseField
    private String charge_check_audit;


    /**
     * Offline group, the last of the seven; is_offline_signed below is a separate field and is not
     * set by any of these.
     */
    @DatabaseField
    private String offline_check_pass_date;

    @DatabaseField
    private String offline_check_refuse_date;

    @DatabaseField
    private String offline_check_reject_date;

    @DatabaseField
    private String offline_check_status;

    @DatabaseField
    private String offline_check_content;

    @DatabaseField
    private String offline_check_audit;

    /**
     * A string rather than a boolean, so "true", "1" or any other text is stored as given; nothing
     * here converts or checks it.
     */
    @DatabaseField
    private String is_offline_signed;

    public String getBus_type() {
        return bus_type;
    }

    public void setBus_type(String bus_type) {
        this.bus_type = bus_type;
    }

    /**
     * Returns the plain id column, not the primary key; getCredit_id returns the key.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getCurrent_process_node() {
        return current_process_node;
    }

    public void setCurrent_process_node(String current_process_node) {
        this.current_process_node = current_process_node;
    }

    /**
     * Returns 0 when type was never set, since an int field defaults to 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReq_date() {
        return req_date;
    }

    public void setReq_date(String req_date) {
        this.req_date = req_date;
    }


    public String getLoan_type() {
        return loan_type;
    }

    public void setLoan_type(String loan_type) {
        this.loan_type = loan_type;
    }

    public String getReq_type() {
        return req_type;
    }

    public void setReq_type(String req_type) {
        this.req_type = req_type;
    }


    /**
     * Returns 0 when no quota was set, so 0 cannot be told apart from an unset value.
     */
    public int getReq_quota() {
        return req_quota;
    }

    public void setReq_quota(int req_quota) {
        this.req_quota = req_quota;
    }


    /**
     * Returns the primary key that ORMLite's id-based operations match on.
     */
    public String getCredit_id() {
        return credit_id;
    }

    /**
     * Changing the key on a loaded object and then updating makes ORMLite match a row with the new
     * key rather than rename the old row.
     */
    public void setCredit_id(String credit_id) {
        this.credit_id = credit_id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getTerm_date() {
        return term_date;
    }

    public void setTerm_date(String term_date) {
        this.term_date = term_date;
    }

    public String getCustid() {
        return custid;
    }

    /**
     * Writes only custid; cust_id keeps its own value.
     */
    public void setCustid(String custid) {
        this.custid = custid;
    }

    public String getAuditdate() {
        return auditdate;
    }

    public void setAuditdate(String auditdate) {
        this.auditdate = auditdate;
    }

    public String getCredit_request_id() {
        return credit_request_id;
    }

    public void setCredit_request_id(String credit_request_id) {
        this.credit_request_id = credit_request_id;
    }

    public String getAuditresult() {
        return auditresult;
    }

    /**
     * Writes only auditresult; audit_result is a separate column and is not changed.
     */
    public void setAuditresult(String auditresult) {
        this.auditresult = auditresult;
    }

    public String getAudit_result() {
        return audit_result;
    }

    public void setAudit_result(String audit_result) {
        this.audit_result = audit_result;
    }

    public String getImage_check_pass_date() {
        return image_check_pass_date;
    }

    public void setImage_check_pass_date(String image_check_pass_date) {
        this.image_check_pass_date = image_check_pass_date;
    }

    public String getImage_check_refuse_date() {
        return image_check_refuse_date;
    }

    public void setImage_check_refuse_date(String image_check_refuse_date) {
        this.image_check_refuse_date = image_check_refuse_date;
    }

    public String getImage_check_reject_date() {
        return image_check_reject_date;
    }

    public void setImage_check_reject_date(String image_check_reject_date) {
        this.image_check_reject_date = image_check_reject_date;
    }

    public String getImage_check_status() {
        return image_check_status;
    }

    /**
     * Changing a status stamps none of the group's dates, so a caller recording a pass must also
     * call setImage_check_pass_date; the same holds for every other group.
     */
    public void setImage_check_status(String image_check_status) {
        this.image_check_status = image_check_status;
    }

    public String getImage_check_content() {
        return image_check_content;
    }

    public void setImage_check_content(String image_check_content) {
        this.image_check_content = image_check_content;
    }

    public String getImage_check_audit() {
        return image_check_audit;
    }

    public void setImage_check_audit(String image_check_audit) {
        this.image_check_audit = image_check_audit;
    }

    public String getOneself_phone_check_pass_date() {
        return oneself_phone_check_pass_date;
    }

    public void setOneself_phone_check_pass_date(String oneself_phone_check_pass_date) {
        this.oneself_phone_check_pass_date = oneself_phone_check_pass_date;
    }

    public String getOneself_phone_check_refuse_date() {
        return oneself_phone_check_refuse_date;
    }

    public void setOneself_phone_check_refuse_date(String oneself_phone_check_refuse_date) {
        this.oneself_phone_check_refuse_date = oneself_phone_check_refuse_date;
    }

    public String getOneself_phone_check_reject_date() {
        return oneself_phone_check_reject_date;
    }

    public void setOneself_phone_check_reject_date(String oneself_phone_check_reject_date) {
        this.oneself_phone_check_reject_date = oneself_phone_check_reject_date;
    }

    public String getOneself_phone_check_status() {
        return oneself_phone_check_status;
    }

    public void setOneself_phone_check_status(String oneself_phone_check_status) {
        this.oneself_phone_check_status = oneself_phone_check_status;
    }

    public String getOneself_phone_check_audit() {
        return oneself_phone_check_audit;
    }

    public void setOneself_phone_check_audit(String oneself_phone_check_audit) {
        this.oneself_phone_check_audit = oneself_phone_check_audit;
    }

    public String getOneself_phone_check_content() {
        return oneself_phone_check_content;
    }

    public void setOneself_phone_check_content(String oneself_phone_check_content) {
        this.oneself_phone_check_content = oneself_phone_check_content;
    }

    public String getOther_phone_check_pass_date() {
        return other_phone_check_pass_date;
    }

    public void setOther_phone_check_pass_date(String other_phone_check_pass_date) {
        this.other_phone_check_pass_date = other_phone_check_pass_date;
    }

    public String getOther_phone_check_refuse_date() {
        return other_phone_check_refuse_date;
    }

    public void setOther_phone_check_refuse_date(String other_phone_check_refuse_date) {
        this.other_phone_check_refuse_date = other_phone_check_refuse_date;
    }

    public String getOther_phone_check_reject_date() {
        return other_phone_check_reject_date;
    }

    public void setOther_phone_check_reject_date(String other_phone_check_reject_date) {
        this.other_phone_check_reject_date = other_phone_check_reject_date;
    }

    public String getOther_phone_check_status() {
        return other_phone_check_status;
    }

    public void setOther_phone_check_status(String other_phone_check_status) {
        this.other_phone_check_status = other_phone_check_status;
    }

    public String getOther_phone_check_content() {
        return other_phone_check_content;
    }

    public void setOther_phone_check_content(String other_phone_check_content) {
        this.other_phone_check_content = other_phone_check_content;
    }

    public String getOther_phone_check_audit() {
        return other_phone_check_audit;
    }

    public void setOther_phone_check_audit(String other_phone_check_audit) {
        this.other_phone_check_audit = other_phone_check_audit;
    }

    public String getPhone_book_check_pass_date() {
        return phone_book_check_pass_date;
    }

    public void setPhone_book_check_pass_date(String phone_book_check_pass_date) {
        this.phone_book_check_pass_date = phone_book_check_pass_date;
    }

    public String getPhone_book_check_refuse_date() {
        return phone_book_check_refuse_date;
    }

    public void setPhone_book_check_refuse_date(String phone_book_check_refuse_date) {
        this.phone_book_check_refuse_date = phone_book_check_refuse_date;
    }

    public String getPhone_book_check_reject_date() {
        return phone_book_check_reject_date;
    }

    public void setPhone_book_check_reject_date(String phone_book_check_reject_date) {
        this.phone_book_check_reject_date = phone_book_check_reject_date;
    }

    public String getPhone_book_check_status() {
        return phone_book_check_status;
    }

    public void setPhone_book_check_status(String phone_book_check_status) {
        this.phone_book_check_status = phone_book_check_status;
    }

    public String getPhone_book_check_content() {
        return phone_book_check_content;
    }

    public void setPhone_book_check_content(String phone_book_check_content) {
        this.phone_book_check_content = phone_book_check_content;
    }

    public String getPhone_book_check_audit() {
        return phone_book_check_audit;
    }

    public void setPhone_book_check_audit(String phone_book_check_audit) {
        this.phone_book_check_audit = phone_book_check_audit;
    }

    public String getLetter_check_pass_date() {
        return letter_check_pass_date;
    }

    public void setLetter_check_pass_date(String letter_check_pass_date) {
        this.letter_check_pass_date = letter_check_pass_date;
    }

    public String getLetter_check_reject_date() {
        return letter_check_reject_date;
    }

    public void setLetter_check_reject_date(String letter_check_reject_date) {
        this.letter_check_reject_date = letter_check_reject_date;
    }

    public String getLetter_check_refuse_date() {
        return letter_check_refuse_date;
    }

    public void setLetter_check_refuse_date(String letter_check_refuse_date) {
        this.letter_check_refuse_date = letter_check_refuse_date;
    }

    public String getLetter_check_status() {
        return letter_check_status;
    }

    public void setLetter_check_status(String letter_check_status) {
        this.letter_check_status = letter_check_status;
    }

    public String getLetter_check_content() {
        return letter_check_content;
    }

    public void setLetter_check_content(String letter_check_content) {
        this.letter_check_content = letter_check_content;
    }

    public String getLetter_check_audit() {
        return letter_check_audit;
    }

    public void setLetter_check_audit(String letter_check_audit) {
        this.letter_check_audit = letter_check_audit;
    }

    public String getCharge_check_pass_date() {
        return charge_check_pass_date;
    }

    public void setCharge_check_pass_date(String charge_check_pass_date) {
        this.charge_check_pass_date = charge_check_pass_date;
    }

    public String getCharge_check_refuse_date() {
        return charge_check_refuse_date;
    }

    public void setCharge_check_refuse_date(String charge_check_refuse_date) {
        this.charge_check_refuse_date = charge_check_refuse_date;
    }

    public String getCharge_check_reject_date() {
        return charge_check_reject_date;
    }

    public void setCharge_check_reject_date(String charge_check_reject_date) {
        this.charge_check_reject_date = charge_check_reject_date;
    }

    public String getCharge_check_status() {
        return charge_check_status;
    }

    public void setCharge_check_status(String charge_check_status) {
        this.charge_check_status = charge_check_status;
    }

    public String getCharge_check_content() {
        return charge_check_content;
    }

    public void setCharge_check_content(String charge_check_content) {
        this.charge_check_content = charge_check_content;
    }

    public String getCharge_check_audit() {
        return charge_check_audit;
    }

    public void setCharge_check_audit(String charge_check_audit) {
        this.charge_check_audit = charge_check_audit;
    }

    public String getOffline_check_pass_date() {
        return offline_check_pass_date;
    }

    public void setOffline_check_pass_date(String offline_check_pass_date) {
        this.offline_check_pass_date = offline_check_pass_date;
    }

    public String getOffline_check_refuse_date() {
        return offline_check_refuse_date;
    }

    public void setOffline_check_refuse_date(String offline_check_refuse_date) {
        this.offline_check_refuse_date = offline_check_refuse_date;
    }

    public String getOffline_check_reject_date() {
        return offline_check_reject_date;
    }

    public void setOffline_check_reject_date(String offline_check_reject_date) {
        this.offline_check_reject_date = offline_check_reject_date;
    }

    public String getOffline_check_status() {
        return offline_check_status;
    }

    public void setOffline_check_status(String offline_check_status) {
        this.offline_check_status = offline_check_status;
    }

    public String getOffline_check_content() {
        return offline_check_content;
    }

    public void setOffline_check_content(String offline_check_content) {
        this.offline_check_content = offline_check_content;
    }

    public String getOffline_check_audit() {
        return offline_check_audit;
    }

    public void setOffline_check_audit(String offline_check_audit) {
        this.offline_check_audit = offline_check_audit;
    }

    public String getIs_offline_signed() {
        return is_offline_signed;
    }

    /**
     * Stores the text as given; no conversion to a boolean takes place.
     */
    public void setIs_offline_signed(String is_offline_signed) {
        this.is_offline_signed = is_offline_signed;
    }

    public String getCredit_invalid() {
        return credit_invalid;
    }

    /**
     * Stores the text as given; the row is not marked or filtered in any other way by this call.
     */
    public void setCredit_invalid(String credit_invalid) {
        this.credit_invalid = credit_invalid;
    }

    /**
     * Builds one line with every persisted field, wrapping strings in single quotes so a null
     * shows as credit_id='null' while the two ints print bare, e.g. req_quota=5000. The order
     * follows the declarations except that update_date comes right after auditdate; a newly added
     * field appears here only if it is added by hand.
     */
    @Override
    public String toString() {
        return "Progress{" +
                "credit_id='" + credit_id + '\'' +
                ", cust_id='" + cust_id + '\'' +
                ", req_type='" + req_type + '\'' +
                ", bus_type='" + bus_type + '\'' +
                ", id='" + id + '\'' +
                ", current_process_node='" + current_process_node + '\'' +
                ", type=" + type +
                ", req_date='" + req_date + '\'' +
                ", loan_type='" + loan_type + '\'' +
                ", req_quota=" + req_quota +
                ", create_date='" + create_date + '\'' +
                ", term_date='" + term_date + '\'' +
                ", custid='" + custid + '\'' +
                ", auditdate='" + auditdate + '\'' +
                ", update_date='" + update_date + '\'' +
                ", credit_request_id='" + credit_request_id + '\'' +
                ", credit_invalid='" + credit_invalid + '\'' +
                ", auditresult='" + auditresult + '\'' +
                ", audit_result='" + audit_result + '\'' +
                ", image_check_pass_date='" + image_check_pass_date + '\'' +
                ", image_check_refuse_date='" + image_check_refuse_date + '\'' +
                ", image_check_reject_date='" + image_check_reject_date + '\'' +
                ", image_check_status='" + image_check_status + '\'' +
                ", image_check_content='" + image_check_content + '\'' +
                ", image_check_audit='" + image_check_audit + '\'' +
                ", oneself_phone_check_pass_date='" + oneself_phone_check_pass_date + '\'' +
                ", oneself_phone_check_refuse_date='" + oneself_phone_check_refuse_date + '\'' +
                ", oneself_phone_check_reject_date='" + oneself_phone_check_reject_date + '\'' +
                ", oneself_phone_check_status='" + oneself_phone_check_status + '\'' +
                ", oneself_phone_check_audit='" + oneself_phone_check_audit + '\'' +
                ", oneself_phone_check_content='" + oneself_phone_check_content + '\'' +
                ", other_phone_check_pass_date='" + other_phone_check_pass_date + '\'' +
                ", other_phone_check_refuse_date='" + other_phone_check_refuse_date + '\'' +
                ", other_phone_check_reject_date='" + other_phone_check_reject_date + '\'' +
                ", other_phone_check_status='" + other_phone_check_status + '\'' +
                ", other_phone_check_content='" + other_phone_check_content + '\'' +
                ", other_phone_check_audit='" + other_phone_check_audit + '\'' +
                ", phone_book_check_pass_date='" + phone_book_check_pass_date + '\'' +
                ", phone_book_check_refuse_date='" + phone_book_check_refuse_date + '\'' +
                ", phone_book_check_reject_date='" + phone_book_check_reject_date + '\'' +
                ", phone_book_check_status='" + phone_book_check_status + '\'' +
                ", phone_book_check_content='" + phone_book_check_content + '\'' +
                ", phone_book_check_audit='" + phone_book_check_audit + '\'' +
                ", letter_check_pass_date='" + letter_check_pass_date + '\'' +
                ", letter_check_reject_date='" + letter_check_reject_date + '\'' +
                ", letter_check_refuse_date='" + letter_check_refuse_date + '\'' +
                ", letter_check_status='" + letter_check_status + '\'' +
                ", letter_check_content='" + letter_check_content + '\'' +
                ", letter_check_audit='" + letter_check_audit + '\'' +
                ", charge_check_pass_date='" + charge_check_pass_date + '\'' +
                ", charge_check_refuse_date='" + charge_check_refuse_date + '\'' +
                ", charge_check_reject_date='" + charge_check_reject_date + '\'' +
                ", charge_check_status='" + charge_check_status + '\'' +
                ", charge_check_content='" + charge_check_content + '\'' +
                ", charge_check_audit='" + charge_check_audit + '\'' +
                ", offline_check_pass_date='" + offline_check_pass_date + '\'' +
                ", offline_check_refuse_date='" + offline_check_refuse_date + '\'' +
                ", offline_check_reject_date='" + offline_check_reject_date + '\'' +
                ", offline_check_status='" + offline_check_status + '\'' +
                ", offline_check_content='" + offline_check_content + '\'' +
                ", offline_check_audit='" + offline_check_audit + '\'' +
                ", is_offline_signed='" + is_offline_signed + '\'' +
                '}';
    }
}
