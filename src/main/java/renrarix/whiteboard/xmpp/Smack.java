/*
 * Wraps one Smack XMPP TCP connection behind a lazily created singleton and handles login, room
 * join/leave/send, direct messages and reconnection. login builds and configures the connection,
 * registers the inner listeners, then connects and authenticates. The inner ConnectionListener
 * turns Smack lifecycle callbacks into a ConnectionState and passes it on through
 * postConnectionChanged. The stanza listeners send incoming messages and presences to the
 * registered app listeners, with the sender cut down to its resource part. Room and send methods
 * use xmpptcpConnection, so they depend on an earlier successful login; logout tears everything
 * down and drops the singleton.
 */
package renrarix.whiteboard.xmpp;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.muc.Affiliate;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;

import com.renrarix.android.eduonline.ServerSetting;

import library.androidbase.util.android.LogUtil;

public class Smack {

	/**
	 * Defaults that login overwrites for service name, host and port; xmppResource is not set by
	 * login and is used both as the connection resource and as the suffix checkUserJID appends.
	 */
	public String xmppServiceName = "example-service";
	public String xmppHost = "203.0.113.10";
	public String xmppResource = "android";
	public int xmppPort = 5222;

	/**
	 * Assigned in login and set back to null by logout, so it is null before the first login and
	 * after logout.
	 */
	private XMPPTCPConnection xmpptcpConnection;
	private ReconnectionManager reconnectionManager;

	private static Smack smack = null;

	/**
	 * Starts as Closed and is written by login (Connecting), joinRoom (Joined) and every
	 * ConnectionListener callback.
	 */
	private ConnectionState connectionState = ConnectionState.Closed;

	private List<OnXmppConnectionChangedListener> onXmppConnectionChangedListeners = new ArrayList<OnXmppConnectionChangedListener>();
	private List<OnXmppMessageListener> onXmppMessageListeners = new ArrayList<OnXmppMessageListener>();
	private List<OnXmppPresenceListener> onXmppPresenceListeners = new ArrayList<OnXmppPresenceListener>();

	private Smack() {
	}

	/**
	 * synchronized so that concurrent first calls create only one instance; after logout clears
	 * smack, the next call builds a fresh instance with default fields and empty listener lists.
	 */
	public static synchronized Smack getInstance() {
		if (smack == null)
			smack = new Smack();
		return smack;
	}

	public void addOnXmppConnectionChangedListener(
			OnXmppConnectionChangedListener listener) {
		// The contains check uses equals, so adding the same listener again does not make it get
		// each event twice.
		if (!onXmppConnectionChangedListeners.contains(listener))
			onXmppConnectionChangedListeners.add(listener);
	}

	public void removeOnXmppConnectionChangedListener(
			OnXmppConnectionChangedListener listener) {
		onXmppConnectionChangedListeners.remove(listener);
	}

	public void addOnXmppMessageListener(OnXmppMessageListener listener) {
		if (!onXmppMessageListeners.contains(listener))
			onXmppMessageListeners.add(listener);
	}

	public void removeOnXmppMessageListener(OnXmppMessageListener listener) {
		onXmppMessageListeners.remove(listener);
	}

	public void addOnXmppPresenceListener(OnXmppPresenceListener listener) {
		if (!onXmppPresenceListeners.contains(listener))
			onXmppPresenceListeners.add(listener);
	}

	public void removeOnXmppPresenceListener(OnXmppPresenceListener listener) {
		onXmppPresenceListeners.remove(listener);
	}

	/**
	 * Notifies listeners in registration order with the current state and skips null entries.
	 */
	void postConnectionChanged() {
		LogUtil.e("xmpp_status", connectionState + "");
		for (OnXmppConnectionChangedListener listener : onXmppConnectionChangedListeners)
			if (listener != null)
				listener.connectionChanged(Smack.this, connectionState);
	}

	/**
	 * type is accepted but not forwarded; listeners only get the shortened sender and the body,
	 * which may be null.
	 */
	void postMessage(String userJID, String body, Message.Type type) {
		for (OnXmppMessageListener listener : onXmppMessageListeners)
			if (listener != null)
				listener.receiveXmppMessage(Smack.this, nameUserJID(userJID),
						body);
	}

	void postPresence(String userJID, Presence.Mode mode) {
		for (OnXmppPresenceListener listener : onXmppPresenceListeners)
			if (listener != null)
				listener.receiveXmppPresence(Smack.this, nameUserJID(userJID),
						mode);
	}

	private String nameUserJID(String userJID) {
		if (userJID != null) {
			int index = userJID.lastIndexOf("/");
			if (index > 0 && (index + 1) < userJID.length())
				userJID = userJID.substring(index + 1, userJID.length());
		}
		return userJID;
	}

	/**
	 * 登录XMPP服务器
	 * 
	 * @param username
	 *            用户名
	 * @param password
	 *            密码
	 * @return 登录成功返回true，否则false
	 * @throws SmackException 
	 * @throws XMPPException 
	 * @throws IOException 
	 */
	public boolean login(String username, String password,
			String xmppServiceName, String xmppHost, int xmppPort)
			throws IOException, XMPPException, SmackException {
		// These fields feed later room JIDs and checkUserJID, so they reflect the most recent
		// login call.
		this.xmppServiceName = xmppServiceName;
		this.xmppHost = xmppHost;
		this.xmppPort = xmppPort;
		LogUtil.e("username", username);
		LogUtil.e("xmppServiceName", xmppServiceName);
		LogUtil.e("xmppHost", xmppHost);
		LogUtil.e("xmppPort", xmppPort + "");

		
		XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder();
		builder.setServiceName(xmppServiceName);// 服务名称
		builder.setHost(ServerSetting.host(xmppHost));// 主机地址
		builder.setPort(xmppPort);// 主机端口
		builder.setResource(xmppResource);// 资源名
		builder.setDebuggerEnabled(true);// 调试信息开关
		builder.setSendPresence(true);// 在线开关
		builder.setUsernameAndPassword(username, password);// 用户名和密码
		builder.setCompressionEnabled(false);
		// With SecurityMode.required, Smack fails the connection if TLS cannot be negotiated.
		builder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
		 SmackConfiguration.DEBUG = true;
		
		// API 14 and above trusts the system AndroidCAStore; older devices use a BKS file from
		// javax.net.ssl.trustStore, or else java.home/etc/security/cacerts.bks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			builder.setKeystoreType("AndroidCAStore");
		else {
			builder.setKeystoreType("BKS");
			String path = System.getProperty("javax.net.ssl.trustStore");
			if (null == path)
				path = System.getProperty("java.home") + File.separator + "etc"
						+ File.separator + "security" + File.separator
						+ "cacerts.bks";
			builder.setKeystorePath(path);
		}
		xmpptcpConnection = new XMPPTCPConnection(builder.build());
		xmpptcpConnection.setUseStreamManagement(true);
		// Registered before connect so that the connected and authenticated callbacks reach the
		// state machine.
		xmpptcpConnection.addConnectionListener(connectionListener);

		// Set without posting, so listeners first hear Connected from the connection callback.
		connectionState = ConnectionState.Connecting;
		// connect and login block and throw on failure; the exception reaches the caller and no
		// listeners are registered for messages, chats or reconnection.
		xmpptcpConnection.connect();

		xmpptcpConnection.login();

		StanzaTypeFilter messageFilter = new StanzaTypeFilter(Message.class);
		// The message listener is added as a synchronous stanza listener, and presence as an
		// asynchronous one, which Smack may run concurrently.
		xmpptcpConnection.addSyncStanzaListener(messageListener, messageFilter);
		StanzaTypeFilter presenceFilter = new StanzaTypeFilter(Presence.class);
		xmpptcpConnection.addAsyncStanzaListener(presenceListener,
				presenceFilter);
		ChatManager chatManager = ChatManager.getInstanceFor(xmpptcpConnection);
		chatManager.addChatListener(chatManagerListener);
		// Automatic reconnection is only turned on after a successful authentication and uses a
		// randomized, growing delay between attempts.
		reconnectionManager = ReconnectionManager
				.getInstanceFor(xmpptcpConnection);
		reconnectionManager
				.setReconnectionPolicy(ReconnectionManager.ReconnectionPolicy.RANDOM_INCREASING_DELAY);
		reconnectionManager.enableAutomaticReconnection();
		return xmpptcpConnection.isAuthenticated();
	}

	public boolean joinRoom(String roomId, String userName) {
		try {

			MultiUserChatManager multiUserChatManager = MultiUserChatManager
					.getInstanceFor(xmpptcpConnection);
			String roomJid = roomId + "@conference." + xmppServiceName;
			MultiUserChat multiUserChat = multiUserChatManager
					.getMultiUserChat(roomJid);

			// Joins under userName as nickname; Joined is set and posted only on success,
			// otherwise the stack trace is printed, false is returned and the state is left as it
			// was.
			multiUserChat.join(userName);
			connectionState = ConnectionState.Joined;

			postConnectionChanged();
			return true;
		} catch (XMPPException.XMPPErrorException e) {
			e.printStackTrace();
		} catch (SmackException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 离开房间
	 */
	public void leaveRoom(String roomId) {
		MultiUserChatManager multiUserChatManager = MultiUserChatManager
				.getInstanceFor(xmpptcpConnection);
		String roomJid = roomId + "@conference." + xmppServiceName;
		MultiUserChat multiUserChat = multiUserChatManager
				.getMultiUserChat(roomJid);
		try {
			// Not-connected errors are printed and swallowed, so the caller gets no sign that
			// leaving failed.
			multiUserChat.leave();
		} catch (SmackException.NotConnectedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Collects nicknames from the admin, owner and member lists in that order, skipping entries
	 * with no nick; a nick in several lists appears several times; null (not an empty list) means
	 * one of the queries failed.
	 */
	public List<String> getRoomMembers(String roomId) {
		MultiUserChatManager multiUserChatManager = MultiUserChatManager
				.getInstanceFor(xmpptcpConnection);
		String roomJid = roomId + "@conference." + xmppServiceName;
		MultiUserChat multiUserChat = multiUserChatManager
				.getMultiUserChat(roomJid);
		try {
			List<String> list = new ArrayList<String>();
			List<Affiliate> affiliates = multiUserChat.getAdmins();
			for (int i = 0; i < affiliates.size(); i++) {
				if (affiliates.get(i) != null
						&& affiliates.get(i).getNick() != null) {
					list.add(affiliates.get(i).getNick());
				}
			}
			affiliates = multiUserChat.getOwners();
			for (int i = 0; i < affiliates.size(); i++) {
				if (affiliates.get(i) != null
						&& affiliates.get(i).getNick() != null) {
					list.add(affiliates.get(i).getNick());
				}
			}
			affiliates = multiUserChat.getMembers();
			for (int i = 0; i < affiliates.size(); i++) {
				if (affiliates.get(i) != null
						&& affiliates.get(i).getNick() != null) {
					list.add(affiliates.get(i).getNick());
				}
			}
			return list;
		} catch (SmackException.NoResponseException e) {
			e.printStackTrace();
		} catch (XMPPException.XMPPErrorException e) {
			e.printStackTrace();
		} catch (SmackException.NotConnectedException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 发送房间消息
	 */
	public void sendMessage(String roomId, String message) {

		try {
			MultiUserChatManager multiUserChatManager = MultiUserChatManager
					.getInstanceFor(xmpptcpConnection);
			String roomJid = roomId + "@conference." + xmppServiceName;
			MultiUserChat multiUserChat = multiUserChatManager
					.getMultiUserChat(roomJid);

			// Concatenating with "" turns a null message into the text "null".
			multiUserChat.sendMessage("" + message);
			LogUtil.e("sendMessage", "" + message);
		} catch (SmackException e) {
			// Failure is only logged; the caller gets no result from this overload.
			LogUtil.e("sendMessageFail", ""+ message);
			e.printStackTrace();
		}
	}

	/**
	 * 注销XMpp
	 */
	public void logout() {
		// Automatic reconnection is disabled first, then the connection is closed; instances
		// already held by callers keep their listener lists, but getInstance will return a new
		// object.
		if (reconnectionManager != null) {
			reconnectionManager.disableAutomaticReconnection();
			reconnectionManager = null;
		}
		if (xmpptcpConnection != null) {
			xmpptcpConnection.disconnect();
			xmpptcpConnection = null;
		}
		smack = null;
	}

	/**
	 * 是否已连接
	 */
	public boolean isConnected() {
		// Returns false rather than failing when there is no connection.
		return xmpptcpConnection != null ? xmpptcpConnection.isConnected()
				: false;
	}

	/**
	 * 是否已认证
	 */
	public boolean isAuthenticated() {
		return xmpptcpConnection != null ? xmpptcpConnection
				.isAuthenticated() : false;
	}

	/**
	 * 是否可自动重连
	 */
	public boolean isReconnectEnabled() {
		return reconnectionManager != null ? reconnectionManager
				.isAutomaticReconnectEnabled() : false;
	}

	/**
	 * 手动触发重连
	 */
	public void reconnect() {
		// Acts only while connected with auto-reconnect enabled: it calls the connection's
		// non-public notifyConnectionError through reflection with a host_gone stream error, which
		// closes the connection as if it had failed so that the reconnection manager starts its
		// retry cycle. Reflection errors are only printed.
		if (xmpptcpConnection != null && isReconnectEnabled()
				&& isConnected()) {
			try {
				Method m = XMPPTCPConnection.class.getDeclaredMethod(
						"notifyConnectionError", Exception.class);
				StreamError streamError = new StreamError(
						StreamError.Condition.host_gone, null, null, null);
				XMPPException.StreamErrorException xmppException = new XMPPException.StreamErrorException(
						streamError);
				m.setAccessible(true);
				m.invoke(xmpptcpConnection, xmppException);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * true only means the stanza was handed to a connected, authenticated connection; false when
	 * not authenticated or when sending throws NotConnectedException.
	 */
	public boolean sendMessage(String userJID, String body, Message.Type type) {
		boolean sendStatus = false;
		if (isAuthenticated()) {
			Message message = new Message(checkUserJID(userJID), type);
			message.setBody(body);
			try {
				xmpptcpConnection.sendStanza(message);
				sendStatus = true;
			} catch (SmackException.NotConnectedException e) {
				LogUtil.e("send xmpp fail", body);
				e.printStackTrace();
			}
		}
		return sendStatus;
	}

	/**
	 * 创建会话
	 */
	public Chat createChat(String userJID) {
		Chat chat = null;
		if (isAuthenticated()) {
			ChatManager chatManager = ChatManager
					.getInstanceFor(xmpptcpConnection);
			chat = chatManager.createChat(checkUserJID(userJID));
		}
		return chat;
	}

	private String checkUserJID(String userJID) {
		if (userJID != null) {
			int index = userJID.indexOf("@");
			if (index > 0 && index < userJID.length())
				userJID = userJID.substring(0, index);
			userJID += "@" + xmppServiceName + "/" + xmppResource;
		}
		LogUtil.e("jid", userJID);
		return userJID;
	}

	/**
	 * Each callback overwrites connectionState and then notifies; they run on Smack's threads, not
	 * necessarily the caller's.
	 */
	private ConnectionListener connectionListener = new ConnectionListener() {

		@Override
		public void connected(XMPPConnection xmppConnection) {
			connectionState = ConnectionState.Connected;
			postConnectionChanged();
		}

		@Override
		public void authenticated(XMPPConnection xmppConnection,
				boolean resumed) {
			connectionState = ConnectionState.Authenticated;
			postConnectionChanged();
		}

		@Override
		public void connectionClosed() {
			connectionState = ConnectionState.Closed;
			postConnectionChanged();
		}

		@Override
		public void connectionClosedOnError(Exception exception) {
			connectionState = ConnectionState.ClosedOnError;
			postConnectionChanged();
		}

		@Override
		public void reconnectionSuccessful() {
			connectionState = ConnectionState.Reconnected;
			postConnectionChanged();
		}

		@Override
		public void reconnectingIn(int seconds) {
			connectionState = ConnectionState.Reconnecting;
			postConnectionChanged();
		}

		@Override
		public void reconnectionFailed(Exception e) {
			connectionState = ConnectionState.ReconnectFailed;
			postConnectionChanged();
		}

	};

	private StanzaListener messageListener = new StanzaListener() {

		@Override
		public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
			if (packet instanceof Message){
				String fromJID = packet.getFrom();
				String body = ((Message) packet).getBody();
				Message.Type type = ((Message) packet).getType();
				// The body is null for messages that carry none, and it is logged and forwarded as
				// is.
				LogUtil.e("body", body);
				postMessage(fromJID, body, type);
			}
		}

	};

	private StanzaListener presenceListener = new StanzaListener() {

		@Override
		public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
			if (packet instanceof Presence) {
				String fromJID = packet.getFrom();
				// Only the presence mode is forwarded; the presence type, such as available or
				// unavailable, is not passed to listeners.
				Presence.Mode mode = ((Presence) packet).getMode();
				postPresence(fromJID, mode);
			}
		}

	};

	/**
	 * Chats created locally or remotely are not tracked here; createChat hands the Chat straight
	 * to its caller.
	 */
	private ChatManagerListener chatManagerListener = new ChatManagerListener() {

		@Override
		public void chatCreated(Chat chat, boolean createdLocally) {

		}
	};
}
