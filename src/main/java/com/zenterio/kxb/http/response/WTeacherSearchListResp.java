/*
 * Response listing teachers for selection. Each teacher has an id, name, sex and subject, plus two
 * flags for availability and the current choice.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Page of teachers.
 */
public class WTeacherSearchListResp {
    private List<Item> item;

    public List<Item> getItem() {
        return item;
    }

    public void setItem(List<Item> item) {
        this.item = item;
    }

    /**
     * A teacher: whether free and chosen.
     */
    public static class Item {
        /**
         * Int id, 0 when absent.
         */
        private int tid;
        private String name;
        /**
         * Sex and subject are free strings; nothing here maps them to fixed values.
         */
        private String sex;
        private String subject;
        /**
         * Both flags default to false when absent. ischoose has a setter, so a screen can change
         * it as the user picks.
         */
        private boolean isfree;
        private boolean ischoose;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        /**
         * The doubled prefix comes from the bean rule for a boolean property named isfree.
         */
        public boolean isIsfree() {
            return isfree;
        }

        public void setIsfree(boolean isfree) {
            this.isfree = isfree;
        }

        public boolean isIschoose() {
            return ischoose;
        }

        public void setIschoose(boolean ischoose) {
            this.ischoose = ischoose;
        }
    }
}
