/*
 * Plain data holder for an add-group message: its channel, group id, group name and avatar.
 */
package com.syvavel.im.bean.web_socket_bean;

public class Web_Socket_AddGroup_Bean {
    //type: add_group 类型 gid:被添加的群id avatar:群头像地址 groupname:群名称 channel:通道号码
    public String channel;
    public String gid;
    public String groupname;
    public String avatar;
}
