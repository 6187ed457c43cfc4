package com.lansavik.clean.ui;

import com.c.a.ae;
import com.c.a.al;

class ClearAnimationUpdateListener implements al {
    final ClearAnimationUi.ClearAnimationFragment fragment;

    ClearAnimationUpdateListener(ClearAnimationUi.ClearAnimationFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void a(ae animation) {
        // The animated value must be an Integer; any other type throws ClassCastException.
        int offset = ((Integer) animation.i()).intValue();
        this.fragment.updateProgress(offset);
    }
}
