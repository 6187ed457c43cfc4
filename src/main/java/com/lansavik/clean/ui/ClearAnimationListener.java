package com.lansavik.clean.ui;

import com.c.a.a_2;
import com.c.a.b_2;

class ClearAnimationListener implements b_2 {
    final ClearAnimationUi.ClearAnimationFragment fragment;

    ClearAnimationListener(ClearAnimationUi.ClearAnimationFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void a(a_2 animation) {
    }

    /**
     * Only callbacks b and c act, passing false and true respectively to showFinishState.
     */
    @Override
    public void b(a_2 animation) {
        this.fragment.showFinishState(false);
    }

    @Override
    public void c(a_2 animation) {
        this.fragment.showFinishState(true);
    }

    @Override
    public void d(a_2 animation) {
    }
}
