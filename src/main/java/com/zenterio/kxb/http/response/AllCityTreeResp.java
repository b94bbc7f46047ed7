/*
 * Adds one String field to RESTResult, null until setDataJson stores a value.
 */
package com.zenterio.kxb.http.response;

public class AllCityTreeResp extends RESTResult {

    private String dataJson;

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
