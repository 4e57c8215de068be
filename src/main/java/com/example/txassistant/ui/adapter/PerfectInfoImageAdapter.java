/*
 * Shows a grid of upload entries in which type 0 rows show a thumbnail and type 1 rows use the
 * upload layout with no data bound.
 */
package com.example.txassistant.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.txassistant.R;
import com.example.txassistant.beans.UpdateImageResBean;

import java.util.List;

public class PerfectInfoImageAdapter extends BaseMultiItemQuickAdapter<UpdateImageResBean, BaseViewHolder> {
    public PerfectInfoImageAdapter(List<UpdateImageResBean> data) {
        super(data);

        // These calls pair the values returned by each bean's getItemType with a layout. Any other
        // type value has no layout registered here.
        addItemType(0, R.layout.item_perfectinfo_image);
        addItemType(1, R.layout.layout_upload_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpdateImageResBean item) {

        // Only type 0 rows bind anything. Their thumbnail URL is loaded, center-cropped, into
        // iv_icon, and type 1 rows are left as inflated.
        if (item.getItemType() == 0) {
            //加载图片
            Glide.with(getContext())
                    .load(item.getHttpAddressThumb())
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.iv_icon));
        }
    }
}
