/*
 * Carries one reply of string fields from matchName to refundRuleTime, plus a boolean flag, a
 * double latitude and longitude, an ArrayList of Strings and a list of MatchGroupListBean groups
 * that each hold their own rules, counts, cost and id. Getters return stored values and setters
 * overwrite them without checks. Both the outer class and MatchGroupListBean implement
 * Serializable, so the full reply, groups included, can be serialized as one object graph.
 */
package com.zenterio.kxb.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：竞赛详情
 */
public class WGetMatchInfoResp extends RESTResult implements Serializable {

    /**
     * matchName :
     * saishiStatus :
     * baomingTime :
     * matchTime :
     * zhubanfang :
     * zhubanfangTel :
     * matchAddress :
     * matchMark :
     * refundRule :
     * refundRuleTime :
     * isshoucang : true
     * lat : 0.0
     * lng : 0.0
     * matchGroupList : [{"groupName":"","ageRule":"","gradeRule":"","sexRule":0,"numberRule":0,"cansaiNumber":0,"matchCost":0,"prizeMarks":"","gid":0,"theNumber":0}]
     */

    private String matchName;
    /**
     * matchPhotos is a single String, not a list like photos in WGetCourseInfoResp, so whatever it
     * holds is passed through here as one value.
     */
    private String matchPhotos;
    private String matchTypeName;
    private String saishiStatus;
    private String baomingTime;
    private String matchTime;
    private String zhubanfang;
    private String zhubanfangTel;
    private String matchAddress;
    private String matchMark;
    private String refundRule;
    private String refundRuleTime;
    private boolean isshoucang;
    /**
     * lat and lng are double here and default to 0.0 when unset, so a missing coordinate reads as
     * the point 0,0 rather than as absent.
     */
    private double lat;
    private double lng;
    private List<MatchGroupListBean> matchGroupList;
    /**
     * Declared as ArrayList rather than List, so setLimitList accepts only an ArrayList; a caller
     * holding another List type must copy it into one first.
     */
    private ArrayList<String>limitList;

    public ArrayList<String> getLimitList() {
        return limitList;
    }

    public void setLimitList(ArrayList<String> limitList) {
        this.limitList = limitList;
    }

    public String getMatchPhotos() {
        return matchPhotos;
    }

    public void setMatchPhotos(String matchPhotos) {
        this.matchPhotos = matchPhotos;
    }

    public String getMatchTypeName() {
        return matchTypeName;
    }

    public void setMatchTypeName(String matchTypeName) {
        this.matchTypeName = matchTypeName;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getSaishiStatus() {
        return saishiStatus;
    }

    public void setSaishiStatus(String saishiStatus) {
        this.saishiStatus = saishiStatus;
    }

    public String getBaomingTime() {
        return baomingTime;
    }

    public void setBaomingTime(String baomingTime) {
        this.baomingTime = baomingTime;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getZhubanfang() {
        return zhubanfang;
    }

    public void setZhubanfang(String zhubanfang) {
        this.zhubanfang = zhubanfang;
    }

    public String getZhubanfangTel() {
        return zhubanfangTel;
    }

    public void setZhubanfangTel(String zhubanfangTel) {
        this.zhubanfangTel = zhubanfangTel;
    }

    public String getMatchAddress() {
        return matchAddress;
    }

    public void setMatchAddress(String matchAddress) {
        this.matchAddress = matchAddress;
    }

    public String getMatchMark() {
        return matchMark;
    }

    public void setMatchMark(String matchMark) {
        this.matchMark = matchMark;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public String getRefundRuleTime() {
        return refundRuleTime;
    }

    public void setRefundRuleTime(String refundRuleTime) {
        this.refundRuleTime = refundRuleTime;
    }

    public boolean isIsshoucang() {
        return isshoucang;
    }

    public void setIsshoucang(boolean isshoucang) {
        this.isshoucang = isshoucang;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public List<MatchGroupListBean> getMatchGroupList() {
        return matchGroupList;
    }

    public void setMatchGroupList(List<MatchGroupListBean> matchGroupList) {
        this.matchGroupList = matchGroupList;
    }

    /**
     * Each group carries string rules, int counts, a double cost and an id; the javadoc sample
     * omits levelRule, ranking and remarks, which the class also holds.
     */
    public static class MatchGroupListBean implements Serializable {
        /**
         * groupName :
         * ageRule :
         * gradeRule :
         * sexRule : 0
         * numberRule : 0
         * cansaiNumber : 0
         * matchCost : 0
         * prizeMarks :
         * gid : 0
         * theNumber : 0
         */

        private String groupName;
        private String ageRule;
        private String gradeRule;
        private String levelRule;

        public String getLevelRule() {
            return levelRule;
        }

        public void setLevelRule(String levelRule) {
            this.levelRule = levelRule;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * ranking and remarks are declared after their accessors, which Java allows; they are
         * instance fields of each group like the rest.
         */
        private String ranking;//	达标标准
        private String remarks;
        /**
         * sexRule and numberRule are plain ints with 0 as the unset default; whatever codes they
         * carry are not checked or limited here.
         */
        private int sexRule;
        private int numberRule;
        /**
         * cansaiNumber and theNumber are independent counts; no method here compares them or keeps
         * one from exceeding the other.
         */
        private int cansaiNumber;
        /**
         * matchCost is a double, while course prices elsewhere are float and paymoney in
         * WGetMyBaomingResp is int; a double-to-int cast drops the fraction, so (int) 12.5 gives
         * 12.
         */
        private double matchCost;
        private String prizeMarks;
        private int gid;
        private int theNumber;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getAgeRule() {
            return ageRule;
        }

        public void setAgeRule(String ageRule) {
            this.ageRule = ageRule;
        }

        public String getGradeRule() {
            return gradeRule;
        }

        public void setGradeRule(String gradeRule) {
            this.gradeRule = gradeRule;
        }

        public int getSexRule() {
            return sexRule;
        }

        public void setSexRule(int sexRule) {
            this.sexRule = sexRule;
        }

        public int getNumberRule() {
            return numberRule;
        }

        public void setNumberRule(int numberRule) {
            this.numberRule = numberRule;
        }

        public int getCansaiNumber() {
            return cansaiNumber;
        }

        public void setCansaiNumber(int cansaiNumber) {
            this.cansaiNumber = cansaiNumber;
        }

        public double getMatchCost() {
            return matchCost;
        }

        public void setMatchCost(double matchCost) {
            this.matchCost = matchCost;
        }

        public String getPrizeMarks() {
            return prizeMarks;
        }

        public void setPrizeMarks(String prizeMarks) {
            this.prizeMarks = prizeMarks;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getTheNumber() {
            return theNumber;
        }

        public void setTheNumber(int theNumber) {
            this.theNumber = theNumber;
        }
    }
}
