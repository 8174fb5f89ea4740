/*
 * Stand-in for ijkplayer's IRenderView (the player library is not served): the surface a video is
 * drawn on; only the aspect ratio is set by the SDK.
 */
package tv.danmaku.ijk.media.widget.media;

public interface IRenderView {
    int AR_ASPECT_FIT_PARENT = 0;
    int AR_ASPECT_FILL_PARENT = 1;

    void setAspectRatio(int aspectRatio);
}
