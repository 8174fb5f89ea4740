package renrarix.whiteboard.xmpp;

/**
 * xmpp连接状态改变监听
 */
public interface OnXmppConnectionChangedListener
{
	void connectionChanged(Smack smack, ConnectionState state);
}
