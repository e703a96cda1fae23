/*
 * Contract for supplying custom chat rows: how many extra row types exist, which type a message
 * takes, and the row view to show for it.
 */
package com.elsanix.myframe.chat.view;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

public interface EaseCustomChatRowProvider {
    //自定义消息行类型的数量
    int getCustomChatRowTypeCount();
    //根据消息返回自定义的聊天行
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
    //返回消息对应的行类型(发送消息 还是接收消息,每行显示不同)
    int getCustomChatRowType(EMMessage message);
}
