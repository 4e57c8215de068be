/*
 * Shows a list of Tip search suggestions in a RecyclerView, each row with the tip's name, its
 * address and a check image. Rows are built once per view holder and filled from the current list.
 * A tap on a row is passed, with its holder and position, to the listener registered through
 * setOnSearchItemClickListener. The caller owns both the list and the selection: setData and
 * setSelectedPosition only store values, so the caller must notify the adapter before the screen
 * changes.
 */
package com.example.txassistant.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.example.txassistant.R;
import com.example.txassistant.listeners.OnMyClickListener;

import java.util.List;

public class SearchSearchResultAdapter extends RecyclerView.Adapter<SearchSearchResultAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied; null gives zero items through getItemCount.
     */
    private List<Tip> data ;
    /**
     * Starts at 0, so the first row shows the check image until the caller picks another position.
     */
    private int selectedPosition = 0;
    public SearchSearchResultAdapter(List<Tip> data ) {
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建ViewHolder布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_map_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Tip bean = data.get(position);
        //赋值和初始化视图
        holder.title.setText(bean.getName());
        holder.titleSub.setText(bean.getAddress());
        // Only the row whose bound position equals selectedPosition shows the check. With
        // selectedPosition 2, rows 0, 1 and 3 use GONE, so the image also takes no space.
        holder.imageView.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        // The listener field is read at click time, so a listener set after binding still gets the
        // tap. The position passed is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new OnMyClickListener() {
            @Override
            public void onMyClick(View view) {
                if (onSearchItemClickListener != null){
                    onSearchItemClickListener.OnSearchItemClick(holder, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (data != null){
            return data.size();
        }
        return 0;
    }


    public void setData(List<Tip> data){
        this.data = data;
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Looks up the title, subtitle and check views once, so binding does no findViewById per row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView title,titleSub;
        ImageView imageView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text_title);
            titleSub = itemView.findViewById(R.id.text_title_sub);
            imageView = itemView.findViewById(R.id.image_check);
        }

    }


    /**
     * Null until set; taps are then ignored by the null check in the click handler.
     */
    private OnSearchItemClickListener onSearchItemClickListener;
    public interface OnSearchItemClickListener{
        void OnSearchItemClick(MyViewHolder holder, int position);
    }
    public void setOnSearchItemClickListener(OnSearchItemClickListener onSearchItemClickListener) {
        this.onSearchItemClickListener = onSearchItemClickListener;
    }

}
