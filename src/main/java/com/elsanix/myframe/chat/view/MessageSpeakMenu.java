/*
 * Voice panel holding one press-to-speak text view whose touches are passed, unchanged, to an
 * EaseChatPrimaryMenuListener. MessageChatMenu registers itself as that listener and relays the
 * touches onward.
 */
package com.elsanix.myframe.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.myframe.R;

/** 聊天语音菜单 */
public class MessageSpeakMenu extends LinearLayout {

    private TextView tv_message_speak;

    private LayoutInflater inflate;


    public MessageSpeakMenu(Context context) {
        super(context);
        init(context, null);
    }

    public MessageSpeakMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MessageSpeakMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate = LayoutInflater.from(context);
        inflate.inflate(R.layout.message_speak, this);
        tv_message_speak = (TextView) findViewById(R.id.tv_message_speak);
        tv_message_speak.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Without a listener this returns false, so the view's own touch handling runs.
                // With a listener, its return value decides whether the touch counts as consumed.
                return listener != null ? listener.onPressToSpeakBtnTouch(v, event) : false;
            }
        });
    }

    /**
     * Set through setChatPrimaryMenuListener and read on every touch, so it can be swapped at any
     * time.
     */
    protected EaseChatPrimaryMenuListener listener;

    public void setChatPrimaryMenuListener(EaseChatPrimaryMenuListener listener) {
        this.listener = listener;
    }

    public interface EaseChatPrimaryMenuListener {
        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }


}
