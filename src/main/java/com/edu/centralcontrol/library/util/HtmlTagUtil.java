package com.edu.centralcontrol.library.util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Html.fromHtml keeps a span's color but drops its font-size. replaceSpan moves the font-size of
 * each span into a tag of its own, {@code <fontsize20>...</fontsize20>}, which CustomTagHandler sizes.
 */
public class HtmlTagUtil {

    public static final String TAG_FONT_SIZE = "fontsize";

    private static final Pattern SPAN = Pattern.compile("<span([^>]*)>|</span\\s*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern FONT_SIZE = Pattern.compile("font-size\\s*:\\s*(\\d+(?:\\.\\d+)?)\\s*(px|pt)?\\s*;?",
            Pattern.CASE_INSENSITIVE);

    public static String replaceSpan(String html) {
        if (html == null) {
            return "";
        }
        Matcher m = SPAN.matcher(html);
        StringBuffer sb = new StringBuffer();
        Deque<String> closers = new ArrayDeque<>();
        while (m.find()) {
            String rep;
            if (m.group(1) != null) {
                String attrs = m.group(1);
                Matcher fs = FONT_SIZE.matcher(attrs);
                if (fs.find()) {
                    float size = Float.parseFloat(fs.group(1));
                    if ("pt".equalsIgnoreCase(fs.group(2))) {
                        size = size * 4 / 3;
                    }
                    String tag = TAG_FONT_SIZE + Math.round(size);
                    rep = "<span" + attrs.substring(0, fs.start()) + attrs.substring(fs.end()) + "><" + tag + ">";
                    closers.push("</" + tag + "></span>");
                } else {
                    rep = m.group();
                    closers.push("</span>");
                }
            } else {
                rep = closers.isEmpty() ? m.group() : closers.pop();
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
