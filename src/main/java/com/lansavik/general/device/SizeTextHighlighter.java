package com.lansavik.general.device;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView 内容高亮的简单类, 只处理大小描述.
 */
public class SizeTextHighlighter {

    /**
     * 匹配以 B 为文件大小单位的样式
     */
    public static final Pattern SIZE_PATTERN = Pattern.compile("\\d+(\\.\\d)?\\w?B");

    /**
     * Applies highlight spans in text.
     *
     * @param textView the textView
     * @param pattern  regex to match
     * @return {@code true} if pattern is found in text view, otherwise
     * {@code false}
     */
    public static boolean highlight(Context context, TextView textView, Pattern pattern, int appearance) {
        return highlightView(context, textView, pattern, appearance, null);
    }


    /**
     * Applies highlight spans in text.
     *
     * @param textView the text view
     * @param pattern  regex to match
     * @param filter   the filter for matches
     * @return {@code true} if pattern is found in text view, otherwise
     * {@code false}
     */
    public static boolean highlightView(Context context, TextView textView, Pattern pattern, int appearance, Linkify.MatchFilter filter) {
        boolean hasMatches = false;
        SpannableString spannable = SpannableString.valueOf(textView.getText());
        // Apply highlight span in spannable
        hasMatches = highlightSpannable(context, spannable, pattern, appearance, filter);
        if (hasMatches) {
            textView.setText(spannable);
        }

        return hasMatches;
    }

    /**
     * Applies highlight spans in spannable
     *
     * @param context    the context
     * @param spannable  the spannable to be applied with span
     * @param pattern    regex to match
     * @param appearance appearance span
     * @param filter     match filter
     * @return {@code true} if pattern is found in text view, otherwise
     * {@code false}
     */
    public static boolean highlightSpannable(Context context, Spannable spannable, Pattern pattern, int appearance, Linkify.MatchFilter filter) {
        boolean hasMatches = false;
        Matcher m = pattern.matcher(spannable);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            boolean allowed = true;

            if (filter != null) {
                allowed = filter.acceptMatch(spannable, start, end);
            }

            if (allowed) {
                applySpan(context, spannable, start, end, appearance);
                hasMatches = true;
            }
        }
        return hasMatches;
    }

    /**
     * Applies supplied span only on API levels above 14
     *
     * @param context    the context
     * @param spannable  the spannable to be applied with span
     * @param start      span start position
     * @param end        span end position
     * @param appearance appearance span
     */
    public static void applySpan(Context context, Spannable spannable, int start, int end,
                                 int appearance) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            spannable.setSpan(new TextAppearanceSpan(context, appearance), start, end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }
}
