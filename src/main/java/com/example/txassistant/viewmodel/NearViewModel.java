package com.example.txassistant.viewmodel;

import com.example.txassistant.base.BaseViewModel;

/**
 * No state or requests of its own beyond BaseViewModel.
 */
public class NearViewModel extends BaseViewModel {

}
