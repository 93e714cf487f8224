/*
 * Holds one agency record built from eighteen strings and exposes the name, country, code, owner,
 * admin and host count through getters.
 */
package com.alvanex.bicoliveparty.Modal;

public class Agency {
    private String id, name, email, pass, whatsapp, phone, status, country, detail, code, uid, bankname, accountname, iban, address, username, owner, admin;
    // the agency records carry no count of hosts, so the adapter's badge stays hidden
    private int hosts;

    /**
     * Arguments must follow the field order. Every parameter is a String, so a swapped pair still
     * compiles and is stored in the wrong field.
     */
    public Agency(String id, String name, String email, String pass, String whatsapp, String phone, String status, String country, String detail, String code, String uid, String bankname, String accountname, String iban, String address, String username, String owner, String admin) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.pass = pass;
        this.whatsapp = whatsapp;
        this.phone = phone;
        this.status = status;
        this.country = country;
        this.detail = detail;
        this.code = code;
        this.uid = uid;
        this.bankname = bankname;
        this.accountname = accountname;
        this.iban = iban;
        this.address = address;
        this.username = username;
        this.owner = owner;
        this.admin = admin;
    }

    public String getName() { return name; }
    public String getCountry() { return country; }
    public String getCode() { return code; }
    public String getOwner() { return owner; }
    public String getAdmin() { return admin; }
    public int getHosts() { return hosts; }
}
