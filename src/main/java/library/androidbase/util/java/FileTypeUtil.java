package library.androidbase.util.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Tells a file's type from its content (its leading bytes), not from its name.
 */
public class FileTypeUtil {
    private static final Map<String, String> HEADS = new LinkedHashMap<>();

    static {
        HEADS.put("25504446", "pdf");
        HEADS.put("89504E47", "png");
        HEADS.put("FFD8FF", "jpg");
        HEADS.put("47494638", "gif");
        HEADS.put("424D", "bmp");
        HEADS.put("494433", "mp3");
        HEADS.put("FFFB", "mp3");
        HEADS.put("52494646", "wav");
    }

    /**
     * @return the type as a lower-case suffix (pdf, doc, docx, ppt, pptx, xls, xlsx, jpg, png, gif,
     * bmp, mp3, wav, mp4), or null when the content matches none of them
     */
    public static String getFileType(File file) throws IOException {
        byte[] head = new byte[12];
        int length;
        try (InputStream in = new FileInputStream(file)) {
            length = in.read(head);
        }
        if (length < 4) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(String.format("%02X", head[i] & 0xff));
        }
        String hex = builder.toString();
        if (hex.startsWith("504B0304")) {
            return getOfficeType(file);
        }
        if (hex.startsWith("D0CF11E0")) {
            return getCompoundType(file);
        }
        if (length >= 8 && hex.substring(8, 16).equals("66747970")) {
            return "mp4";
        }
        for (Map.Entry<String, String> entry : HEADS.entrySet()) {
            if (hex.startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * A zip is an Office Open XML file when it holds the part folder of one of the three kinds.
     */
    private static String getOfficeType(File file) throws IOException {
        try (ZipFile zip = new ZipFile(file)) {
            for (java.util.Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
                String name = entries.nextElement().getName();
                if (name.startsWith("word/")) return "docx";
                if (name.startsWith("ppt/")) return "pptx";
                if (name.startsWith("xl/")) return "xlsx";
            }
        }
        return null;
    }

    /**
     * An old Office file is a compound file; its main stream's name (UTF-16) tells the kind.
     */
    private static String getCompoundType(File file) throws IOException {
        String content;
        try (InputStream in = new FileInputStream(file)) {
            content = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_16LE);
        }
        if (content.contains("WordDocument")) return "doc";
        if (content.contains("PowerPoint Document")) return "ppt";
        if (content.contains("Workbook") || content.contains("Book")) return "xls";
        return null;
    }
}
