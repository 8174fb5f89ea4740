/*
 * Part of the stand-in for the app's backend: the multipart/form-data bodies the versions upload
 * (Qiniu's form upload, version (a)'s storage, coursewares and live pictures, version (b)'s
 * uploads), read into their parts.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Multipart {
    private static final byte[] HEADERS_END = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);

    private Multipart() {
    }

    /**
     * The parts of a body sent with this Content-Type, by field name; the file name of a file part,
     * if any, under "filename". Empty when the type names no boundary.
     */
    public static Map<String, byte[]> parts(byte[] body, String contentType) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        byte[] delimiter = ("--" + contentType.substring(b + 9).trim().replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, HEADERS_END, headersStart);
            if (next < 0 || headersEnd < 0) {
                break;
            }
            if (headersEnd < next) {
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                int n = headers.indexOf("name=\"");
                if (n >= 0) {
                    // the part's content ends at the CRLF before the next delimiter
                    parts.put(headers.substring(n + 6, headers.indexOf('"', n + 6)), Arrays.copyOfRange(body, headersEnd + 4, next - 2));
                    int f = headers.indexOf("filename=\"");
                    if (f >= 0) {
                        parts.put("filename", headers.substring(f + 10, headers.indexOf('"', f + 10)).getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
