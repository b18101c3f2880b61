package com.hjq.widget.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

/**
 * Replacement for the AndroidProject widget library's RegexEditText (not served): an input that
 * takes only text whose result still matches the regex set on it.
 */
public class RegexEditText extends AppCompatEditText implements InputFilter {

    private Pattern pattern;

    public RegexEditText(Context context) {
        super(context);
    }

    /**
     * Layout attributes set no regex in this stub, unlike the library's view, which reads a regex
     * or a preset type from the layout.
     */
    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputRegex(String regex) {
        if (regex == null || regex.isEmpty()) {
            pattern = null;
            setFilters(new InputFilter[0]);
            return;
        }
        pattern = Pattern.compile(regex);
        setFilters(new InputFilter[]{this});
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (pattern == null) {
            return null;
        }
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        return pattern.matcher(result).matches() ? null : "";
    }
}
