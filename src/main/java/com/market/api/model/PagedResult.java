/*
 * Gson-mapped page of results: the item list plus page number, page count and item count, each
 * count defaulting to 0 when its key is absent.
 */
package com.market.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedResult<T> {

    @SerializedName("data")
    public List<T> data;

    @SerializedName("pageCount")
    public int pageCount = 0;

    @SerializedName("pageNo")
    public int pageNo = 0;

    @SerializedName("dataCount")
    public int dataCount = 0;

    /**
     * The lowercase "datacount" key maps to this separate field, so a response fills dataCount or
     * dataCountAlt depending on the key it uses.
     */
    @SerializedName("datacount")
    public int dataCountAlt = 0;

    /**
     * True when data is missing or empty, whatever the count fields say.
     */
    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }
}
