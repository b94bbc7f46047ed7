package com.zenterio.kxb.event;

/** Posted by the WeChat pay callback on success. */
public class WxPaySuccessEvent {
}
