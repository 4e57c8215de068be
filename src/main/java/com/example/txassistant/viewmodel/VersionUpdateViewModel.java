package com.example.txassistant.viewmodel;

import com.example.txassistant.base.BaseViewModel;

/**
 * 软件版本更新
 */
public class VersionUpdateViewModel extends BaseViewModel {
}
