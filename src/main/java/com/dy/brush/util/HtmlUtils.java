package com.dy.brush.util;

/**
 * HTML fragments made ready for a WebView.
 */
public class HtmlUtils {

    /**
     * Wraps a fragment in a page sized to the screen, with pictures no wider than it. Null gives an
     * empty page.
     */
    public static String formatHtmlData(String body) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;} body{word-wrap:break-word;}</style>"
                + "</head><body>" + (body == null ? "" : body) + "</body></html>";
    }
}
