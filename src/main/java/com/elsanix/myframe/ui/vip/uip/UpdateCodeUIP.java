package com.elsanix.myframe.ui.vip.uip;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

/**
 * 修改密码：旧密码核对后换成新密码
 */
public class UpdateCodeUIP extends PresenterBase {
    private UpdateCodeUIface face;

    public UpdateCodeUIP(UpdateCodeUIface face) {
        this.face = face;
    }

    public void getChangeCode(String oldPwd, String newPwd) {
        NetworkUtils.getNetworkUtils().getChangeCode(oldPwd, newPwd, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                face.changeSuccess();
            }
        });
    }

    public interface UpdateCodeUIface {
        void changeSuccess();
    }
}
