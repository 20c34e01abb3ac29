/*
 * Holds a bank id and name pair. The setters turn null into "", so after they run the getters
 * return "" and not null. Fields never set stay null.
 */
package com.calravo.www.calravo.entity.user;

@SuppressWarnings("all")
public class Bank {
    private String bank_id;
    private String bank_name;

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id == null ? "" : bank_id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name == null ? "" : bank_name;
    }

    @Override
    public String toString() {
        // The id is printed unquoted and the name quoted, so for id 3 and name X the output reads
        // Bank{bank_id=3, bank_name='X'}.
        return "Bank{" +
                "bank_id=" + bank_id +
                ", bank_name='" + bank_name + '\'' +
                '}';
    }
}
