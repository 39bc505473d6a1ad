/*
 * Builds a JavaScript statement that fires a window CustomEvent named mobile_host, whose detail
 * holds the message's value as type and the given map as a payload object of single-quoted
 * strings.
 */
package com.valnovia.android.entertainment.util;

import java.util.HashMap;
import java.util.Iterator;

public final class WebViewUtil {
    private WebViewUtil() {
    }

    public static String script(WebViewMessage type, HashMap<String, String> params) {
        String parameterString = "";
        // A null or empty map leaves the payload as {}.
        if (params != null && !params.keySet().isEmpty()) {

            StringBuilder paramBuilder = new StringBuilder();
            for (Iterator<String> iterator = params.keySet().iterator(); iterator.hasNext(); ) {
                String key = iterator.next();
                // Only values are escaped, and entry order follows HashMap iteration, not
                // insertion.
                paramBuilder.append(String.format("%s: '%s', ", key, escapeJs(params.get(key))));
            }
            parameterString = paramBuilder.toString();
            // Drops the trailing comma and space, so a map of a=1 and b=2 gives a: '1', b: '2'.
            parameterString = parameterString.substring(0, parameterString.length() - 2);
        }

        final String eventDetailFormat = "{type: '%s', payload: {%s}}";
        String eventDetail = String.format(eventDetailFormat, type.getValue(), parameterString);
        final String customEventFormat = "new CustomEvent('%s', {detail: %s})";
        String customEventString = String.format(customEventFormat, "mobile_host", eventDetail);
        final String script = "window.dispatchEvent(%s);";
        return String.format(script, customEventString);
    }

    /**
     * Escapes characters that would end a single-quoted JavaScript literal or break its line,
     * including U+2028 and U+2029, which older engines treat as line terminators inside strings.
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '\'': out.append("\\'"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
