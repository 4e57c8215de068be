/*
 * Declares a view model with no members beyond what BaseViewModel provides.
 */
package com.example.txassistant.viewmodel;

import com.example.txassistant.base.BaseViewModel;

public class SearchNearViewModel extends BaseViewModel {

}
