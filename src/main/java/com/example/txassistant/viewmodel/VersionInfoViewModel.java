package com.example.txassistant.viewmodel;

import com.example.txassistant.base.BaseViewModel;

/**
 * 软件最新版本信息
 */
public class VersionInfoViewModel extends BaseViewModel {
}
