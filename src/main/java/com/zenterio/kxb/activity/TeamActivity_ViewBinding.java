/*
 * Finds the activity's list_team ListView under a root view and stores it in its listTeam field,
 * then clears that field on unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class TeamActivity_ViewBinding implements Unbinder {
    private TeamActivity activity;

    @UiThread
    public TeamActivity_ViewBinding(TeamActivity teamActivity) {
        this(teamActivity, teamActivity.getWindow().getDecorView());
    }

    @UiThread
    public TeamActivity_ViewBinding(TeamActivity teamActivity, View view) {
        this.activity = teamActivity;
        // The quoted field name labels the failure if no matching view is found.
        teamActivity.listTeam = Utils.findRequiredViewAsType(view, R.id.list_team, "field 'listTeam'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamActivity teamActivity = this.activity;
        // A null activity means unbind already ran, so a second call fails.
        if (teamActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        teamActivity.listTeam = null;
    }
}
