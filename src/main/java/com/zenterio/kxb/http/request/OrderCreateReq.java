/*
 * The order creation body, filled through setters and serialised field by field by
 * ConverterFactory. Every int is sent even when never set, so an omitted setter means the server
 * receives 0, not a missing key. Strings left null are omitted.
 */
package com.zenterio.kxb.http.request;

import java.util.ArrayList;

public class OrderCreateReq extends BaseRequest {
    private int accId;
    private int orderType;
    private int orderSource;
    private int productId;
    private String productName;
    /**
     * The key is exactly gId, taken from the field name, not from the setter name setGId.
     */
    private int gId;
    private String groupName;
    private int quantity;
    private String locationName;
    private int province;
    private int city;
    private int zone;
    private String school;
    private String grade;
    private String classes;
    private String teacher;
    /**
     * Each contact is written as an object with contactsId and contactsName; a null list is
     * omitted, and an empty list goes out as [].
     */
    private ArrayList<BaomingContactsBean> baomingContacts;
    /**
     * tuanId and packageId default to 0 when their setters are not called.
     */
    private int tuanId;
    private int packageId;

    public void setTuanId(int tuanId) {
        this.tuanId = tuanId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setGId(int gId) {
        this.gId = gId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setZone(int zone) {
        this.zone = zone;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setBaomingContacts(ArrayList<BaomingContactsBean> baomingContacts) {
        this.baomingContacts = baomingContacts;
    }

    /**
     * One sign-up contact, serialised by its fields like the outer class.
     */
    public static class BaomingContactsBean {
        private int contactsId;
        private String contactsName;

        public void setContactsId(int contactsId) {
            this.contactsId = contactsId;
        }

        public void setContactsName(String contactsName) {
            this.contactsName = contactsName;
        }
    }
}
