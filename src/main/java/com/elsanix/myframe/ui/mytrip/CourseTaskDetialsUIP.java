/*
 * Presenter for the course-task screen: it fetches a task's details for a spot and trip and sends
 * a task push, both using the pro id held by the application object. Results reach the screen
 * through CourseTaskDetialsUIface, and each request shows the progress dialog first and dismisses
 * it in onHttpOver.
 */
package com.elsanix.myframe.ui.mytrip;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lidroid.mutils.network.HttpBack;
import com.elsanix.myframe.beans.mytripbean.TripCourseTaskedBean;
import com.elsanix.myframe.ui.PresenterBase;
import com.elsanix.myframe.utils.NetworkUtils;

import java.util.List;

public class CourseTaskDetialsUIP extends PresenterBase {
    private CourseTaskDetialsUIface face;
    private CourseTaskDetialsUIP presenter;

    public CourseTaskDetialsUIP(CourseTaskDetialsUIface face,
                                FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 课程列表
     *
     * @param spotsID 景点Id
     * @param tripID  行程Id
     *                proID  营圈Id
     */
    public void getTripCourseTasked(String spotsID, String tripID) {
        // With no pro id a toast is shown and nothing is requested, so the screen's fields stay at
        // their layout defaults.
        if (TextUtils.isEmpty(application.getProID())) {
            makeText("当前没有营圈");
        } else {
            showProgressDialog();
            NetworkUtils.getNetworkUtils().getTripCourseTasks(spotsID, application.getProID(), tripID, new HttpBack<TripCourseTaskedBean>() {
                @Override
                public void onSuccess(TripCourseTaskedBean tripCourseTaskedBean) {
                    super.onSuccess(tripCourseTaskedBean);
                    // Failures reach only the base handler; the screen gets no callback and keeps
                    // its empty fields.
                    face.getMyTripList(tripCourseTaskedBean);
                }

                @Override
                public void onFailure(String s, String s1) {
                    super.onFailure(s, s1);
                }

                @Override
                public void onHttpOver() {
                    dismissProgressDialog();
                }
            });
        }

    }

    /**
     * 任务推送
     * @param spotsID 景点Id
     * @param tripID 行程Id
     */
    public void getCourseDetials(String spotsID, String tripID) {
        showProgressDialog();
        // Unlike the fetch above, the pro id is not checked before sending.
        NetworkUtils.getNetworkUtils().getStrokeTaskPushs(spotsID, application.getProID(), tripID, new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Success closes the calling screen and then shows the toast.
                getActivity().finish();
                makeText("推送成功");
            }

            @Override
            public void onSuccess(List<String> list) {
                super.onSuccess(list);

            }

            @Override
            public void onHttpOver() {
                dismissProgressDialog();
            }
        });
    }


    /**
     * Implemented by the screen to receive the loaded task.
     */
    public interface CourseTaskDetialsUIface {
        void getMyTripList(TripCourseTaskedBean tripCourseTaskedBean);
    }
}
