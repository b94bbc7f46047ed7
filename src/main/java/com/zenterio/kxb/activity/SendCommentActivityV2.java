/*
 * Opens a screen hosting a SendCommentFragmentV2 and hands it the intent's extras: object id, pid,
 * comment type and the object's name.
 */
package com.zenterio.kxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.SendCommentFragmentV2;

public class SendCommentActivityV2 extends BaseActivity {

  public static final String OBJECT_ID_KEY = "OBJECT_ID";
  public static final String PID_KEY = "PID";
  public static final String COMMENT_TYPE_KEY = "COMMENT_TYPE";
  public static final String OBJECT_NAME_KEY = "OBJECT_NAME";

  /**
   * objectName goes in as a String extra under OBJECT_NAME_KEY. The other three key strings match
   * those of SendCommentActivity, so the same names read both screens' int extras.
   */
  public static void startSendCommentActivity(Context context, int objectId, int pid, int type, String objectName) {
    Intent intent = new Intent(context, SendCommentActivityV2.class);
    intent.putExtra(OBJECT_ID_KEY, objectId);
    intent.putExtra(PID_KEY, pid);
    intent.putExtra(COMMENT_TYPE_KEY, type);
    intent.putExtra(OBJECT_NAME_KEY, objectName);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only on first creation. After a recreation the fragment manager restores the fragment, so
    // adding it again would duplicate it.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction().add(R.id.content,
              SendCommentFragmentV2.getInstance(getIntent().getExtras())).commit();
    }
  }
}
