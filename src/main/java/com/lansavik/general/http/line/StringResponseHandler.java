package com.lansavik.general.http.line;

import com.loopj.android.http.AsyncHttpResponseHandler;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

/**
 * Decodes raw response bodies into Strings using the configured charset.
 * <p/>
 * <strong>Usage:</strong> override {@link #onSuccessString(int, org.apache.http.Header[], String)} and
 * {@link #onFailureString(int, org.apache.http.Header[], String, Throwable)}.
 */
public abstract class StringResponseHandler extends AsyncHttpResponseHandler {
	/**
	 * Creates a new StringResponseHandler with default charset "UTF-8"
	 */
	public StringResponseHandler() {
		this("UTF-8");
	}

	/**
	 * Creates a new StringResponseHandler with given charset
	 * 
	 * @param encoding
	 *            The name of a supported character encoding.
	 */
	public StringResponseHandler(String encoding) {
		setCharset(encoding);
	}

	public abstract void onSuccessString(int statusCode, Header[] headers, String responseString);

	public abstract void onFailureString(int statusCode, Header[] headers, String responseString, Throwable throwable);

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// The body is decoded with the charset given to the constructor, which defaults to UTF-8.
		onSuccessString(statusCode, headers, decode(responseBody, getCharset()));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// The error is passed through unchanged, and the decoded body may be null.
		onFailureString(statusCode, headers, decode(responseBody, getCharset()), error);
	}

	/**
	 * Returns null when the body is null or the charset name is unsupported. Unsupported charsets
	 * are only logged, so callbacks must accept a null string.
	 */
	public static String decode(byte[] responseBody, String encoding) {
		String responseString = null;
		if (responseBody != null) {
			try {
				responseString = new String(responseBody, encoding);
			} catch (UnsupportedEncodingException e) {
				Log.e("SyncStrRespHandler", "Encoding response into string failed", e);
			}
		}
		return responseString;
	}
}
