package renrarix.whiteboard.xmpp;

/**
 * xmpp消息监听; userJID is the sender's name (the part after the last "/", in a room its nick).
 */
public interface OnXmppMessageListener
{
	void receiveXmppMessage(Smack smack, String userJID, String body);
}
