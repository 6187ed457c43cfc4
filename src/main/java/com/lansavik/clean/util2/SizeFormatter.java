/*
 * Formats byte counts through FileSizeFormatter, putting a placeholder in place of a size of
 * exactly zero.
 */
package com.lansavik.clean.util2;

import android.content.Context;

import com.lansavik.clean.model.SwitchDrawableIds;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.SizeResult;

public class SizeFormatter extends FileSizeFormatter {

	public static String formatSizeOrFew(Context context, long size, boolean keepone, SizeResult outSizeParts) {

		// Zero shows a string resource instead of a formatted size; negative sizes still go to the
		// formatter.
		if (size == 0) {
			return context.getString(SwitchDrawableIds.few_select);
		} else {
			return FileSizeFormatter.formatFileSize(size, keepone, outSizeParts);
		}
	}

	/**
	 * Same as formatSizeOrFew, except zero becomes fixed escaped text meant for HTML display.
	 */
	public static String formatSizeOrMinimum(Context context, long size, boolean keepone, SizeResult outSizeParts) {

		if (size == 0) {
			// HTML-escaped "<1B"
			return "&lt;1B";
		} else {
			return FileSizeFormatter.formatFileSize(size, keepone, outSizeParts);
		}
	}
}
