/*
 * Binds plot-scope records into rows that show the region name, a type label, and an optional
 * remark, while the icon and area views are hidden on every bind. The record's plot type is
 * compared with the type codes of three PlotType constants in turn, and the first match supplies
 * the name shown after the type label.
 */
package com.example.txassistant.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.txassistant.R;
import com.example.txassistant.beans.PlotScopeRecordBean;
import com.example.txassistant.enums.PlotType;
import com.example.txassistant.utils.TXUtil;

import java.util.List;

public class PlotScopeRecordAdapter extends BaseQuickAdapter<PlotScopeRecordBean, BaseViewHolder> {

    public PlotScopeRecordAdapter(List<PlotScopeRecordBean> data) {
        super(R.layout.item_plot_scope_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlotScopeRecordBean item) {

        // The icon here and the area below are hidden on every bind, so these rows never show
        // them.
        holder.setGone(R.id.iv_icon, true);

        holder.setText(R.id.tv_region_name, TXUtil.getNoNullString(item.getRegionName()));
        // equals is called on the constant's code, so a null plot type on the record matches
        // nothing and reaches the hiding branch.
        if (PlotType.POINT_TYPE_JD.getType().equals(item.getPlotType())) {
            holder.setText(R.id.tv_region_type, String.format("地块类型：%s", PlotType.POINT_TYPE_JD.getTypeName()));
            holder.setVisible(R.id.tv_region_type, true);
        } else if (PlotType.POINT_TYPE_GIS.getType().equals(item.getPlotType())) {
            holder.setText(R.id.tv_region_type, String.format("地块类型：%s", PlotType.POINT_TYPE_GIS.getTypeName()));
            holder.setVisible(R.id.tv_region_type, true);
        } else if (PlotType.POINT_TYPE_DH.getType().equals(item.getPlotType())) {
            holder.setText(R.id.tv_region_type, String.format("地块类型：%s", PlotType.POINT_TYPE_DH.getTypeName()));
            holder.setVisible(R.id.tv_region_type, true);
        } else {
            // Any other code hides tv_region_type. Every branch sets visibility explicitly, so a
            // recycled row never keeps an earlier label.
            holder.setGone(R.id.tv_region_type, true);
        }
        holder.setGone(R.id.tv_region_area, true);
        // The remark follows the same show-or-gone rule and has a remark label in front of it.
        if (!TextUtils.isEmpty(item.getRegionMapRemarks())){
            holder.setVisible(R.id.tv_remark, true);
            holder.setText(R.id.tv_remark,String.format("备注：%s",item.getRegionMapRemarks()));
        }else {
            holder.setGone(R.id.tv_remark, true);
        }

    }
}
