/*
 * Binds SubJectBean items into rows of the text_item layout through the quick adapter base class.
 * Each row shows the item's type name, and shows the iv_duihao image only when the item's selected
 * flag is set.
 */
package com.example.txassistant.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.txassistant.R;
import com.example.txassistant.beans.SubJectBean;

import java.util.List;

public class SubjectTypeAdapter extends BaseQuickAdapter<SubJectBean, BaseViewHolder> {

    public SubjectTypeAdapter(List<SubJectBean> list) {
        super(R.layout.text_item,list);
    }
    @Override
    protected void convert(BaseViewHolder holder, SubJectBean item) {
        holder.setText(R.id.tv_item,item.getTypeName());
        boolean selected = item.isSelected();
        // Both branches set visibility because rows are reused: without the else, a recycled row
        // would keep the image from an earlier selected item.
        if (selected){
            holder.setVisible(R.id.iv_duihao,true);
        }else {
            holder.setVisible(R.id.iv_duihao,false);
        }
    }
}
