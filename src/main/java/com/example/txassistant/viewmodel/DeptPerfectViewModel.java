package com.example.txassistant.viewmodel;

import com.example.txassistant.base.BaseViewModel;

/**
 * Holds the id of the subject being completed.
 */
public class DeptPerfectViewModel extends BaseViewModel {

    private String deptId;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
}
