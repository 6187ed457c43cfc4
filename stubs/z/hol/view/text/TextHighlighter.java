// Stands in for the z.hol utility library: colours the parts of a TextView's text that match a pattern.
package z.hol.view.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextHighlighter {

    private TextHighlighter() {
    }

    /** Sets every match of pattern in the view's current text to color (ARGB). */
    public static void highlight(TextView view, Pattern pattern, int color) {
        CharSequence text = view.getText();
        if (text == null) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), m.start(), m.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannable);
    }
}
