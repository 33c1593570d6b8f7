/*
 * Collects the server base address and the endpoint paths the app calls, as static string
 * constants grouped by area: home page and carousels, users and login, recipes and comments,
 * questions and answers, goods, shopping cart and vegetable basket, money and withdrawals,
 * shipping addresses, orders, and push binding. Each path is kept exactly as written, including
 * its leading slash and letter case.
 */
package com.ag.delicious.http;

/**
 * Base_Url is read from the delicious.base_url system property when the class initializes, falling
 * back to the built-in address when the property is absent; being public and non-final, it can
 * also be reassigned later at runtime. The path constants are static final String literals, so
 * Java copies them into calling classes at compile time, and changing one requires recompiling the
 * classes that use it.
 */
public class ServiceConfig {
    //服务基地址
     public static  String Base_Url=System.getProperty("delicious.base_url", "https://www.app-server.example/");


    //首页
    /**
     * 首页
     */
    public static final String Url_FirstPage="/api/AppConfig/FirstPage";
    /**
     * 首页定位
     */
    public static final String Url_Location="/api/Sys/Location";
    /**
     * 轮播图片列表
     */
    public static final String Url_Carouse="/api/Carousel/List";
    /**
     * 问答轮播图片列表
     */
    public static final String Url_Carouse_Ask="/api/Carousel/ForAsk";
    /**
     * 轮播商品列表
     */
    public static final String Url_Carouse_GoodsList="/api/Carousel/GoodsList";

    //用户模块
    /**
     * 手机登录
     */
    public static final String Url_User_MobileLogin="/api/User/MobileLogin";
    /**
     * 微信登录
     */
    public static final String Url_User_WechatLogin="/api/User/WeChatLogin";
    /**
     * 自动登录
     */
    public static final String Url_User_AutoLogin="/api/User/AutoLogin";
    /**
     * 获取验证码
     */
    public static final String Url_GetSmsCode="/api/Pub/GetSmsCode";
    /**
     * 忘记密码
     */
    public static final String Url_User_ForgotPassword="/api/User/ForgotPassword";
    /**
     * 绑定手机
     */
    public static final String Url_User_BindMobile="/api/User/bindMobile";
    /**
     * 用户中心
     */
    public static final String Url_User_Center="/api/User/PersonCenter";
    /**
     * 编辑个人信息
     */
    public static final String Url_User_Edit="/api/User/EditPersonInfo";



    /**
     * 发布菜谱，编辑菜谱 上传掉此接口
     */
    public static final String Url_Recipe_Save="/api/Recipe/Save";
    /**
     * 编辑菜谱
     */
    public static final String Url_Recipe_Edit="/api/Recipe/Edit";
    /**
     * 图片上传
     */
    public static final String Url_ImageUpload="/api/Pub/Upload";
    /**
     * 系统参数配置
     */
    public static final String Url_SystemConfig="/api/Sys/Config";

    /**
     * 消息列表
     */
    public static final String Url_User_Message="/api/User/Message";

    /**
     * 设置消息已读
     */
    public static final String Url_Message_SetRead="/api/Message/SetRead";

    /**
     * 用户菜谱列表
     */
    public static final String Url_User_RecipeList="/api/User/RecipeList";


    /**
     *用户关注列表
     */
    public static final String Url_User_FollowList="/api/User/FollowList";
    /**
     * 用户粉丝列表
     */
    public static final String Url_User_Fans="/api/User/FansList";
    /**
     * 用户收藏菜谱列表
     */
    public static final String Url_User_FavoriteRecipeList="/api/User/FavoriteRecipeList";
    /**
     * 作者详情
     */
    public static final String Url_User_AuthorDetail="/Api/User/AuthorDetail";
    /**
     * 作者菜谱列表
     */
    public static final String UrlRecipe_AuthorRecipeList="/Api/Recipe/AuthorRecipeList";

    /**
     * 关注取消关注
     */
     public static final String Url_User_Follow="/api/User/Follow";

    /**
     * 获取菜谱分类
     */
    public static final String Url_Recipe_ClassifyList="/api/Recipe/ClassifyList";

    /**
     * 菜谱详情
     */
    public static final String Url_Recipe_Detail="/api/Recipe/Detail";
    /**
     * 菜谱评论列表
     */
    public static final String Url_Recipe_RecipeCommentList="/api/Recipe/RecipeCommentList";

    /**
     * 回答列表
     */
    public static final String Url_Answer_List="/api/Answer/List";

    /**
     * 删除回答
     */
    public static final String Url_Answer_Del="/api/Answer/Delete";

    /**
     *
     * 回答的评论
     */
    public static final String Url_Answer_AddComment="/api/Answer/AddComment";


    /**
     * 收藏菜谱
     */
    public static final String Url_Recipe_Favorite="/api/Recipe/Favorite";
    /**
     * 提意见
     */
    public static final String Url_Feedback_Add="/api/Feedback/Add";
    /**
     * 评论点赞
     */
    public static final String Url_Recipe_CommentAgree="/api/Recipe/CommentAgree";
    /**
     * 菜谱评论删除
     */
    public static final String Url_Recipe_CommentDel="/api/Recipe/CommentDel";
    /**
     *菜谱删除
     */
    public static final String Url_Recipe_Del="/api/Recipe/Del";
    /**
     * 评论回复
     */
    public static final String Url_Recipe_CommentReplyAdd="/api/Recipe/CommentReplyAdd";
    /**
     * 对菜谱发表评论
     */
    public static final String Url_Recipe_AddComment="/api/Recipe/AddComment";

    /**
     * 菜谱评论回复列表
     */
    public static final String Url_Recipe_CommentReplyList="/Api/Recipe/CommentReplyList";

    /**
     * 根据关键字获取可能的菜谱食材
     */
   public static final String Url_Recipe_MaybeRecipeFood="/api/Recipe/MaybeRecipeFood";

    /**
     * 标签列表
     */
   public static final String Url_Question_LabelList="/api/Question/LabelList";
    /**
     *  某分类下的作者列表
     */
   public static final String Url_Recipe_RecommendedClassification="/api/Recipe/RecommendedClassification";

    /**
     * 某分类下的菜谱
     */
   public static final String Url_Recipe_List="/api/Recipe/List";

    /**
     * 获取排行列表
     */
  public static final String Url_Recipe_Ranking="/api/Recipe/Rankings";

    /**
     * 搜索收藏的菜谱
     */
    public static final String Url_Recipe_SearchCollection="/api/Recipe/SearchCollection";

    /**
     * 菜谱搜索
     */
   public static final String Url_Recipe_Search="/api/Recipe/Search";

    /**
     * 一键购买食材
     */
  public static final String Url_Recipe_OneKeyBuy="/api/Recipe/OneKeyBuy";

    /**
     * 排行视图
     */

   public static final String Url_Config_RankView="/api/AppConfig/RankView";
    /**
     * 提交回答
     */
   public static final String Url_Answer_Save="/api/Answer/Save";

    /**
     * 回答的回复列表
     */
    public static final String Url_Answer_ReplyList="/api/Answer/ReplyList";

    /**
     * 问题列表(关注)
     */
  public static final String Url_Question_List="/api/Question/List";

    /**
     * 提交问题
     */
  public static final String Url_Questioin_Save="/api/Question/Save";
    /**
     * 提问的红人推荐列表
     */
  public static final String Url_Question_ListForNew="/api/Question/ListForNew";
    /**
     * 回答点赞
     */
  public static final String Url_Answer_Praise="/Api/Answer/AnswerPraise";
    /**
     * 问题详情：
     */
  public static final String Url_Question_Detail="/api/Question/Detail";
    /**
     *      商品列表
     */
  public static final String Url_Goods_List="/api/Goods/List";
    /**
     *      上下架配置列表
     */
  public static final String Url_Goods_ConfigList="/api/Goods/ConfigList";
    /**
     * 收藏商品
     */
    public static final String Url_Goods_Favorite="/api/Goods/Favorite";
    /**
     * 商品详情
     */
    public static final String Url_Goods_Detail="/api/Goods/Detail";
    /**
     * 商品评价列表
     */
    public static final String Url_Goods_CommentList="/api/Goods/CommentList";
    /**
     * 商品评论删除
     */
    public static final String Url_Goods_CommentDel="/api/Goods/CommentDel";
    /**
     * 商品评论点攒
     */
    public static final String Url_Goods_CommentAgree="/api/Goods/CommentAgree";
    /**
     * 商品评论回复
     */
    public static final String Url_Goods_CommentReplyAdd="/api/Goods/CommentReplyAdd";
    /**
     * 商品评论回复列表
     */
    public static final String Url_Goods_CommentReplyList="/api/Goods/CommentReplyList";

    /**
     * 提交订单
     */
    public static final String Url_Order_Add="/api/Order/Add";
    /**
     * 购物车商品列表
     */
    public static final String Url_Cart_List="/api/ShoppingCart/List";
    /**
     * 删除购物车
     */
    public static final String Url_Cart_Del="/api/ShoppingCart/Del";
    /**
     * 购物车增加
     */
    public static final String Url_Cart_Add="/api/ShoppingCart/Add";
    /**
     * 购物车
     */
    public static final String Url_Cart_Update="/api/ShoppingCart/Update";
    /**
     * 添加食材
     */
    public static final String Url_VegetableBasket_Add="/api/VegetableBasket/Add";
    /**
     * 删除食材
     */
    public static final String Url_VegetableBasket_Del="/api/VegetableBasket/Del";

    /**
     * 我的资金余额查询
     */
   public static final String Url_User_MoneyView="/api/User/MoneyView";
    /**
     * 资金流水列表
     */
   public static final String Url_User_MoneyIOList="/api/User/MoneyIOList";

    /**
     * 资金流水详情
     */
    public static final String Url_User_MoneyIODetail="/api/User/MoneyIODetail";
    /**
     * 用户菜谱食材列表
     */
   public static final String Url_User_MyVegetableBasket="/api/User/MyVegetableBasket";
    /**
     * 立即购买
     */
    public static final String Url_Goods_BuySureView="/api/Goods/BuySureView";
    /**
     * 下线用户列表
     */
    public static final String Url_User_LowerUserList="/api/User/LowerUserList";
    /**
     * 获取提现界面数据
     */
    public static final String Url_User_WithdrawCashView="/api/User/WithdrawCashView";
    /**
     * 充值
     */
    public static final String Url_User_Recharge="/api/User/Recharge";
    /**
     * 推广人收益
     */
    public static final String Url_User_Profit="/api/User/Profit";
    /**
     * 支付
     */
    public static final String Url_Order_Pay="/api/Order/Pay";
    /**
     * 提现
     */
    public static final String Url_User_Withdrawals="/api/User/Withdrawals";

    /**
     * 
     * 添加收货地址
     */
    public static final String Url_Address_Add="/api/ShippingAddr/Add";
    /**
     * 编辑收货地址
     */
    public static final String Url_Address_Update="/api/ShippingAddr/Update";
    /**
     * 收货地址明细
     */
    public static final String Url_Address_Detail="/api/ShippingAddr/Detail";
    /**
     * 收货地址列表
     */
    public static final String Url_Address_List="/api/ShippingAddr/List";
    /**
     * 设置或者取消默认地址
     */
    public static final String Url_Address_SetDefault="/api/ShippingAddr/SetDefault";
    /**
     * 默认地址
     */
    public static final String Url_Address_Default="/api/ShippingAddr/DefaultAddress";
    /**
     * 删除收货地址
     */
    public static final String url_Address_Delete="/api/ShippingAddr/Del";

    /**
     * 商品分类列表
     */
    public static final String Url_Goods_Types="/api/Goods/ClassifyList";
    /**
     * 商品搜索
     */
    public static final String Url_Goods_Search="/api/Goods/Search";
    /**
     * 搜索词相关商品
     */
    public static final String Url_Goods_RecommendList="/api/Goods/RecommendList";
    /**
     * 添加评论
     */
    public static final String Url_Order_AddComment="/api/Order/AddComment";
    /**
     * 标记订单为完成状态
     */
    public static final String Url_Order_Finish="/api/Order/Finish";
    /**
     * 提现详情
     */
    public static final String Url_User_WithdrawlsView="/api/User/WithdrawlsView";
    /**
     * 提现列表
     */
    public static final String Url_User_WithdrawlsList="/api/User/WithdrawlsList";
    /**
     * 申请退款单
     */
    public static final String Url_Order_ApplyForRefund="/api/Order/ApplyForRefund";
    /**
     * 取消订单
     */
    public static final String Url_Order_Cancel="/api/Order/CancelOrder";
    /**
     * 删除订单
     */
    public static final String Url_Order_Delete="/api/Order/Del";
    /**
     * 订单评价
     */
    public static final String Url_Order_CommentView="/api/Order/CommentView";
    /**
     * 提醒发货
     */
    public static final String Url_Order_RemindDeliverGoods="/api/Order/RemindDeliverGoods";
    /**
     * 订单列表
     */
    public static final String Url_Order_List="/api/Order/List";
    /**
     * 订单详情
     */
    public static final String Url_Order_Detail="/api/Order/Detail";
    /**
     * 提现记录
     */
    public static final String Url_User_WithdrawalsRecord="/api/User/WithdrawalsRecord";

    //推送绑定
    public static final String Url_PushBind="/api/Push/Bind";
    //推送解绑
    public static final String Url_PushUnBind="/api/Push/UnBind";
}
