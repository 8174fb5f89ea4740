/*
 * Represents one whiteboard drawing step decoded from bytes. parseData reads fields from the front
 * of a buffer and returns the unread tail, so a caller can decode several operations back to back.
 * The operation type decides how far it reads, and for a draw-down so does the line type. The
 * constants give the codes for type, lineType and graphType. roomId and id come only from the
 * four-argument constructor. drawMoveOperations is a list that parseData never fills.
 */
package renrarix.mq.entity;

import renrarix.mq.util.ByteUtil;

import java.util.ArrayList;
import java.util.List;

public class MQWhiteboardOperation {

    /**
     * Values of type: a draw-down also carries the line style, a move carries only line id and
     * coordinates, and a clear carries nothing beyond the header.
     */
    public static final short OPERATION_TYPE_DRAW_DOWN = 1;
    public static final short OPERATION_TYPE_DRAW_MOVE = 2;
    public static final short OPERATION_TYPE_DRAW_CLEAR = 3;

    /**
     * Values of lineType; each one selects which style fields follow in a draw-down.
     */
    public static final short LINE_TYPE_PEN = 1;
    public static final short LINE_TYPE_ERASER = 2;
    public static final short LINE_TYPE_GRAPH = 3;

    /**
     * Pen colours as 32-bit ints; parseData stores whatever int arrives, not only these.
     */
    public static final int PEN_COLOR_RED = 0xFFF2435B;//红色
    public static final int PEN_COLOR_BLUE = 0xFF35A6CF;//蓝色
    public static final int PEN_COLOR_PURPLE = 0xFFDF3376;//紫色
    public static final int PEN_COLOR_BLACK = 0xFF3C3C3C;//黑色

    /**
     * Eraser widths; parseData does not check a decoded width against them.
     */
    public static final float ERASER_WIDTH_LARGE = 0.04F;
    public static final float ERASER_WIDTH_NORMAL = 0.02F;
    public static final float ERASER_WIDTH_SMALL = 0.01F;

    /**
     * Values of graphType, read as two bytes after graphColor.
     */
    public static final short GRAPH_LINE = 0x01;
    public static final short GRAPH_RECT = 0x02;
    public static final short GRAPH_CIRCLE = 0x03;
    public static final short GRAPH_NUMBER_AXIS = 0x04;
    public static final short GRAPH_COORDINATE_AXIS = 0x05;

    private long roomId;
    private long id;
    private long messageId;
    private long whiteboardId;
    private short type;
    private long lineId;
    private float x, y;

    //lineType = LINE_TYPE_PEN
    private short lineType;
    private int penColor;
    private float penWidth;


    //lineType = LINE_TYPE_ERASER
    private float eraserWidth;

    //lineType = LINE_TYPE_GRAPH
    private int graphColor;
    private short graphType;

    /**
     * parseData never fills this; it stays empty until set or added to.
     */
    private List<MQWhiteboardOperation> drawMoveOperations = new ArrayList<>();

    public MQWhiteboardOperation() {

    }

    /**
     * Argument order is roomId, whiteboardId, messageId, id, which differs from the field order.
     * parseData later overwrites messageId and whiteboardId from the data.
     */
    public MQWhiteboardOperation(long roomId, long whiteboardId, long messageId, long id) {
        this.roomId = roomId;
        this.messageId = messageId;
        this.whiteboardId = whiteboardId;
        this.id = id;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public long getWhiteboardId() {
        return whiteboardId;
    }

    public void setWhiteboardId(long whiteboardId) {
        this.whiteboardId = whiteboardId;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public long getLineId() {
        return lineId;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public short getLineType() {
        return lineType;
    }

    public void setLineType(short lineType) {
        this.lineType = lineType;
    }

    public int getPenColor() {
        return penColor;
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
    }

    public float getPenWidth() {
        return penWidth;
    }

    public void setPenWidth(float penWidth) {
        this.penWidth = penWidth;
    }

    public float getEraserWidth() {
        return eraserWidth;
    }

    public void setEraserWidth(float eraserWidth) {
        this.eraserWidth = eraserWidth;
    }

    public int getGraphColor() {
        return graphColor;
    }

    public void setGraphColor(int graphColor) {
        this.graphColor = graphColor;
    }

    public short getGraphType() {
        return graphType;
    }

    public void setGraphType(short graphType) {
        this.graphType = graphType;
    }

    public List<MQWhiteboardOperation> getDrawMoveOperations() {
        return drawMoveOperations;
    }

    public void setDrawMoveOperations(List<MQWhiteboardOperation> drawMoveOperations) {
        this.drawMoveOperations = drawMoveOperations;
    }

    // Reads one operation from the front of data and returns the remaining bytes
    public byte[] parseData(byte[] data) {
        // Layout as read here: messageId (8 bytes), whiteboardId (8) and type (2). Unless the
        // operation is a clear, lineId (8), x (4) and y (4) follow. Only a draw-down then adds
        // lineType (2) and its style fields.
        int position = 0;
        setMessageId(ByteUtil.byteArrayToLong(ByteUtil.subBytes(data, position, 8)));
        position += 8;
        setWhiteboardId(ByteUtil.byteArrayToLong(ByteUtil.subBytes(data, position, 8)));
        position += 8;
        short type = ByteUtil.byteArrayToShort(ByteUtil.subBytes(data, position, 2));
        setType(type);
        position += 2;
        // A clear stops after the 18-byte header, so the returned tail starts at offset 18.
        if (type == OPERATION_TYPE_DRAW_CLEAR) {
            return ByteUtil.subBytes(data, position, data.length - position);
        }
        setLineId(ByteUtil.byteArrayToLong(ByteUtil.subBytes(data, position, 8)));
        position += 8;
        setX(ByteUtil.byteArrayToFloat(ByteUtil.subBytes(data, position, 4)));
        position += 4;
        setY(ByteUtil.byteArrayToFloat(ByteUtil.subBytes(data, position, 4)));
        position += 4;
        // A move, or any type other than down or clear, stops here after 34 bytes; a 60-byte input
        // returns its last 26 bytes.
        if (type != OPERATION_TYPE_DRAW_DOWN) {
            return ByteUtil.subBytes(data, position, data.length - position);
        }
        short lineType = ByteUtil.byteArrayToShort(ByteUtil.subBytes(data, position, 2));
        setLineType(lineType);
        position += 2;
        // A draw-down consumes 44 bytes for a pen (color 4, width 4), 40 for an eraser (width 4)
        // and 42 for a graph (color 4, graphType 2).
        switch (lineType) {
            case LINE_TYPE_PEN:
                setPenColor(ByteUtil.byteArrayToInt(ByteUtil.subBytes(data, position, 4)));
                position += 4;
                setPenWidth(ByteUtil.byteArrayToFloat(ByteUtil.subBytes(data, position, 4)));
                position += 4;
                return ByteUtil.subBytes(data, position, data.length - position);
            case LINE_TYPE_ERASER:
                setEraserWidth(ByteUtil.byteArrayToFloat(ByteUtil.subBytes(data, position, 4)));
                position += 4;
                return ByteUtil.subBytes(data, position, data.length - position);
            case LINE_TYPE_GRAPH:
                setGraphColor(ByteUtil.byteArrayToInt(ByteUtil.subBytes(data, position, 4)));
                position += 4;
                setGraphType(ByteUtil.byteArrayToShort(ByteUtil.subBytes(data, position, 2)));
                position += 2;
                return ByteUtil.subBytes(data, position, data.length - position);
            // An unknown lineType returns the whole input rather than the tail, although fields up
            // to lineType have already been set.
            default:
                return data;
        }
    }
}
