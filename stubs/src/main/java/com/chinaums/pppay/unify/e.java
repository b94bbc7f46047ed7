// Stand-in for the ChinaUMS UnifyPay SDK (not served on Maven Central): pay result listener.
package com.chinaums.pppay.unify;

public interface e {
    void onResult(String respCode, String errInfo);
}
