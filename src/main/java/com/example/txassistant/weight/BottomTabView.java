/*
 * Builds a horizontal bar of bottom tabs and tracks which tab is highlighted. addTab inflates one
 * item view per Tab and tags it with its position, adding it to mTabViews alongside its Tab in
 * mTabs, so the two lists share indexes. A tap reaches onClick, which either opens LoginActivity
 * or notifies the listener and repaints every tab through updateState. On attach, each tab gets an
 * equal share of the screen width.
 */
package com.example.txassistant.weight;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.txassistant.R;
import com.example.txassistant.ui.activitys.LoginActivity;
import com.example.txassistant.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomTabView extends LinearLayout implements View.OnClickListener {
    /**
     * Tab views and their Tab settings, kept in the same order so index i means the same tab in
     * both lists.
     */
    private List<View> mTabViews;
    private List<Tab> mTabs;
    private OnTabCheckListener mOnTabCheckListener;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mTabViews = new ArrayList<>();
        mTabs = new ArrayList<>();
    }

    public void addTab(Tab tab) {
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_tab_item_layout, null);
        TextView tvTabText = (TextView) tabView.findViewById(R.id.bottom_tab_text);
        ImageView ivTabIcon = (ImageView) tabView.findViewById(R.id.bottom_tab_icon);
        View dotView = tabView.findViewById(R.id.view_dot);
        dotView.setVisibility(tab.isDot ? VISIBLE : GONE);
        ivTabIcon.setImageResource(tab.mIconNormalResId);
        tvTabText.setText(tab.mText);
        tvTabText.setTextColor(tab.mNormalColor);
        // The tag is the position at add time (0 for the first tab, 1 for the second), read back
        // by onClick to know which tab was tapped.
        tabView.setTag(mTabViews.size());
        tabView.setOnClickListener(this);
        mTabViews.add(tabView);
        mTabs.add(tab);
        addView(tabView);
    }

    /**
     * 设置当前选中项
     *
     * @param index
     */
    public void setCurrentItem(int index) {
        // Any out-of-range index, negative or too large, falls back to the first tab.
        if (index >= mTabs.size() || index < 0) {
            index = 0;
        }
        // performClick runs onClick, so the listener hears about the selection as for a real tap,
        // including the login check.
        mTabViews.get(index).performClick();
        updateState(index);
    }

    /**
     * 设置小点显示
     *
     * @param index
     * @param isDot
     */
    public void setDot(int index, boolean isDot) {
        // Indexes outside the added tabs are ignored without error.
        if (index < mTabs.size() && index >= 0) {
            View tabItemView = mTabViews.get(index);
            View dotView = tabItemView.findViewById(R.id.view_dot);
            dotView.setVisibility(isDot ? VISIBLE : GONE);
        }
    }

    /**
     * Only the tab at index gets its pressed icon and selected color, and every other tab reverts
     * to normal; an index matching no tab leaves all tabs normal.
     */
    private void updateState(int index) {
        for (int i = 0; i < mTabViews.size(); i++) {
            View tabItemView = mTabViews.get(i);
            TextView textView = (TextView) tabItemView.findViewById(R.id.bottom_tab_text);
            ImageView imageView = (ImageView) tabItemView.findViewById(R.id.bottom_tab_icon);
            if (i == index) {
                imageView.setImageResource(mTabs.get(i).mIconPressedResId);
                textView.setTextColor(mTabs.get(i).mSelectColor);
            } else {
                imageView.setImageResource(mTabs.get(i).mIconNormalResId);
                textView.setTextColor(mTabs.get(i).mNormalColor);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Without the "islogin" flag, every tab but the first opens LoginActivity instead, and
        // neither the listener nor the highlight changes; the first tab is always selectable.
        if (!SpUtil.getBoolean(getContext(), "islogin") && (int) v.getTag() != 0) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getContext().startActivity(intent);
        } else {
            int index = (int) v.getTag();
            // The listener runs before the highlight moves, and only if one has been set.
            if (mOnTabCheckListener != null) {
                mOnTabCheckListener.onTabSelected(v, index);
            }
            updateState(index);
        }
    }


    public void setOnTabCheckListener(OnTabCheckListener OnTabCheckListener) {
        mOnTabCheckListener = OnTabCheckListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTabViews != null) {
            mTabViews.clear();
        }
        if (mTabs != null) {
            mTabs.clear();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (int i = 0; i < mTabViews.size(); i++) {
            View tabItemView = mTabViews.get(i);
            // The screen width is split evenly, e.g. 1080 px across 4 tabs gives 270 px each; with
            // no tabs the loop body never runs, so this division is not reached.
            int width = getResources().getDisplayMetrics().widthPixels / mTabs.size();
            LayoutParams layoutParams = new LayoutParams(width, LayoutParams.MATCH_PARENT);
            tabItemView.setLayoutParams(layoutParams);
        }
    }

    public interface OnTabCheckListener {
        void onTabSelected(View v, int pos);
    }

    /**
     * Settings for one tab, filled by chained setters before being passed to addTab; isDot only
     * sets the dot's starting visibility, and later changes go through BottomTabView.setDot.
     */
    public static class Tab {
        private String mText;
        private int mIconNormalResId;
        private int mIconPressedResId;
        private int mNormalColor;
        private int mSelectColor;
        private boolean isDot;

        public Tab() {

        }

        public Tab setText(String mText) {
            this.mText = mText;
            return this;
        }

        public Tab setNormalIcon(int mIconNormalResId) {
            this.mIconNormalResId = mIconNormalResId;
            return this;
        }

        public Tab setPressedIcon(int mIconPressedResId) {
            this.mIconPressedResId = mIconPressedResId;
            return this;
        }

        public Tab setColor(int mNormalColor) {
            this.mNormalColor = mNormalColor;
            return this;
        }

        public Tab setCheckedColor(int mSelectColor) {
            this.mSelectColor = mSelectColor;
            return this;
        }

        public Tab setDot(boolean dot) {
            isDot = dot;
            return this;
        }
    }

}
