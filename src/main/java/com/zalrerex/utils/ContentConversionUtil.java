package com.zalrerex.utils;

/**
 * content内容转换工具类
 */

public class ContentConversionUtil {
    private static final String prefix = "<img";
    private static final String suffix = "/>";
    private static final int suffixLen = suffix.length();

    /**
     * Replaces each "<img .../>" with "[filename]", where filename is the text between the last
     * '/' and the last '"' before the first "/>" that follows the "<img".
     */
    public static String replaceImgUrlInContent(String content) {
        // Expects a "/>" after each "<img" and a quote after the last slash; otherwise substring
        // throws. A null content throws NullPointerException.
        while (content.contains(prefix)) {
            int start = content.indexOf(prefix);
            int end = content.indexOf(suffix, start) + suffixLen;
            String imgHtml = content.substring(start, content.indexOf(suffix, start));
            String preContent = content.substring(0, start);
            String fileName = imgHtml.substring(imgHtml.lastIndexOf("/") + 1, imgHtml.lastIndexOf("\""));
            fileName = "[" + fileName + "]";
            content = preContent + fileName + content.substring(end, content.length());
        }
        return content;
    }
}
