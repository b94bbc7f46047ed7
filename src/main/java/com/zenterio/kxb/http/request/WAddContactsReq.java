/*
 * The body for adding or editing a contact. Every int, contactsId included, goes out as 0 when
 * unset. photos is a single String, not a list. Null Strings are omitted. The getters are for
 * callers only; serialisation reads the fields.
 */
package com.zenterio.kxb.http.request;

public class WAddContactsReq extends BaseRequest {
    private int accId;
    private String cardNumber;
    private int cardType;
    private String contactName;
    private String phone;
    private int sex;
    private int contactsId;
    private String photos;
    private String countryCode;

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getContactsId() {
        return contactsId;
    }

    public void setContactsId(int contactsId) {
        this.contactsId = contactsId;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
