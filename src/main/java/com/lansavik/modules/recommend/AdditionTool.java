package com.lansavik.modules.recommend;

import android.content.Intent;

/**
 * A tool of the recommended-tools list that is opened by an intent.
 */
public class AdditionTool implements RecommendMarker {

    private final Intent intent;

    public AdditionTool(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
