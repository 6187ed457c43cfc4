/*
 * Shows the loading of a plugin and forwards the option callbacks it receives as messages to
 * LoadHandler, which updates the screen on the main thread. onCreate reads the extras, builds a
 * progress text with a hidden retry button, and queues message 0. It then has PluginLoadController
 * register this activity as PluginManager's listener and report the file's progress and status.
 * setIntOption sends message 1 and setBooleanOption sends message 2.
 */
package com.lansavik.module.plugin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansavik.module.plugin.StringIds;
import com.lansavik.module.plugin.callback.PluginCallback;

/**
 * Loads a plugin (extras "plugin_key", "launch_data": the class to open, "is_fragment"), shows the
 * progress, then opens the class in the plugin; when loading fails it offers a retry.
 */
public class LoadActivity extends Activity implements PluginCallback {
    TextView progressText;
    View retryView;
    boolean launched = false;
    boolean isFragment;
    String pluginKey;
    String launchData;
    PluginLauncher launcher;
    PluginLoadController loadController;
    /**
     * Created at field initialization, before onCreate runs; it holds this activity so it can
     * reach the fields below.
     */
    final Handler handler = new LoadHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pluginKey = getIntent().getStringExtra("plugin_key");
        launchData = getIntent().getStringExtra("launch_data");
        // When the extra is missing, the class is opened as a fragment.
        isFragment = getIntent().getBooleanExtra("is_fragment", true);
        launcher = new PluginLauncher(this);
        loadController = new PluginLoadController(this);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        progressText = new TextView(this);
        Button retry = new Button(this);
        retry.setText(StringIds.try_load);
        // INVISIBLE rather than GONE keeps the button's space, so the layout doesn't shift when
        // the retry is shown.
        retry.setVisibility(View.INVISIBLE);
        retry.setOnClickListener(new LoadClickListener(this));
        retryView = retry;
        content.addView(progressText);
        content.addView(retryView);
        setContentView(content);

        // Queued before load starts, so message 0 is handled ahead of any message that load's
        // reports post through the option methods.
        handler.sendEmptyMessage(0);
        loadController.load(pluginKey);
    }

    @Override
    public void setIntOption(String name, int value) {
        // The option name is not sent; the value travels in arg1 and arg2 is 0.
        handler.obtainMessage(1, value, 0).sendToTarget();
    }

    @Override
    public void setBooleanOption(String name, boolean value) {
        // The boolean is encoded as 1 or 0 in arg1.
        handler.obtainMessage(2, value ? 1 : 0, 0).sendToTarget();
    }
}
