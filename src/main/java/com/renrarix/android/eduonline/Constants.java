package com.renrarix.android.eduonline;

/**
 * Constants of the app. The file suffixes are written as FileTypeUtil.getFileType returns them
 * (lower case, without the dot), so a picked file's type can be looked up in these lists.
 */
public class Constants {

    /**
     * 可转换为课件的文档
     */
    public static final String[] OFFICE_FILES_SUFFIXS = {"doc", "docx", "ppt", "pptx", "pdf"};

    /**
     * 音频
     */
    public static final String[] MEDIA_AUDIO_SUFFIXS = {"mp3", "wav"};

    /**
     * 视频
     */
    public static final String[] MEDIA_VIDEO_SUFFIXS = {"mp4"};

    /**
     * 可上传的文件：文档、音频和视频
     */
    public static final String[] FILES_SUFFIXS = {"doc", "docx", "ppt", "pptx", "pdf", "mp3", "wav", "mp4"};
}
