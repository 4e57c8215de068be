/*
 * Debounces item child clicks from the quick-adapter library: isContinuousClick compares the
 * current time with the stored last click, and onMyItemChildClick runs only after a gap over 500
 * ms.
 */
package com.example.txassistant.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public abstract class OnMyItemChildClickListener implements OnItemChildClickListener {
    public double DOUBLE_CLICK_TIME=0;//点击时间
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(isContinuousClick()){
            return;
        }

        onMyItemChildClick(adapter,view,position);
    }

    /**
     * 是否连续点击
     * @return true 是  false 不是
     */
    public boolean isContinuousClick(){//防止快速点击
        // A dropped click also restarts the window: with clicks at t, t+400 and t+800, only the
        // first passes, since each later one comes 400 ms after the one before.
        if((System.currentTimeMillis()-DOUBLE_CLICK_TIME)>500){//更新点击时间
            DOUBLE_CLICK_TIME= System.currentTimeMillis();
            return false;
        }
        DOUBLE_CLICK_TIME= System.currentTimeMillis();
        return true;
    }

    public abstract void onMyItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
