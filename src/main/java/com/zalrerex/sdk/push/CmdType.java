/*
 * Integer codes used as the t field of commands or as action codes inside page payloads. The
 * fields are public static and not final, so they can be reassigned at run time;
 * OPT_CODE_LOAD_PAGE has no initializer and holds 0 until assigned. getDrawType maps CDrawable
 * types 0 to 6 onto the draw codes.
 */
package com.zalrerex.sdk.push;

public class CmdType {
    /** 插入图片 **/
    public static int OPT_CODE_ADD_IMAGE = 11;

    /**
     * CmdFactory.cleanPage sends this value as t.
     */
    public static int OPT_CODE__PAGE_CLEAN = 1;
    /** 清除预加载页的绘图层 **/
    public static int OPT_CODE_PRELOAD_CLEAR_DRAW = 3;
    /** 预加载下一个 ppt **/
    public static int OPT_CODE_PRELOAD_NEXT_PAGE = 8;
    /** 加载ppt **/
    public static int OPT_CODE_LOAD_PAGE;


    /** 翻页 **/
    public static int SLIDER_GOTO_PAGE = 51;
    /** 预加载页 **/
    public static int SLIDER_PRELOAD_PAGE = 1111;



    /** 打开摄像头 **/
    public static int OPEN_CAMERA = 101;
    /** 关闭摄像头 **/
    public static int CLOSE_CAMERA = 102;
    /** 开始推送摄像头视频 **/
    public static int START_CAMERA_VIDEO = 103;
    /** 停止推送摄像头视频 **/
    public static int STOP_CAMERA_VIDEO = 104;


    /** 绘图 */
    /** 绘制文字 */
    public static int DRAW_TEXT = 15;
    /** 绘制圆形 */
    public static int DRAW_CIRCLE = 16;
    /** 绘制矩形 */
    public static int DRAW_RECT = 17;
    /** 绘制直线 */
    public static int DRAW_LINE = 18;
    /** 笔画类型 箭头 画笔*/
    public static int DRAW_ARRAW = 19;
    /** 笔画类型 虚线 */
    public static int DRAW_DOTTED_LINE = 21;
    /** 操作 */
    public static int DRAW_OPT = 25;



    /**
     * 根据CDrawable类型获取命令
     */
    public static int getDrawType(int type){
        // Any type outside 0 to 6 leaves this at 0; for example, type 4 returns 19.
        int drawType = 0;
        switch (type){
            case 0:
                drawType = DRAW_OPT;
                break;
            case 1:
                drawType = DRAW_LINE;
                break;
            case 2:
                drawType = DRAW_RECT;
                break;
            case 3:
                drawType = DRAW_CIRCLE;
                break;
            case 4:
                drawType = DRAW_ARRAW;
                break;
            // Type 5 maps to DRAW_TEXT, the same type that CmdFactory encodes as CText.
            case 5:
                drawType = DRAW_TEXT;
                break;
            case 6:
                drawType = DRAW_DOTTED_LINE;
                break;
            default:

        }

        return drawType;
    }
}
