/*
 * Presenter that sends the room and staff counts to the server and reports success back to the
 * fragment through XingchengRoomPFragface. The progress dialog is shown before the request and
 * dismissed on success, on failure and again when the request finishes. Only success notifies the
 * fragment, so a failed request leaves the form editable for another try.
 */
package com.elsanix.myframe.ui.mytrip.fragment;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

/**
 * 类描述：我的行程-提交-房间人数及人员信息接口
 */

public class XingchengRoomP extends PresenterBase {

    /**
     * The fragment that created this presenter; receives setSuccess.
     */
    private XingchengRoomPFragface face;

    public XingchengRoomP(XingchengRoomPFragface face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 房间人数及人员信息接口
     *
     * @param proId         项目id
     * @param rnSolo        单人间
     * @param rnStandard    标准间
     * @param rnTriple      三人间
     * @param rnFour        四人间
     * @param rnSix         六人间
     * @param driverNum     司机人数
     * @param controllerNum 辅导员/领队随车人数
     */
    public void subRoomNum(String proId, String rnSolo, String rnStandard, String rnTriple, String rnFour, String rnSix, String driverNum, String controllerNum) {
        // The guard reads the activity's intent extra, not the proId argument; when that extra is
        // empty a toast is shown and no request is made.
        String intentDataId = getActivity().getIntent().getStringExtra("proId");
        if (TextUtils.isEmpty(intentDataId)) {
            makeText("数据错误无法提交");
        } else {
            showProgressDialog();
            NetworkUtils.getNetworkUtils().setXingChengRoomNum(proId, rnSolo, rnStandard, rnTriple, rnFour, rnSix, driverNum, controllerNum, new HttpBack<String>() {
                @Override
                public void onSuccess(String list) {
                    super.onSuccess(list);
                    dismissProgressDialog();
                    face.setSuccess();
                }

                @Override
                public void onFailure(String tag, String msg) {
                    super.onFailure(tag, msg);
                    dismissProgressDialog();
                }

                @Override
                public void onHttpOver() {
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * Implemented by XingchengRoomFrag; setSuccess is called only from the success branch of
     * subRoomNum.
     */
    public interface XingchengRoomPFragface {
        void setSuccess();
    }

}
