package renrarix.whiteboard.xmpp;

import org.jivesoftware.smack.packet.Presence;

/**
 * xmpp状态消息监听; userJID is the sender's name (the part after the last "/", in a room its nick).
 */
public interface OnXmppPresenceListener
{
	void receiveXmppPresence(Smack smack, String userJID, Presence.Mode mode);
}
