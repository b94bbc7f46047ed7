/*
 * Details of the entrant found by a scan, held as five strings beside responseStatus: matchName,
 * groupName, idCode, cansaiName and cardNo. Any field the reply omits stays null.
 */
package com.zenterio.kxb.http.response;

/**
 * Entrant found by a scanned entry code.
 */
public class ScanResultResp extends RESTResult {
    private String matchName;
    private String groupName;
    /**
     * idCode and cardNo are Strings, not numbers, so leading zeros and letters are kept as
     * received.
     */
    private String idCode;
    private String cansaiName;
    private String cardNo;

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getCansaiName() {
        return cansaiName;
    }

    public void setCansaiName(String cansaiName) {
        this.cansaiName = cansaiName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
