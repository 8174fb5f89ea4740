package com.renrarix.android.eduonline.app.vm.download;

import com.renrarix.android.eduonline.app.vm.event.DownloadEvent;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import org.greenrobot.eventbus.EventBus;

/**
 * 带进度的ResponseBody：读取数据时按百分比发送DownloadEvent（下载中）
 */
public class DownloadProgressResponseBody extends ResponseBody {

    private ResponseBody responseBody;
    private String url;
    private BufferedSource bufferedSource;

    public DownloadProgressResponseBody(ResponseBody responseBody, String url) {
        this.responseBody = responseBody;
        this.url = url;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            private long totalBytesRead = 0L;
            private int lastProgress = -1;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                long contentLength = contentLength();
                int progress = contentLength > 0 ? (int) (totalBytesRead * 100 / contentLength) : 0;
                // 百分比变化时才发送，避免事件过多
                if (progress != lastProgress) {
                    lastProgress = progress;
                    EventBus.getDefault().post(new DownloadEvent(url, DownloadEvent.STATUS_DOWNLOADING, progress, null));
                }
                return bytesRead;
            }
        };
    }
}
