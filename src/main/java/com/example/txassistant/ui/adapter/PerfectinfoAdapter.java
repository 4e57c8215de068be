/*
 * Binds product records into cards that show a name, optional spec and launch-time lines, a
 * remark, and a nested three-column grid of images built from a comma-separated URL string. Each
 * recycled row creates its nested PerfectinfoItemAdapter once and then refills it with setList. A
 * tap on any thumbnail reaches the outer listener as the whole product bean, not as the image. The
 * outer listener is read from a field when the tap happens, so it can be set before or after rows
 * bind.
 */
package com.example.txassistant.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.txassistant.R;
import com.example.txassistant.beans.PerFectInfoResBean;
import com.example.txassistant.utils.TXUtil;

import java.util.ArrayList;
import java.util.List;

public class PerfectinfoAdapter extends BaseQuickAdapter<PerFectInfoResBean, BaseViewHolder> {

    private ItemClick onItemClicksListener;

    public PerfectinfoAdapter(List<PerFectInfoResBean> data) {
        super(R.layout.item_perfect_info, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PerFectInfoResBean bean) {

        holder.setText(R.id.tv_pro_name, TXUtil.getNoNullString(bean.getProName()));
        //产品规格
        String specsUnit = bean.getSpecsUnit();
        // An empty or null spec hides the line with setGone. The setVisible call in the other
        // branch brings the line back when a recycled row gets a product that has a spec.
        if (!TextUtils.isEmpty(specsUnit)) {
            holder.setText(R.id.tv_speci, String.format("产品规格：%s", specsUnit));
            holder.setVisible(R.id.tv_speci, true);
        } else {
            holder.setGone(R.id.tv_speci, true);
        }
        //预估上市时间
        String time = bean.getTime();
        if(!TextUtils.isEmpty(time)) {
            holder.setText(R.id.tv_time,String.format("预估上市时间：%s",time));
            holder.setVisible(R.id.tv_time, true);
        }else {
            holder.setGone(R.id.tv_time, true);
        }

        //图片
        String proUploadUrl = bean.getProUploadUrl();
        // A new list is made on every bind. When the URL string is empty the list stays empty, so
        // the grid is cleared and does not keep the previous product's images.
        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(proUploadUrl)) {
            // The split is on commas, so "a.jpg,b.jpg" gives two thumbnails. The pieces are added
            // as they are, without trimming.
            String[] statrArr = proUploadUrl.split(",");
            for (String s : statrArr) images.add(s);
        }

        RecyclerView rv = holder.getView(R.id.item_rv);
        // A recycled row already owns its grid adapter, so only the first bind creates the layout
        // manager and the adapter. Later binds replace the data in place.
        if (rv.getAdapter() == null) {
            rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rv.setAdapter(new PerfectinfoItemAdapter(images));
        } else {
            ((PerfectinfoItemAdapter) rv.getAdapter()).setList(images);
        }
        ((PerfectinfoItemAdapter) rv.getAdapter()).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                //点击
                if (onItemClicksListener != null) {
                    // The click listener is set again on every bind, so the captured bean is
                    // always the row's current product. The tapped image position is ignored.
                    onItemClicksListener.onItemClick(bean);
                }
            }
        });
        // tv_rv is shown only when at least one URL was parsed.
        if (images.size() > 0) {
            holder.setVisible(R.id.tv_rv, true);
        } else {
            holder.setGone(R.id.tv_rv, true);
        }
        // 产品备注
        String remarks = bean.getRemarks();
        // Unlike the other optional lines, the remark is never hidden. An empty remark shows a
        // fixed text meaning none.
        if (!TextUtils.isEmpty(remarks)){
            holder.setText(R.id.tv_remark, String.format("产品备注：%s", remarks));
        }else {
            holder.setText(R.id.tv_remark,"产品备注：无");
        }
    }

    /**
     * Callback that receives the product whose image grid was tapped.
     */
    public interface ItemClick {
        void onItemClick(PerFectInfoResBean bean);
    }

    /**
     * 添加监听事件..
     *
     * @param onItemClicksListener
     */
    public void setOnItemClicksListener(ItemClick onItemClicksListener) {
        this.onItemClicksListener = onItemClicksListener;
    }

}
