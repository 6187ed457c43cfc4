/*
 * Forwards the g_ callback of interface e to the fragment's startLoading; h_ does nothing.
 */
package com.lansavik.speedup.game;

class FragmentLoadingListener implements z.hol.loadingstate.e {
    final UpSpeedPacListFragment fragment;

    FragmentLoadingListener(UpSpeedPacListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void g_() {
        this.fragment.startLoading();
    }

    @Override
    public void h_() {
    }
}
