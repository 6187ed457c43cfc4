package com.cyroza.engine.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the antivirus result fragments.
 */
public abstract class FragmentBase extends Fragment {
}
