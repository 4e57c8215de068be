/*
 * View click listener that forwards to onMyClick only when more than 500 ms have passed since the
 * last click it saw; the first click passes because the timestamp starts at 0.
 */
package com.example.txassistant.listeners;

import android.view.View;

public abstract class OnMyClickListener implements View.OnClickListener {
    public double DOUBLE_CLICK_TIME=0;//点击时间

    @Override
    public void onClick(View v) {
        if(isContinuousClick()){
            return;
        }
        onMyClick(v);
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

    public abstract void onMyClick(View v);
}
