/*
 * The section info body. isshangke is sent under that exact key and is false unless set. The
 * getIsshangke getter does not change the key, since fields are serialised directly.
 */
package com.zenterio.kxb.http.request;

public class SectionInfoReq extends BaseRequest {
    private int cid;
    private int tid;
    private int sectionid;
    private boolean isshangke;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getSectionid() {
        return sectionid;
    }

    public void setSectionid(int sectionid) {
        this.sectionid = sectionid;
    }

    public boolean getIsshangke() {
        return isshangke;
    }

    public void setIsshangke(boolean isshangke) {
        this.isshangke = isshangke;
    }
}
