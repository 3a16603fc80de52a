/*
 * Builds the full request URLs for the IM server by appending fixed paths to a shared base URL.
 * Nearly every endpoint hangs off BASE_IM_URL, which adds the "im/" segment to
 * RetrofitManager.baseUrl. The SMS code endpoint uses BASE_IM_URL2 and so sits outside that
 * segment. All values are computed once when the class initializes, so later changes to
 * RetrofitManager.baseUrl do not reach them.
 */
package com.syvavel.im.contants;

import com.syvavel.buyer_module.network.RetrofitManager;

public class HttpContants {

    /**
     * Declared ahead of every constant that reads it, since a static initializer may not refer by
     * simple name to a field declared further down. Each path below is joined with no separator
     * added, so FRIEND_GETLIST, for example, is this value followed directly by "friend/getlist".
     */
    public static final String BASE_IM_URL = " " + RetrofitManager.baseUrl + "im/";  //IM服务
    public static final String LOGIN_JSON = BASE_IM_URL + "login/register";  //注册
    public static final String LOGIN_CHECK = BASE_IM_URL + "login/login";  //登录检测
    public static final String im_login_mobile_login = BASE_IM_URL + "login/mobile_login";  //手机验证码登录
    public static final String USER_GET = BASE_IM_URL + "user/get";  //获取用户信息
    public static final String USER_UPDATE = BASE_IM_URL + "user/update";  //修改用户信息
    public static final String USER_UPDATEPASSWORDS = BASE_IM_URL + "user/updatepassword";  //修改密码
    public static final String UPLOAD_AVATAR = BASE_IM_URL + "upload/avatar";  //上传头像
    public static final String UPLOAD_AVATAR_IMGE = BASE_IM_URL + "upload/img";  //上传图片文件
    public static final String FRIEND_APPLY = BASE_IM_URL + "friend/apply";  //好友申请
    public static final String PUBLIC_REGISTER = BASE_IM_URL + "public/version";  //版本检测
    public static final String FRIEND_AGREE = BASE_IM_URL + "friend/agree";  //同意好友申请
    public static final String FRIEND_REFUSE = BASE_IM_URL + "friend/refuse";  //拒绝好友申请
    public static final String FRIEND_APPLYDETAIL = BASE_IM_URL + "friend/applydetail";  //好友申请-详情
    public static final String FRIEND_GETLIST = BASE_IM_URL + "friend/getlist";  //获取好友列表
    public static final String FRIEND_APPLYLIST = BASE_IM_URL + "friend/applylist";  //好友申请列表
    public static final String FRIEND_APPLYCOUNT = BASE_IM_URL + "friend/applycount";  //好友申请数量
    public static final String FRIEND_DELETE = BASE_IM_URL + "friend/delete";  //删除好友
    public static final String FRIEND_REMARK = BASE_IM_URL + "friend/remark";  //好友备注
    public static final String GROUP_CREATE = BASE_IM_URL + "group/create";  //创建群
    public static final String POP_GET = BASE_IM_URL + "pop/get";  //弹窗设置
    public static final String MESSAGE_GET = BASE_IM_URL + "message/get";  //获取消息
    public static final String MESSAGE_SEND = BASE_IM_URL + "message/send";  //发送消息
    public static final String MESSAGE_REVOKE = BASE_IM_URL + "message/revoke";  //消息撤回
    public static final String GROUP_DETAIL = BASE_IM_URL + "group/detail";  //群聊-详情
    public static final String GROUP_MEMBERS = BASE_IM_URL + "group/members";  //群聊-成员列表
    public static final String GROUP_MEMBERADD = BASE_IM_URL + "group/memberadd";  //群聊-成员邀请
    public static final String GROUP_MEMBERDEL = BASE_IM_URL + "group/memberdel";  //群聊-成员删除
    public static final String GROUP_MEMBERUPDATE = BASE_IM_URL + "group/memberupdate";  //群聊-成员更新
    public static final String GROUP_REMARK = BASE_IM_URL + "group/remark";  //群聊-修改用户在群中的备注名
    public static final String GROUP_DELETE = BASE_IM_URL + "group/delete";  //群聊-删除群
    public static final String GROUP_LEAVE = BASE_IM_URL + "group/leave";  //群聊-当前用户退群
    public static final String GROUP_FORBIDDENUSER = BASE_IM_URL + "group/forbiddenuser";  //获取当前群的禁言用户列表


    /**
     * Same base without the "im/" segment, so PUBLIC_SEND_SMS resolves to the base URL plus
     * "index/public/send_sms" rather than to a path under "im/".
     */
    public static final String BASE_IM_URL2 = " " + RetrofitManager.baseUrl;  //IM服务
    public static final String PUBLIC_SEND_SMS = BASE_IM_URL2 + "index/public/send_sms";  //验证码


}
