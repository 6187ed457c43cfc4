package com.lansavik.general.http.line;

import org.apache.http.Header;

/**
 * Both methods map a decoded response to a ResponseResult. The response string may be null, and on
 * failure the status code may carry no meaning.
 */
public interface ResultCallback {

	/**
	 * Fired when the request is completed successfully, this method must be override.
	 * 
	 * @param statusCode the status code of the response
	 * @param headers return headers, if any
	 * @param responseString the response body, if any
	 */
	ResponseResult handleSuccess(int statusCode, Header[] headers, String responseString);

	/**
	 * Fired when the request run is failed, this method must be override.
	 * 
	 * @param statusCode the status code of the response
	 * @param headers return headers, if any
	 * @param responseString the response body, if any
	 * @param error the underlying cause of the failure
	 */
	ResponseResult handleFailure(int statusCode, Header[] headers, String responseString, Throwable error);
}
