/*
 * Holds one earning request as sixteen strings set once by the constructor, with no setters. Only
 * name, thumb, agency, uid and status have getters.
 */
package com.alvanex.bicoliveparty.Modal;

// A host's request to earn under an agency.
public class EarningRequest {
    private String id, name, idcardimg, email, whatsapp, username, thumb, country, gender, agency, uid, coin, bankname, accountname, iban, status;

    /**
     * Arguments must follow the field order. All parameters are Strings, so a swapped pair
     * compiles and lands in the wrong field.
     */
    public EarningRequest(String id, String name, String idcardimg, String email, String whatsapp, String username, String thumb, String country, String gender, String agency, String uid, String coin, String bankname, String accountname, String iban, String status) {
        this.id = id;
        this.name = name;
        this.idcardimg = idcardimg;
        this.email = email;
        this.whatsapp = whatsapp;
        this.username = username;
        this.thumb = thumb;
        this.country = country;
        this.gender = gender;
        this.agency = agency;
        this.uid = uid;
        // coin is kept as text, so any arithmetic on it needs parsing first.
        this.coin = coin;
        this.bankname = bankname;
        this.accountname = accountname;
        this.iban = iban;
        this.status = status;
    }

    public String getName() { return name; }
    public String getThumb() { return thumb; }
    public String getAgency() { return agency; }
    public String getUid() { return uid; }
    public String getStatus() { return status; }
}
