// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): a message's file here and its address on the chat server.
package com.hyphenate.chat;

public abstract class EMFileMessageBody extends EMMessageBody {

    private final String localUrl;
    private String remoteUrl;

    EMFileMessageBody(String localUrl, String remoteUrl) {
        this.localUrl = localUrl;
        this.remoteUrl = remoteUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}
