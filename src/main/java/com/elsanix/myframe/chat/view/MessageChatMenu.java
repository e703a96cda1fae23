/*
 * Chat input bar that combines a text field, a send button, camera and picture buttons, and two
 * panels beneath them: an emoji picker and a MessageSpeakMenu voice panel. The constructors
 * inflate the bar and wire the buttons to onClick. init(List) must then be called once to build
 * the emoji picker, fetch the input method service and set the starting panel state. Opening one
 * panel hides the other and the soft keyboard, and each icon switches between its _p and _d
 * drawables to match. User actions leave through a single ChatInputMenuListener, including
 * press-to-speak touches relayed from the voice panel.
 */
package com.elsanix.myframe.chat.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.myframe.R;
import com.elsanix.myframe.chat.domain.EaseEmojicon;
import com.elsanix.myframe.chat.domain.EaseEmojiconGroupEntity;
import com.elsanix.myframe.chat.emojicon.EaseEmojiconMenu;
import com.elsanix.myframe.chat.emojicon.EaseEmojiconMenuBase;
import com.elsanix.myframe.chat.model.EaseDefaultEmojiconDatas;
import com.elsanix.myframe.chat.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 聊天 */
public class MessageChatMenu extends LinearLayout implements View.OnClickListener, MessageSpeakMenu.EaseChatPrimaryMenuListener {

    private ImageView iv_chat_emoj;
    private ImageView iv_chat_camera;
    private ImageView iv_chat_picture;
    private ImageView iv_chat_voice;
    private EditText et_chat_input;
    private TextView tv_chat_submit;
    private FrameLayout emojicon_menu_container;
    private MessageSpeakMenu voice_menu_container;
    protected EaseEmojiconMenu emojiconMenu;
    /**
     * Set once init(List) has run, so later calls to it do nothing.
     */
    private boolean inited;
    private Activity activity;
    private LayoutInflater layoutInflater;

    public MessageChatMenu(Context context) {
        super(context);
        init(context, null);
    }

    public MessageChatMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MessageChatMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The context must be an Activity, or this cast throws. The activity is kept for the
        // window, focus and system-service lookups in hideKeyboard and init(List).
        activity = (Activity) context;
        layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.message_chat_menu, this);
        et_chat_input = (EditText) findViewById(R.id.et_chat_input);
        tv_chat_submit = (TextView) findViewById(R.id.tv_chat_submit);
        iv_chat_emoj = (ImageView) findViewById(R.id.iv_chat_emoj);
        iv_chat_camera = (ImageView) findViewById(R.id.iv_chat_camera);
        iv_chat_picture = (ImageView) findViewById(R.id.iv_chat_picture);
        iv_chat_voice = (ImageView) findViewById(R.id.iv_chat_voice);
        emojicon_menu_container = (FrameLayout) findViewById(R.id.emojicon_menu_container);
        voice_menu_container = (MessageSpeakMenu) findViewById(R.id.voice_menu_container);
        iv_chat_emoj.setOnClickListener(this);
        tv_chat_submit.setOnClickListener(this);
        iv_chat_voice.setOnClickListener(this);
        et_chat_input.setOnClickListener(this);
        iv_chat_camera.setOnClickListener(this);
        iv_chat_picture.setOnClickListener(this);
        // Routes the voice panel's press-to-speak touches back through this bar's
        // onPressToSpeakBtnTouch.
        voice_menu_container.setChatPrimaryMenuListener(this);
    }

    /**
     * init emojicon
     *
     * @param emojiconGroupList
     */
    @SuppressLint("InflateParams")
    public void init(List<EaseEmojiconGroupEntity> emojiconGroupList) {
        // The toggles, the field and button clicks, and hideKeyboard all use emojiconMenu and
        // inputManager, which are first assigned here, so this must run before the user touches
        // the bar.
        if (!inited) {
            inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            //加载表情
            if (emojiconMenu == null) {
                // Inflated without a parent so that it can be added to emojicon_menu_container
                // below.
                emojiconMenu = (EaseEmojiconMenu) layoutInflater.inflate(R.layout.ease_layout_emojicon_menu, null);
                // A null group list falls back to one group holding the default emoji set, shown
                // with the ee_1 icon.
                if (emojiconGroupList == null) {
                    emojiconGroupList = new ArrayList<>();
                    EaseEmojiconGroupEntity easeEntity = new EaseEmojiconGroupEntity(R.drawable.ee_1, Arrays.asList(EaseDefaultEmojiconDatas.getData()));
                    emojiconGroupList.add(easeEntity);
                }
                emojiconMenu.init(emojiconGroupList);
            }
            emojicon_menu_container.addView(emojiconMenu);
            // Run in this order, the two toggles leave both panels hidden only when both layouts
            // start visible. From any other starting visibility, the voice panel ends shown and
            // the emoji panel hidden. For example, if both start gone, toggleEmojicon shows the
            // emoji panel; toggleVoice then finds voice gone, shows it and hides the emoji panel
            // again.
            toggleEmojicon();
            toggleVoice();
            emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
                @Override
                public void onExpressionClicked(EaseEmojicon emojicon) {
                    // Small emoji with text are appended to the input as smiley-rendered text, and
                    // big expressions go to the listener instead. A small emoji with null text is
                    // ignored.
                    if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
                        if (emojicon.getEmojiText() != null) {
                            onEmojiconInputEvent(EaseSmileUtils.getSmiledText(MessageChatMenu.this.activity, emojicon.getEmojiText()));
                        }
                    } else {
                        if (listener != null) {
                            listener.onBigExpressionClicked(emojicon);
                        }
                    }
                }

                @Override
                public void onDeleteImageClicked() {
                    onEmojiconDeleteEvent();
                }
            });
            inited = true;
        }
    }

    /**
     * 切换表情显示/隐藏状态,如果显示表情键盘隐藏,如果隐藏则显示
     */
    private void toggleEmojicon() {
        if (emojiconMenu.getVisibility() == View.VISIBLE) {
            emojiconMenu.setVisibility(View.GONE);
            iv_chat_emoj.setImageResource(R.drawable.chat_emoj_d);
        } else {//如果隐藏,隐藏语音键盘并显示表情键盘
            // Showing the emoji panel first hides the voice panel, so at most one of the two
            // panels is open after this branch.
            voice_menu_container.setVisibility(View.GONE);
            iv_chat_voice.setImageResource(R.drawable.chat_voice_d);
            emojiconMenu.setVisibility(View.VISIBLE);
            hideKeyboard();
            iv_chat_emoj.setImageResource(R.drawable.chat_emoj_p);
        }
    }

    /**
     * 切换语音,如果隐藏则显示..
     */
    private void toggleVoice() {
        if (voice_menu_container.getVisibility() == View.VISIBLE) {
            voice_menu_container.setVisibility(View.GONE);
            iv_chat_voice.setImageResource(R.drawable.chat_voice_d);
        } else {//如果隐藏,显示语音键盘
            voice_menu_container.setVisibility(View.VISIBLE);
            emojiconMenu.setVisibility(View.GONE);
            iv_chat_emoj.setImageResource(R.drawable.chat_emoj_d);
            //隐藏默认键盘
            hideKeyboard();
            iv_chat_voice.setImageResource(R.drawable.chat_voice_p);
        }
    }

    /**
     * hide keyboard
     */
    public void hideKeyboard() {
        //隐藏输入法键盘
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // The hide request needs the focused view's window token, so nothing is hidden when no
            // view has focus. The outer check already skips windows whose soft input mode is
            // exactly SOFT_INPUT_STATE_HIDDEN.
            if (activity.getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private InputMethodManager inputManager;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chat_submit:
                if (listener != null) {
                    // The text is read before the field is cleared and is sent as it is, even when
                    // empty. With no listener, the button leaves the text in place.
                    String s = et_chat_input.getText().toString();
                    et_chat_input.setText("");
                    hideKeyboard();
                    listener.onSendMessage(s);
                }
                break;
            case R.id.iv_chat_emoj:
                toggleEmojicon();
                break;
            case R.id.iv_chat_voice:
                toggleVoice();
                break;
            case R.id.et_chat_input:
                // Tapping the text field closes both panels and resets both icons, without
                // touching the keyboard.
                emojiconMenu.setVisibility(View.GONE);
                iv_chat_emoj.setImageResource(R.drawable.chat_emoj_d);
                voice_menu_container.setVisibility(View.GONE);
                iv_chat_voice.setImageResource(R.drawable.chat_voice_d);

                break;
            case R.id.iv_chat_camera:
                // Camera and picture taps close both panels only when a listener is set, then hand
                // off to it. With no listener, nothing changes.
                if (listener != null) {
                    emojiconMenu.setVisibility(View.GONE);
                    iv_chat_emoj.setImageResource(R.drawable.chat_emoj_d);
                    voice_menu_container.setVisibility(View.GONE);
                    iv_chat_voice.setImageResource(R.drawable.chat_voice_d);

                    listener.onPressTakeCamera();
                }
                break;
            case R.id.iv_chat_picture:
                if (listener != null) {
                    emojiconMenu.setVisibility(View.GONE);
                    iv_chat_emoj.setImageResource(R.drawable.chat_emoj_d);
                    voice_menu_container.setVisibility(View.GONE);
                    iv_chat_voice.setImageResource(R.drawable.chat_voice_d);
                    listener.onPressTakePicture();
                }
                break;
        }
    }

    /**
     * 输入表情事件
     *
     * @param emojiContent
     */
    public void onEmojiconInputEvent(CharSequence emojiContent) {
        et_chat_input.append(emojiContent);
    }

    /**
     * 删除emoji事件
     */
    private void onEmojiconDeleteEvent() {
        // On an empty field, nothing is sent. Otherwise a delete key press is dispatched to the
        // input, so the field removes what sits before the cursor the same way the keyboard's
        // delete key would.
        if (!TextUtils.isEmpty(et_chat_input.getText())) {
            KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
            et_chat_input.dispatchKeyEvent(event);
        }
    }

    private ChatInputMenuListener listener;

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        // Relayed from MessageSpeakMenu. With no listener it returns false, so the touch is not
        // consumed.
        return listener != null ? listener.onPressToSpeakBtnTouch(v, event) : false;
    }

    /**
     * 输入框菜单监听事件
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        /**
         * 大表情图片
         */
        void onBigExpressionClicked(EaseEmojicon emojicon);

        /**
         * 选择图片
         */
        void onPressTakePicture();

        /**
         * 拍照
         */
        void onPressTakeCamera();

        /**
         * Receives each touch on the voice panel's speak button; its return value is passed back
         * as the touch listener's result.
         */
        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }
}
