/*
 * Lists map point-of-interest search results, shows a check mark on one selected row, and reports
 * taps through its own OnItemClickListener. The selection is kept only in selectedPosition.
 * setSelectedPosition and setData change fields without notifying RecyclerView, so the caller has
 * to request a refresh before the check mark or the rows change on screen. Row 0 hides its
 * subtitle when its POI id is "regeo".
 */
package com.example.txassistant.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.example.txassistant.R;
import com.example.txassistant.listeners.OnMyClickListener;
import com.example.txassistant.utils.TXUtil;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.MyViewHolder> {

    private List<PoiItem> data;
    /**
     * Starts at 0, so the first row is checked until a caller picks another row.
     */
    private int selectedPosition = 0;
    private OnItemClickListener onItemClickListener;

    public SearchResultAdapter(List<PoiItem> data) {
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_map_item, null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PoiItem poiItem = data.get(position);
        holder.title.setText(poiItem.getTitle());
        // The subtitle joins the city name, ad name and snippet with no separator, and each part
        // goes through getNoNullString first.
        holder.titleSub.setText(TXUtil.getNoNullString(poiItem.getCityName()) +
                TXUtil.getNoNullString(poiItem.getAdName()) +
                TXUtil.getNoNullString(poiItem.getSnippet()));
        // Only the row whose position equals selectedPosition shows the check image. Every other
        // row is set to GONE, so recycled rows lose an old mark.
        holder.imageView.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        // Because && short-circuits, getPoiId is called only for row 0. That row's subtitle is
        // hidden when its id equals "regeo", and every other row shows the subtitle.
        holder.titleSub.setVisibility(position == 0 && poiItem.getPoiId().equals("regeo") ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View v) {
                if (onItemClickListener != null) {
                    // The listener receives the holder and the position captured when the row was
                    // bound.
                    onItemClickListener.OnItemClick(holder, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Only the list reference is replaced here. A notify call must follow before RecyclerView
     * shows the new items.
     */
    public void setData(List<PoiItem> data) {
        this.data = data;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Stores the new selection without redrawing, so the check mark moves only after the
        // caller notifies the affected rows.
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Looks up the title, subtitle and check image once for each inflated row, so binding reuses
     * the cached views.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView titleSub;
        ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.text_title);
            titleSub = (TextView) itemView.findViewById(R.id.text_title_sub);
            imageView = (ImageView) itemView.findViewById(R.id.image_check);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the bound holder and position of the tapped row.
         */
        void OnItemClick(MyViewHolder holder, int position);
    }
}
