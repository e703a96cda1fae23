// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): the client's settings; the REST server is the chat server's address.
package com.hyphenate.chat;

public class EMOptions {

    private String restServer;

    public void setRestServer(String restServer) {
        this.restServer = restServer;
    }

    public String getRestServer() {
        return restServer;
    }
}
