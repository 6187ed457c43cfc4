/*
 * Declares an empty abstract fragment base that combines touch, scroll, item-click and package
 * callbacks and implements none of their methods itself.
 */
package com.mirilio.ui;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.lansavik.majorui.MajorFragment;
import com.lansavik.shua.receiver.PackageCallback;

@Deprecated
public abstract class MasterRaidersFragment extends MajorFragment implements
        View.OnTouchListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, PackageCallback {

}
