package com.renrarix.android.eduonline.room.vm.pojo;

/**
 * 课件转换进度
 *
 * The progress payload holds the task under "task".
 */
public class NetlessConvertTask {

    private NetlessConvert task;

    public NetlessConvert getTask() {
        return task;
    }

    public void setTask(NetlessConvert task) {
        this.task = task;
    }

    /**
     * 转换后的一页
     */
    public static class File {
        private int width;
        private int height;
        private String conversionFileUrl;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getConversionFileUrl() {
            return conversionFileUrl;
        }

        public void setConversionFileUrl(String conversionFileUrl) {
            this.conversionFileUrl = conversionFileUrl;
        }
    }
}
