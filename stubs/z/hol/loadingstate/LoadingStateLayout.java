// Stands in for the z.hol utility library: a FrameLayout that shows its data view, or a loading, empty or error view.
package z.hol.loadingstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The first child declared in XML is the data view; without one, {@link #createDataView} makes it.
 * Exactly one of the four views is visible at a time.
 */
public abstract class LoadingStateLayout<V extends View> extends FrameLayout {

    private V dataView;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private LoadingState state = LoadingState.DATA;
    private boolean reloading;
    private OnStateChangedListener stateListener;
    private ReloadingListener reloadingListener;

    public LoadingStateLayout(Context context) {
        super(context);
    }

    public LoadingStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Makes the data view when the layout declares none. */
    protected abstract V createDataView(LayoutInflater inflater);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureViews();
    }

    @SuppressWarnings("unchecked")
    private void ensureViews() {
        if (dataView != null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (getChildCount() > 0) {
            dataView = (V) getChildAt(0);
        } else {
            dataView = createDataView(inflater);
            addView(dataView);
        }
        loadingView = inflater.inflate(R.layout.ls__inc_loading, this, false);
        addView(loadingView);
        emptyView = inflater.inflate(R.layout.ls__inc_empty, this, false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadingListener != null) {
                    reloadingListener.onJump();
                }
            }
        });
        addView(emptyView);
        errorView = inflater.inflate(R.layout.ls__inc_error, this, false);
        bindErrorButtons(errorView);
        addView(errorView);
        applyState();
    }

    private void bindErrorButtons(View view) {
        View retry = view.findViewById(R.id.ls__retry);
        if (retry != null) {
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reloadingListener != null) {
                        reloading = true;
                        showLoading();
                        reloadingListener.onReload();
                    }
                }
            });
        }
        View settings = view.findViewById(R.id.ls__settings);
        if (settings != null) {
            settings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reloadingListener != null) {
                        reloadingListener.onJump();
                    }
                }
            });
        }
    }

    private void setState(LoadingState newState) {
        ensureViews();
        if (newState != LoadingState.LOADING) {
            reloading = false;
        }
        boolean changed = state != newState;
        state = newState;
        applyState();
        if (changed && stateListener != null) {
            stateListener.onStateChanged(this, newState);
        }
    }

    private void applyState() {
        dataView.setVisibility(state == LoadingState.DATA ? VISIBLE : GONE);
        loadingView.setVisibility(state == LoadingState.LOADING ? VISIBLE : GONE);
        emptyView.setVisibility(state == LoadingState.EMPTY ? VISIBLE : GONE);
        errorView.setVisibility(state == LoadingState.ERROR ? VISIBLE : GONE);
    }

    private View replace(View old, View replacement) {
        int index = indexOfChild(old);
        removeView(old);
        addView(replacement, index);
        applyState();
        return replacement;
    }

    public V getDataView() {
        ensureViews();
        return dataView;
    }

    public LoadingState getState() {
        return state;
    }

    public void showLoading() {
        setState(LoadingState.LOADING);
    }

    public void startLoading() {
        showLoading();
    }

    /** Ends loading by showing the data view. */
    public void stopLoading() {
        showData();
    }

    public void hideLoading() {
        stopLoading();
    }

    public void finishLoading() {
        stopLoading();
    }

    public void showEmpty() {
        setState(LoadingState.EMPTY);
    }

    public void showEmptyView() {
        showEmpty();
    }

    public void showError() {
        setState(LoadingState.ERROR);
    }

    public boolean isErrorShown() {
        return state == LoadingState.ERROR;
    }

    public void showData() {
        setState(LoadingState.DATA);
    }

    public void showContent() {
        showData();
    }

    public void showDataView() {
        showData();
    }

    // The obfuscated names some callers use for the calls above.

    public void b() {
        showLoading();
    }

    public void c() {
        stopLoading();
    }

    public void d() {
        showError();
    }

    public void e() {
        showEmpty();
    }

    public void f() {
        showData();
    }

    public void h() {
        showEmpty();
    }

    private static void setText(View view, int textId, CharSequence text) {
        View t = view.findViewById(textId);
        if (t instanceof TextView) {
            ((TextView) t).setText(text);
        }
    }

    public void setLoadingText(CharSequence text) {
        ensureViews();
        setText(loadingView, R.id.ls__loading_text, text);
    }

    public void setEmptyText(CharSequence text) {
        ensureViews();
        setText(emptyView, R.id.ls__empty_text, text);
    }

    public void setEmptyText(int resId) {
        setEmptyText(getContext().getText(resId));
    }

    public void setErrorText(CharSequence text) {
        ensureViews();
        setText(errorView, R.id.ls__error_text, text);
    }

    public void setErrorText(int resId) {
        setErrorText(getContext().getText(resId));
    }

    public View getEmptyView() {
        ensureViews();
        return emptyView;
    }

    /** Replaces the empty view; its own buttons are the caller's. */
    public void setEmptyView(View view) {
        ensureViews();
        emptyView = replace(emptyView, view);
    }

    /** Replaces the error view; a retry or settings button with the library's ids keeps working. */
    public void setErrorView(View view) {
        ensureViews();
        bindErrorButtons(view);
        errorView = replace(errorView, view);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateListener = listener;
    }

    public void setReloadingListener(ReloadingListener listener) {
        reloadingListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (reloading && state == LoadingState.LOADING && reloadingListener != null) {
            reloading = false;
            reloadingListener.onCancelReload();
        }
        super.onDetachedFromWindow();
    }
}
