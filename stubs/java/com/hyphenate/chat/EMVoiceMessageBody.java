// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): a voice message's file here, its length in seconds and its address on the chat server.
package com.hyphenate.chat;

public class EMVoiceMessageBody extends EMFileMessageBody {

    private final int length;

    EMVoiceMessageBody(String localUrl, String remoteUrl, int length) {
        super(localUrl, remoteUrl);
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
