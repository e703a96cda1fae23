package com.elsanix.myframe.beans.vip;

import java.io.Serializable;
import java.util.List;

/**
 * 我的消息：每组消息及其内容
 */
public class MyMessageListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private MessageInfoBean messageInfo;

        public MessageInfoBean getMessageInfo() {
            return messageInfo;
        }

        public void setMessageInfo(MessageInfoBean messageInfo) {
            this.messageInfo = messageInfo;
        }

        public static class MessageInfoBean {

            private List<MessageListBean> messageList;

            public List<MessageListBean> getMessageList() {
                return messageList;
            }

            public void setMessageList(List<MessageListBean> messageList) {
                this.messageList = messageList;
            }

            public static class MessageListBean {

                private String messageId;
                private List<MessageAllBean> messageAll;
                /** 编辑时是否选中 */
                private boolean check;

                public String getMessageId() {
                    return messageId;
                }

                public void setMessageId(String messageId) {
                    this.messageId = messageId;
                }

                public List<MessageAllBean> getMessageAll() {
                    return messageAll;
                }

                public void setMessageAll(List<MessageAllBean> messageAll) {
                    this.messageAll = messageAll;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public static class MessageAllBean implements Serializable {

                    private String message;

                    public String getMessage() {
                        return message;
                    }

                    public void setMessage(String message) {
                        this.message = message;
                    }
                }
            }
        }
    }
}
