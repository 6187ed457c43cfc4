// Stands in for the z.hol utility library: another spelling of LoadingStateLayout.
package z.hol.loadingstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseLoadingStateLayout<V extends View> extends LoadingStateLayout<V> {

    public BaseLoadingStateLayout(Context context) {
        super(context);
    }

    public BaseLoadingStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
