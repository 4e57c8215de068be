package com.example.txassistant.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.txassistant.R;
import com.example.txassistant.beans.QueryPlotResBean;
import com.example.txassistant.utils.TXUtil;

import java.util.List;

/**
 * Binds plot records into rows. The name and contact are always shown, the area and address lines
 * appear only when present, the base-point name is cleared, and the creation time is shown.
 */
public class PlotListAdapter extends BaseQuickAdapter<QueryPlotResBean, BaseViewHolder> {

    public PlotListAdapter(List<QueryPlotResBean> data) {
        super(R.layout.layout_plotlist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryPlotResBean item) {

        helper.setText(R.id.tv_plot_name, TXUtil.getNoNullString(item.getPlotName()));
        helper.setText(R.id.tv_contect, "负责人：" + TXUtil.getNoNullString(item.getContactsName()));

        //面积
        String acreage = item.getAcreage();
        // An empty area hides tv_area, and the visible branch brings it back on recycled rows. An
        // area of 12.5 shows as the area label, then 12.5, then the mu unit.
        if (!TextUtils.isEmpty(acreage)) {
            helper.setText(R.id.tv_area, String.format("地块面积：%s亩：", acreage));
            helper.setVisible(R.id.tv_area, true);
        } else {
            helper.setGone(R.id.tv_area, true);
        }
        //地址
        String address = item.getAddress();
        // Visibility is switched on the whole ll_address container rather than on tv_address, so
        // anything else inside that container is hidden or shown along with the address.
        if (!TextUtils.isEmpty(address)) {
            helper.setVisible(R.id.ll_address, true);
            helper.setText(R.id.tv_address, address);
        } else {
            helper.setGone(R.id.ll_address, true);
        }
        //所属基地名称
        //createTime
        helper.setText(R.id.tv_base_point_name,"");
        // The base-point name above is always set to empty text, so a recycled row never keeps an
        // old value there. The time goes through getNoNullString.
        helper.setText(R.id.tv_time,TXUtil.getNoNullString(item.getCreateTime()));
    }
}
