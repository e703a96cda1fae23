package com.elsanix.myframe.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lidroid.mutils.network.HttpBack;
import com.elsanix.matilda.teacher.R;
import com.elsanix.myframe.MyApplication;
import com.elsanix.myframe.beans.AppBean;
import com.elsanix.myframe.beans.BookBean;
import com.elsanix.myframe.beans.FileBean;
import com.elsanix.myframe.beans.MemeberBean;
import com.elsanix.myframe.beans.MessageBean;
import com.elsanix.myframe.beans.MyGroupBean;
import com.elsanix.myframe.beans.NewEditBean;
import com.elsanix.myframe.beans.OrderDetailsBeanX;
import com.elsanix.myframe.beans.RegisterBean;
import com.elsanix.myframe.beans.SearchUserBean;
import com.elsanix.myframe.beans.ShowCouresContentBean;
import com.elsanix.myframe.beans.UrlBean;
import com.elsanix.myframe.beans.UserBean;
import com.elsanix.myframe.beans.UserInfoBean;
import com.elsanix.myframe.beans.WXPayBean;
import com.elsanix.myframe.beans.homebean.CdCardBean;
import com.elsanix.myframe.beans.homebean.HomeBannerBean;
import com.elsanix.myframe.beans.homebean.HotSearchBean;
import com.elsanix.myframe.beans.homebean.PayBean;
import com.elsanix.myframe.beans.homebean.ProductBean;
import com.elsanix.myframe.beans.mycirclebean.ChoseBean;
import com.elsanix.myframe.beans.mytripbean.CampersBean;
import com.elsanix.myframe.beans.mytripbean.LookCampersBean;
import com.elsanix.myframe.beans.mytripbean.LookCapmersDetialsBean;
import com.elsanix.myframe.beans.mytripbean.LookLinkManBean;
import com.elsanix.myframe.beans.mytripbean.LookXingChengBean;
import com.elsanix.myframe.beans.mytripbean.TripCourseTaskedBean;
import com.elsanix.myframe.beans.vip.MyInformationBean;
import com.elsanix.myframe.beans.vip.MyMessageListBean.DataBean.MessageInfoBean.MessageListBean;
import com.elsanix.myframe.beans.vip.PostVoteBean;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络接口：每个方法向服务器 POST 同名接口，参数为同名表单字段；登录后每次带上 c（用户id）
 */
public class NetworkUtils {

	private static NetworkUtils networkUtils;

	public static NetworkUtils getNetworkUtils() {
		if (networkUtils == null)
			networkUtils = new NetworkUtils();
		return networkUtils;
	}

	private final OkHttpClient client = new OkHttpClient();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Gson gson = new Gson();
	private MyApplication application;

	public void setApplication(MyApplication application) {
		this.application = application;
	}

	/** 版本信息 */
	public void getAppVersion(HttpBack<AppBean> back) {
		post("getAppVersion", back);
	}

	/** 登录 */
	public void getLogins(String account, String pwd, String type, HttpBack<UserBean> back) {
		post("getLogins", back, "account", account, "pwd", pwd, "type", type);
	}

	/** 找回密码 */
	public void getFindPwds(String account, String pwd, String code, HttpBack<UserBean> back) {
		post("getFindPwds", back, "account", account, "pwd", pwd, "code", code);
	}

	/** 找回密码验证码 */
	public void getSendCodes(String tel, HttpBack<String> back) {
		post("getSendCodes", back, "tel", tel);
	}

	/** 注册验证码 */
	public void getLoginPhones(String tel, HttpBack<String> back) {
		post("getLoginPhones", back, "tel", tel);
	}

	/** 注册 */
	public void getNewRegisters(RegisterBean registerBean, HttpBack<UserBean> back) {
		post("getNewRegisters", back, registerBean);
	}

	/** 职务列表 */
	public void getJobList(HttpBack<String> back) {
		post("getJobList", back);
	}

	/** 省份列表 */
	public void getRegion(HttpBack<String> back) {
		post("getRegion", back);
	}

	/** 省内学校 */
	public void getSchool(String provinceId, HttpBack<String> back) {
		post("getSchool", back, "provinceId", provinceId);
	}

	// 工作培训

	/** 选课列表（按省份、科目、时间、关键字筛选） */
	public void getClassContent(ShowCouresContentBean bean, int pageSize, int pageCount, HttpBack<String> back) {
		post("getClassContent", back, bean, "pageSize", pageSize, "pageCount", pageCount);
	}

	/** 课程详情 */
	public void getClassDetailsContent(String courseId, HttpBack<String> back) {
		post("getClassDetailsContent", back, "courseId", courseId);
	}

	/** 课程报名 */
	public void getSignUp(String courseId, HttpBack<String> back) {
		post("getSignUp", back, "courseId", courseId);
	}

	/** 我的选课 */
	public void getMyClassContent(int pageSize, int pageCount, HttpBack<String> back) {
		post("getMyClassContent", back, "pageSize", pageSize, "pageCount", pageCount);
	}

	/** 取消课程报名 */
	public void getCancelClass(String id, HttpBack<String> back) {
		post("getCancelClass", back, "id", id);
	}

	/** 选团列表（按省份、出发时间筛选；myself 为 true 时只看自己报名的） */
	public void getChoiceTeam(ShowCouresContentBean bean, int pageSize, int pageCount, HttpBack<String> back) {
		post("getChoiceTeam", back, bean, "pageSize", pageSize, "pageCount", pageCount);
	}

	/** 团期报名 */
	public void getChoiceTeamSignUp(String beginTime, String endTime, String province, HttpBack<String> back) {
		post("getChoiceTeamSignUp", back, "beginTime", beginTime, "endTime", endTime, "province", province);
	}

	/** 取消团期报名 */
	public void getUpGroup(String groupUserId, HttpBack<String> back) {
		post("getUpGroup", back, "groupUserId", groupUserId);
	}

	// 首页

	/** 首页轮播图 */
	public void getHomeBanners(HttpBack<HomeBannerBean> back) {
		post("getHomeBanners", back);
	}

	/** 首页推荐（type 1 今日推荐，3 分页） */
	public void getHomeRecommends(String type, String pageCount, HttpBack<String> back) {
		post("getHomeRecommends", back, "type", type, "pageCount", pageCount);
	}

	/** 首页热门帖子 */
	public void getHomeHotMarkPosts(String categoryId, String pageCount, String pageSize, HttpBack<String> back) {
		post("getHomeHotMarkPosts", back, "categoryId", categoryId, "pageCount", pageCount, "pageSize", pageSize);
	}

	/** 上传位置 */
	public void getPostUploads(String c, String address, String latitude, String longitude, HttpBack<String> back) {
		post("getPostUploads", back, "address", address, "latitude", latitude, "longitude", longitude);
	}

	/** 未读消息数 */
	public void getNoReads(HttpBack<MessageBean> back) {
		post("getNoReads", back);
	}

	/** 首页产品标签 */
	public void getHomeTopBars(HttpBack<String> back) {
		post("getHomeTopBars", back);
	}

	/** 产品列表（proType 0 国内，1 国际，2 培训，3 周边） */
	public void getProductLists(String pageSize, String pageCount, String proType, HttpBack<String> back) {
		post("getProductLists", back, "pageSize", pageSize, "pageCount", pageCount, "proType", proType);
	}

	/** 某城市标签下的产品列表 */
	public void getProductListsByCity(String pageSize, String pageCount, String proType, String city, HttpBack<String> back) {
		post("getProductListsByCity", back, "pageSize", pageSize, "pageCount", pageCount, "proType", proType, "city", city);
	}

	/** 我的消息（取到的即为已读） */
	public void getMyMessages(String pageSize, String pageCount, HttpBack<MessageListBean> back) {
		post("getMyMessages", back, "pageSize", pageSize, "pageCount", pageCount);
	}

	/** 删除消息：messageId 以逗号分隔 */
	public void deleteMyMessages(String messageId, HttpBack<String> back) {
		post("deleteMyMessages", back, "messageId", messageId);
	}

	// 圈子、帖子、用户、搜索

	/** 帖子详情 */
	public void getPostInfos(String newsId, HttpBack<String> back) {
		post("getPostInfos", back, "newsId", newsId);
	}

	/** 帖子点赞（isZan 1 赞，0 取消） */
	public void getContentThumBsups(String newsId, String isZan, String type, HttpBack<String> back) {
		post("getContentThumBsups", back, "newsId", newsId, "isZan", isZan, "type", type);
	}

	/** 投票 */
	public void vote(String newsId, String voteId, HttpBack<String> back) {
		post("vote", back, "newsId", newsId, "voteId", voteId);
	}

	/** 评论帖子 */
	public void getComment(String userID, String type, String talkID, String commentText, HttpBack<String> back) {
		post("getComment", back, "userID", userID, "type", type, "talkID", talkID, "commentText", commentText);
	}

	/** 回复评论 */
	public void getReplayComment(String type, String talkID, String commentID, String userID, String commentText,
			HttpBack<String> back) {
		post("getReplayComment", back, "type", type, "talkID", talkID, "commentID", commentID, "userID", userID,
				"commentText", commentText);
	}

	/** 帖子的评论列表 */
	public void getCommentsLists(String newsId, String pageSize, String pageCount, HttpBack<String> back) {
		post("getCommentsLists", back, "newsId", newsId, "pageSize", pageSize, "pageCount", pageCount);
	}

	/** 帖子的第 pageCount 条评论 */
	public void getSingleCommentsLists(String id, String type, String pageCount, HttpBack<String> back) {
		post("getSingleCommentsLists", back, "id", id, "type", type, "pageCount", pageCount);
	}

	/** 收藏（type 1 帖子，2 产品；isCollect 1 收藏，0 取消） */
	public void getKeepPosts(String id, String type, String isCollect, HttpBack<String> back) {
		post("getKeepPosts", back, "id", id, "type", type, "isCollect", isCollect);
	}

	/** 评论点赞（isThumbsUp 1 赞，0 取消） */
	public void getThumBsups(String newsId, String isThumbsUp, String type, String commentID, HttpBack<String> back) {
		post("getThumBsups", back, "newsId", newsId, "isThumbsUp", isThumbsUp, "type", type, "commentID", commentID);
	}

	/** 圈子详情及帖子 */
	public void getCircleDetial(String circleId, String pageSize, String pageCount, HttpBack<String> back) {
		post("getCircleDetial", back, "circleId", circleId, "pageSize", pageSize, "pageCount", pageCount);
	}

	/** 行程营圈详情及帖子 */
	public void getNewTripDetailsCircleDetial(String circleId, String pageSize, String pageCount, HttpBack<String> back) {
		post("getNewTripDetailsCircleDetial", back, "circleId", circleId, "pageSize", pageSize, "pageCount", pageCount);
	}

	/** 推荐帖子（circleId 0 为全部圈子，isTop 1 推荐，2 安全播报） */
	public void getCircleDetialTuiJian(String circleId, String pageSize, String pageCount, String isTop,
			HttpBack<String> back) {
		post("getCircleDetialTuiJian", back, "circleId", circleId, "pageSize", pageSize, "pageCount", pageCount,
				"isTop", isTop);
	}

	/** 关注圈子（type 1 关注，0 取消） */
	public void getMyAttentionCircles(String type, String circleId, HttpBack<String> back) {
		post("getMyAttentionCircles", back, "type", type, "circleId", circleId);
	}

	/** 上传图片 */
	public void upload(String path, String type, HttpBack<UrlBean> back) {
		postFile("upload", back, path, "type", type);
	}

	/** 上传护照图片 */
	public void uploadPassport(String path, String type, HttpBack<UrlBean> back) {
		postFile("uploadPassport", back, path, "type", type);
	}

	/** 上传视频 */
	public void uploadVideo(String path, String type, HttpBack<UrlBean> back) {
		postFile("uploadVideo", back, path, "type", type);
	}

	/** 发帖（图文、视频、投票） */
	public void newPostVote(NewEditBean newEditBean, HttpBack<String> back) {
		post("newPostVote", back, newEditBean);
	}

	/** 热门搜索词 */
	public void getHotSearchs(HttpBack<HotSearchBean> back) {
		post("getHotSearchs", back);
	}

	/** 搜索（type 0 帖子，1 产品，3 圈子） */
	public void getSearchs(String pageSize, String pageCount, String key, String type, HttpBack<String> back) {
		post("getSearchs", back, "pageSize", pageSize, "pageCount", pageCount, "key", key, "type", type);
	}

	/** 用户资料 */
	public void chkCode(String hxId, String userid, HttpBack<UserInfoBean> back) {
		post("chkCode", back, "hxId", hxId, "userid", userid);
	}

	/** 关注用户（type 1 关注，0 取消） */
	public void concernOfAnther(String type, String userId, String hxID, HttpBack<String> back) {
		post("concernOfAnther", back, "type", type, "userId", userId, "hxID", hxID);
	}

	/** 加好友 */
	public void addfriend(String userId, String hxID, HttpBack<String> back) {
		post("addfriend", back, "userId", userId, "hxID", hxID);
	}

	// circle

	/** 圈子列表（type 1 关注的，2 所有的，3 我的营圈） */
	public void getCircleLists(String type, String pageSize, String pageCount, HttpBack<String> back) {
		post("getCircleLists", back, "type", type, "pageSize", pageSize, "pageCount", pageCount);
	}

	/** 我关注的圈子、推荐帖子与推荐圈子 */
	public void getMyAttentionCircle(HttpBack<String> back) {
		post("getMyAttentionCircle", back);
	}

	/** 营圈的帖子 */
	public void getMyCircleDynamic(String pageSize, String pageCount, String circleId, HttpBack<String> back) {
		post("getMyCircleDynamic", back, "pageSize", pageSize, "pageCount", pageCount, "circleId", circleId);
	}

	/** 营圈的营员 */
	public void getMyCamper(String circleId, String pageSize, String pageCount, HttpBack<String> back) {
		post("getMyCamper", back, "circleId", circleId, "pageSize", pageSize, "pageCount", pageCount);
	}

	/** 广场分类 */
	public void getMarkTopcategorys(HttpBack<String> back) {
		post("getMarkTopcategorys", back);
	}

	/** 广场分类的帖子（N 最新，H 热门） */
	public void getMarkPosts(String categoryId, String pageCount, HttpBack<String> back) {
		post("getMarkPosts", back, "categoryId", categoryId, "pageCount", pageCount);
	}

	/** @我的帖子 */
	public void getAtMys(String pageSize, String pageCount, HttpBack<String> back) {
		post("getAtMys", back, "pageSize", pageSize, "pageCount", pageCount);
	}

	/** 系统标签 */
	public void getObtainlabels(HttpBack<ChoseBean.DataBean> back) {
		post("getObtainlabels", back);
	}

	/** 发帖/投票（旧版发布页） */
	public void postVote(PostVoteBean postVoteBean, HttpBack<String> back) {
		post("postVote", back, postVoteBean);
	}

	/** 发帖（系统标签） */
	public void getPostMessages(String id, String title, String context, String tagId, String categroyId, String uploadType,
			String uploadUrls, String type, String voteId, String isLove, HttpBack<String> back) {
		post("getPostMessages", back, "id", id, "title", title, "context", context, "tagId", tagId, "categroyId", categroyId,
				"uploadType", uploadType, "uploadUrls", uploadUrls, "type", type, "voteId", voteId, "isLove", isLove);
	}

	/** 发帖（自定义标签） */
	public void getPostMessagesSelf(String id, String title, String context, String customeTag, String categroyId,
			String uploadType, String uploadUrls, String type, String voteId, String isLove, HttpBack<String> back) {
		post("getPostMessagesSelf", back, "id", id, "title", title, "context", context, "customeTag", customeTag,
				"categroyId", categroyId, "uploadType", uploadType, "uploadUrls", uploadUrls, "type", type, "voteId", voteId,
				"isLove", isLove);
	}

	/** 发纯文字帖 */
	public void getTextPostMessages(String id, String title, String context, String customeTag, String categroyId,
			String uploadType, String type, String voteId, String isLove, HttpBack<String> back) {
		post("getTextPostMessages", back, "id", id, "title", title, "context", context, "customeTag", customeTag,
				"categroyId", categroyId, "uploadType", uploadType, "type", type, "voteId", voteId, "isLove", isLove);
	}

	// 商品、订单、支付

	/** 产品详情（含本人是否收藏） */
	public void getProDetails(String proID, HttpBack<ProductBean> back) {
		post("getProDetails", back, "proID", proID);
	}

	/** 报名协议：1 国内，2 国际 */
	public void getAgreements(String type, HttpBack<OrderDetailsBeanX> back) {
		post("getAgreements", back, "type", type);
	}

	/** 账号本人的证件号 */
	public void getChatChard(String proID, HttpBack<CdCardBean> back) {
		post("getChatChard", back, "proID", proID);
	}

	/** 提交订单：info 为出行人及其联系人的 JSON */
	public void submitOrders(String proID, String count, String info, HttpBack<PayBean> back) {
		post("submitOrders", back, "proID", proID, "count", count, "info", info);
	}

	/** 支付宝支付参数 */
	public void getZFBPay(String paytype, String underOrder, String price, String data, HttpBack<String> back) {
		post("getZFBPay", back, "paytype", paytype, "underOrder", underOrder, "price", price, "data", data);
	}

	/** 微信支付参数 */
	public void getWXPay(String paytype, String underOrder, String price, String data, HttpBack<WXPayBean> back) {
		post("getWXPay", back, "paytype", paytype, "underOrder", underOrder, "price", price, "data", data);
	}

	/** 招行一网通支付参数 */
	public void getCMBPay(String c, String orderNo, HttpBack<String> back) {
		post("getCMBPay", back, "c", c, "orderNo", orderNo);
	}

	/** 我的订单：0 待支付，1 已支付，2 已取消（含退款） */
	public void getStuMyOrders(String orderType, String pageSize, String pageCount, HttpBack<String> back) {
		post("getStuMyOrders", back, "orderType", orderType, "pageSize", pageSize, "pageCount", pageCount);
	}

	/** 订单详情 */
	public void getStuMyOrderDetial(String orderID, HttpBack<String> back) {
		post("getStuMyOrderDetial", back, "orderID", orderID);
	}

	/** 取消待支付的订单 */
	public void cancelStuMyOrders(String orderId, HttpBack<String> back) {
		post("cancelStuMyOrders", back, "orderId", orderId);
	}

	/** 关联成员（可选作订单联系人） */
	public void getStuAssMembers(HttpBack<String> back) {
		post("getStuAssMembers", back);
	}

	// 行程

	/** 我带的营（辅导员的行程） */
	public void getTchMyCamps(HttpBack<String> back) {
		post("getTchMyCamps", back);
	}

	/** 行前：出行前要了解的景点 */
	public void getBeforeHodometer(String proId, HttpBack<String> back) {
		post("getBeforeHodometer", back, "proId", proId);
	}

	/** 行程：每天的行程与景点 */
	public void getHodometer(String proId, HttpBack<String> back) {
		post("getHodometer", back, "proId", proId);
	}

	/** 第 dayNum 天的基础服务：住房、用餐、交通、场地 */
	public void getServeList(String proId, String dayNum, HttpBack<String> back) {
		post("getServeList", back, "proId", proId, "dayNum", dayNum);
	}

	/** 行程的营员（按营圈或产品） */
	public void getQueryCampers(String circleId, String proId, HttpBack<String> back) {
		post("getQueryCampers", back, "circleId", circleId, "proId", proId);
	}

	/** 上报的参营人数与入营确认书（type 1 时未上报则带上报说明） */
	public void lookPerson(String circleId, int type, HttpBack<String> back) {
		post("lookPerson", back, "circleId", circleId, "type", type);
	}

	/** 上报参营人数，imgStr 为入营确认书图片（逗号分隔） */
	public void seedPerson(String circleId, String stuCount, String teaCount, String accCount, String imgStr,
			HttpBack<String> back) {
		post("seedPerson", back, "circleId", circleId, "stuCount", stuCount, "teaCount", teaCount, "accCount", accCount,
				"imgStr", imgStr);
	}

	/** 上传护照图片：先按 quality（0-100）压缩为 JPEG */
	public void uploadPassport(int quality, String path, String type, HttpBack<UrlBean> back) {
		postFile("uploadPassport", back, ImageUtils.compress(application, path, quality), "type", type);
	}

	/** 营员详情 */
	public void getLookCamperInfos(String userID, String circleId, HttpBack<LookCapmersDetialsBean> back) {
		post("getLookCamperInfos", back, "userID", userID, "circleId", circleId);
	}

	/** 评价营员：score 星级，content 评语 */
	public void getRatedGuerrilla(String camperID, String score, String content, String proId, HttpBack<String> back) {
		post("getRatedGuerrilla", back, "camperID", camperID, "score", score, "content", content, "proId", proId);
	}

	/** 营员的位置（按营圈或产品） */
	public void getGuerrillasPosts(String circleId, String proId, HttpBack<CampersBean> back) {
		post("getGuerrillasPosts", back, "circleId", circleId, "proId", proId);
	}

	/** 移除营员 */
	public void deletePostUploads(String circleId, String proId, String userID, HttpBack<String> back) {
		post("deletePostUploads", back, "circleId", circleId, "proId", proId, "userID", userID);
	}

	/** 搜索可加为营员的用户 */
	public void scearchfriends(String key, String type, String circleId, HttpBack<SearchUserBean> back) {
		post("scearchfriends", back, "key", key, "type", type, "circleId", circleId);
	}

	/** 添加营员：type 1 为应用用户（userID），2 为新建（姓名、证件、电话） */
	public void getAddGuerrilla(String type, String userID, String name, String identification, String tel, String proId,
			String circleId, String userType, HttpBack<String> back) {
		post("getAddGuerrilla", back, "type", type, "userID", userID, "name", name, "identification", identification,
				"tel", tel, "proId", proId, "circleId", circleId, "userType", userType);
	}

	/** 设置营员身份（逗号分隔，最多三个） */
	public void getSettingIdentitys(String proId, String userID, String identitys, HttpBack<String> back) {
		post("getSettingIdentitys", back, "proId", proId, "userID", userID, "identitys", identitys);
	}

	/** 设置参营：type 1 参营，0 不参营（reason 理由） */
	public void getSettingLieyings(String proId, String userID, String type, String reason, HttpBack<String> back) {
		post("getSettingLieyings", back, "proId", proId, "userID", userID, "type", type, "reason", reason);
	}

	/** 行程的直播：介绍页、封面、播放与推流地址、分享页、录播 */
	public void getLiveContent(String routeId, HttpBack<String> back) {
		post("getLiveContent", back, "routeId", routeId);
	}

	// 营员、行程管理

	/** 开启（type 1）或关闭（type 2）行程 */
	public void getOnOffMyTrips(String type, String proId, HttpBack<String> back) {
		post("getOnOffMyTrips", back, "type", type, "proId", proId);
	}

	/** 景点的课程任务 */
	public void getTripCourseTasks(String spotsID, String proId, String tripID, HttpBack<TripCourseTaskedBean> back) {
		post("getTripCourseTasks", back, "spotsID", spotsID, "proId", proId, "tripID", tripID);
	}

	/** 把课程任务推送给营员 */
	public void getStrokeTaskPushs(String spotsID, String proId, String tripID, HttpBack<String> back) {
		post("getStrokeTaskPushs", back, "spotsID", spotsID, "proId", proId, "tripID", tripID);
	}

	/** 行程的联系人 */
	public void getLookLinkMan(String proId, HttpBack<LookLinkManBean> back) {
		post("getLookLinkMan", back, "proId", proId);
	}

	/** 行程单：每天的安排与核对状态 */
	public void getLookXingCheng(String proId, HttpBack<LookXingChengBean> back) {
		post("getLookXingCheng", back, "proId", proId);
	}

	/** 申请核对某天（xcDate 秒）的行程 */
	public void setXingChengHeDUI(String proId, String xcDate, String xcState, HttpBack<String> back) {
		post("setXingChengHeDUI", back, "proId", proId, "xcDate", xcDate, "xcState", xcState);
	}

	/** 已上报的接站人数与入住房间 */
	public void queryXingChengExtension(String proId, HttpBack<String> back) {
		post("queryXingChengExtension", back, "proId", proId);
	}

	/** 上报接站人数 */
	public void setXingChengPersonNum(String proId, String pnStudent, String pnTeacher, String pnFamilySmall,
			String pnFamilyBig, HttpBack<String> back) {
		post("setXingChengPersonNum", back, "proId", proId, "pnStudent", pnStudent, "pnTeacher", pnTeacher,
				"pnFamilySmall", pnFamilySmall, "pnFamilyBig", pnFamilyBig);
	}

	/** 上报入住房间与司机、辅导员人数 */
	public void setXingChengRoomNum(String proId, String rnSolo, String rnStandard, String rnTriple, String rnFour,
			String rnSix, String pnDriver, String pnCounsellor, HttpBack<String> back) {
		post("setXingChengRoomNum", back, "proId", proId, "rnSolo", rnSolo, "rnStandard", rnStandard, "rnTriple", rnTriple,
				"rnFour", rnFour, "rnSix", rnSix, "pnDriver", pnDriver, "pnCounsellor", pnCounsellor);
	}

	/** 营圈的营员（分页） */
	public void getMyCampers(String circleId, String pageSize, String pageCount, HttpBack<String> back) {
		post("getMyCampers", back, "circleId", circleId, "pageSize", pageSize, "pageCount", pageCount);
	}

	// 好友、群

	/** 通讯录 */
	public void addressbook(String userId, HttpBack<BookBean> back) {
		post("addressbook", back, "userId", userId);
	}

	/** 通讯录（含学校、学历、性别、年龄，邀请入群用） */
	public void addressbook2(String userId, HttpBack<SearchUserBean> back) {
		post("addressbook2", back, "userId", userId);
	}

	/** 搜索用户 */
	public void scearchfriend(String key, String type, HttpBack<SearchUserBean> back) {
		post("scearchfriend", back, "key", key, "type", type);
	}

	/** 我加入的群 */
	public void myjoingroup(String uid, HttpBack<MyGroupBean> back) {
		post("myjoingroup", back, "uid", uid);
	}

	/** 建群；hxGroupID 不为空时修改该群 */
	public void createGourp(String hxID, String groupName, String groupIcon, String groupRemark, String hxGroupID,
			HttpBack<MyGroupBean> back) {
		post("createGourp", back, "hxID", hxID, "groupName", groupName, "groupIcon", groupIcon, "groupRemark", groupRemark,
				"hxGroupID", hxGroupID);
	}

	/** 上传图片 */
	public void uploads(String path, String type, HttpBack<UrlBean> back) {
		postFile("uploads", back, path, "type", type);
	}

	/** 群成员 */
	public void groupmember(String hxGroupId, HttpBack<MemeberBean> back) {
		post("groupmember", back, "hxGroupId", hxGroupId);
	}

	/** 入群、出群：type 1 邀请加入，2 移出（自己即退出）；hxId 多个时逗号分隔 */
	public void appayjoingroup(String hxGroupId, String hxId, String type, HttpBack<String> back) {
		post("appayjoingroup", back, "hxGroupId", hxGroupId, "hxId", hxId, "type", type);
	}

	/** 群主解散群 */
	public void dissolvedGourp(String hxGroupId, String hxId, HttpBack<String> back) {
		post("dissolvedGourp", back, "hxGroupId", hxGroupId, "hxId", hxId);
	}

	/** 搜索群 */
	public void scearchgroup(String key, HttpBack<MyGroupBean> back) {
		post("scearchgroup", back, "key", key);
	}

	/** 行程详情（营圈、每天的课程任务） */
	public void getScheduleDaliys(String proId, HttpBack<String> back) {
		post("getScheduleDaliys", back, "proId", proId);
	}

	/** 营圈的营员 */
	public void getLookCampers(String circleId, String proId, HttpBack<LookCampersBean> back) {
		post("getLookCampers", back, "circleId", circleId, "proId", proId);
	}

	// 我的

	/** 个人信息 */
	public void getVipInfo(HttpBack<String> back) {
		post("getVipInfo", back);
	}

	/** 修改个人信息 */
	public void updateVipInfos(MyInformationBean.DataBean dataBean, HttpBack<String> back) {
		post("updateVipInfos", back, dataBean);
	}

	/** 换头像 */
	public void updatePhotos(String headImage, HttpBack<String> back) {
		post("updatePhotos", back, "headImage", headImage);
	}

	/** 修改密码 */
	public void getChangeCode(String oldPwd, String newPwd, HttpBack<String> back) {
		post("getChangeCode", back, "oldPwd", oldPwd, "newPwd", newPwd);
	}

	/** 评价我们 */
	public void getCommentUs(String content, HttpBack<String> back) {
		post("getCommentUs", back, "content", content);
	}

	/** 参营历史 */
	public void getresume(HttpBack<FileBean> back) {
		post("getresume", back);
	}

	/** 添加参营历史 */
	public void saveresume(String startDate, String endDate, String proTitle, HttpBack<String> back) {
		post("saveresume", back, "startDate", startDate, "endDate", endDate, "proTitle", proTitle);
	}

	/** 护照 */
	public void getPassport(HttpBack<String> back) {
		post("getPassport", back);
	}

	/** 收藏的游学产品 */
	public void getMyKeepTours(String pageSize, String pageCount, HttpBack<String> back) {
		post("getMyKeepTours", back, "pageSize", pageSize, "pageCount", pageCount);
	}

	/** 收藏的动态 */
	public void getMyDyKeepTours(String pageSize, String pageCount, HttpBack<String> back) {
		post("getMyDyKeepTours", back, "pageSize", pageSize, "pageCount", pageCount);
	}

	/** 我的动态 */
	public void getMyDynamics(String pageSize, String pageCount, HttpBack<String> back) {
		post("getMyDynamics", back, "pageSize", pageSize, "pageCount", pageCount);
	}

	/** 删除自己的帖子 */
	public void getDelPosts(String newsId, HttpBack<String> back) {
		post("getDelPosts", back, "newsId", newsId);
	}

	/** 我关注的用户 */
	public void getMyAttentionPeops(String pageSize, String pageCount, HttpBack<String> back) {
		post("getMyAttentionPeops", back, "pageSize", pageSize, "pageCount", pageCount);
	}

	/** 取消关注（keyType 0 用户） */
	public void cancelMyAttentionPeops(String keyId, String keyType, HttpBack<String> back) {
		post("cancelMyAttentionPeops", back, "keyId", keyId, "keyType", keyType);
	}

	/** 照片库（isCreator 0 我发布，1 营片库，2 学校） */
	public void getMyPhotoLibrarys(String isPage, String pageSize, String pageCount, String isCreator, HttpBack<String> back) {
		post("getMyPhotoLibrarys", back, "isPage", isPage, "pageSize", pageSize, "pageCount", pageCount, "isCreator", isCreator);
	}

	/**
	 * 发送请求；fields 为 名称、值 交替，或一个对象（按其属性逐个发送）
	 */
	private <T> void post(final String method, final HttpBack<T> back, Object... fields) {
		FormBody.Builder form = new FormBody.Builder();
		for (Map.Entry<String, String> field : fields(fields).entrySet())
			form.add(field.getKey(), field.getValue());
		send(method, back, form.build());
	}

	/**
	 * 上传文件（字段 file），其余同 post
	 */
	private <T> void postFile(final String method, final HttpBack<T> back, String path, Object... fields) {
		MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
		for (Map.Entry<String, String> field : fields(fields).entrySet())
			body.addFormDataPart(field.getKey(), field.getValue());
		File file = new File(path);
		body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
		send(method, back, body.build());
	}

	private Map<String, String> fields(Object... fields) {
		Map<String, String> form = new LinkedHashMap<String, String>();
		String c = application.getC();
		if (!TextUtils.isEmpty(c))
			form.put("c", c);
		for (int i = 0; i < fields.length; i++) {
			if (fields[i] instanceof String && i + 1 < fields.length) {
				if (fields[i + 1] != null)
					form.put((String) fields[i], String.valueOf(fields[i + 1]));
				i++;
			} else if (fields[i] != null) {
				for (Map.Entry<String, JsonElement> e : gson.toJsonTree(fields[i]).getAsJsonObject().entrySet()) {
					JsonElement value = e.getValue();
					if (!value.isJsonNull())
						form.put(e.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
				}
			}
		}
		return form;
	}

	private <T> void send(final String method, final HttpBack<T> back, RequestBody body) {
		Request request = new Request.Builder().url(application.getString(R.string.service_host_address) + method)
				.post(body).build();
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				deliver(method, back, null);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				deliver(method, back, response.isSuccessful() ? response.body().string() : null);
			}
		});
	}

	/**
	 * 在主线程回调：success 为 1 时 onSuccess（String 为整个返回，否则为 data），否则 onFailure
	 */
	private <T> void deliver(final String method, final HttpBack<T> back, final String body) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				JsonObject json = null;
				try {
					json = body == null ? null : JsonParser.parseString(body).getAsJsonObject();
				} catch (RuntimeException e) {
					json = null;
				}
				if (json == null) {
					back.onFailure(method, "网络连接失败");
				} else if (json.has("success") && json.get("success").getAsInt() == 1) {
					back.onString(body);
					success(back, body, json.get("data"));
				} else {
					back.onFailure(method, json.has("errorMsg") && !json.get("errorMsg").isJsonNull()
							? json.get("errorMsg").getAsString() : "");
				}
				back.onHttpOver(Collections.singletonList(method));
			}
		});
	}

	/**
	 * String 得到整个返回；data 为数组时得到列表，否则得到对象
	 */
	@SuppressWarnings("unchecked")
	private <T> void success(HttpBack<T> back, String body, JsonElement data) {
		Type type = ((ParameterizedType) back.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		if (type == String.class) {
			back.onSuccess((T) body);
		} else if (data != null && data.isJsonArray()) {
			back.onSuccess((List<T>) gson.fromJson(data, TypeToken.getParameterized(List.class, type).getType()));
		} else {
			back.onSuccess((T) gson.fromJson(data, type));
		}
	}
}
