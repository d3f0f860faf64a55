/*
 * Holds a user's profile as strings for head, user_name, phone, mail and token, plus the boxed ids
 * user_id and companyId. The accessors pass values straight through without checks; only the
 * constructor sets anything on its own.
 */
package com.norvivik.jbcar.beans;

public final class UserBean {
    private String head;
    private String user_name;
    private String phone;
    private String mail;
    private Integer user_id;
    private String token;
    private Integer companyId;

    public final Integer getCompanyId() {
        return this.companyId;
    }

    public final String getHead() {
        return this.head;
    }

    public final String getMail() {
        return this.mail;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getToken() {
        return this.token;
    }

    public final Integer getUser_id() {
        return this.user_id;
    }

    public final String getUser_name() {
        return this.user_name;
    }

    public final void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public final void setHead(String head) {
        this.head = head;
    }

    public final void setMail(String mail) {
        this.mail = mail;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public final void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public UserBean() {
        // The chained assignment boxes 0 into user_id and then stores that same Integer in
        // companyId, so a fresh object reports both ids as 0 instead of null while the strings
        // stay null; a setter given null still replaces the 0.
        this.companyId = user_id = 0;
    }
}
