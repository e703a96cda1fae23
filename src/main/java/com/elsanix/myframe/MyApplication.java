/*
 * Application subclass that, on start, keeps itself as a static singleton and sets up the log
 * switch, image loader, login, network and error helpers, analytics, the map SDK, a location
 * client and push. Most getters and setters here are thin wrappers over MUtils shared storage
 * under fixed keys, so values outlive the process rather than living in fields. The user record is
 * stored as a JSON string and parsed back on read. It also offers a once-per-version first-run
 * check and static phone and email format checks.
 */
package com.elsanix.myframe;

import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.lidroid.mutils.MUtils;
import com.lidroid.mutils.utils.Log;
import com.lidroid.mutils.utils.Utils;
import com.elsanix.myframe.beans.UserBean;
import com.elsanix.myframe.utils.ErrorUtils;
import com.elsanix.myframe.utils.ImageLoaderUtils;
import com.elsanix.myframe.utils.NetworkUtils;
import com.elsanix.myframe.utils.ThreeLoginUtils;
import com.elsanix.mylibrary.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class MyApplication extends MultiDexApplication {

	/**
	 * Null until onCreate reaches the assignment below.
	 */
	private static MyApplication instance;

	public static MyApplication getInstance() {
		return instance;
	}

	private String LocCity;
	private String LocCountry;
	private String LocDistrict;
	private String LocProvince;
	private int LocType;
	public LocationClient mLocationClient;
	private String path;
	private String proDuctList;
	private String proId;
	private String searchList;
	private int webSize = 0;


	@Override
	public void onCreate() {
		super.onCreate();

		path = MUtils.getMUtils().getPath(this);
		// Compared with equals, so any difference in case or encoding from getSignature's result
		// counts as a mismatch and turns debug logging on.
		String signature = "308202c1308201a9a00302010202047f360ae1300d06092a864886f70d01010b05003011310f300d06035504031306626561757479301e170d3136303130373032343535395a170d3430313233313032343535395a3011310f300d0603550403130662656175747930820122300d06092a864886f70d01010105000382010f003082010a02820101008b2128bde89cdb8ede9c081ede9fd30a1115e6fc2552a710ac15f400548e09664dfa29878a4f4c798de6fba873d3436178670b3035dc148d3340b1fd650dfa9a33acff8754df8a237be1516b1d1a506260498fff94b009cb90da0f11be29fd81e9d7bcddd5961bd6717949141e9d168c6be01c952b57de12cb798849b10860c8e53d17f898e5b7f81057015daecaaea257f5d441efd75c17bd63fed0ac2a5eea8e6c0b8fad2d58725ad58e1bee160a2cf0134425cc57a45f68d2fd2eb64a8067f5ea4ce90a50f73d3503fd85878d22fc9c2e6a0cdf0586e4afe05149dfde4e4a570f34c7da06299a785413a778a4fba9feea6ff167501620c19b711950ebb9ab0203010001a321301f301d0603551d0e0416041477c8930b02291c2fbf2610997a9d206fe32fb9b5300d06092a864886f70d01010b0500038201010043f3b10c41a9c8a7499f7692257dc6365e9c5be645b545afd77c025246cffe91ddce503a775b818acbc6fce87e20b2dd883e4ce77cb9726e71025cf055c0f713d56b142d6731a1fa6b3a9140ade68ff7dfed0ee777e90aada7306bbac4486e6f9a0f70cd4c8fce78f86bbb7feb9aa239f9031c279705382dc68f0dcc33140e4e75263c95df2f0b1ada08f5e159a390c3be63ff633a389f628ae2d41e087bcc5daa032d35eb147ac9684d2908877904ce2097b98aaab9d902a68133b9e5393d8afb38c0af3eecec1a7126802ab7d3c17db85223d8a14bca203f9dfedd9dc7ba29b175b727d58a2263ca3311c2bd15f9dfa23481b4dc09cd41a2a6713562602c58";
		// 非发布签名时打开日志
		Log.setDebug(!signature.equals(MUtils.getMUtils().getSignature()));
		Log.e("path = " + path);
		// Assigned before the helper setup below, so getInstance works from those calls but not
		// from anything run earlier in this method.
		instance = this;
		Log.e(com.lidroid.mutils.MUtils.getMUtils().getSignature());
		ImageLoaderUtils.initImageLoader(this);
		ThreeLoginUtils.getInstance().init(this);// 设置登录开放平台
		NetworkUtils.getNetworkUtils().setApplication(this);// 网络框架设置
		ErrorUtils.info();
		Utils.getUtils().setCapbWidth(R.dimen.dm088);
		initUmeng();

		// Only constructed here; nothing in this method starts it.
		mLocationClient = new LocationClient(getApplicationContext());
		SDKInitializer.initialize(this);

		// Push debug mode is on regardless of the signature check above.
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);

	}
	//商品搜索记录
	public String getSearchList() {
		// When nothing is stored, falls back to the JSON form of the searchList field; the setter
		// writes only to storage, never to that field.
		return MUtils.getMUtils().getShared(
				"searchList",
				JSONObject.toJSONString(searchList));
	}
	public void setSearchList(String searchList) {
		MUtils.getMUtils().setShared("searchList", searchList);
	}
	/**
	 * Same storage-with-field-fallback pattern as getSearchList, using the getCloseDay field.
	 */
	public String getGetCloseDay() {
		return MUtils.getMUtils().getShared(
				"getCloseDay",
				JSONObject.toJSONString(getCloseDay));
	}
	public void setGetCloseDay(String getCloseDay) {
		MUtils.getMUtils().setShared("getCloseDay", getCloseDay);
	}

	public String getPath() {
		return path;
	}

	/**
	 * Builds the external storage root plus /Pictures/mdxh and tries to create it when absent; if
	 * the root is null or its path is empty, falls back to the app path from onCreate.
	 */
	public String getDownloadImagePath() {
		File sdPath = Environment.getExternalStorageDirectory();
		String sroot;
		if (sdPath != null && sdPath.toString().length() > 0) {
			File fpath = new File(sdPath.toString() + "/Pictures/mdxh");
			if (!fpath.exists())
				fpath.mkdirs();
			sroot = sdPath.toString() + "/Pictures/mdxh";
		} else {
			sroot = path;
		}
		return sroot;
	}

	private String getCloseDay;
	private String custom;

	public String getC() {
		return MUtils.getMUtils().getShared("c");
	}

	public void setC(String c) {
		MUtils.getMUtils().setShared("c", c);
	}


	public void setUserBean(UserBean userBean) {
		MUtils.getMUtils().setShared("UserBean",
				JSONObject.toJSONString(userBean));
	}

	/**
	 * Returns null both when nothing is stored and when parsing throws, so callers cannot tell the
	 * two apart.
	 */
	public UserBean getUserBean() {
		String string = MUtils.getMUtils().getShared("UserBean");
		if (!TextUtils.isEmpty(string)) {
			try {
				return JSONObject.parseObject(string, UserBean.class);
			} catch (Exception e) {
			}
		}
		return null;
	}

	public String getProID() {
		return MUtils.getMUtils().getShared("proID");
	}

	public void setProID(String proID) {
		MUtils.getMUtils().setShared("proID", proID);
	}

	/**
	 *
	 * @return 在项目中用户的身份
	 */
	public String getUserTypeInPro() {
		return MUtils.getMUtils().getShared("userType");
	}

	public void setUserTypeInPro(String userType) {
		MUtils.getMUtils().setShared("userType", userType);
	}

	public String getCircleId() {
		return MUtils.getMUtils().getShared("circleId");
	}

	public void setCircleId(String circleId) {
		MUtils.getMUtils().setShared("circleId", circleId);
	}

	/**
	 * True only when the value under "one" plus the version code is the empty string; it then
	 * writes "false", so a second call returns false. For example, version code 12 uses key
	 * "one12", and a new version code reads a different key.
	 */
	public boolean getOne() {
		int versionCode = Utils.getUtils()
				.getVersionCode(getApplicationContext());
		String key = "one" + versionCode;
		boolean b = "".equals(MUtils.getMUtils().getShared(key));
		MUtils.getMUtils().setShared(key, "false");
		return b;
	}

	private void initUmeng() {
		MobclickAgent.setDebugMode(false);
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
	}

	/**
	 * 验证手机格式
	 */
	public static boolean isMobileNO(String mobiles) {
		// matches needs the whole string to fit, so exactly 11 digits starting with 1:
		// "13800000000" passes, "+8613800000000" fails.
		String telRegex = "[1]\\d{10}";// "[1]"代表第1位为数字1，"\\d{10}"代表后面是可以是0～9的数字，有10位。
		if (TextUtils.isEmpty(mobiles))
			return false;
		else
			return mobiles.matches(telRegex);
	}

	/**
	 * 验证邮箱格式
	 */
	public static boolean checkEmail(String email) {
		String format = "\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}";
		// Unlike isMobileNO there is no empty check, so a null email throws NullPointerException;
		// the top-level domain must be 2 to 14 letters.
		return email.matches(format);
	}
}
