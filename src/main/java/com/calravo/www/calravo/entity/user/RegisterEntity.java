/*
 * Mutable form holder filled through setters and passed whole to UserManager.register, whose
 * callback logs in afterwards with its phone and password, so both must stay set until the reply
 * arrives.
 */
package com.calravo.www.calravo.entity.user;

/**
 * The registration form: phone, password, the inviter's code and the SMS code.
 */
public class RegisterEntity {

    private String phone;
    private String password;
    private String inviteCode;
    private String code;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
