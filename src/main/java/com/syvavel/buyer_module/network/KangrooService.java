/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to one relative path under
 * the base URL. GET methods send their arguments as query parameters, and the @FormUrlEncoded POST
 * methods send them as url-encoded form fields. Every call returns an RxJava Observable of the raw
 * ResponseBody, so callers parse the JSON themselves and pick threads with subscribeOn and
 * observeOn. Almost every method takes a timestamp and sign pair that the caller computes; the
 * shown caller signs with MD5 over the token, the timestamp and a fixed key. RetrofitManager
 * creates the working implementation.
 */
package com.syvavel.buyer_module.network;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The server sees only the names in the annotations, so parameter order in a signature does not
 * matter. For example, ShowLists takes page last and Business_Activity_Lists takes it first, and
 * both send page=N. Each path has no leading slash, so it resolves under the base URL ending in
 * /api/; "index/show/lists" becomes .../api/index/show/lists. An int page is sent as decimal text.
 * A null String argument is left out of the query or form rather than sent empty. Nothing is sent
 * until the Observable is subscribed, and each subscription sends a new request.
 */
public interface KangrooService {

    //发布会列表查询
    @GET("index/show/lists")
    Observable<ResponseBody> ShowLists(@Query("dq") String duiqi, @Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page);

    //发布会明细
    @GET("index/show/detail")
    Observable<ResponseBody> Show_Detail(@Query("user_id") String user_id, @Query("show_id") String show_id, @Query("timestamp") String timestamp, @Query("sign") String sign);

    //会员排行榜
    @GET("index/show/rank")
    Observable<ResponseBody> Index_Show_Rank(@Query("timestamp") String timestamp, @Query("sign") String sign);

    //推荐任务
    @FormUrlEncoded
    @POST("index/task/recommend_list")
    Observable<ResponseBody> Index_Task_Recommend_List(@Field("timestamp") String timestamp, @Field("sign") String sign);

    //忘记密码
    @FormUrlEncoded
    @POST("index/public/forget_password")
    Observable<ResponseBody> Index_Public_Forget_Password(@Field("username") String username, @Field("verify_code") String verify_code, @Field("new_pass") String new_pass, @Field("timestamp") String timestamp, @Field("sign") String sign);

    //IM用户注册
    @FormUrlEncoded
    @POST("im/login/register")
    Observable<ResponseBody> im_login_register(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("username") String username, @Field("password") String password, @Field("nickname") String nickname, @Field("verify_code") String verify_code, @Field("user_type") String user_type, @Field("repeat_pass") String repeat_pass);

    //更新用户信息
    @FormUrlEncoded
    @POST("user/show/update")
    Observable<ResponseBody> Show_Update(@Field("shoe_size") String shoe_size, @Field("clothes_size") String clothes_size, @Field("pants_size") String pants_size, @Field("height") String height, @Field("area") String area, @Field("bust") String bust, @Field("waist") String waist, @Field("hip") String hip, @Field("img") String img, @Field("weight") String weight, @Field("timestamp") String timestamp, @Field("sign") String sign,@Field("sex") String sex);

    //用户发布会详情
    @GET("user/show/detail")
    Observable<ResponseBody> User_Show_Detail(@Query("show_id") String show_id, @Query("timestamp") String timestamp, @Query("sign") String sign);

    //用户详情
    @GET("user/user/info")
    Observable<ResponseBody> User_User_Info(@Query("timestamp") String timestamp, @Query("sign") String sign);

    //发布会收藏
    @FormUrlEncoded
    @POST("business/show/collect")
    Observable<ResponseBody> business_Show_Collect(@Field("timestamp") String timestamp, @Field("sign") String sign,@Field("show_id") String show_id);

    //发布会取消收藏
    @FormUrlEncoded
    @POST("business/show/del_\tcollect")
    Observable<ResponseBody> Business_Show_Del_Collect(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("show_id") String show_id);

    //发布会收藏记录
    @FormUrlEncoded
    @POST("business/show/collect_lists")
    Observable<ResponseBody> Business_Show_Collect_Lists(@Field("timestamp") String timestamp, @Field("sign") String sign,@Field("page") int page);

    //用户上传获取token
    @GET("user/upload/get_token")
    Observable<ResponseBody> User_Upload_Get_Token(@Query("timestamp") String timestamp, @Query("sign") String sign);

    //账户提现
    @FormUrlEncoded
    @POST("user/reflect/balance")
    Observable<ResponseBody> User_Reflect_Balance(@Field("balance") String balance, @Field("timestamp") String timestamp, @Field("sign") String sign);

    //提现奖励金
    @FormUrlEncoded
    @POST("user/reflect/reward")
    Observable<ResponseBody> User_Reflect_Reward(@Field("reward") String reward, @Field("timestamp") String timestamp, @Field("sign") String sign);

    //新增用户社交账号
    @FormUrlEncoded
    @POST("user/uid/update")
    Observable<ResponseBody> Uid_Update(@Field("id") String id, @Field("platform") String platform, @Field("uid_name") String uid_name, @Field("timestamp") String timestamp, @Field("sign") String sign);

    //用户社交账号明细
    @GET("user/uid/lists")
    Observable<ResponseBody> Uid_Lists(@Query("timestamp") String timestamp, @Query("sign") String sign);

    //邀请明细
    @GET("business/activity/detail")
    Observable<ResponseBody> Business_Activity_Detail(@Query("j_id") String j_id, @Query("timestamp") String timestamp, @Query("sign") String sign);

    //邀请列表
    @GET("business/activity/lists")
    Observable<ResponseBody> Business_Activity_Lists(@Query("page") int page, @Query("is_join") String is_join, @Query("timestamp") String timestamp, @Query("sign") String sign);

    //邀请参加
    @GET("business/activity/update")
    Observable<ResponseBody> Business_Activity_Update(@Query("j_id") String j_id, @Query("is_join") String is_join, @Query("timestamp") String timestamp, @Query("sign") String sign);

    //用户添加、编辑收藏地址
    @FormUrlEncoded
    @POST("user/addr/update")
    Observable<ResponseBody> Addr_Update(@Field("prov_id") String prov_id, @Field("city_id") String city_id, @Field("dist_id") String dist_id, @Field("addr") String addr, @Field("rec_name") String rec_name, @Field("rec_mobile") String rec_mobile, @Field("timestamp") String timestamp, @Field("sign") String sign);

    //商家地址列表
    @GET("business/shop/index")
    Observable<ResponseBody> Business_Shop_Index(@Query("platform") String platform, @Query("timestamp") String timestamp, @Query("sign") String sign);

    //地址明细
    @GET("user/addr/detail")
    Observable<ResponseBody> Add_Detail(@Query("timestamp") String timestamp, @Query("sign") String sign);

    //省市区接口
    @GET("user/addr/area_list")
    Observable<ResponseBody> User_Addr_Area_List(@Query("parent_id") String parent_id, @Query("timestamp") String timestamp, @Query("sign") String sign);

    //任务发布
    @FormUrlEncoded
    @POST("business/task/add")
    Observable<ResponseBody> Business_order_add(@Field("shop_id") String shopId,@Field("goods_url") String goodsUrl,@Field("send_type") String sendType,@Field("keyword") String keyword, @Field("search_desc") String searchDesc, @Field("goods_img") String goodsImg, @Field("goods_price") String goodsPrice, @Field("count") String count, @Field("start_time") String startTime, @Field("end_time") String endTime, @Field("shows_id") String showsId, @Field("content") String content, @Field("user_reward") String userReward, @Field("show_img") String showImg, @Field("weight") String weight, @Field("pic_demand") String picDemand, @Field("timestamp") String timestamp, @Field("sign") String sign);

    //任务列表
    @FormUrlEncoded
    @POST("business/task/lists")
    Observable<ResponseBody> Business_Task_Lists(@Field("page")int page,@Field("status")String status,@Field("timestamp")String timestamp,@Field("sign")String sign);

    //任务查询
    @GET("business/task/detail")
    Observable<ResponseBody> Business_Task_Detail(@Query("task_id")String task_id,@Query("timestamp")String timestamp,@Query("sign")String sign);

    //评价打分
    @GET("business/order/review")
    Observable<ResponseBody> Business_Order_Review(@Query("sent_no")String sent_no,@Query("take_id")String take_id,@Query("status")String status,@Query("review_status")String review_status,@Query("remark")String remark,@Query("timestamp")String timestamp,@Query("sign")String sign);

    //评价列表
    @GET("business/order/lists")
    Observable<ResponseBody> Business_Order_Lists(@Query("page")int page,@Query("task_id")String task_id,@Query("status")String status,@Query("timestamp")String timestamp,@Query("sign")String sign);

    //评价明细
    @GET("business/order/detail")
    Observable<ResponseBody> Business_Order_Detail(@Query("take_id")String take_id,@Query("timestamp")String timestamp,@Query("sign")String sign);

    //提交数据
    @FormUrlEncoded
    @POST("user/bank/update")
    Observable<ResponseBody> User_Bank_Update(@Field("name") String name, @Field("bank_name") String bank_name, @Field("bank_no") String bank_no, @Field("timestamp") String timestamp, @Field("sign") String sign);

    //银行卡列表查询
    @GET("user/bank/detail")
    Observable<ResponseBody> Bank_Detail(@Query("timestamp") String timestamp, @Query("sign") String sign);

    //接单列表
    @FormUrlEncoded
    @POST("user/order/lists")
    Observable<ResponseBody> User_Order_Lists(@Field("page") int page, @Field("status") String status, @Field("order_no") String order_no, @Field("timestamp") String timestamp, @Field("sign") String sign);

    //接单明细
    @GET("user/order/detail")
    Observable<ResponseBody> User_Order_Detail(@Query("take_id") String take_id, @Query("timestamp") String timestamp, @Query("sign") String sign);

    //接单进度更新
    @FormUrlEncoded
    @POST("user/order/update_progress")
    Observable<ResponseBody> User_Order_Update_Progress(@Field("take_id") String take_id, @Field("status") String status, @Field("order_no") String order_no, @Field("img") String img, @Field("comment") String comment, @Field("video") String video, @Field("back_no") String back_no, @Field("timestamp") String timestamp, @Field("sign") String sign);

    //任务申请
    @FormUrlEncoded
    @POST("user/task/apply")
    Observable<ResponseBody> Task_Apply(@Field("task_id") String task_id,@Field("timestamp") String timestamp, @Field("sign") String sign);

    //任务列表
    @GET("user/task/lists")
    Observable<ResponseBody> Task_Lists(@Query("type") String type, @Query("send_type") String send_type, @Query("timestamp") String timestamp, @Query("sign") String sign,@Query("page") int page);

    //任务明细
    @GET("user/task/detail")
    Observable<ResponseBody> Task_Detail(@Query("task_id") String task_id, @Query("timestamp") String timestamp, @Query("sign") String sign);

    //任务申请列表
    @FormUrlEncoded
    @POST("user/order/apply_lists")
    Observable<ResponseBody> Order_Apply_Lists(@Field("is_join") String is_join, @Field("timestamp") String timestamp, @Field("sign") String sign);

    //支付宝
    @FormUrlEncoded
    @POST("user/pay/zfb")
    Observable<ResponseBody>User_Pay_Zfb(@Field("money") String money, @Field("pg_id") String pg_id, @Field("timestamp") String timestamp, @Field("sign") String sign);

    //校验商品链接
    @FormUrlEncoded
    @POST("user/order/check_goods_url")
    Observable<ResponseBody>User_Order_Check_Goods_Url(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("task_id") String task_id, @Field("check_goods_url") String check_goods_url);


}
