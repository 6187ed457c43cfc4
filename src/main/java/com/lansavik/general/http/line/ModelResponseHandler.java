/*
 * Turns response strings into a ResponseResult. On success, a result from createResult is passed
 * to the subclass's buildResult, whose return value is used. On failure, createResult's value is
 * returned without building.
 */
package com.lansavik.general.http.line;

import android.util.Log;

import org.apache.http.Header;

public abstract class ModelResponseHandler extends AbstractResponseHandler {

    /**
     * Copied from HttpLine.DEBUG once at class initialization, so later changes to HttpLine.DEBUG
     * do not reach it; assigning this field directly does.
     */
    public static boolean DEBUG = HttpLine.DEBUG;

    public abstract ResponseResult buildResult(int statusCode, Header[] headers, String responseString,
                                               ResponseResult result);

    public ModelResponseHandler(int requestCode, LineResultHandler handler) {
        super(requestCode, handler);
    }

    @Override
    public ResponseResult handleFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
        if (DEBUG) Log.e("HttpResp", "request failure "+statusCode+", rq code "+getRequestId()+", response --" + responseString);
        return createResult();
    }

    @Override
    public ResponseResult handleSuccess(int statusCode, Header[] headers, String responseString) {
        if (DEBUG) Log.d("HttpResp", "request success "+statusCode+", rq code "+getRequestId()+", response --" + responseString);
        ResponseResult result = createResult();
        return buildResult(statusCode, headers, responseString, result);
    }
}
