package com.zenterio.kxb.activity;

/**
 * The group-buy order page ("extra_url"), shown like WebActivity.
 */
public class TuanWebActivity extends WebActivity {
}
