package com.elsanix.myframe.ui.mytrip;

import static com.elsanix.myframe.Host.text;
import static com.elsanix.myframe.ui.mytrip.MyNewTripDetialsUITest.openTrip;
import static com.elsanix.myframe.ui.mytrip.MyNewTripDetialsUITest.page;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.Host;
import com.elsanix.myframe.MyApplication;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** A camper of the trip's 营员 page: the profile, a rating, and the camper on the map. */
@RunWith(RobolectricTestRunner.class)
public class CampersDetialsUITest {

    /** The first camper of trip row 0's 营员 page, opened. */
    private static CampersDetialsUI firstCamper(MyNewTripDetialsUI trip) {
        ListView list = page(trip, 4).findViewById(R.id.mlv_mytrip_campers);
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_mytrip_campers).performClick();
        CampersDetialsUI camper = Host.next(trip, CampersDetialsUI.class);
        Host.await(() -> !text(camper, R.id.tv_vip_detail_realname).isEmpty());
        return camper;
    }

    @Test
    public void showsRatesAndMapsACamper() {
        StubServer server = Host.server();
        Host.logIn();
        MyNewTripDetialsUI trip = openTrip(0);
        CampersDetialsUI camper = firstCamper(trip);
        assertEquals("小明", text(camper, R.id.tv_vip_detail_name));
        assertEquals("张小明", text(camper, R.id.tv_vip_detail_realname));
        assertEquals("汉族", text(camper, R.id.tv_vip_detail_minzu));
        TextView place = camper.findViewById(R.id.tv_vip_detail_tv_vip_detail_realname);
        assertEquals("位置: " + camper.getIntent().getStringExtra("geographic"),
                ((TextView) ((ViewGroup) place.getParent()).getChildAt(0)).getText() + ": " + place.getText());
        assertEquals("航模,书法", text(camper, R.id.tv_vip_detail_xingqu));
        assertEquals(2, ((ViewGroup) camper.findViewById(R.id.xcl_shenfen)).getChildCount());

        ((EditText) camper.findViewById(R.id.et_content)).setText("认真负责，乐于助人");
        camper.findViewById(R.id.tv_home_course_ok).performClick();
        assertEquals("请评价星级", ShadowToast.getTextOfLatestToast());
        ((RatingBar) camper.findViewById(R.id.rb_score)).setRating(4);
        camper.findViewById(R.id.tv_home_course_ok).performClick();
        Host.await(camper::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject rated = server.data("campers").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("4.0", rated.get("starLevel").getAsString());
        assertEquals("认真负责，乐于助人", rated.get("remark").getAsString());

        CampersDetialsUI again = firstCamper(trip);
        assertEquals(4f, ((RatingBar) again.findViewById(R.id.rb_score)).getRating(), 0);
        again.findViewById(R.id.tv_right).performClick();
        MapUI map = Host.next(again, MapUI.class);
        BDLocation here = new BDLocation();
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        MyApplication.getInstance().mLocationClient.setLocation(here);
        Host.await(() -> true);
        BaiduMap shown = ((MapView) map.findViewById(R.id.mtrip_map)).getMap();
        assertEquals(1, shown.getMarkers().size());
        assertEquals("张小明", shown.getMarkers().get(0).getTitle());
        assertEquals(39.9163, shown.getMapStatus().target.latitude, 1e-9);
        assertEquals(39.9087, shown.getMyLocationData().latitude, 1e-9);
    }
}
