/*
 * Shows a ListView of help entries through Common_Problem_Adapter, filled at init with one
 * hard-coded entry.
 */
package com.syvavel.buyer_module.ui.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.syvavel.buyer_module.R;
import com.syvavel.buyer_module.R2;
import com.syvavel.buyer_module.bean.Common_Problem_Bean;
import com.syvavel.buyer_module.ui.adapter.Common_Problem_Adapter;

import java.util.ArrayList;
import java.util.List;

public class Common_Problem_Activity extends BaseActivity {
    @BindView(R2.id.List_Problem)
    ListView List_Problem;

    List<Common_Problem_Bean> common_problem_beanList = new ArrayList<>();
    Common_Problem_Adapter adapter;

    @Override
    protected int getContentResourseId() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void init() {
        // The adapter receives the list object itself, so adding to common_problem_beanList and
        // then calling notifyDataSetChanged is what makes the entry appear.
        adapter = new Common_Problem_Adapter(this, common_problem_beanList);
        List_Problem.setAdapter(adapter);
        Common_Problem_Bean bean = new Common_Problem_Bean("常见问题", "12.29", "我觉得应该没啥问题");
        common_problem_beanList.add(bean);

        adapter.notifyDataSetChanged();


    }
}
