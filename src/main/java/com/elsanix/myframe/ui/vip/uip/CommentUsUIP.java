package com.elsanix.myframe.ui.vip.uip;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

/**
 * 评价我们：把意见发给服务器
 */
public class CommentUsUIP extends PresenterBase {
    private CommentUsUIface face;

    public CommentUsUIP(CommentUsUIface face) {
        this.face = face;
    }

    public void getCommentUs(String content) {
        NetworkUtils.getNetworkUtils().getCommentUs(content, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                face.commitSuccess();
            }
        });
    }

    public interface CommentUsUIface {
        void commitSuccess();
    }
}
