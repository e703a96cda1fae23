// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): a picture message's file here and its address on the chat server.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMFileMessageBody {

    EMImageMessageBody(String localUrl, String remoteUrl) {
        super(localUrl, remoteUrl);
    }
}
