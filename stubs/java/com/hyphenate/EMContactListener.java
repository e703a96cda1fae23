// Stand-in for the Hyphenate chat SDK (com.hyphenate): told of the friend requests that reach this account.
package com.hyphenate;

public interface EMContactListener {

    void onContactInvited(String username, String reason);
}
