/* Stand-in for the Agora RTM SDK 1.1 (not served): whether a change of channel attributes is announced to the
 * channel's members. */
package io.agora.rtm;

public class ChannelAttributeOptions {
    private final boolean enableNotificationToChannelMembers;

    public ChannelAttributeOptions(boolean enableNotificationToChannelMembers) {
        this.enableNotificationToChannelMembers = enableNotificationToChannelMembers;
    }

    public boolean getEnableNotificationToChannelMembers() {
        return enableNotificationToChannelMembers;
    }
}
