/*
 * Binds survey points into rows that show the point number, a longitude and a latitude, and a type
 * label. For each coordinate, three per-source values are passed to TXUtil, and the string it
 * returns is what the row shows. The type code is compared without regard to case against five
 * PointType constants in a fixed order, and the first match supplies the name after the type
 * label.
 */
package com.example.txassistant.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.txassistant.R;
import com.example.txassistant.beans.QueryPointListBean;
import com.example.txassistant.enums.PointType;
import com.example.txassistant.utils.TXUtil;

import java.util.List;

public class PointRecordAdapter extends BaseQuickAdapter<QueryPointListBean.ResultVoListDTO, BaseViewHolder> {

    public PointRecordAdapter(List<QueryPointListBean.ResultVoListDTO> data) {
        super(R.layout.layout_point_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryPointListBean.ResultVoListDTO item) {

        helper.setText(R.id.tv_point_name, TXUtil.getNoNullString(item.getPointNumber()));
        //经度
        helper.setText(R.id.tv_lon,
                TXUtil.getLongitude(item.getGpsLongitude(), item.getGaodeLongitude(), item.getTiandituLongitude()));
        //纬度
        helper.setText(R.id.tv_lat,
                TXUtil.getLatitude(item.getGpsLatitude(), item.getGaodeLatitude(), item.getTiandituLatitude()));
        //类型
        String deviceType = item.getPointType();
        // equalsIgnoreCase is called on the constant's code, so a null point type matches nothing.
        // A code that differs only in letter case still matches.
        if (PointType.POINT_TYPE_JD.getType().equalsIgnoreCase(deviceType)) {
            helper.setText(R.id.tv_point_type, "类型：" + PointType.POINT_TYPE_JD.getTypeName());
        } else if (PointType.POINT_TYPE_DH.getType().equalsIgnoreCase(deviceType)) {
            helper.setText(R.id.tv_point_type, "类型：" + PointType.POINT_TYPE_DH.getTypeName());
        } else if (PointType.POINT_TYPE_GIS.getType().equalsIgnoreCase(deviceType)) {
            helper.setText(R.id.tv_point_type, "类型：" + PointType.POINT_TYPE_GIS.getTypeName());
        } else if (PointType.POINT_TYPE_JY.getType().equalsIgnoreCase(deviceType)) {
            helper.setText(R.id.tv_point_type, "类型：" + PointType.POINT_TYPE_JY.getTypeName());
        } else if (PointType.POINT_TYPE_SC.getType().equalsIgnoreCase(deviceType)) {
            helper.setText(R.id.tv_point_type, "类型：" + PointType.POINT_TYPE_SC.getTypeName());
        } else {
            // An unmatched or null type clears the text rather than leaving it as it was, so a
            // recycled row never shows the previous point's type.
            helper.setText(R.id.tv_point_type, "");
        }
    }
}
