// Stand-in for the ChinaUMS UnifyPay SDK (not served on Maven Central): pay request, a = pay data JSON, b = channel ("01" WeChat, "02" Alipay).
package com.chinaums.pppay.unify;

public class g {
    public String a;
    public String b;
}
