package com.edu.centralcontrol.library.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import org.xml.sax.XMLReader;

/**
 * Sizes the text of the {@code <fontsizeN>} tags written by HtmlTagUtil.replaceSpan (N in dp),
 * keeping the text view's colours.
 */
public class CustomTagHandler implements Html.TagHandler {

    private final Context mContext;
    private final ColorStateList mColors;

    public CustomTagHandler(Context context, ColorStateList colors) {
        mContext = context;
        mColors = colors;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        String name = tag.toLowerCase();
        if (!name.startsWith(HtmlTagUtil.TAG_FONT_SIZE)) {
            return;
        }
        int size;
        try {
            size = Integer.parseInt(name.substring(HtmlTagUtil.TAG_FONT_SIZE.length()));
        } catch (NumberFormatException e) {
            return;
        }
        int len = output.length();
        if (opening) {
            output.setSpan(new SizeMark(size), len, len, Spanned.SPAN_MARK_MARK);
            return;
        }
        SizeMark[] marks = output.getSpans(0, len, SizeMark.class);
        for (int i = marks.length - 1; i >= 0; i--) {
            if (marks[i].size == size) {
                int start = output.getSpanStart(marks[i]);
                output.removeSpan(marks[i]);
                if (start < len) {
                    output.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL,
                                    Utils.dipTopx(mContext, size), mColors, null),
                            start, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return;
            }
        }
    }

    private static class SizeMark {
        final int size;

        SizeMark(int size) {
            this.size = size;
        }
    }
}
