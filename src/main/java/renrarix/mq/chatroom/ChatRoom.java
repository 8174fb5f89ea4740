/*
 * Keeps one client session with a classroom server. joinRoom stores the address, account and room
 * id, starts a MessageSender and runs the connect and listen steps on a single receiver thread.
 * Each outgoing request is packed as a length-prefixed UTF-8 action name followed by a body,
 * usually JSON. Replies arrive through socketChannelListener, which moves the status from
 * CONNECTING through CONNECTED and LOGIN to JOIN and passes data on to the five listeners. That
 * status gates every request method, stops the retry loop and the reconnect timer, and is reset to
 * IDLE by leaveRoom or by a failed login or join.
 */
package renrarix.mq.chatroom;

import com.alibaba.fastjson.JSON;

import renrarix.mq.entity.MQAccount;
import renrarix.mq.entity.MQCourseware;
import renrarix.mq.entity.MQMessage;
import renrarix.mq.entity.MQRoom;
import renrarix.mq.entity.MQStudentStatusEntity;
import renrarix.mq.entity.MQWhiteboard;
import renrarix.mq.entity.MQWhiteboardOperation;
import renrarix.mq.sender.MessageSender;
import renrarix.mq.socket.SocketChannelClient;
import renrarix.mq.socket.SocketChannelListener;
import renrarix.mq.util.ByteUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 聊天室
 */
public class ChatRoom implements IChatRoom {

    // 当前状态
    private volatile ChatRoomStatus chatRoomStatus;
    // 心跳
    private Disposable heartSkipDisposable;
    // 接收消息的线程的线程池
    private ExecutorService executorServiceReceiver;

    // 发送消息
    private MessageSender messageSender;

    // socket连接
    private SocketChannelClient socketChannelClient;

    // ip
    private String ip;
    // 端口
    private int port;
    // 账户名
    private String accountName;
    // 密码
    private String password;
    // 房间号
    private long roomId;

    // 教室成员监听事件
    private ChatRoomMemberListener chatRoomMemberListener;
    // 聊天室状态监听事件
    private ChatRoomStatusListener chatRoomStatusListener;
    // 课件监听事件
    private ChatRoomCoursewareListener chatRoomCoursewareListener;
    // 白板监听事件
    private ChatRoomWhiteboardListener chatRoomWhiteboardListener;
    // 白板操作监听事件
    private ChatRoomWhiteboardOperationListener chatRoomWhiteboardOperationListener;

    /**
     * Starts in IDLE so the first joinRoom is accepted; the receiver executor made here is
     * replaced by joinRoom once leaveRoom has shut it down.
     */
    public ChatRoom() {
        this.chatRoomStatus = ChatRoomStatus.IDLE;
        this.executorServiceReceiver = Executors.newSingleThreadExecutor();
    }

    /**
     * 启动进入房间
     *
     * @param ip
     * @param port
     * @param accountName
     * @param password
     * @param roomId
     */
    @Override
    public synchronized void joinRoom(String ip, int port, String accountName, String password, long roomId) {
        // A call in any state but IDLE is ignored without notice, so a session that is connecting
        // or joined must be ended with leaveRoom before joining again.
        if (this.chatRoomStatus != ChatRoomStatus.IDLE) {
            return;
        }

        this.socketChannelClient = SocketChannelClient.getInstance();

        // The listener is set before connect runs so that the connected and receive callbacks
        // reach this object from the first packet on.
        this.socketChannelClient.setSocketChannelListener(socketChannelListener);

        // Kept because later steps read them again: init uses ip and port on every reconnect,
        // connected() logs in with the account, and every request carries roomId.
        this.ip = ip;
        this.port = port;
        this.accountName = accountName;
        this.password = password;
        this.roomId = roomId;

        // A new sender is created and started for each join, since leaveRoom interrupts the
        // previous one.
        this.messageSender = new MessageSender();
        this.messageSender.start();
        // leaveRoom calls shutdownNow, and a shut-down executor rejects new tasks, so a fresh
        // single-thread executor is needed before connect queues work on it.
        if (this.executorServiceReceiver.isShutdown()) {
            this.executorServiceReceiver = Executors.newSingleThreadExecutor();
        }
        connect();
    }

    /**
     * 开始连接
     */
    private void connect() {
        // The status must be CONNECTING before init runs, because the retry loop in init continues
        // only while it stays so.
        this.chatRoomStatus = ChatRoomStatus.CONNECTING;
        // Both tasks share one thread, so listen starts only after init returns, either connected
        // or stopped because the status left CONNECTING.
        this.executorServiceReceiver.execute(init);
        this.executorServiceReceiver.execute(listen);
    }

    /**
     * 是否正在在连接中
     *
     * @return true:在连接中
     */
    private synchronized boolean isConnecting() {
        // Read by the retry loop in init after each failed attempt to decide whether to try again.
        return this.chatRoomStatus == ChatRoomStatus.CONNECTING;
    }

    /**
     * 离开或关闭房间
     */
    @Override
    public synchronized void leaveRoom() {
        // Set to IDLE first so that the init retry loop, the disconnected callback and a pending
        // reconnect timer all see IDLE and stop opening new connections.
        this.chatRoomStatus = ChatRoomStatus.IDLE;

        if (this.heartSkipDisposable != null) {
            // Stops the ten-second heartSkip ticks started in loginSuccess.
            this.heartSkipDisposable.dispose();
        }

        if (this.messageSender != null) {
            this.messageSender.interrupt();
        }

        // shutdownNow interrupts the running init or listen task; an interrupted sleep in init is
        // caught, and the loop then ends because the status is already IDLE.
        this.executorServiceReceiver.shutdownNow();

        if (this.socketChannelClient != null) {
            // Skipped when leaveRoom runs before any joinRoom has obtained a client.
            this.socketChannelClient.destory();
        }
    }

    /**
     * 关闭教室
     *
     * @throws UnsupportedEncodingException
     */
    @Override
    public void closeRoom() throws UnsupportedEncodingException {
        // Like every request method below, this returns silently unless the room is joined; the
        // status becomes JOIN only after the server answers joinRoom with code 0.
        if (this.chatRoomStatus != ChatRoomStatus.JOIN) {
            return;
        }
        // The server's closeRoom packet comes back through receive and is reported as
        // chatRoomClosed on the main thread.
        sendMessage("closeRoom", JSON.toJSONString(new MQRoom(this.roomId)));
    }

    /**
     * 创建课件
     *
     * @param name
     * @param url
     * @throws UnsupportedEncodingException
     */
    @Override
    public void createCourseware(String name, String url) throws UnsupportedEncodingException {
        if (this.chatRoomStatus != ChatRoomStatus.JOIN) {
            return;
        }
        sendMessage("createCourseware", JSON.toJSONString(new MQCourseware(name, url, roomId)));
    }

    /**
     * 设置当前课件
     *
     * @param coursewareId 课件id
     * @throws UnsupportedEncodingException
     */
    @Override
    public void setCurrentCourseware(long coursewareId) throws UnsupportedEncodingException {
        if (this.chatRoomStatus != ChatRoomStatus.JOIN) {
            return;
        }
        MQRoom room = new MQRoom(roomId);
        room.setCoursewareId(coursewareId);
        // The server's setRoomCurrentCourseware reply is read as a plain number in receive and
        // passed to the courseware listener.
        sendMessage("setRoomCurrentCourseware", JSON.toJSONString(room));
    }

    /**
     * 创建白板
     *
     * @param parentId     父id
     * @param whiteboardId 白板id
     * @throws UnsupportedEncodingException
     */
    @Override
    public void createWhiteboard(long parentId, long whiteboardId) throws UnsupportedEncodingException {
        if (this.chatRoomStatus != ChatRoomStatus.JOIN) {
            return;
        }
        sendMessage("createWhiteboard", JSON.toJSONString(new MQWhiteboard(parentId, whiteboardId, roomId)));
    }

    /**
     * 设置当前白板
     *
     * @param parentId     父id
     * @param whiteboardId 白板id
     * @throws UnsupportedEncodingException
     */
    @Override
    public void setCurrentWhiteboard(long parentId, long whiteboardId) throws UnsupportedEncodingException {
        if (this.chatRoomStatus != ChatRoomStatus.JOIN) {
            return;
        }
        MQWhiteboard whiteboard = new MQWhiteboard();
        whiteboard.setId(whiteboardId);
        whiteboard.setParentId(parentId);
        whiteboard.setRoomId(roomId);
        sendMessage("setCurrentWhiteboard", JSON.toJSONString(whiteboard));
    }

    /**
     * 获取白板
     *
     * @param coursewareId 课件id
     * @throws UnsupportedEncodingException
     */
    @Override
    public void getWhiteboards(long coursewareId) throws UnsupportedEncodingException {
        if (this.chatRoomStatus != ChatRoomStatus.JOIN) {
            return;
        }
        MQCourseware courseware = new MQCourseware();
        courseware.setId(coursewareId);
        courseware.setRoomId(roomId);
        // The reply under getWhiteboards reaches the whiteboard listener as the raw content
        // string, without further parsing.
        sendMessage("getWhiteboards", JSON.toJSONString(courseware));
    }

    /**
     * 发送白板操作
     *
     * @param operation 白板操作数据
     * @throws UnsupportedEncodingException
     */
    @Override
    public void sendWhiteboardOperation(byte[] operation) throws UnsupportedEncodingException {
        if (this.chatRoomStatus != ChatRoomStatus.JOIN) {
            return;
        }
        // Whiteboard operations go out as raw bytes under the one-letter action m, with no JSON
        // encoding, and incoming m packets are passed on the same way.
        sendMessage("m", operation);
    }

    /**
     * 获取白板操作
     *
     * @param whiteboardId 白板id
     * @param startIndex   起始文件位置
     * @param count        读取字节数
     * @throws UnsupportedEncodingException
     */
    @Override
    public void getOperations(long whiteboardId, long startIndex, long count) throws UnsupportedEncodingException {
        if (this.chatRoomStatus != ChatRoomStatus.JOIN) {
            return;
        }
        // startIndex and count are passed through unchanged; the getOperations reply is handed to
        // the operation listener as raw bytes.
        sendMessage("getOperations", JSON.toJSONString(new MQWhiteboardOperation(roomId, whiteboardId, startIndex, count)));
    }

    /**
     * 改变学生状态
     *
     * @param userId 学生id
     * @param status 状态
     * @throws UnsupportedEncodingException
     */
    @Override
    public void changeStudentStatus(long userId, int status) throws UnsupportedEncodingException {
        if (this.chatRoomStatus != ChatRoomStatus.JOIN) {
            return;
        }
        sendMessage("changeStudentStatus", JSON.toJSONString(new MQStudentStatusEntity(roomId, userId, status)));
    }

    /**
     * 更新白板缩略图
     *
     * @param parentId     父id
     * @param whiteboardId 白板id
     * @param image        缩略图
     * @throws UnsupportedEncodingException
     */
    @Override
    public void setWhiteboardImage(long parentId, long whiteboardId, String image) throws UnsupportedEncodingException {
        if (this.chatRoomStatus != ChatRoomStatus.JOIN) {
            return;
        }
        MQWhiteboard whiteboard = new MQWhiteboard();
        whiteboard.setRoomId(roomId);
        whiteboard.setId(whiteboardId);
        whiteboard.setParentId(parentId);
        whiteboard.setImage(image);
        sendMessage("setWhiteboardImage", JSON.toJSONString(whiteboard));
    }

    /**
     * 循环连接
     */
    private Runnable init = new Runnable() {
        @Override
        public void run() {
            // Wraps init() so that connect can queue it on the receiver executor.
            init();
        }
    };

    /**
     * 循环连接
     */
    private void init() {
        // Stays true until socketChannelClient.init returns without throwing; any exception is
        // printed and counts as a failed attempt.
        boolean onerr = true;
        do {
            try {
                socketChannelClient.init(this.ip, this.port);
                onerr = false;

            } catch (Exception e) {
                e.printStackTrace();
            }
            // After a failure the loop waits 3000 ms and retries only while the status is still
            // CONNECTING, so a leaveRoom or failed join that sets IDLE ends it.
            if (onerr) {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } while (onerr && isConnecting());
    }

    /**
     * 侦听
     */
    private Runnable listen = new Runnable() {
        @Override
        public void run() {
            // Guards against a null client; joinRoom sets it before connect queues this task.
            if (socketChannelClient != null) {
                socketChannelClient.listen();
            }
        }
    };

    /**
     * 将参数转为带长度前缀的字节
     *
     * @param params
     * @return
     * @throws UnsupportedEncodingException
     */
    private byte[] getParamBytes(String... params) throws UnsupportedEncodingException {
        // Starts as null, so an empty argument list would return null; sendMessage always passes
        // exactly one action.
        byte[] result = null;
        for (String param : params) {
            byte[] bytes = param.getBytes("utf-8");
            // Each parameter is UTF-8 encoded and preceded by its byte length cast to short; for
            // the action login that is the length 5, converted by ByteUtil.shortToByteArray, then
            // the five bytes of the word.
            byte[] lengthBytes = ByteUtil.shortToByteArray((short) bytes.length);
            // The first parameter starts the buffer, and later ones are appended after it, each
            // with its own length prefix.
            if (result == null) {
                result = ByteUtil.byteMergerAll(lengthBytes, bytes);
            } else {
                result = ByteUtil.byteMergerAll(result, lengthBytes, bytes);
            }
        }

        return result;
    }

    /**
     * 消息发送器
     *
     * @param action  行为
     * @param content 内容
     * @throws UnsupportedEncodingException
     */
    private void sendMessage(String action, String content) throws UnsupportedEncodingException {
        // An empty content string, as the heartbeat sends, encodes to zero bytes, so the packet
        // holds only the prefixed action.
        sendMessage(action, content.getBytes("utf-8"));
    }

    /**
     * 消息发送器
     *
     * @param action 行为
     * @param data   内容
     * @throws UnsupportedEncodingException
     */
    private void sendMessage(String action, byte[] data) throws UnsupportedEncodingException {
        // Only the action carries a length prefix; the body follows it directly and runs to the
        // end of the packet.
        byte[] packet = ByteUtil.byteMergerAll(getParamBytes(action), data);
        // Handed to the MessageSender created in joinRoom through its offerFirst.
        messageSender.offerFirst(packet);
    }

    /**
     * 教室成员事件监听
     *
     * @param chatRoomMemberListener 教室成员事件监听
     */
    @Override
    public void setChatRoomMemberListener(ChatRoomMemberListener chatRoomMemberListener) {
        // Listeners can be set before or after joinRoom; every callback site checks for null, so
        // an unset listener simply misses its events.
        this.chatRoomMemberListener = chatRoomMemberListener;
    }

    /**
     * 教室状态事件监听
     *
     * @param chatRoomStatusListener 教室状态事件监听
     */
    @Override
    public void setChatRoomStatusListener(ChatRoomStatusListener chatRoomStatusListener) {
        // Status callbacks are always posted to the Android main thread through RxJava, while the
        // other listeners are mostly called directly from receive.
        this.chatRoomStatusListener = chatRoomStatusListener;
    }

    /**
     * 教室课件事件监听
     *
     * @param chatRoomCoursewareListener 教室课件事件监听
     */
    @Override
    public void setChatRoomCoursewareListener(ChatRoomCoursewareListener chatRoomCoursewareListener) {
        this.chatRoomCoursewareListener = chatRoomCoursewareListener;
    }

    /**
     * 教室白板事件监听
     *
     * @param chatRoomWhiteboardListener 教室白板事件监听
     */
    @Override
    public void setChatRoomWhiteboardListener(ChatRoomWhiteboardListener chatRoomWhiteboardListener) {
        this.chatRoomWhiteboardListener = chatRoomWhiteboardListener;
    }

    /**
     * 教室白板操作事件监听
     *
     * @param chatRoomWhiteboardOperationListener 教室白板操作事件监听
     */
    @Override
    public void setChatRoomWhiteboardOperationListener(ChatRoomWhiteboardOperationListener chatRoomWhiteboardOperationListener) {
        this.chatRoomWhiteboardOperationListener = chatRoomWhiteboardOperationListener;
    }

    /**
     * 教室网络事件监听
     */
    private SocketChannelListener socketChannelListener = new SocketChannelListener() {

        /**
         * 已经成功建立网络连接
         */
        @Override
        public void connected() {
            // Marks the socket as up; request methods stay disabled until the later JOIN.
            chatRoomStatus = ChatRoomStatus.CONNECTED;

            // Login is the first request after every connection, reconnects included, using the
            // stored account name and password.
            try {
                // 登录参数
                MQAccount account = new MQAccount(accountName, password);
                // 登录
                sendMessage("login", JSON.toJSONString(account));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        /**
         * 已经接收到网络消息
         *
         * @param action 行为
         * @param data   数据
         */
        @Override
        public void receive(String action, byte[] data) {
            // One catch covers the whole dispatch, so malformed JSON or a bad number only prints a
            // stack trace and drops that packet; unknown actions match no branch and are ignored.
            try {
                if ("login".equals(action)) {
                    // 登录
                    MQMessage mqMessage = JSON.parseObject(new String(data, "utf-8"), MQMessage.class);
                    // Code 0 means success; any other code tears the session down through
                    // joinFailure.
                    if (mqMessage.getCode() == 0) {
                        loginSuccess();
                    } else {
                        joinFailure();
                    }
                } else if ("loginInvalid".equals(action)) {
                    // 登录无效
                    // 他处登录
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer tick) throws Exception {
                                    // Only reported on the main thread; the session is not left
                                    // here, so ending it is up to the listener's owner.
                                    if (chatRoomStatusListener != null) {
                                        chatRoomStatusListener.loginInvalid();
                                    }
                                }
                            });
                } else if ("joinRoom".equals(action)) {
                    // 进入房间
                    MQMessage mqMessage = JSON.parseObject(new String(data, "utf-8"), MQMessage.class);
                    // On success the content is the room JSON that joinSuccess parses for members
                    // and coursewares.
                    if (mqMessage.getCode() == 0) {
                        joinSuccess(mqMessage.getContent());
                    } else {
                        joinFailure();
                    }
                } else if ("closeRoom".equals(action)) {
                    // 关闭教室
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer tick) throws Exception {
                                    if (chatRoomStatusListener != null) {
                                        chatRoomStatusListener.chatRoomClosed();
                                    }
                                }
                            });
                } else if ("personJoinRoom".equals(action)) {
                    // 成员上线
                    MQMessage mqMessage = JSON.parseObject(new String(data, "utf-8"), MQMessage.class);
                    // Member events pass on the content string from the MQMessage envelope without
                    // parsing it further.
                    if (chatRoomMemberListener != null) {
                        chatRoomMemberListener.online(mqMessage.getContent());
                    }
                } else if ("personLeaveRoom".equals(action)) {
                    // 成员离线
                    MQMessage mqMessage = JSON.parseObject(new String(data, "utf-8"), MQMessage.class);
                    if (chatRoomMemberListener != null) {
                        chatRoomMemberListener.offline(mqMessage.getContent());
                    }
                } else if ("createCourseware".equals(action)) {
                    // 创建课件
                    MQMessage mqMessage = JSON.parseObject(new String(data, "utf-8"), MQMessage.class);
                    // The content is itself JSON and is parsed a second time into MQCourseware;
                    // the same object goes to both the courseware and the whiteboard listener.
                    MQCourseware mqCourseware = JSON.parseObject(mqMessage.getContent(), MQCourseware.class);
                    if (chatRoomCoursewareListener != null) {
                        chatRoomCoursewareListener.createCourseware(mqCourseware);
                    }
                    if (chatRoomWhiteboardListener != null) {
                        chatRoomWhiteboardListener.createCourseware(mqCourseware);
                    }
                } else if ("setRoomCurrentCourseware".equals(action)) {
                    // 设置当前课件
                    MQMessage mqMessage = JSON.parseObject(new String(data, "utf-8"), MQMessage.class);
                    if (chatRoomCoursewareListener != null) {
                        // The content must be a decimal number; otherwise Long.parseLong throws
                        // and the outer catch drops the message.
                        chatRoomCoursewareListener.setCurrentCoursewareId(Long.parseLong(mqMessage.getContent()));
                    }
                } else if ("createWhiteboard".equals(action)) {
                    // 创建白板
                    MQMessage mqMessage = JSON.parseObject(new String(data, "utf-8"), MQMessage.class);
                    if (chatRoomWhiteboardListener != null) {
                        chatRoomWhiteboardListener.createWhiteboard(mqMessage.getContent());
                    }
                } else if ("setCurrentWhiteboard".equals(action)) {
                    // 设置当前白板
                    MQMessage mqMessage = JSON.parseObject(new String(data, "utf-8"), MQMessage.class);
                    if (chatRoomWhiteboardListener != null) {
                        chatRoomWhiteboardListener.setCurrentWhiteboard(mqMessage.getContent());
                    }
                } else if ("getWhiteboards".equals(action)) {
                    // 获取课件下所有的白板
                    MQMessage mqMessage = JSON.parseObject(new String(data, "utf-8"), MQMessage.class);
                    if (chatRoomWhiteboardListener != null) {
                        chatRoomWhiteboardListener.getWhiteboards(mqMessage.getContent());
                    }
                } else if ("m".equals(action)) {
                    // 白板操作消息
                    if (chatRoomWhiteboardOperationListener != null) {
                        // Operation data is not wrapped in an MQMessage envelope; the bytes after
                        // the action reach the listener as they arrived.
                        chatRoomWhiteboardOperationListener.receiveWhiteboardOperation(data);
                    }
                } else if ("getOperations".equals(action)) {
                    // 获取白板消息操作
                    if (chatRoomWhiteboardOperationListener != null) {
                        chatRoomWhiteboardOperationListener.getOperations(data);
                    }
                } else if ("changeStudentStatus".equals(action)) {
                    // 成员状态更改
                    MQMessage mqMessage = JSON.parseObject(new String(data, "utf-8"), MQMessage.class);
                    if (chatRoomMemberListener != null) {
                        chatRoomMemberListener.changeStudentStatus(mqMessage.getContent());
                    }
                } else if ("setWhiteboardImage".equals(action)) {
                    // 更新白板图片
                    MQMessage mqMessage = JSON.parseObject(new String(data, "utf-8"), MQMessage.class);
                    if (chatRoomWhiteboardListener != null) {
                        chatRoomWhiteboardListener.setWhiteboardImage(mqMessage.getContent());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * 连接已经失去
         */
        @Override
        public void disconnected() {
            // A drop after leaveRoom or a failed join finds IDLE and is ignored; in any other
            // state the UI is told and a reconnect is scheduled.
            if (chatRoomStatus != ChatRoomStatus.IDLE) {
                // 正在进入教室回调
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer tick) throws Exception {
                                if (chatRoomStatusListener != null) {
                                    // Tells the status listener the room is being joined again,
                                    // before the reconnect starts.
                                    chatRoomStatusListener.joiningChatRoom();
                                }
                            }
                        });
                // 重连
                Observable.timer(5000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long tick) throws Exception {
                                // Checked again after the five-second wait, so a leaveRoom during
                                // that wait cancels the reconnect.
                                if (chatRoomStatus != ChatRoomStatus.IDLE) {
                                    // connect sets CONNECTING and queues init and listen again on
                                    // the receiver executor; a successful connection then logs in
                                    // again through connected.
                                    connect();
                                }
                            }
                        });
            }
        }
    };

    /**
     * 已经登陆
     */
    private void loginSuccess() {
        // 设置当前状态为已经登陆
        chatRoomStatus = ChatRoomStatus.LOGIN;

        // 加入的房间
        MQRoom room = new MQRoom(roomId);
        // Any earlier heartbeat is disposed before a new one starts, so re-logging in after a
        // reconnect keeps a single timer; the joinRoom request is sent after the heartbeat starts,
        // and its reply moves the status to JOIN.
        try {
            // 心跳
            if (heartSkipDisposable != null && !heartSkipDisposable.isDisposed()) {
                heartSkipDisposable.dispose();
            }

            // Every 10000 ms, on the main thread, a heartSkip packet with an empty body is queued;
            // the first tick comes ten seconds after login.
            heartSkipDisposable = Observable.interval(10000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            try {
                                sendMessage("heartSkip", "");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    });

            // 加入房间
            sendMessage("joinRoom", JSON.toJSONString(room));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入房间失败
     */
    private void joinFailure() {
        // IDLE is set before leaveRoom so the teardown, the init loop and any reconnect timer all
        // treat the session as ended.
        chatRoomStatus = ChatRoomStatus.IDLE;
        leaveRoom();

        // The failure callback is posted after teardown, so the listener sees a stopped session
        // and joinRoom will accept a new attempt.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer tick) throws Exception {
                        if (chatRoomStatusListener != null) {
                            chatRoomStatusListener.joinFailure();
                        }
                    }
                });
    }

    /**
     * 进入房间成功
     *
     * @param content 房间数据
     */
    private void joinSuccess(String content) {
        // 设置当前状态为已进入房间
        chatRoomStatus = ChatRoomStatus.JOIN;

        // Only this status callback is posted to the main thread; the member, whiteboard and
        // courseware callbacks below run directly on the thread that delivered the reply.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer tick) throws Exception {
                        if (chatRoomStatusListener != null) {
                            chatRoomStatusListener.joinedChatRoom();
                        }
                    }
                });

        // 获取在线人员输出
        MQRoom room = JSON.parseObject(content, MQRoom.class);
        // The one parsed MQRoom is shared by all three listeners, each reading its own part:
        // members, or the courseware list.
        if (chatRoomMemberListener != null) {
            chatRoomMemberListener.onlines(room);
        }
        if (chatRoomWhiteboardListener != null) {
            chatRoomWhiteboardListener.coursewares(room);
        }
        if (chatRoomCoursewareListener != null) {
            chatRoomCoursewareListener.coursewares(room);
        }
    }
}
