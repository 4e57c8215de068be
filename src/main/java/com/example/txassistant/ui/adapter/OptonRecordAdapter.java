/*
 * Binds operation-log entries into item_option_record rows, with one text line each for
 * department, operation, account and time.
 */
package com.example.txassistant.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.txassistant.R;
import com.example.txassistant.beans.LogListBean;
import com.example.txassistant.utils.TXUtil;

import java.util.List;

public class OptonRecordAdapter extends BaseQuickAdapter<LogListBean, BaseViewHolder> {

    public OptonRecordAdapter(List<LogListBean> data) {
        super(R.layout.item_option_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LogListBean item) {
        // Each value goes through TXUtil.getNoNullString before it is shown. The last three lines
        // put that value after a fixed label through String.format, so an operation "X" shows as
        // the operation label followed by X.
        holder.setText(R.id.tv_dept_name, TXUtil.getNoNullString(item.getDeptName()));
        holder.setText(R.id.rv_record, String.format("操作记录：%s", TXUtil.getNoNullString(item.getOperate())));
        holder.setText(R.id.tv_accout, String.format("操作账号：%s", TXUtil.getNoNullString(item.getUserName())));
        holder.setText(R.id.tv_time, String.format("获取时间：%s", TXUtil.getNoNullString(item.getCreateTime())));
    }
}
