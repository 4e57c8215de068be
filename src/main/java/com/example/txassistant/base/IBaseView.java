/*
 * Declares three setup hooks a view implements: passed parameters, view widgets, observer
 * listeners.
 */
package com.example.txassistant.base;

public interface IBaseView {

    /**
     * 初始化界面传递参数
     */
    void initData();

    /**
     * 初始化view
     */
    void initView();

    /**
     * 初始化界面观察者的监听
     */
    void initViewObservable();
}
