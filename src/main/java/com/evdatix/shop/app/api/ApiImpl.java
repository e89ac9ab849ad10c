/*
 * Maps each remote operation the shop app uses onto one HttpEngine call: every method pairs a
 * fixed relative path with the caller's parameters, and wraps its int code and the current
 * response listener in a new CommonJsonHttpResponseHandle. The methods return nothing, so any
 * result reaches the caller only through that handle and listener. The only mutable state shared
 * across calls is mOnResponseListener, so setOnResponseListener has to run before requests whose
 * results matter, and each request serves whichever listener was set last. The transport is chosen
 * per method: get, post, postJson for a prebuilt JSON string, and getOnlyLogin for login alone.
 */
package com.evdatix.shop.app.api;

import android.content.Context;

import com.evdatix.shop.http.CommonJsonHttpResponseHandle;
import com.evdatix.shop.http.HttpEngine;
import com.evdatix.shop.http.OnResponseListener;
import com.loopj.android.http.RequestParams;

/**
 * Holds no per-request state beyond the listener, so one instance can fire several requests in a
 * row, and each request gets its own handle object.
 */
public class ApiImpl implements Api {

	private Context mContext;
	/**
	 * Read again in each request method at the moment the handle is built. A listener swapped in
	 * later does not reach requests already sent, and a request sent before any listener is set
	 * carries null.
	 */
	private OnResponseListener mOnResponseListener;

	public ApiImpl(Context context) {
		// Only the context is set here, so the listener field stays null until
		// setOnResponseListener is called.
		this.mContext = context;
	}

	public void setOnResponseListener(OnResponseListener onResponseListener) {
		// Affects every request issued after this call; pending requests keep the listener their
		// handle was built with.
		this.mOnResponseListener = onResponseListener;
	}

	@Override
	public void getCommonListData(String relatedUrl, RequestParams params, int code) {

		// Generic GET for screens that supply their own path. relatedUrl goes to HttpEngine as
		// given, with nothing added to it here.
		HttpEngine.get(relatedUrl, params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));

	}

	public void postCommonListData(String relatedUrl, RequestParams params, int code) {

		// POST counterpart of getCommonListData, with the same arguments and handle; only the HTTP
		// method differs, and unlike the GET version it carries no @Override.
		HttpEngine.post(relatedUrl, params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));

	}

	/** 获取启动页图片 **/
	public void getSplashPictrue(int code) {
		// Passes null instead of RequestParams, so the request carries nothing from the caller
		// except the code used to build the handle.
		HttpEngine.get("api/BaseInfo/GetBeginPicture", null, new CommonJsonHttpResponseHandle(code,
				mOnResponseListener));
	}
	
	@Override
	public void login(RequestParams params, int code) {
		// The only method that goes through HttpEngine.getOnlyLogin rather than get. loginNew and
		// doLogin further down post to other login paths, so a change to one login flow does not
		// carry over to the others.
		HttpEngine.getOnlyLogin("api/Account/Login", params, new CommonJsonHttpResponseHandle(code,
				mOnResponseListener));
	}

	/** 获得企业类型信息 **/
	public void getShopTypeList(RequestParams params, int code) {
		HttpEngine.get("api/BaseInfo/GetSysTBType", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/** 获取所有类型信息 **/
	public void getProductType(int code) {
		HttpEngine.get("api/BaseInfo/GetAllType", null, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/** 上传企业认证图片 **/
	public void uploadShopImage(String params, int code) {
		// Unlike the RequestParams methods, params here is a ready-made string sent through
		// postJson, so the caller builds the entire request body text itself.
		HttpEngine.postJson("api/Account/UploadImg", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	
	/** 获取产品品牌 **/
	public void getPinPaiByTypeCode(RequestParams params, int code) {
		HttpEngine.get("api/Goods/GetGoodsBrandsAndType", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	
	/** 生成订单  普通版**/
	public void createOrderNumber(RequestParams params, int code) {
		// Same path as postCreateOrder further down, but this one posts form-style RequestParams
		// while that one sends a JSON string, so the server receives the two differently encoded.
		HttpEngine.post("api/Orders/CreatOrder", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	 /**获取用户订单信息**/
	public void getOrderInfo(RequestParams params, int code) {
		// getUserOrderPayInfo issues this exact request too; the two differ only in name, so a
		// path change here leaves that method on the old path.
		HttpEngine.get("api/Orders/GetOrderInfoNew", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**微信支付**/
	public void doWexinPay(RequestParams params, int code) {
		// Posts to the signing path. weixinCallBack below posts to a separate path, and nothing in
		// this class links the two calls, so their order is left to the caller.
		HttpEngine.post("api/Payment/WeChatSign", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**微信回调**/
	public void weixinCallBack(RequestParams params, int code) {
		HttpEngine.post("api/Payment/WeChatPayOK", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	 /**获取用户收藏列表**/
	public void getUserFavorites(RequestParams params, int code) {
		HttpEngine.get("api/Me/GetUserFavorites", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	 /**重置登录密码**/
	public void editPassWord(RequestParams params, int code) {
		// Posts to an Account path. forgetPassWord and getEditLoginPassWord further down reach
		// other password paths on UerCentre, and they use GET.
		HttpEngine.post("api/Account/ResetPwd", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**修改支付密码**/
	public void editPayPassWord(RequestParams params, int code) {
		// Posts to a Me path, while getEditPayPassword and forgetPayPassWord reach pay-password
		// paths on UerCentre with GET; the two groups do not share a route.
		HttpEngine.post("api/Me/EditPayPwd", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**供应商注册**/
	public void registProvider(RequestParams params, int code) {
		// Supplier registration has its own path. doRegistFirst and doRegist post to separate
		// registration paths.
		HttpEngine.post("api/Account/RegisterForGYS", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**获取用户支付信息**/
	public void getUserPayInfo(RequestParams params, int code) {
		HttpEngine.get("api/UserOrder/GetUserPayInfo", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**获取订单数量**/
	public void getNumOfOrder(RequestParams params, int code) {
		HttpEngine.get("api/UserOrder/GetNumOfOrder", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}

	/**支付宝支付-普通**/
	public void doAlipay(RequestParams params, int code) {
		// Ordinary Alipay signing. doAlipaySupplier posts the same shape of request to a separate
		// supplier path on the same Payment controller.
		HttpEngine.post("api/Payment/AliPaySign", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	// 用户充值
	public void doUserCharge(RequestParams params, int code) {
		// Posts the charge to a Balance path; the related charge history, event and timer reads
		// below are all GETs on the same controller.
		HttpEngine.post("api/Balance/UserRecharge", params,
				new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/** 注册第一步 判断用户是否被注册**/
	public void getCheckUser(RequestParams params, int code) {
		HttpEngine.get("api/Account/CheckUserAccount", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**获取邀请码二维码**/
	public void getQdCode(RequestParams params, int code) {
		HttpEngine.get("api/Account/GetUserInvitationCodeQR", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**检查是否设置支付密码**/
	public void checkPayPwdState(RequestParams params, int code) {
		HttpEngine.get("api/Account/CheckPayPwdState", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void checkPayPassword(RequestParams params, int code) {
		// checkPayPwdState just above asks an Account path, while this asks an Orders path; both
		// pass params through unchanged.
		HttpEngine.get("api/Orders/CheckUserPay", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**评价订单**/
	public void doOrderApprise(RequestParams params, int code) {
		// This and the cancel, receipt and refund methods below all use GET, so their parameters
		// go out in whatever form HttpEngine.get gives RequestParams.
		HttpEngine.get("api/Orders/OrderEvaluate", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**普通采购-待支付-取消订单**/
	public void getDoRemoveOrder(RequestParams params, int code) {
		HttpEngine.get("api/Orders/CancelOrder", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**供应商的待发货-取消**/
	public void getDoRemoveOrderSupplier(RequestParams params, int code) {
		// Separate from getDoRemoveOrder: buyer-side and supplier-side cancellation hit two
		// different Orders paths.
		HttpEngine.get("api/Orders/CancelHDFKOrder", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**获取订单支付信息**/
	public void getUserOrderPayInfo(RequestParams params, int code) {
		// Same GET path as getOrderInfo, so both methods send identical requests for identical
		// params.
		HttpEngine.get("api/Orders/GetOrderInfoNew", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**确认收货**/
	public void doEnsureGetProduct(RequestParams params, int code) {
		HttpEngine.get("api/Orders/OrderConfirmReceipt", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**确认退货**/
	public void doBackOrderMoney(RequestParams params, int code) {
		HttpEngine.get("api/Orders/OrderShippedRefund", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	// 获取现金钱包详细信息
	public void getUserMoneyDetail(RequestParams params, int code) {
		// Wallet data is spread over several paths: Balance/getUserMoney here, Me/GetUserMoney and
		// Me/MyMoney below, Balance/MyMoney in getUserFianlMoney, and the two UerCentre wallet
		// reads. Picking the wrong one reaches a different controller.
		HttpEngine.get("api/Balance/getUserMoney", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**获取注册活动信息**/
	public void getRegisterActivityInfo(int code) {
		HttpEngine.get("api/StartPage/GetRegisterPromotionInfo", null, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**获取钱包详细列表**/
	public void getUserPackageMoneyDetailList(RequestParams params, int code) {
		HttpEngine.get("/api/Me/GetUserMoney", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**确认订单**/
	public void confirmOrder(RequestParams params, int code) {
		// Posts to UserOrder/ConfirmOrder, while getConfirmOrder and postConfirmOrder further down
		// reach Orders/ConfirmOrder; the names are close but the routes differ.
		HttpEngine.post("api/UserOrder/ConfirmOrder", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**供应商商品列表**/
	public void getProviderProductList(RequestParams params, int code) {
		HttpEngine.get("api/Goods/GetSupplierGoodsList", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	// 获取用户钱包
	public void getUserBalance(RequestParams params, int code) {
		// Me/MyMoney here and Balance/MyMoney in getUserFianlMoney share the action name but not
		// the controller.
		HttpEngine.get("api/Me/MyMoney", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**获取版本信息**/
	public void getVersionCode(RequestParams params, int code) {
		HttpEngine.get("api/StartPage/GetAppVersion", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/** 获取充值订单 **/
	public void getUserChargeHistory(RequestParams params, int code) {
		// Pairs with getUserChargeEvent and getUserEventCounter, which read GetNewWallet and
		// GetNewWalletTimer from the same Balance controller.
		HttpEngine.get("api/Balance/GetNewWalletOrder", params,
				new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**个人注册-店铺类型**/
	public void getLicenceListData(RequestParams params, int code) {
		// Both this and getShopTypeList read BaseInfo, but GetSysTBCode here and GetSysTBType
		// there are different actions.
		HttpEngine.get("api/BaseInfo/GetSysTBCode", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
		
	}

	/**效验验证码**/
	public void getCheckVerifyCode(RequestParams params, int code) {
		HttpEngine.get("api/Message/CheckMesage", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**确认订单获取缓存订单**/
	public void getTempOrderInfo(RequestParams params, int code) {
		// A read on UserOrder that shares its controller with confirmOrder and getPayOnlyBalance.
		HttpEngine.get("api/UserOrder/GetTempOrderInfo", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**货品列表和搜索**/
	public void getRefreshGoodsList(RequestParams params, int code) {
		HttpEngine.get("api/Goods/GetGoodsList", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getProviderListData(RequestParams params, int code) {
		// No javadoc, but the call shape matches every other params-taking GET here.
		HttpEngine.get("api/Supplier/GetSupplierList", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getNewsOfBxdTop(RequestParams params, int code) {
		HttpEngine.get("api/News/GetNewsList", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**秒杀商品列表**/
	public void getBHSProductList(RequestParams params, int code) {
		// getMSGoods near the end asks a /shop path for a similar list; the two methods reach
		// different servers' routes and are not interchangeable.
		HttpEngine.get("api/Goods/GetGoodsList_MS", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**获取用户优惠券数据**/
	public void getFeeFilterData(RequestParams params, int code) {
		HttpEngine.get("api/Coupon/GetUserCouponMain", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**获取商品栏目**/
	public void getGoodsColumn(RequestParams params, int code) {
		HttpEngine.get("api/Goods/GetGoodsColumn", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**消息类型列表**/
	public void getMessageTypeList(int code) {
		HttpEngine.get("api/StartPage/GetMsgTypeModel", null, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}

	
	/***获取消息列表***/
	public void getMessageList(RequestParams params, int code) {
		// getMessageTypeList reads the same StartPage controller without params, and
		// setAllMessageRead below uses GET on it as well.
		HttpEngine.get("api/StartPage/GetMsgModel", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**新的登录模块**/
	public void loginNew(RequestParams params, int code) {
		// Posts to Account/UserLogin, which differs from both the getOnlyLogin path used by login
		// and the /shop path used by doLogin.
		HttpEngine.post("api/Account/UserLogin", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getUserMoneyInfoData(RequestParams params, int code) {
		// First of the UerCentre methods. The controller spelling is repeated verbatim in each of
		// them, so the server route has to carry the same spelling.
		HttpEngine.get("api/UerCentre/GetUserWallet", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getUserInitMoney(RequestParams params, int code) {
		HttpEngine.get("api/UerCentre/GetUserWalletCount", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getUserBPHOrderList(RequestParams params, int code) {
		HttpEngine.get("api/Orders/GetOrderList_PH", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getHomeBTJGoodsData(RequestParams params, int code) {
		HttpEngine.get("api/Goods/GetGoosTJ", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getMyLoveProductList(RequestParams params, int code) {
		HttpEngine.get("api/GroupBuy/GetMyLoveProductList", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getAdverData(RequestParams params, int code) {
		HttpEngine.get("api/AD/GetAdInfo", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getInitCodeData(RequestParams params, int code) {
		HttpEngine.get("api/Account/GetRegInit", params,  new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}

	public void forgetPassWord(RequestParams params, int code) {
		// Both this and forgetPayPassWord, like the set and change methods after them, use GET, so
		// any password fields in params travel the way HttpEngine.get sends RequestParams.
		HttpEngine.get("api/UerCentre/FindPwd", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void forgetPayPassWord(RequestParams params, int code) {
		HttpEngine.get("api/UerCentre/FindPayPwd", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getSettingPayPassword(RequestParams params, int code) {
		HttpEngine.get("api/UerCentre/SetPayPwd", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getEditLoginPassWord(RequestParams params, int code) {
		HttpEngine.get("api/UerCentre/ChangePwd", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getEditPayPassword(RequestParams params, int code) {
		HttpEngine.get("api/UerCentre/ChangePayPwd", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getEditUserPreparePhone(RequestParams params, int code) {
		HttpEngine.get("api/UerCentre/SetUserPhone", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getUserCenterInitData(RequestParams params, int code) {
		HttpEngine.get("api/UerCentre/GetUserCente", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void addProductFavorites(RequestParams params,int code) {
		// Adding and removing a favorite are two separate GET paths here, while doAddOrRemoveLove
		// near the end uses a single /Api path instead.
		HttpEngine.get("api/Goods/AddFavorites", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void deleteFavorites(RequestParams params, int code) {
		HttpEngine.get("api/Goods/RemoveFavorites", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
		
	}
	
	public void doLogin(RequestParams params, int code) {
		// Uses a /shop path instead of the api/ prefix most methods share, and posts rather than
		// going through getOnlyLogin.
		HttpEngine.post("/shop/doLogin", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void doRegistFirst(RequestParams params, int code) {
		// First of two registration posts. doRegist sends to RegisterForBXD, and nothing in this
		// class enforces the order in which the two are called.
		HttpEngine.post("api/Account/RegisterForBxd_First", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
		
	}
	
	public void doRegist(RequestParams params, int code) {
		HttpEngine.post("api/Account/RegisterForBXD", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getGoodsColumnInfo(RequestParams params, int code) {
		// Same GET path and handling as getGoodsColumn, so a path change would have to be made in
		// both methods to keep them alike.
		HttpEngine.get("api/Goods/GetGoodsColumn", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getBPHProductList(RequestParams params, int code) {
		// This list reads GroupBuy, while getBPHProductInfo and getGoodsInfoBPH read from Goods,
		// so the PH screens span two controllers.
		HttpEngine.get("api/GroupBuy/GetGoodsPHList", params,  new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getGoodsInfo(RequestParams params, int code) {
		// Reads an /Api path, unlike getGoodsInfoBPH just below, which reads api/Goods.
		HttpEngine.get("/Api/getGoodsInfo", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getGoodsInfoBPH(RequestParams params, int code) {
		HttpEngine.get("api/Goods/GetPhGoodsInfo", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	
	public void confirmOrderBPH(RequestParams params, int code) {
		// Form-style post to the same path that postConfirmOrderPH sends as a JSON string.
		HttpEngine.post("api/GroupBuy/ConfirmOrderPh", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getBPHProductInfo(RequestParams params, int code) {
		HttpEngine.get("api/Goods/GetGoodsPHModel", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getAllPinPaiList(RequestParams params, int code) {
		// Same path and handling as getPPData near the end, so both send identical requests.
		HttpEngine.get("/shop/getPinPai", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	
	public void getAllProductType(int code) {
		// Like getProductType, it takes only a code and sends null params, but it asks TypeModel
		// rather than BaseInfo.
		HttpEngine.get("api/TypeModel/GetAllTypeList", null, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void postConfirmOrder(String params, int code) {
		// Sends a JSON string to Orders/ConfirmOrder; getConfirmOrder below asks the same path
		// with GET and RequestParams.
		HttpEngine.postJson("api/Orders/ConfirmOrder", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void postConfirmOrderPH(String params, int code) {
		HttpEngine.postJson("api/GroupBuy/ConfirmOrderPh", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getConfirmOrder(RequestParams params, int code) {
		// GET form of the path postConfirmOrder uses with postJson; which one the server accepts
		// is decided on its side.
		HttpEngine.get("api/Orders/ConfirmOrder", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	
	/** 生成订单 **/
	public void postCreateOrder(String params, int code) {
		// JSON-body version of createOrderNumber, targeting the same Orders path.
		HttpEngine.postJson("api/Orders/CreatOrder", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void postCreateOrderPH(String params, int code) {
		// Group-buy order creation goes to GroupBuy/CreatOrder, not the Orders path used by
		// postCreateOrder.
		HttpEngine.postJson("api/GroupBuy/CreatOrder", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**只使用钱包余额支付**/
	public void getPayOnlyBalance(RequestParams params, int code) {
		// Pays from the wallet through a single GET on UserOrder, with no separate signing step
		// like the Alipay and WeChat methods.
		HttpEngine.get("api/UserOrder/OrderConfirmPayment", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}

	public void getHomeFloorData(int code) {
		// Takes no params, so the response depends only on the path and whatever HttpEngine adds.
		HttpEngine.get("api/StartPage/GetAllLevel", null, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**获取关键字**/
	public void getSearchKeyWords(RequestParams params, int code) {
		HttpEngine.get("api/KeyWord/GetKeyWordInfo", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	
	public void getCode(RequestParams params, int code) {
		// The Message controller's send action; getCheckVerifyCode uses its check action with the
		// params the caller supplies.
		HttpEngine.get("api/Message/SendMesage", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	
	public void getProviderInfo(RequestParams params, int code) {
		// Supplier detail here, store info in getSupplierGoodsMain and the list in
		// getSupplierListMain all use SupplierModel, while getProviderListData reads a separate
		// Supplier controller.
		HttpEngine.get("api/SupplierModel/GetSupplierInfo", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	public void getUserChargeEvent(RequestParams params, int code) {
		HttpEngine.get("api/Balance/GetNewWallet", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	//获取用户充值的时间相关信息
	public void getUserEventCounter(RequestParams params, int code) {
		HttpEngine.get("api/Balance/GetNewWalletTimer", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	//再次购买
	public void getOrderBuyAgain(RequestParams params, int code) {
		HttpEngine.get("api/Orders/BuyAgain", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
		
	}
	
	//退出登录
	public void getLogOut(RequestParams params, int code) {
		HttpEngine.get("api/Account/AccountSigeOut", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	//获取用户的实际的钱包余额
	public void getUserFianlMoney(RequestParams params, int code) {
		HttpEngine.get("api/Balance/MyMoney", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
		
	}
	
	/*供应商部分-start*/

	
	/**获取广告等级**/
	public void getADLevel(int code) {
		// Sends null params, like the other code-only methods.
		HttpEngine.get("api/StartPage/GetADLevel", null, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	//获取供应商店铺信息
	public void getSupplierGoodsMain(RequestParams params, int code) {
		HttpEngine.get("api/SupplierModel/GetSupplierStoreInfo", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**供应商列表**/
	public void getSupplierListMain(RequestParams params, int code) {
		HttpEngine.get("api/SupplierModel/GetSupplierListOfNew", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}

	
	/**
	 * 支付宝供应商支付
	 */
	public void doAlipaySupplier(RequestParams params, int code) {
		// Supplier-side Alipay signing, separate from the buyer-side doAlipay path.
		HttpEngine.post("api/Payment/AliPaySignSuppApp", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**微信支付Supplier**/
	public void doWxpaySupplier(RequestParams params, int code) {
		// Supplier-side WeChat signing, separate from doWexinPay's path on the same Payment
		// controller.
		HttpEngine.post("api/Payment/WeChatSignSuppApp", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
		
	}
	
	/**标记消息为已读**/
	public void setAllMessageRead(RequestParams params, int code) {
		// Uses GET even though it changes message state, consistent with the other StartPage
		// calls.
		HttpEngine.get("api/StartPage/ReadAllMsg", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/*供应商部分-end*/
	
	
	/**
	 * 获取每日秒杀的商品
	 * */
	public void getMSGoods(RequestParams params, int code) {
		HttpEngine.get("/shop/getMsGoods", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**
	 * 获取所有的品牌信息
	 */
	public void getPPData(RequestParams params, int code) {
		// Same /shop path as getAllPinPaiList, so the two methods are interchangeable as written.
		HttpEngine.get("/shop/getPinPai", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**获取购物车列表**/
	public void getCarData(RequestParams params, int code){
		// Same /Api path as getCarGoodsList at the end of the class.
		HttpEngine.get("/Api/getCarGoodsList", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**判断商品是不是在购物车里面**/
	public void getCheckSingCar(RequestParams params, int code){
		// The cart methods keep no state in this class, and each call builds its own handle, so
		// two quick calls become two independent requests.
		HttpEngine.get("/Shop/doCheckCarGoods", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));	
	}
	
	/**商品加一**/
	public void doAddOne(RequestParams params, int code){
		// Each call sends one GET; the response comes back through the handle, not as a return
		// value.
		HttpEngine.get("/Shop/doAddOne", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));	
	}
	
	/**商品减一**/
	public void doCutOne(RequestParams params, int code){
		HttpEngine.get("/Shop/doCutOne", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));	
	}
	
	/**立即购买的商品**/
	public void doOrderOne(RequestParams params, int code){
		// Single-item order, as distinct from doOrderCar, which orders from the cart through its
		// own /Api path.
		HttpEngine.get("/Api/doOrderOne", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**购物车生成订单**/
	public void doOrderCar(RequestParams params, int code){
		HttpEngine.get("/Api/doOrderCar", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**获取订单列表**/
	public void getOrder(RequestParams params, int code){
		// The /Api order list, separate from the api/Orders reads used by getOrderInfo and
		// getUserBPHOrderList.
		HttpEngine.get("/Api/getOrderList", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**取消订单**/
	public void cancelOrder(RequestParams params, int code){
		// An /Api cancellation path, apart from the api/Orders cancel paths used by
		// getDoRemoveOrder and getDoRemoveOrderSupplier.
		HttpEngine.get("/Api/cancelOrder", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**确认订单**/
	public void ensureOrder(RequestParams params, int code){
		// An /Api confirm path, not the UserOrder or Orders confirm paths used by confirmOrder and
		// postConfirmOrder.
		HttpEngine.get("/Api/ensureOrder", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**获取订单信息**/
	public void getOrderCarData(RequestParams params, int code){
		HttpEngine.get("/Api/getCarOrderData", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**商品分页列表**/
	public void getList(RequestParams params, int code){
		// Paged goods list on /Api; getRefreshGoodsList reads the api/Goods list instead.
		HttpEngine.get("/Api/getGoodsList", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**立即购买**/
	public void getBuyNowData(RequestParams params, int code){
		HttpEngine.get("/Api/getBuyNowData", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**收藏商品**/
	public void doAddOrRemoveLove(RequestParams params, int code){
		// One path for both adding and removing a favorite; the params the caller sends decide
		// what the server does.
		HttpEngine.get("/Api/doAddOrRemoveLove", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
	
	/**获取购物车商品信息**/
	public void getCarGoodsList(RequestParams params, int code){
		// Same path and handling as getCarData, so either method sends the same cart request.
		HttpEngine.get("/Api/getCarGoodsList", params, new CommonJsonHttpResponseHandle(code, mOnResponseListener));
	}
}
