/*
 * Binds department records into search-record rows with the name and a combined contact-person and
 * phone line. That line is hidden only when both values are empty.
 */
package com.example.txassistant.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.txassistant.R;
import com.example.txassistant.beans.QueryAllDeptListBean;
import com.example.txassistant.utils.TXUtil;

import java.util.List;

public class SearchRecordAdapter extends BaseQuickAdapter<QueryAllDeptListBean, BaseViewHolder> {

    public SearchRecordAdapter(List<QueryAllDeptListBean> data) {
        super(R.layout.layout_search_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryAllDeptListBean item) {

        holder.setText(R.id.tv_name, TXUtil.getNoNullString(item.getDeptName()));
        //负责人
        String director = item.getContacts();
        //联系电话
        String mobile = item.getContactMobile();
        StringBuilder stringBuilder=new StringBuilder();
        // The line disappears only when both parts are missing. If either part exists, the line
        // starts with the contact label.
        if(TextUtils.isEmpty(director)&&TextUtils.isEmpty(mobile)){
            holder.setGone(R.id.tv_des, true);
        }else {
            stringBuilder.append("负责人：");
            if(!TextUtils.isEmpty(director)){
                stringBuilder.append(director);
            }
            //拼接手机号
            if(!TextUtils.isEmpty(mobile)){
                // The phone follows a full-width bar, so a person "X" with no phone shows just the
                // label and X, while a phone "1" with no person shows the label, the bar and 1.
                stringBuilder.append(" ｜ ").append(mobile);
            }
            // Visibility is restored explicitly, because a recycled row may have been set to gone
            // by an earlier bind.
            holder.setVisible(R.id.tv_des, true);
            holder.setText(R.id.tv_des, TXUtil.getNoNullString(stringBuilder.toString()));
        }
    }
}
