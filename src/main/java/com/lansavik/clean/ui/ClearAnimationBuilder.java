/*
 * Configures one ClearAnimationFragment through chained setters and adds it to a container under
 * the fixed tag "clearAnimation". Every setter writes to the same instance that getFragment
 * returns. show commits at once and allows state loss. attach returns the uncommitted transaction,
 * so the caller can add more steps before committing.
 */
package com.lansavik.clean.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class ClearAnimationBuilder {

    private ClearAnimationUi.ClearAnimationFragment fragment;

    public ClearAnimationBuilder() {
        fragment = new ClearAnimationUi.ClearAnimationFragment();
    }

    public ClearAnimationBuilder setStartAction(Runnable startAction) {
        fragment.setStartAction(startAction);
        return this;
    }

    public ClearAnimationBuilder setEndAction(Runnable endAction) {
        fragment.setEndAction(endAction);
        return this;
    }

    public ClearAnimationBuilder setDuration(long duration) {
        fragment.duration = duration;
        return this;
    }

    public ClearAnimationUi.ClearAnimationFragment getFragment() {
        return fragment;
    }

    public String show(FragmentManager fm, int containerId) {
        attach(fm, containerId).commitAllowingStateLoss();
        // The returned tag is the same one attach used, so the caller can look the fragment up
        // again.
        return "clearAnimation";
    }

    public FragmentTransaction attach(FragmentManager fm, int containerId) {
        return fm.beginTransaction().add(containerId, getFragment(), "clearAnimation");
    }
}
