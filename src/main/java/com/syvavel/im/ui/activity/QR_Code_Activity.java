/*
 * Shows an avatar, a user name and a QR code built from a uid, all read in init from the Mine_Bean
 * rows stored locally. The rows come from the application's DAO session. The bound views must be
 * in place before init touches them.
 */
package com.syvavel.im.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syvavel.im.MyApplication;
import com.syvavel.im.R;
import com.syvavel.im.bean.Mine_Bean;
import com.syvavel.im.bean.dao.Mine_BeanDao;
import com.syvavel.im.widget.MyImageView;
import com.syvavel.im.widget.createQRCodeBitmap;

import java.util.ArrayList;
import java.util.List;

public class QR_Code_Activity extends BaseActivity {
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.Text_Name)
    TextView Text_Name;
    private Bitmap qrcode_bitmap;
    @BindView(R.id.MyImage_Head_Portrait)
    MyImageView MyImage_Head_Portrait;
    public Mine_BeanDao mine_beanDao;
    List<Mine_Bean> mine_beanList = new ArrayList<>();

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void init() {
        mine_beanDao = MyApplication.getInstances().getDaoSession().getMine_BeanDao();
        mine_beanList = mine_beanDao.loadAll();
        // Each row overwrites the previous avatar, name and bitmap, so with several rows the last
        // one is shown. With no rows, qrcode_bitmap stays null and that null is what gets set on
        // iv_qrcode.
        for (int i = 0; i < mine_beanList.size(); i++) {
            MyImage_Head_Portrait.setImageURL(mine_beanList.get(i).getAvatar());
            Text_Name.setText(mine_beanList.get(i).getUsername());
            // The uid string is encoded into a 400 by 400 pixel bitmap that is held until the loop
            // ends.
            qrcode_bitmap = createQRCodeBitmap.createQRCodeBitmap(mine_beanList.get(i).getUid(), 400, 400);
        }
        iv_qrcode.setImageBitmap(qrcode_bitmap);
    }
}
