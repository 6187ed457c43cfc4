package com.lansavik.general.http.line;

/**
 * Holds the outcome of a request: the parsed data and the HTTP status code.
 */
public class ResponseResult {
    /**
     * requestCode starts at -1 and statusCode at 0 until they are set.
     */
    private int requestCode = -1;
    private Object data;
    private int statusCode;

    public ResponseResult() {
    }

    /**
     * @param data data.
     */
    public void setData(Object data) {
        this.data = data;
    }

    /**
     * @param <T> the T
     * @return data.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        // This is an unchecked cast. A wrong T fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) data;
    }

    /**
     * @param statusCode http status code.
     */
    void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
