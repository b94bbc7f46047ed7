/*
 * Shows one fragment at a time inside R.id.content and keeps a stack of fragment classes to go
 * back through. nextContent shows a class and pushes it, and the up action pops it. Fragments are
 * found again by a tag taken from their class, so hidden ones are reused rather than rebuilt, and
 * currentFragment tracks which one to hide on the next switch.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseFragment;

import java.util.Stack;

public class FragmentStackActivity extends BaseActivity {
    /**
     * Records classes, not instances; the top entry is the fragment currently on screen.
     */
    Stack<Class<? extends BaseFragment>> fragmentStack;
    BaseFragment currentFragment;
   
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentStack = new Stack<>();
    }

    @Override
    public void onHomeAsUpClick() {
         popFragment();
    }

    // Goes back to the previous fragment on the stack, or finishes when none is left
    private void popFragment() {
        // Pops only while more than one entry remains: with stack [A, B], B is hidden and A is
        // shown again. With one entry or none, the activity finishes.
        if (fragmentStack.size() > 1) {
            fragmentStack.pop();
            showFragment(fragmentStack.lastElement());
        } else {
            finish();
        }
    }

    public void nextContent(Class<? extends BaseFragment> fragmentClass) {
        showFragment(fragmentClass);
        // Pushed after showing, so pushing the same class twice leaves a duplicate that needs two
        // up presses to clear.
        fragmentStack.push(fragmentClass);
    }

    private void showFragment(Class<? extends BaseFragment> fragmentClass) {
        switchFragment(fragmentClass,false);
    }

    private void switchFragment(Class<? extends BaseFragment> fragmentClass, boolean backstack) {
        if (fragmentClass != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            String tag = this.getFragmentTag(fragmentClass);

            try {
                BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    // Needs a public no-argument constructor; if creation fails, the exception is
                    // printed and the screen stays as it was.
                    fragment = fragmentClass.newInstance();
                }

                FragmentTransaction ft = fragmentManager.beginTransaction();
                if (this.currentFragment != null && this.currentFragment != fragment) {
                    ft.hide(this.currentFragment);
                }

                if (fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    ft.add(R.id.content, fragment, tag);
                    if (backstack) {
                        ft.addToBackStack(tag);
                    }
                }

                this.currentFragment = fragment;
                // Commits even after the state has been saved, at the cost that the change may be
                // lost on restore.
                ft.commitAllowingStateLoss();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    protected String getFragmentTag(Class<? extends BaseFragment> fragmentClass) {
        // Each class gets one tag, so at most one instance of each fragment class lives in the
        // manager.
        return fragmentClass.toString();
    }

 

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragmentStack.clear();
        fragmentStack = null;
    }
}
