/*
 * Opens ApplyInfoListFragment with the group's rules. startActivity writes the rules into intent
 * extras, and onCreate forwards those extras unchanged as the fragment's arguments, adding it on
 * first creation only.
 */
package com.zenterio.kxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.ApplyInfoListFragment;

import java.util.ArrayList;

/** Hosts ApplyInfoListFragment: the saved applicants, chosen within a group's rules when showConfirm. */
public class ApplyInfoListActivity extends BaseActivity {

    /**
     * The extra keys are fixed strings that ApplyInfoListFragment reads from the forwarded extras,
     * so they must match on both sides. chosenIds lists the applicant ids already picked, and
     * showConfirm turns on choosing.
     */
    public static void startActivity(Context context, String ageRule, int sexRule, int cansaiNum,
                                     ArrayList<String> limitList, boolean showConfirm, ArrayList<Integer> chosenIds) {
        Intent intent = new Intent(context, ApplyInfoListActivity.class);
        intent.putExtra("AGE_RULE", ageRule);
        intent.putExtra("SEX_RULE", sexRule);
        intent.putExtra("CANSAINUM_RULE", cansaiNum);
        intent.putStringArrayListExtra("LIMITLIST", limitList);
        intent.putExtra("SHOW_CONFIRM", showConfirm);
        intent.putIntegerArrayListExtra("CHOOSED_IDLIST", chosenIds);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // A restored fragment is kept after recreation, so no second copy is added.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, ApplyInfoListFragment.getInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
