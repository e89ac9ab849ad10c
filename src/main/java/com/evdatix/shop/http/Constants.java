/*
 * Holds the relative endpoint paths the app requests, plus two small nested holders for
 * request-method codes and a response field name. Each path is appended to the current host by
 * ServerHostUtil.getRealUrl when passed to HttpEngine's get, post or postJson, so changing the
 * host moves every endpoint at once. The GET_ or POST_ prefix of a name is not enforced: the HTTP
 * method depends only on which HttpEngine method the caller invokes. Several names hold the same
 * path string and so reach the same endpoint, and editing one of them leaves the others unchanged.
 */
package com.evdatix.shop.http;

/**
 * The path fields are compile-time String constants, so their values are inlined into the classes
 * that read them. After a path is edited, those callers must be recompiled before they use the new
 * value.
 */
public class Constants {

    /**
     * Same path as GET_GOODS_LIST_MS on the next line; the two names are interchangeable.
     */
    public static final String GET_BHS_PRODUCT_DATA = "api/Goods/GetGoodsList_MS";
    /**
     * Also reachable through GET_BHS_PRODUCT_DATA; changing this string leaves that name on the
     * old path.
     */
    public static final String GET_GOODS_LIST_MS = "api/Goods/GetGoodsList_MS";

    /**
     * Like most api/ entries this has no leading slash, so getRealUrl yields the host string
     * followed directly by api/Goods/GetGoodsBrandsAndType.
     */
    public static final String GET_PINPAI_BY_TYPE_CODE = "api/Goods/GetGoodsBrandsAndType";

    /**
     * 上传店铺图片
     */
    public static final String POST_SHOP_IMAGE = "api/Account/UploadImg";

    /**
     * 供应商入驻申请
     */
    public static final String POST_REGISTER_PROVIDER = "api/Account/RegisterForGYS";

    /**
     * 获取用户优惠券
     */
    public static final String GET_FEE_FILTER_DATA = "api/Coupon/GetUserCouponMain";

    /**
     * 按状态获取用户优惠券
     */
    public static final String GET_USER_FEE_BY_STATUS = "api/Coupon/GetAccountCouponForApp";

    /**
     * 根据类型查询品牌列表
     */
    public static final String GET_PP_DATA = "/shop/getPinPai";

    /**
     * 供应商商品获取列表
     */
    public static final String GET_PROVIDER_PRODUCT_LIST = "api/Goods/GetSupplierGoodsList";

    /**
     * 收藏商品
     */
    public static final String GET_ADD_PRODUCT_FAVORITES = "api/Goods/AddFavorites";

    /**
     * 取消收藏商品
     */
    public static final String GET_REMOVE_GOODS_FAVORITES = "api/Goods/RemoveFavorites";

    /**
     * 医疗器械热门活动
     */
    public static final String GET_MS_GOODS = "/shop/getMsGoods";

    /**
     * 获取一级分类信息
     */
    public static final String GET_ALL_PRODUCT_TYPE_LIST = "api/TypeModel/GetAllTypeList";

    /**
     * 获取购物车
     */
    public static final String GET_CAR_DATA = "/Api/getCarGoodsList";

    /**
     * 发送购物车
     */
    public static final String DO_ORDER_CAR = "/Api/doOrderCar";

    /**
     * 取消订单
     */
    public static final String GET_CANCLE_ORDER = "/Api/cancelOrder";

    /**
     * 获取订单列表
     */
    public static final String GET_ORDER_LIST = "/Api/getOrderList";

    /**
     * 单个商品下单
     */
    public static final String DO_ORDER_ONE = "/Api/doOrderOne";

    /**
     * 确认订单
     */
    public static final String GET_ENSURE_ORDER = "/Api/ensureOrder";

    /**
     * 请求获取商品详情
     */
    public static final String GET_GOODS_INFO = "/Api/getGoodsInfo";

    /**
     * 获取所有的地址
     */
    public static final String GET_AREA_LIST = "api/BaseInfo/GetSysTBRegion";

    /**
     * 获取供应商列表
     */
    public static final String GET_TJ_PROVIDER_LIST_DATA = "api/SupplierModel/GetSupplierLis";

    /**
     * 获取供应商列表
     */
    public static final String GET_PROVIDER_LIST_DATA = "api/Supplier/GetSupplierList";

    /**
     * 获取供应商列表
     */
    public static final String GET_SUPPLIER_LIST = "api/SupplierModel/GetSupplierListOfNew";

    /**
     * 获取所有的启动页图片
     */
    public static final String GET_SPLASH_PICTRUE = "api/BaseInfo/GetBeginPicture";

    /**
     * 获取版本号
     */
    public static final String GET_VERSION_CODE = "api/StartPage/GetAppVersion";

    /**
     * 获取一级分类信息
     */
    public static final String GET_PRODUCT_TYPE = "api/BaseInfo/GetAllType";

    /**
     * 商品筛选信息
     */
    public static final String GET_COLUMN_INFO = "api/Goods/GetGoodsColumn";

    /**
     * 获取搜索关键字列表
     */
    public static final String GET_SEARCH_KEYWORDS_LIST = "api/KeyWord/GetKeyWordInfo";

    /**
     * 商品筛选信息
     */
    public static final String GET_GOODS_COLUMN_INFO = "api/Goods/GetGoodsColumn";

    /**
     * 通过商品ID获取商品详情信息
     */
    public static final String GET_GOODS_INFO_BPH = "api/Goods/GetPhGoodsInfo";

    /**
     * 获取供应商详情
     */
    public static final String GET_PROVIDER_INFO = "api/SupplierModel/GetSupplierInfo";

    /**
     * 获取支付信息
     */
    public static final String GET_USER_PAY_INFO = "api/UserOrder/GetUserPayInfo";

    /**
     * 获取临时订单信息
     */
    public static final String GET_TEMP_ORDER_INFO = "api/UserOrder/GetTempOrderInfo";

    /**
     * 点击下单
     */
    public static final String POST_CREATE_ORDER_PH = "api/GroupBuy/CreatOrder";
    /**
     * Creates an order under the Orders path segment, while POST_CREATE_ORDER_PH just above
     * targets GroupBuy, so the two reach different endpoints.
     */
    public static final String POST_CREATE_ORDER = "api/Orders/CreatOrder";

    /**
     * 仅用余额支付
     */
    public static final String GET_PAY_ONLY_BALANCE = "api/UserOrder/OrderConfirmPayment";

    /**
     * 校验支付密码
     */
    public static final String GET_CHECK_PAY_PWD = "api/Orders/CheckUserPay";

    /**
     * 设置支付密码
     */
    public static final String GET_SETTING_USER_PAY_PASSWORD = "api/UerCentre/SetPayPwd";

    /**
     * 用户修改登录密码
     */
    public static final String GET_EDIT_USER_LOGIN_PASSWORD = "api/UerCentre/ChangePwd";

    /**
     * 用户修改支付密码
     */
    public static final String GET_EDIT_USER_PAY_PASSWORD = "api/UerCentre/ChangePayPwd";

    /**
     * 检测支付密码状态
     */
    public static final String GET_CHECK_PWD_STATE = "api/Account/CheckPayPwdState";

    /**
     * 按钮动态推荐
     */
    public static final String GET_HOME_BTJ_GOODS_DATA = "api/Goods/GetGoosTJ";

    /**
     * 获取商品列表_通过商品列名获取商品
     */
    public static final String GET_GOODS_LIST_BU_CLOLUMN_NAME = "api/Goods/GetGoodsListByColumnName";
    /**
     * Sits under the same api/Goods segment as the column-name list above but ends in GetGoods_TJ,
     * so it is a separate endpoint.
     */
    public static final String GET_GOODS_LIST_CLOLUMN_TJ = "api/Goods/GetGoods_TJ";

    /**
     * 获取商品收藏
     */
    public static final String GET_USER_FAVORITES = "api/Me/GetUserFavorites";

    /**
     * 获取商品收藏
     */
    public static final String POST_GOODS_LIST_USER_FAVORITES = "api/Goods/GetGoodsListOfFavorites";

    /**
     * 勾选购物车商品
     */
    public static final String GET_CHECK_SING = "/Shop/doCheckCarGoods";

    /**
     * 购物车商品数量减一
     */
    public static final String GET_CUT_ONE = "/Shop/doCutOne";

    /**
     * 购物车商品数量加一
     */
    public static final String GET_ADD_ONE = "/Shop/doAddOne";

    /**
     * 发起登录请求
     */
    public static final String POST_DO_USER_LOGIN = "/shop/doLogin";

    /**
     * 发起用户注册请求
     */
    public static final String POST_DO_USER_REGIST = "api/Account/RegisterForBXD";

    /**
     * 获取供应商信息
     */
    public static final String GET_SUPPLIER_GOODS_MAIN = "api/SupplierModel/GetSupplierStoreInfo";

    /**
     * 再次购买
     */
    public static final String GET_ORDER_BUY_AGAIN = "api/Orders/BuyAgain";

    /**
     * 确认订单
     */
    public static final String POST_CONFIRM_ORDER_COMMON = "api/Orders/ConfirmOrder";
    /**
     * Same string as POST_CONFIRM_ORDER_COMMON; only the name differs, and GET or POST is decided
     * by the HttpEngine call, not by this constant.
     */
    public static final String GET_CONFIRM_ORDER_COMMON = "api/Orders/ConfirmOrder";
    /**
     * Uses the UserOrder segment instead of Orders, unlike the two names above, so it reaches a
     * different confirm endpoint.
     */
    public static final String GET_CONFIRM_ORDER = "api/UserOrder/ConfirmOrder";

    /**
     * 余额明细
     **/
    public static final String GET_GET_MONEY_DETAIL = "api/Balance/getUserMoney";

    /**
     * 订单列表
     **/
    public static final String GET_ORDER_LIST_DATA = "api/Orders/GetOrderList";

    /**
     * 订单个数
     **/
    public static final String GET_NUMBER_OF_ORDER = "api/UserOrder/GetNumOfOrder";

    /**
     * 退款订单列表
     **/
    public static final String GET_ALL_BACK_MONEY = "api/Orders/GetRefundList";

    /**
     * 获取供应商列表数据
     */
    public static final String GET_SUPPLIER_LIST_COMMON = "api/GroupBuy/GetSupplierGoodsList";

    /**
     * 获取供应商列表数据
     */
    public static final String GET_SUPPLIER_TJ_LIST_COMMON = "api/GroupBuy/GetSupplierTJGoodsList";

    /**
     * 获取冰美商城数据
     */
    public static final String GET_BPH_PRODUCT_DATA = "api/GroupBuy/GetGoodsPHList";

    /**
     * 获取冰美商城数据
     */
    public static final String GET_BPH_PRODUCT_INFO = "api/Goods/GetGoodsPHModel";

    /**
     * 获取商品列表
     */
    public static final String GET_GOODS_LIST_COMMON = "api/Goods/GetGoodsList";
    /**
     * Goods list variant under api/Goods that ends in GetGoodsJPList rather than GetGoodsList.
     */
    public static final String GET_GOODS_LIST_COMMON_JP = "api/Goods/GetGoodsJPList";
    /**
     * Identical to GET_GOODS_LIST_COMMON; both names send the request to api/Goods/GetGoodsList.
     */
    public static final String GET_REFRESH_GOODS_LIST = "api/Goods/GetGoodsList";

    /**
     * 获取手机验证码
     */
    public static final String GET_VERIFY_CODE = "api/Message/SendMesage";

    /**
     * 获取广告页下套广告层级数
     */
    public static final String GET_AD_LEVEL = "api/StartPage/GetADLevel";

    /**
     * 获取广告页数据
     */
    public static final String GET_ADVER_DATA = "api/AD/GetAdInfo";

    /**
     * 获取注册的初始化数据
     */
    public static final String GET_INIT_CODE_DATA = "api/Account/GetRegInit";

    /**
     * 检测验证码是否正确
     */
    public static final String GET_CHECK_MESSAGE_CODE = "api/Message/CheckMesage";

    /**
     * 获取注册活动信息
     */
    public static final String GET_REGISTER_ACTIVITY_INFO = "api/StartPage/GetRegisterPromotionInfo";

    /**
     * 获取所有的证件类型
     */
    public static final String GET_LICENCE_LIST_DATA = "api/BaseInfo/GetSysTBCode";

    /**
     * 获取所有注册店铺类型
     */
    public static final String GET_SHOP_TYPE_LIST = "api/BaseInfo/GetSysTBType";

    /**
     * 获取新闻列表
     */
    public static final String GET_NEWS_TOP_DATA = "api/News/GetNewsList";

    /**
     * 检测账号是否可以注册
     */
    public static final String GET_CHECK_USER_REGIST = "api/Account/CheckUserAccount";

    /**
     * 注册
     */
    public static final String POST_API_REGIST_DATA = "api/Account/RegisterForBxd_First";

    /**
     * 修改密码
     */
    public static final String POST_EDIT_PASSWORD = "api/Account/ResetPwd";

    /**
     * 修改支付密码
     */
    public static final String POST_EDIT_PAY_PASSWORD = "api/Me/EditPayPwd";

    /**
     * 登录
     */
    public static final String POST_BXD_LOGIN = "api/Account/UserLogin";
    /**
     * Second login path next to POST_BXD_LOGIN. The strings differ (Login versus UserLogin), so
     * they are separate endpoints.
     */
    public static final String GET_API_USER_LOGIN = "api/Account/Login";

    /**
     * 退出登录
     */
    public static final String GET_DO_LOG_OUT = "api/Account/AccountSigeOut";

    /**
     * 获取商城首页初始化楼层信息
     */
    public static final String GET_HOME_FLOOR_DATA = "api/StartPage/GetAllLevel";

    /**
     * 获取商城首页我的特价楼层信息
     */
    public static final String GET_HOME_LOVE_PRODUCT_DATA = "api/GroupBuy/GetMyLoveProductList";

    /**
     * 确认冰美商城订单
     */
    public static final String POST_CONFIRM_ORDER_BPH = "api/GroupBuy/ConfirmOrderPh";

    /**
     * 下载二维码
     */
    public static final String GET_QD_CODE = "api/Account/GetUserInvitationCodeQR";

    /**
     * Balance path under api/Balance. GET_USER_BALANCE further down uses api/Me/MyMoney, which has
     * a different segment but the same final name.
     */
    public static final String GET_USER_FINAL_MONEY = "api/Balance/MyMoney";

    /**
     * 获取设置中心初始化数据
     */
    public static final String GET_USER_CENTER_INIT_DATA = "api/UerCentre/GetUserCente";

    /**
     * 获取消息表头
     */
    public static final String GET_MESSAGE_TYPE_LIST = "api/StartPage/GetMsgTypeModel";

    /**
     * 忘记登录密码
     */
    public static final String GET_FIND_USER_LOGIN_PASSWORD = "api/UerCentre/FindPwd";

    /**
     * 忘记支付密码
     */
    public static final String GET_FIND_USER_PAY_PASSWORD = "api/UerCentre/FindPayPwd";

    /**
     * 修改手机号
     */
    public static final String GET_EDIT_USER_PREPARE_PHONE = "api/UerCentre/SetUserPhone";

    /**
     * 获取消息列表
     */
    public static final String GET_MESSAGE_LIST = "api/StartPage/GetMsgModel";

    /**
     * 全部消息设为已读
     */
    public static final String GET_SET_MESSAGE_ALL = "api/StartPage/ReadAllMsg";

    /**
     * 获取用户余额
     */
    public static final String GET_USER_BALANCE = "api/Me/MyMoney";

    /**
     * 获取订单信息
     */
    public static final String GET_ORDER_INFO = "api/Orders/GetOrderInfoNew";

    /**
     * 供应商订单列表
     */
    public static final String GET_SUPPLIER_ORDER_LIST = "api/Orders/GetOrderSupList";

    /**
     * 冰美商城订单列表
     */
    public static final String GET_USER_BPH_ORDER_LIST = "api/Orders/GetOrderList_PH";

    /**
     * 用户评价
     */
    public static final String GET_DO_ORDER_APPRAISE = "api/Orders/OrderEvaluate";

    /**
     * 取消订单
     */
    public static final String GET_DO_REMOVE_ORDER = "api/Orders/CancelOrder";

    /**
     * 取消未接单订单
     */
    public static final String GET_DO_REMOVE_ORDER_SUPPLIER = "api/Orders/CancelHDFKOrder";

    /**
     * 确认收货
     */
    public static final String GET_DO_EUSURE_GET_PRODUCT = "api/Orders/OrderConfirmReceipt";

    /**
     * 退款
     */
    public static final String GET_DO_BACK_ORDER_MONEY = "api/Orders/OrderShippedRefund";

    /**
     * 获取钱包初始信息
     */
    public static final String GET_USER_MONEY_INFO_DATA = "api/UerCentre/GetUserWallet";

    /**
     * 获取充值记录
     */
    public static final String GET_USER_CHARGE_HISTORY = "api/Balance/GetNewWalletOrder";

    /**
     * 检测充值状态
     */
    public static final String GET_USER_CHARGE_EVENT_COUNTER = "api/Balance/GetNewWalletTimer";

    /**
     * 获取充值状态
     */
    public static final String GET_USER_CHARGE_EVENT = "api/Balance/GetNewWallet";

    /**
     * 获取金泊币 余额 数目
     */
    public static final String GET_USER_INIT_MONEY = "api/UerCentre/GetUserWalletCount";

    /**
     * 发起充值
     */
    public static final String POST_DO_USER_CHARGE = "api/Balance/UserRecharge";

    /**
     * 发起支付宝支付
     */
    public static final String POST_DO_ALI_PAY = "api/Payment/AliPaySign";

    /**
     * 发起微信支付
     */
    public static final String POST_DO_WEIXIN_PAY = "api/Payment/WeChatSign";

    /**
     * 微信回调
     */
    public static final String POST_DO_WEIXIN_CALL_BACK = "api/Payment/WeChatPayOK";

    /**
     * 供应商发起微信付款
     */
    public static final String GET_SUPPLIER_WX_SIGN = "api/Payment/WeChatSignSuppApp";

    /**
     * 供应商发起支付宝支付付款
     */
    public static final String GET_SUPPLIER_ALI_SIGN = "api/Payment/AliPaySignSuppApp";

    /**
     * 金泊币个人收支明细
     */
    public static final String GET_USER_PACKAGE_MONEY_DETAIL_LIST = "/api/Me/GetUserMoney";

    /**
     * Integer codes for the two HTTP methods. The class is inner and non-static, but its static
     * final int fields are constants, so they are read as Constants.Method.GET without any
     * instance.
     */
    public class Method {
        public final static int GET = 1;
        public final static int POST = 2;
    }

    /**
     * 返回结果
     */
    public class ResultField {
        /**
         * 数据字段
         **/
        public static final String FIELD_BODY = "data";
    }
}
