/*
 * Loads the order's video into a WebView. init logs the JSON text of the host activity's Text_Json
 * view, parses it with Gson into Business_Order_Detail_Bean, and passes getSelect_video to
 * loadUrl. Buyer_Show_Video_Fragment_ViewBinding assigns the Web_Video field.
 */
package com.syvavel.business_buyer_module.fragment;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.syvavel.business_buyer_module.R;
import com.syvavel.business_buyer_module.bean.Business_Order_Detail_Bean;
import com.syvavel.buyer_module.fragment.BaseFragment;
import com.syvavel.buyer_module.util.HbLogUtil;

public class Buyer_Show_Video_Fragment extends BaseFragment {

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_buyer_show_video;
    }
    @BindView(R.id.Web_Video)
    WebView Web_Video;
    Business_Order_Detail_Bean bean = null;
    @Override
    protected void init() {
        Gson gson = new Gson();
        TextView mes = getActivity().findViewById(R.id.Text_Json);
        HbLogUtil log = new HbLogUtil();
        log.json(String.valueOf(mes.getText()));
        String data = String.valueOf(mes.getText());
        bean = gson.fromJson(data, Business_Order_Detail_Bean.class);
        // The string from getSelect_video is used directly as the address, so that value decides
        // which page the WebView opens.
        Web_Video.loadUrl(bean.getSelect_video());
    }
}
