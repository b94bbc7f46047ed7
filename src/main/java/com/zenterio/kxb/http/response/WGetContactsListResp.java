/*
 * Page of contacts. It is not itself a RESTResult, so it fits as the payload T of one. ItemBean
 * implements Serializable, so one contact can be written by Java serialization and rebuilt, but
 * that only works if the list held in photos is serializable too.
 */
package com.zenterio.kxb.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * Page of the account's sign-up contacts.
 */
public class WGetContactsListResp {
    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * A sign-up contact.
     */
    public static class ItemBean implements Serializable {
        /**
         * A boxed Integer, so it can be null when the reply omits it, unlike the int fields, which
         * fall back to 0.
         */
        private Integer contactsId;
        private String contactName;
        private String countryCode;
        private String phone;
        private String cardNumber;
        /**
         * cardType and sex are int codes whose values aren't defined here; both stay 0 if absent.
         */
        private int cardType;
        private int sex;
        private List<String> photos;
        /**
         * Defaults to false when the reply omits it.
         */
        private boolean fit;

        /**
         * Assigning the result to an int unboxes it, which throws NullPointerException when
         * contactsId is null.
         */
        public Integer getContactsId() {
            return contactsId;
        }

        public void setContactsId(Integer contactsId) {
            this.contactsId = contactsId;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }

        public boolean isFit() {
            return fit;
        }

        public void setFit(boolean fit) {
            this.fit = fit;
        }
    }
}
