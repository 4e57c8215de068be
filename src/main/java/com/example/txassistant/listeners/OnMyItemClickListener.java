/*
 * Item click listener for the quick-adapter library that drops clicks arriving within 500 ms of
 * the one before and passes the rest to onMyItemClick.
 */
package com.example.txassistant.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 防重复ItemClick事件类
 */
public abstract class OnMyItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    /**
     * Time of the last click in milliseconds, held per listener instance, so separate listeners
     * debounce independently of each other.
     */
    public double DOUBLE_CLICK_TIME=0;//点击时间

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(isContinuousClick())return;
        onMyItemClick(adapter,view,position);
    }


    /**
     * 是否连续点击
     * @return true 是  false 不是
     */
    public boolean isContinuousClick(){//防止快速点击
        if((System.currentTimeMillis()-DOUBLE_CLICK_TIME)>500){//更新点击时间
            DOUBLE_CLICK_TIME= System.currentTimeMillis();
            return false;
        }
        DOUBLE_CLICK_TIME= System.currentTimeMillis();
        return true;
    }

    public abstract void onMyItemClick(BaseQuickAdapter adapter, View view, int position);

}
