/*
 * Binds each school's name into the text view of a single row layout through BaseQuickAdapter,
 * which calls convert once per row. convert delegates to bindSchool, which is protected, so a
 * subclass can override how a row is filled.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.beans.SchoolBean;

public class SchoolChooseAdapter extends BaseQuickAdapter<SchoolBean.DataBean, BaseViewHolder> {

    public SchoolChooseAdapter(ArrayList<SchoolBean.DataBean> schoolList) {
        super(R.layout.activity_choose_item, schoolList);
    }


    protected void bindSchool(BaseViewHolder holder, SchoolBean.DataBean school) {
        holder.setText(R.id.typeName_choose_item, school.getName());
    }


    @Override
    protected void convert(BaseViewHolder holder, SchoolBean.DataBean school) {
        bindSchool(holder, school);
    }
}
