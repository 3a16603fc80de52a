/*
 * Turns IM server JSON responses into rows in the local database reached through MyApplication's
 * DAO session. Each public method handles one kind of response: it fetches its DAO from the
 * session, reads "code" and "data" with org.json, converts each object into a bean with Gson,
 * gives it an id, and inserts or updates it. List responses key their rows by array index.
 * Single-record responses take ids from the instance counter id, which is shared across calls, so
 * their keys depend on which methods ran earlier on the same instance. Every failure, whether a
 * missing field or a rejected insert, is caught inside the method, so callers get no error signal.
 */
package com.syvavel.im.contants;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.syvavel.buyer_module.util.HbLogUtil;
import com.syvavel.im.MyApplication;
import com.syvavel.im.bean.Applydetail_Bean;
import com.syvavel.im.bean.Applylist_Bean;
import com.syvavel.im.bean.Create_Group_Chat_Bean;
import com.syvavel.im.bean.Detail_Lnfo_Bean;
import com.syvavel.im.bean.Detail_Members_Bean;
import com.syvavel.im.bean.Friend_Information_Bean;
import com.syvavel.im.bean.Friend_getList_Bean;
import com.syvavel.im.bean.Get_Setting_Bean;
import com.syvavel.im.bean.Group_Bean;
import com.syvavel.im.bean.Group_Members_Bean;
import com.syvavel.im.bean.Message_Get_Bean;
import com.syvavel.im.bean.Mine_Bean;
import com.syvavel.im.bean.User_Get_Bean;
import com.syvavel.im.bean.dao.Applydetail_BeanDao;
import com.syvavel.im.bean.dao.Applylist_BeanDao;
import com.syvavel.im.bean.dao.Create_Group_Chat_BeanDao;
import com.syvavel.im.bean.dao.Detail_Lnfo_BeanDao;
import com.syvavel.im.bean.dao.Detail_Members_BeanDao;
import com.syvavel.im.bean.dao.Friend_Information_BeanDao;
import com.syvavel.im.bean.dao.Friend_getList_BeanDao;
import com.syvavel.im.bean.dao.Get_Setting_BeanDao;
import com.syvavel.im.bean.dao.Group_BeanDao;
import com.syvavel.im.bean.dao.Group_Members_BeanDao;
import com.syvavel.im.bean.dao.Message_Get_BeanDao;
import com.syvavel.im.bean.dao.Mine_BeanDao;
import com.syvavel.im.bean.dao.User_Get_BeanDao;
import com.syvavel.im.bean.dao.friend_chatting_BeanDao;
import com.syvavel.im.bean.friend_chatting_Bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Http_Json {
    /**
     * Public snapshots are refreshed by loadAll() inside the parse methods; each holds the table
     * as it was at that moment, which for some methods is before the current row is inserted.
     */
    public List<Mine_Bean> mine_bean_list = new ArrayList<Mine_Bean>();
    public List<friend_chatting_Bean> friend_chatting_bean_List = new ArrayList<friend_chatting_Bean>();
    public List<Friend_Information_Bean> friend_information_List = new ArrayList<Friend_Information_Bean>();
    public List<Applylist_Bean> App_Ly_List_List = new ArrayList<Applylist_Bean>();
    /**
     * Shared key counter, per instance, starting at 0. Main_Json, Friend_Information_Json and
     * Create_Group_Chat_Json use it and advance it, while Group_Chat_Details and Get_Setting read
     * it without advancing it.
     */
    private long id = 0;
    private long friend_chatting_id = 0;
    public List<Applydetail_Bean> Applydetail_List = new ArrayList<Applydetail_Bean>();
    public List<User_Get_BeanDao> User_get_List = new ArrayList<User_Get_BeanDao>();
    public List<Friend_getList_Bean> friend_getList_beanList = new ArrayList<Friend_getList_Bean>();
    public List<Create_Group_Chat_Bean> createGroupChatBeanList = new ArrayList<Create_Group_Chat_Bean>();
    List<Get_Setting_Bean> get_setting_beanList = new ArrayList<Get_Setting_Bean>();
    //数据库对象
    public Mine_BeanDao mine_beanDao;
    /**
     * The DAO fields are not set at construction; each method reassigns its DAO from the session
     * before use, so callers need not prepare them.
     */
    public friend_chatting_BeanDao _friend_chatting_beanDao;
    public friend_chatting_Bean _friend_chatting_bean;
    public Friend_Information_BeanDao friend_information_beanDao;
    public Friend_Information_Bean friend_information_bean;
    public Applylist_BeanDao applylist_beanDao;
    public Applydetail_BeanDao applydetail_beanDao;
    public User_Get_BeanDao user_get_beanDao;
    public Friend_getList_BeanDao friendGetListBeanDao;
    public Create_Group_Chat_BeanDao create_group_chat_beanDao;
    Message_Get_BeanDao message_get_beanDao;
    Detail_Lnfo_BeanDao detail_lnfo_beanDao;
    Detail_Members_BeanDao detail_members_beanDao;
    Get_Setting_BeanDao get_setting_beanDao;
    Group_Members_BeanDao Group_Members_BeanDao;
    public Group_BeanDao group_beanDao;

    //首页解析
    public void Main_Json(String response, Context context) {
        // Stores the "mine" profile from data only when code is neither "0" nor "10001", so "1" or
        // any other value proceeds.
        mine_beanDao = MyApplication.getInstances().getDaoSession().getMine_BeanDao();
        try {
            String code = new JSONObject(response).getString("code");
            if (!code.equals("0") && !code.equals("10001")) {
                JSONObject date = new JSONObject(response).getJSONObject("data");
                JSONObject jsonObject = date.getJSONObject("mine");
                // The value is discarded, but the call throws JSONException when "username" is
                // absent, so such a response ends in the catch before anything is stored.
                jsonObject.getString("username");
                String json = jsonObject.toString();
                Gson gson = new Gson();
                Mine_Bean mine_bean = gson.fromJson(json, Mine_Bean.class);
                mine_bean_list = mine_beanDao.loadAll();
                // The same parsed bean is written once per stored row, each time under the next
                // counter value. With the counter at 0 and two stored rows, it updates ids 0 and 1
                // and leaves the counter at 2.
                for (int i = 0; i < mine_bean_list.size(); i++) {
                    mine_bean.setId(id++);
                    mine_beanDao.update(mine_bean);   //发现数据就更新
                }
                // Only an empty table gets an insert, keyed by the current counter.
                if (mine_bean_list.isEmpty()) {
                    mine_bean.setId(id++);
                    mine_beanDao.insert(mine_bean);
                }
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    //群聊列表解析
    public void Group_Chat_Json(String json) {
        // No code check is made here; a response without data.group throws and is only logged.
        // Each group is inserted with its array index as id, restarting at 0 on every call. An
        // insert that fails ends the loop in the catch, so later groups are not stored.
        try {
            group_beanDao = MyApplication.getInstances().getDaoSession().getGroup_BeanDao();
            JSONObject date = new JSONObject(json).getJSONObject("data");
            JSONArray jsonArray = date.getJSONArray("group");
            for (long i = 0; i < jsonArray.length(); i++) {
                JSONObject data = jsonArray.getJSONObject((int) i);
                String Group_Chat_Json = data.toString();
                Gson gson = new Gson();
                Group_Bean group_bean = gson.fromJson(Group_Chat_Json, Group_Bean.class);
                Log.d("群聊头相", group_bean.getAvatar() + "名称" + group_bean.getName());
                group_bean.setId(i);
                group_beanDao.insert(group_bean);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    //聊天列表解析
    public void Chatting_Json(String json) {
        // Both DAOs are fetched before the try so the loop can write two tables per chat. For each
        // element of data.chatting it stores one friend-information row and one chat row, both
        // under the chat's index, so row i in one table pairs with row i in the other.
        _friend_chatting_beanDao = MyApplication.getInstances().getDaoSession().getFriend_chatting_BeanDao();
        friend_information_beanDao = MyApplication.getInstances().getDaoSession().getFriend_Information_BeanDao();
        try {
            String code = new JSONObject(json).getString("code");
            // Same gate as Main_Json: "0" and "10001" skip all parsing.
            if (!code.equals("0") && !code.equals("10001")) {
                JSONObject date = new JSONObject(json).getJSONObject("data");
                JSONArray jsonArray = date.getJSONArray("chatting");
                for (long i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject((int) i);
                    String friend_information_json = jsonObject.toString(); //好友信息
                    HbLogUtil log = new HbLogUtil();
                    log.json("解析好友信息" + friend_information_json);
                    // The element is serialized and parsed again to reach its "items" array; a
                    // chat without that key throws and stops the loop.
                    JSONArray jsonObject_items = new JSONObject(friend_information_json).getJSONArray("items");
                    // An empty items array still gets a placeholder row of blank strings under
                    // index i, which keeps the two tables' ids in step.
                    if (jsonObject_items.length() == 0) {
                        Friend_Information_Bean friend_information_bean = new Friend_Information_Bean(i,
                                "", "", "", "", "", "", "", "");
                        friend_information_beanDao.insert(friend_information_bean);
                    }
                    // One message row per chat, keyed by the chat's index: the first item is kept.
                    for (long x = 0; x < jsonObject_items.length() && x < 1; x++) {
                        JSONObject data_friend = jsonObject_items.getJSONObject((int) x);
                        String json_friend_ = data_friend.toString();
                        Gson gson = new Gson();
                        Friend_Information_Bean friend_information_bean = gson.fromJson(json_friend_, Friend_Information_Bean.class);
                        log.json(String.valueOf(i));
                        friend_information_bean.setId(i);
                        friend_information_beanDao.insert(friend_information_bean);
                        // Reloaded after the insert, so this snapshot includes the row just
                        // written.
                        friend_information_List = friend_information_beanDao.loadAll();  //库内信息
                    }
                    String json_friend = jsonObject.toString(); //聊天
                    Gson gson = new Gson();
                    // The chat row is built from the whole chat object, items included; Gson fills
                    // only the fields the bean declares and ignores the other keys.
                    friend_chatting_Bean friend = gson.fromJson(json_friend, friend_chatting_Bean.class);
                    friend.setId(i);
                    // Loaded before the insert, so the snapshot holds earlier chats but not this
                    // one.
                    friend_chatting_bean_List = _friend_chatting_beanDao.loadAll();  //库内信息
                    _friend_chatting_beanDao.insert(friend);
                }
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    //好友列表解析
    public void Friend_Json(String json) {
        // Only "0" is rejected here, so "10001" also proceeds. In this response data must be an
        // array of friends, each stored under its index.
        friendGetListBeanDao = MyApplication.getInstances().getDaoSession().getFriend_getList_BeanDao();
        try {
            String code = new JSONObject(json).getString("code");
            if (!code.equals("0")) {
                JSONArray date = new JSONObject(json).getJSONArray("data");
                for (long i = 0; i < date.length(); i++) {
                    JSONObject jsonObject = date.getJSONObject((int) i);
                    String friend = jsonObject.toString();
                    Gson gson = new Gson();
                    Friend_getList_Bean friendGetListBean = gson.fromJson(friend, Friend_getList_Bean.class);
                    friendGetListBean.setId(i);
                    friendGetListBeanDao.insert(friendGetListBean);
                }
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    //修改信息-昵称
    public void modify_information_name_json(String json, String modify_information_name) {
        // The server reply only gates the change; the new nickname comes from the argument. Every
        // stored profile is rebuilt with it in the slot the signature method fills from
        // getNickname(), while the other fields are copied, and is then updated under its own id.
        // With an empty table nothing changes.
        mine_beanDao = MyApplication.getInstances().getDaoSession().getMine_BeanDao();
        try {
            String code = new JSONObject(json).getString("code");
            if (!code.equals("0") && !code.equals("10001")) {
                Log.e("参数", modify_information_name);
                mine_bean_list = mine_beanDao.loadAll();
                for (int i = 0; i < mine_bean_list.size(); i++) {
                    Mine_Bean mine_bean = new Mine_Bean(mine_bean_list.get(i).getId(), mine_bean_list.get(i).getUid(),
                            mine_bean_list.get(i).getUsername(), mine_bean_list.get(i).getSign(), modify_information_name,
                            mine_bean_list.get(i).getAvatar(), mine_bean_list.get(i).getUnread_friend_apply_count());
                    mine_beanDao.update(mine_bean);
                }
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    //修改信息-签名
    public void Modify_Information_Autograph_json(String json, String modify_information_autograph) {
        // Mirrors the nickname method. Each stored profile keeps its other fields, including
        // getNickname(), and takes the argument in the slot where the nickname method copies
        // getSign().
        mine_beanDao = MyApplication.getInstances().getDaoSession().getMine_BeanDao();
        try {
            String code = new JSONObject(json).getString("code");
            if (!code.equals("0") && !code.equals("10001")) {
                Log.e("参数", modify_information_autograph);
                mine_bean_list = mine_beanDao.loadAll();
                for (int i = 0; i < mine_bean_list.size(); i++) {
                    Mine_Bean mine_bean = new Mine_Bean(mine_bean_list.get(i).getId(), mine_bean_list.get(i).getUid(),
                            mine_bean_list.get(i).getUsername(), modify_information_autograph, mine_bean_list.get(i).getNickname(),
                            mine_bean_list.get(i).getAvatar(), mine_bean_list.get(i).getUnread_friend_apply_count());
                    mine_beanDao.update(mine_bean);
                }
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    //开启验证列表新好友申请
    public void Friend_Add_Json(String json) {
        applylist_beanDao = MyApplication.getInstances().getDaoSession().getApplylist_BeanDao();
        try {
            String code = new JSONObject(json).getString("code");
            if (!code.equals("0") && !code.equals("10001")) {
                JSONArray date = new JSONObject(json).getJSONArray("data");
                for (long i = 0; i < date.length(); i++) {
                    JSONObject jsonObject = date.getJSONObject((int) i);
                    String App_Ly_List = jsonObject.toString();
                    Log.e("解析", App_Ly_List);
                    Gson gson_App_Ly_List = new Gson();
                    Applylist_Bean applylist_bean = gson_App_Ly_List.fromJson(App_Ly_List, Applylist_Bean.class);
                    // Read before this element's insert, so the name log below lists only rows
                    // stored earlier. If the table started empty, the third element prints the
                    // first two nicknames.
                    App_Ly_List_List = applylist_beanDao.loadAll();
                    applylist_bean.setId(i);
                    applylist_beanDao.insert(applylist_bean);
                    for (int x = 0; x < App_Ly_List_List.size(); x++) {
                        Log.e("名称", App_Ly_List_List.get(x).getNickname());
                    }
                }
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    //申请详情
    public void Friend_Information_Json(String json) {
        // No code check and an empty catch: a reply without a data object, or a failed insert,
        // leaves no trace. The record takes the current counter and advances it, so repeated calls
        // on one instance get distinct ids.
        try {
            JSONObject date = new JSONObject(json).getJSONObject("data");
            String Applydetail_Json = date.toString();
            Gson gson = new Gson();
            Applydetail_Bean applydetail_bean = gson.fromJson(Applydetail_Json, Applydetail_Bean.class);
            applydetail_bean.setId(id++);
            applydetail_beanDao = MyApplication.getInstances().getDaoSession().getApplydetail_BeanDao();
            applydetail_beanDao.insert(applydetail_bean);
        } catch (Exception E) {
        }
    }

    //搜索用户
    public void Add_Friend_Json(String json) {
        // Needs code to parse as exactly 1; a non-numeric code throws NumberFormatException and is
        // only logged. No id is set here, so the row's key is whatever the parsed bean carries.
        try {
            String code = new JSONObject(json).getString("code");
            if (Integer.parseInt(code) == 1) {
                JSONObject date = new JSONObject(json).getJSONObject("data");
                String add_friend_json = date.toString();
                Gson gson = new Gson();
                User_Get_Bean user_get_bean = gson.fromJson(add_friend_json, User_Get_Bean.class);
                user_get_beanDao = MyApplication.getInstances().getDaoSession().getUser_Get_BeanDao();
                user_get_beanDao.insert(user_get_bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //创建群聊解析
    public void Create_Group_Chat_Json(String json) {
        // Same numeric gate as the search method, but failures are swallowed silently. The new
        // group takes the counter value and advances it.
        try {
            String code = new JSONObject(json).getString("code");
            if (Integer.parseInt(code) == 1) {
                JSONObject date = new JSONObject(json).getJSONObject("data");
                String create_group_chat_json = date.toString();
                Gson gson = new Gson();
                Create_Group_Chat_Bean create_group_chat_bean = gson.fromJson(create_group_chat_json, Create_Group_Chat_Bean.class);
                create_group_chat_beanDao = MyApplication.getInstances().getDaoSession().getCreate_Group_Chat_BeanDao();
                create_group_chat_bean.setId(id++);
                create_group_chat_beanDao.insert(create_group_chat_bean);
            }
        } catch (Exception e) {
        }

    }

    //聊天记录列表解析
    public void Message_Get(String json) {
        // Gate is code 1. Each message in the data array is stored under its index, so a second
        // call writes ids from 0 again.
        try {
            String code = new JSONObject(json).getString("code");
            if (Integer.parseInt(code) == 1) {
                JSONArray jsonArray = new JSONObject(json).getJSONArray("data");
                for (long i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject((int) i);
                    String Message_Get_Json = jsonObject.toString();
                    Gson gson = new Gson();
                    Message_Get_Bean message_get_bean = gson.fromJson(Message_Get_Json, Message_Get_Bean.class);
                    message_get_bean.setId(i);
                    message_get_beanDao = MyApplication.getInstances().getDaoSession().getMessage_Get_BeanDao();
                    message_get_beanDao.insert(message_get_bean);
                }
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    //群聊-详情/群聊详情
    public void Group_Chat_Details(String json) {
        // Expects data to hold an "info" object and a "members" array. Members are inserted first,
        // each under its index. The info row is inserted only after all of them succeed, under the
        // counter value without advancing it, so two detail calls on one instance use the same id.
        try {
            String code = new JSONObject(json).getString("code");
            if (Integer.parseInt(code) == 1) {
                detail_lnfo_beanDao = MyApplication.getInstances().getDaoSession().getDetail_Lnfo_BeanDao();
                detail_members_beanDao = MyApplication.getInstances().getDaoSession().getDetail_Members_BeanDao();
                JSONObject date = new JSONObject(json).getJSONObject("data");
                JSONObject jsonObject = date.getJSONObject("info");
                String Group_Chat_Details_Json = jsonObject.toString();
                Gson gson = new Gson();
                Detail_Lnfo_Bean detail_lnfo_bean = gson.fromJson(Group_Chat_Details_Json, Detail_Lnfo_Bean.class);
                Log.e("群聊——", detail_lnfo_bean.getGroupname());
                //成员列表
                JSONArray jsonArray = date.getJSONArray("members");
                for (long i = 0; i < jsonArray.length(); i++) {
                    JSONObject data = jsonArray.getJSONObject((int) i);
                    String Group_Chat_Details = data.toString();
                    Detail_Members_Bean detail_members_bean = gson.fromJson(Group_Chat_Details, Detail_Members_Bean.class);
                    detail_members_bean.setId(i);
                    Log.e("群聊_我靠", detail_members_bean.getNickname());
                    detail_members_beanDao.insert(detail_members_bean);
                }
                detail_lnfo_bean.setId(id);
                detail_lnfo_beanDao.insert(detail_lnfo_bean);
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    //群成员列表
    public void group_members(String json) {
        // No code check; data must be an array. Each member goes in under its index, and the first
        // failed insert stops the rest.
        try {
            Group_Members_BeanDao = MyApplication.getInstances().getDaoSession().getGroup_Members_BeanDao();
            JSONArray date = new JSONObject(json).getJSONArray("data");
            for (long i = 0; i < date.length(); i++) {
                JSONObject jsonObject = date.getJSONObject((int) i);
                String group_members = jsonObject.toString();
                Gson gson = new Gson();
                Group_Members_Bean group_members_bean = gson.fromJson(group_members, Group_Members_Bean.class);
                group_members_bean.setId(i);
                // The field shares its name with the DAO type; Java treats the name as the field,
                // because a variable in scope wins over a type of the same name.
                Group_Members_BeanDao.insert(group_members_bean);
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    //解析用户设置
    public void Get_Setting(String json) {
        // Inserts the data.setting object when the settings table is empty and otherwise updates
        // it, under the counter's current value, which is not advanced. On a fresh instance after
        // a Main_Json insert, that value is 1. The whole response is logged once "setting" has
        // been found, and any failure is dropped by the empty catch.
        get_setting_beanDao = MyApplication.getInstances().getDaoSession().getGet_Setting_BeanDao();
        try {
            JSONObject date = new JSONObject(json).getJSONObject("data");
            JSONObject jsonObject = date.getJSONObject("setting");
            String url_json = jsonObject.toString();
            HbLogUtil log = new HbLogUtil();
            log.json(json);
            Gson gson = new Gson();
            Get_Setting_Bean get_setting_bean = gson.fromJson(url_json, Get_Setting_Bean.class);
            get_setting_beanList = get_setting_beanDao.loadAll();
            get_setting_bean.setId(id);
            if (get_setting_beanList.isEmpty()) {
                get_setting_beanDao.insert(get_setting_bean);
            } else {
                get_setting_beanDao.update(get_setting_bean);
            }

        } catch (Exception E) {
        }
    }
}
