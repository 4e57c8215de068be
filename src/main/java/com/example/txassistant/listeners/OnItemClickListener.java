/*
 * Wraps the platform AdapterView item click so a click coming within 500 ms of the previous one is
 * dropped and only the others reach onMyItemClick.
 */
package com.example.txassistant.listeners;

import android.view.View;
import android.widget.AdapterView;

/**
 * 防重复ItemClick事件类
 */
public abstract class OnItemClickListener implements AdapterView.OnItemClickListener {

    public double DOUBLE_CLICK_TIME=0;//点击时间

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(isContinuousClick())return;
        onMyItemClick(parent,view,position,id);
    }

    public boolean isContinuousClick(){//防止快速点击
        // Every call resets the timestamp, dropped or not, so taps 300 ms apart keep being dropped
        // until a gap over 500 ms occurs.
        if((System.currentTimeMillis()-DOUBLE_CLICK_TIME)>500){//更新点击时间
            DOUBLE_CLICK_TIME= System.currentTimeMillis();
            return false;
        }
        DOUBLE_CLICK_TIME= System.currentTimeMillis();
        return true;
    }

    public abstract void onMyItemClick(AdapterView<?> parent, View view, int position, long id);

}
