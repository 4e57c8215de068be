/*
 * Declares nothing beyond what BaseViewModel already provides.
 */
package com.example.txassistant.viewmodel;

import com.example.txassistant.base.BaseViewModel;

public class PerfectSimpleInfoViewModel extends BaseViewModel {
}
