/*
 * Lets a buyer attach proof for an order step: gallery images are each uploaded to the server and
 * listed in a four-column grid, one video up to 100 MB is uploaded to Qiniu storage after an
 * upload token is fetched, and Text_Ok submits the image paths, comment and video key. When the
 * arguments carry a Step_status other than 1 or 4, the screen instead shows an earlier submission
 * read-only. Picker results arrive in onActivityResult, which routes them on the request code.
 * ImageList collects every uploaded image for Text_Ok, ImageList2 feeds the grid, and video holds
 * the stored video key.
 */
package com.syvavel.buyer_module.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.bean.Upload_Imge_Bean;
import com.syvavel.buyer_module.bean.user_bank_detail_Bean;
import com.syvavel.buyer_module.network.RetrofitManager;
import com.syvavel.buyer_module.ui.adapter.activity_friends_picture_Adapter;
import com.syvavel.buyer_module.util.BitmapUtil;
import com.syvavel.buyer_module.util.Down_Dialog;
import com.syvavel.buyer_module.util.MD5;
import com.syvavel.buyer_module.widget.MyImageView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Picture_To_Be_Transmitted_Fragment extends BaseFragment {

    /**
     * Request code for the video picker; it must differ from the image picker's code 1, because
     * onActivityResult tells the two results apart only by this number.
     */
    public static final int VEDIO_KU=101;
    @BindView(R.id.MyImage_Picture)MyImageView MyImage_Picture;
    @BindView(R.id.Text_Choice_Picture)TextView Text_Choice_Picture;
    @BindView(R.id.Text_empty)TextView Text_empty;
    @BindView(R.id.Text_Upload_Video)TextView Text_Upload_Video;
    @BindView(R.id.Edit_comment)EditText Edit_comment;
    @BindView(R.id.Web_Video)WebView Web_Video;
    @BindView(R.id.Text_Ok)TextView    Text_Ok;
    @BindView(R.id.Recycler_Mine_Buyer_Show)RecyclerView Recycler_Mine_Buyer_Show;
    /**
     * Replaced by a new instance each time the grid is filled, and null until then.
     */
    activity_friends_picture_Adapter adapter;
    /**
     * imge holds the server path of the most recent uploaded image; video holds the storage key of
     * the uploaded video, which Text_Ok sends and which is null until an upload succeeds.
     */
    public String imge,video;
    /**
     * Every image the server accepted, in pick order, each with a file path (sent by Text_Ok) and
     * a preview URL (shown in the grid).
     */
    List<Upload_Imge_Bean> ImageList=new ArrayList<>();
    /**
     * Strings the grid shows: preview URLs after uploads, or the Select_Bean values read from the
     * arguments in read-only mode.
     */
    List<String> ImageList2=new ArrayList<>();
    List<String> ImageList3=new ArrayList<>();
    UploadOptions opt = new UploadOptions(null, null, true, new UpProgressHandler() {
        @Override
        public void progress(String key, double percent) {
            Log.i("qiniutest", "percent:" + percent);
        }
    }, null);

    @Override
    protected int getContentResourseId() {
        return R.layout.picture_to_be_transmitted_activity;
    }

    @Override
    protected void init() {
        // The arguments must carry Step_status; Select_img is only used in the read-only branch.
        Bundle b=getArguments();
        String Select_img=b.getString("Select_img");
        int Step_status=b.getInt("Step_status");
        // Steps 1 and 4 keep the editing controls and load nothing; any other step hides them and
        // fills the views from the earlier submission.
        if(Step_status!=1&&Step_status!=4){
            Text_Choice_Picture.setVisibility(View.GONE);
            Text_Ok.setVisibility(View.GONE);
            Text_empty.setVisibility(View.GONE);
            Text_Upload_Video.setVisibility(View.GONE);
            String Comment= b.getString("Comment");

            String  Select_img2= b.getString("Select_img2");
            String Select_video= b.getString("Select_video");
            Log.e("认证",Select_img2);
            try {
                // Select_img2 is a JSON array of objects holding a Select_Bean string, e.g.
                // [{"Select_Bean":"a"},{"Select_Bean":"b"}] gives the list [a, b]; a malformed
                // entry ends the loop but keeps the entries already read.
                JSONArray jsonArray=new JSONArray(Select_img2);
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject data_json=jsonArray.getJSONObject(i);
                    String Select_Bean=   data_json.getString("Select_Bean");
                    ImageList2.add(Select_Bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Four images per row.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
            Recycler_Mine_Buyer_Show.setLayoutManager(layoutManager);
            adapter=new activity_friends_picture_Adapter(getActivity(),ImageList2);
            Recycler_Mine_Buyer_Show.setAdapter(adapter);
            Edit_comment.setText(Comment);
            MyImage_Picture.setImageURL(Select_img);
            // Select_video is loaded into the WebView as a page URL.
            Web_Video.loadUrl(Select_video);
        }

    }

    @OnClick(R.id.Text_Choice_Picture)public void Text_Choice_Picture(){
        Intent intent = new Intent();
        //type = image/*用于指定选取的文件为图片类型 (image/png 表示指定具体的 png 图片)
        intent.setType("image/*");
        //intent 的 action 为 Intent.ACTION_GET_CONTENT 用于指定启动图库的组件
        intent.setAction(Intent.ACTION_GET_CONTENT);
        //调用startActivityForResult已设定的startActivityForResult调用后的返回值作为判断。在这里requestcode=1。
        startActivityForResult(intent, 1);
    }
    @OnClick(R.id.Text_Upload_Video)public void Text_Upload_Video(){
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the picker to items that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent,VEDIO_KU);
    }
    @OnClick(R.id.Text_Ok)public void Text_Ok(){
        // Joins the uploaded file paths with commas, e.g. paths p1, p2, p3 give "p1,p2,p3"; with
        // no uploads the string is empty.
        StringBuffer   sb=new StringBuffer();
        for(int i=0;i<ImageList.size();i++){
            if(i<ImageList.size()-1){
                sb.append(ImageList.get(i).getFilepath()+",");
            }else {
                sb.append(ImageList.get(i).getFilepath());
            }
        }
        // Order id and status come from the hosting activity's intent, not from the fragment
        // arguments.
        Intent it=getActivity().getIntent();
        String id=    it.getStringExtra("id");
        String status=   it.getStringExtra("status");
        Log.d("我的id",id+"和"+status);
        // A single instant formatted as yyyyMMddHHmmss is used both as the timestamp and inside
        // the signed string; formatting the same Date twice yields the same text, so the two
        // always match.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The login token is read from the login_ preferences, and an empty string is used when
        // none is stored.
        SharedPreferences pref = getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE);
        String token= pref.getString("login_token","");
        RetrofitManager manager = new RetrofitManager();
        manager.to=token;
        // The request runs on a fresh thread and its reply is handled on the main thread; the
        // subscription is added to subscriptions.
        subscriptions.add(manager.kangrooService.User_Order_Update_Progress(
                id,
                status,
                "",
                sb.toString(),
                String.valueOf(Edit_comment.getText()),
                video,
                "",
                simpleDateFormat.format(date),
                MD5.getMD5("token="+token+"&timestamp="+simpleDateFormat.format(date)+"&key=YOUR_SIGN_KEY"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    try {
                        String con = responseBody.string();
                        // The reply's msg is shown in a dialog; pressing ok_ closes the activity
                        // only when code is the string "1", while on_ only dismisses the dialog.
                        JSONObject jsonObject = new JSONObject(con);
                        String msg= jsonObject.getString("msg");
                        String code= jsonObject.getString("code");
                        final Down_Dialog dialog = new Down_Dialog(getActivity());
                        dialog.show();
                        dialog.Text_down_Name(msg);
                        dialog.getWindow().findViewById(R.id.on_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.getWindow().findViewById(R.id.ok_).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(code.equals("1")){
                                    getActivity().finish();
                                }
                                dialog.dismiss();
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    // A request error shows a toast; a reply that cannot be parsed is only
                    // printed.
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, and data is read only after RESULT_OK.
        if (Activity.RESULT_OK == resultCode) {
            Uri uri = data.getData();
            final String path = uri.getPath();
            ContentResolver cr = getActivity().getContentResolver();
            if(  requestCode == VEDIO_KU){
                if (Activity.RESULT_OK == resultCode) {
                    try {
                        // geturi may swap a file image URI for its MediaStore content URI; any
                        // other URI is returned unchanged.
                        Uri uris = geturi(getActivity(), data);

                        File file;
                        // A URI whose text starts with file maps straight to a File; any other URI
                        // is resolved to a path through the MediaStore DATA column in getPath, and
                        // the result is kept in the path field.
                        if (uris.toString().indexOf("file") == 0) {
                             file = new File(new URI(uris.toString()));
                            this.path = file.getPath();


                        } else {
                            this.path = getPath(uris);
                             file=  new File(this.path);
                        }
                        final File finalFile = file;

                        // Only existing files up to 100 * 1024 * 1024 = 104,857,600 bytes are
                        // uploaded; bigger or missing files are dropped without notice.
                        if (file.exists() && file.length() <= 100 * 1024 * 1024) {

                         // The thread only builds the token request and subscribes to it, while
                         // the request itself runs on the scheduler's thread, so the join below
                         // waits only for that setup and not for the upload.
                         Thread thread=   new Thread(new Runnable() {
                                public void run() {
                                    Date date = new Date(System.currentTimeMillis());
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                    SharedPreferences pref = getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE);
                                    String token= pref.getString("login_token","");
                                    RetrofitManager manager = new RetrofitManager();
                                    manager.to=token;
                                    subscriptions.add(manager.kangrooService.User_Upload_Get_Token(
                                            simpleDateFormat.format(date),
                                            MD5.getMD5("token="+token+"&timestamp="+simpleDateFormat.format(date)+"&key=YOUR_SIGN_KEY"))
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(responseBody -> {
                                                try {
                                                    String con = responseBody.string();
                                                    // The token reply must hold a data object with
                                                    // upload_token and cc_domain; these are passed with
                                                    // the file to file_json, which starts the storage
                                                    // upload from the main thread.
                                                    JSONObject jsonObject = new JSONObject(con).getJSONObject("data");
                                                    String upload_token = jsonObject.getString("upload_token");
                                                    String cc_domain = jsonObject.getString("cc_domain");
                                                    file_json(finalFile,upload_token,cc_domain);

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }, throwable -> {
                                                Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                                            }));

                                }
                            });

                            thread.start();
                            try {
                                thread.join();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    } catch (Exception e) {
                        // Any failure while resolving or checking the file, including running out
                        // of memory, ends the video branch silently.
                        String exceptionStr = "" + e;
                    } catch (OutOfMemoryError e) {
                        String exceptionStr = "" + e;
                    }

                }
            }else if (requestCode == 1) {
                // The full image is decoded on the calling thread before the upload thread starts;
                // a URI that cannot be opened is only logged.
                try {
                    // 获得图片
                    Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));

                    // Order matters here: the blocking upload in sendStudentInfoToServer returns
                    // first, so when the posted block runs, ImageList already holds the new image,
                    // or is unchanged if the upload failed.
                    Thread thread=  new Thread(new Runnable() {
                        public void run() {
                            BitmapUtil bi=new BitmapUtil();
                            sendStudentInfoToServer(bi.getFile(bitmap));
                            // the list is shown again on the main thread once the upload has answered
                            Recycler_Mine_Buyer_Show.post(() -> {
                                // The grid list is rebuilt from every uploaded image's preview URL
                                // instead of being appended to, so it always mirrors ImageList.
                                ImageList2.clear();

                                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
                                Recycler_Mine_Buyer_Show.setLayoutManager(layoutManager);
                                for(int i=0;i<ImageList.size();i++){
                                    ImageList2.add(ImageList.get(i).getPreview_url());
                                }
                                adapter=new activity_friends_picture_Adapter(getActivity(),ImageList2);
                                Recycler_Mine_Buyer_Show.setAdapter(adapter);
                            });
                        }
                    });

                    thread.start();

                } catch (FileNotFoundException e) {
                    Log.e("Exception", e.getMessage(),e);
                }

            }

        }
        // The superclass call runs for every result, whether handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads one image synchronously with OkHttp, so it must run off the main thread;
     * onActivityResult calls it from a worker thread.
     */
    public void sendStudentInfoToServer(File file) {
        SharedPreferences pref = getActivity().getSharedPreferences("login_", getActivity().MODE_PRIVATE);
        String token= pref.getString("login_token","");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // The multipart form carries the timestamp, the same signed string as the other requests,
        // and the file itself.
        RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                .addFormDataPart("timestamp", simpleDateFormat.format(date))
                .addFormDataPart("sign",  MD5.getMD5("token="+token+"&timestamp="+simpleDateFormat.format(date)+"&key=YOUR_SIGN_KEY"))
                .addFormDataPart("file",file.getName(),RequestBody.create(MediaType.parse("multipart/form-data"),file))
                .build();
        // Connecting and reading each give up after 5000 ms, and the resulting exception lands in
        // the catch below.
        OkHttpClient okhttpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .build();
        // The login token travels in the XX-Token header along with the device-type and
        // API-version headers; the path is appended to RetrofitManager.baseUrl.
        final Request request = new Request.Builder()
                    .header("XX-Device-Type","android")
                    .header("XX-Token",token)
                    .header("Connection","keep-alive ")
                    .header("XX-Api-Version","1.0.1")
                .url(RetrofitManager.baseUrl + "user/show/upload")
                .post(requestBody)
                .build();
        try {
            Response response = okhttpClient.newCall(request).execute();
            String  string = response.body().string();
            Log.e("head_portrait_json", string);
            // Gson maps the reply's data object onto user_bank_detail_Bean; its filepath and
            // preview_url become a new ImageList entry, and the preview is shown in
            // MyImage_Picture.
            JSONObject data_json2 = new JSONObject(string).getJSONObject("data");
            String data = data_json2.toString();
            Gson gson = new Gson();
            user_bank_detail_Bean bean = gson.fromJson(data, user_bank_detail_Bean.class);
            MyImage_Picture.setImageURL(bean.getPreview_url());
            imge=bean.getFilepath();
            Upload_Imge_Bean Image_Bean=new Upload_Imge_Bean(bean.getFilepath(),bean.getPreview_url());
            ImageList.add(Image_Bean);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }
@OnClick(R.id.Text_empty)public void Text_empty(){
        // Acts only when there are uploaded images; it empties ImageList, so a later Text_Ok sends
        // an empty path list, and it calls the adapter's clear.
        if(ImageList.size()>0){
            ImageList.clear();
            adapter.clear();
            adapter.notifyDataSetChanged();
        }

}
    /** 上传 */
    private UploadManager uploadManager;
    String keyName;
    /**
     * Sends the file to Qiniu under a generated key; on success it loads the file's URL into the
     * WebView and records the key for Text_Ok.
     */
    public void file_json(final File file, final String UPLOAD_TOKEN, final String cc_domain) {
        long startTime = System.currentTimeMillis();
        Configuration config = new Configuration.Builder()
                // 连接超时 10秒
                .connectTimeout(10)
                // 整个上传的超时时间 60秒
                .responseTimeout(60)
                .build();

        // The manager is built once and then reused, so config only takes effect on the first
        // call.
        if (uploadManager == null) {
            uploadManager = new UploadManager(config,3);
        }
        UploadOptions opt = new UploadOptions(null, null, true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i("qiniutest", "percent:" + percent);
            }
        }, null);


        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

        // The key is mjx_file/, a 14-digit timestamp, a slash and the file name, e.g. a picked
        // a.mp4 gives mjx_file/<timestamp>/a.mp4.
        keyName = "mjx_file/" + simpleDateFormat.format(date) + "/"+file.getName();
        uploadManager.put(file,keyName ,UPLOAD_TOKEN, new UpCompletionHandler() {


                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        long endTime = System.currentTimeMillis();
                        // Only a successful reply is handled; failures and parse errors leave
                        // video unchanged.
                        if (info.isOK()){
                        try {
                            Log.e("zw", response.toString() + info.toString());
                            // The key read from the storage reply, not keyName, forms the WebView
                            // URL as cc_domain + "/" + key and becomes the video value.
                            String key2 =new JSONObject(response.toString()).getString("key");
                            Log.e("", cc_domain+"/" + key2);
                           Web_Video.loadUrl(cc_domain+"/"+key2);
                            video=key2;

                        }catch (Exception e){}
                        }
                    }
                }, opt);
    }
    /**
     * Local file path of the last picked video, set in onActivityResult.
     */
    private String path;
    /**
     * Returns the DATA column of the first row for uri, which requires the query to yield at least
     * one row.
     */
    private String getPath(Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }
    public static Uri geturi(Context context, Intent intent) {
        Uri uri = intent.getData();
        String type = intent.getType();
        if (uri.getScheme().equals("file") && (type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA).append("=")
                        .append("?").append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] { MediaStore.Images.ImageColumns._ID },
                        buff.toString(), new String[] { path }, null);
                // index ends as the _ID of the last matching row; zero, which also covers no
                // match, keeps the original URI.
                int index = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                }
                if (index != 0) {
                    Uri uri_temp = Uri
                            .parse("content://media/external/images/media/"
                                    + index);
                    if (uri_temp != null) {
                        uri = uri_temp;
                        Log.i("urishi", uri.toString());
                    }
                }
            }
        }

        return uri;
    }
}
