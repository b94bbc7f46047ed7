/*
 * Opens a screen hosting a SendCommentFragment and hands it the intent's extras: object id, pid
 * and comment type, each stored under its public key constant.
 */
package com.zenterio.kxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.SendCommentFragment;

public class SendCommentActivity extends BaseActivity {

  public static final String OBJECT_ID_KEY = "OBJECT_ID";
  public static final String PID_KEY = "PID";
  public static final String COMMENT_TYPE_KEY = "COMMENT_TYPE";

  /**
   * The three ints are stored under the public key constants, so code that reads them can refer to
   * the same names.
   */
  public static void startSendCommentActivity(Context context, int objectId, int pid,int type) {
    Intent intent = new Intent(context, SendCommentActivity.class);
    intent.putExtra(OBJECT_ID_KEY, objectId);
    intent.putExtra(PID_KEY, pid);
    intent.putExtra(COMMENT_TYPE_KEY, type);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only on first creation; a restored activity keeps its earlier fragment.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction().add(R.id.content,
          SendCommentFragment.getInstance(getIntent().getExtras())).commit();
    }
  }
}
