/*
 * Shows a list of image URL strings and loads each into its row's iv_icon with Glide, using the
 * adapter's context. PerfectinfoAdapter uses it as the nested thumbnail grid inside product cards.
 */
package com.example.txassistant.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.txassistant.R;

import java.util.List;

public class PerfectinfoItemAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public PerfectinfoItemAdapter(List<String> data) {
        super(R.layout.layout_item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

            Glide.with(getContext()).load(item).into((ImageView) helper.getView(R.id.iv_icon));

    }
}
