/*
 * Keeps a RadioGroup and a list of fragments in step, where the child button at index i selects
 * fragment i in the given container. Checking a button goes through onCheckedChanged to
 * showFragment. showFragment hides the current fragment, then either adds the new one on first use
 * or shows it again, and checks the matching button with the listener detached. currentIndex
 * records the shown fragment; it is -1 until the first showFragment, which both full constructors
 * call.
 */
package com.calravo.www.calravo.adapter.other;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

public class FragmentTabSwitcher implements RadioGroup.OnCheckedChangeListener {

    private FragmentActivity activity;
    private List<Fragment> fragments;
    private int containerId;
    private RadioGroup radioGroup;
    /**
     * -1 means no fragment is shown yet, so the first showFragment has nothing to hide.
     */
    private int currentIndex = -1;

    /**
     * Consulted by prepareTransaction, which returns null when the interceptor blocks a move.
     */
    private SwitchInterceptor interceptor;

    public FragmentTabSwitcher(){}

    public FragmentTabSwitcher(FragmentActivity activity, List<Fragment> fragments, int containerId, RadioGroup radioGroup, int initIndex) {
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.containerId = containerId;
        // Attached before the initial showFragment, which detaches and reattaches it on its own.
        this.radioGroup.setOnCheckedChangeListener(this);
        showFragment(initIndex);
    }

    public FragmentTabSwitcher(FragmentActivity activity, List<Fragment> fragments, int containerId, RadioGroup radioGroup) {
        this(activity,fragments,containerId,radioGroup,0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Maps the checked id to its child index; an id matching no child changes nothing.
        for(int i = 0;i < radioGroup.getChildCount();i++){
            if(radioGroup.getChildAt(i).getId() == checkedId){
                showFragment(i);
                break;
            }
        }
    }

    /**
     * Example: moving from 0 to 2 hides fragment 0, adds or shows fragment 2, commits, then sets
     * currentIndex to 2. index must be valid both in fragments and among the radio group's
     * children, since both are read at it.
     */
    public synchronized void showFragment(int index) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

        // The bounds check skips hiding on the first call, when currentIndex is still -1.
        if (currentIndex >= 0 && currentIndex < fragments.size()) {
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            Fragment currentFragment = fragments.get(currentIndex);
            if (currentFragment != null) {
                ft.hide(currentFragment);
            }
        }

        Fragment newFragment = fragments.get(index);
        if (newFragment != null) {
            // Checking the button would re-enter showFragment through onCheckedChanged.
            radioGroup.setOnCheckedChangeListener(null);
            ((RadioButton)radioGroup.getChildAt(index)).setChecked(true);
            radioGroup.setOnCheckedChangeListener(this);
            // A fragment not yet added goes into the container. One already added is only shown
            // again, and its onResume is called directly after the commit.
            if (!newFragment.isAdded()) {
                ft.add(containerId, newFragment);
                ft.show(newFragment);
                ft.commit();
            } else {
                ft.show(newFragment);
                ft.commit();
                newFragment.onResume();
            }
        }
        // Updated even when the fragment at index is null.
        currentIndex = index;
    }

    /**
     * Returns null when the interceptor blocks the move to nextIndex; otherwise returns a new
     * transaction. Both direction branches set the same fade animations.
     */
    private FragmentTransaction prepareTransaction(int nextIndex) {
        if(interceptor != null && interceptor.shouldIntercept(nextIndex)){
            return null;
        }else {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            if (nextIndex > currentIndex) {
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            return transaction;
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Needs currentIndex to be a valid index, which holds after a showFragment.
     */
    public Fragment getCurrentFragment(){
        return fragments.get(currentIndex);
    }

    public SwitchInterceptor getInterceptor() {
        return interceptor;
    }

    /**
     * 设置拦截器
     */
    public void setInterceptor(SwitchInterceptor interceptor) {
        this.interceptor = interceptor;
    }


    /**
     * Default interceptor that allows every switch; subclass it and override shouldIntercept to
     * block chosen targets.
     */
    public static class SwitchInterceptor {

        /**
         * Fragment切换拦截器，默认不拦截
         * @param toIndex 目标要切换的index
         * @return true为拦截
         */
        public boolean shouldIntercept(int toIndex){
            return false;
        }
    }
}
