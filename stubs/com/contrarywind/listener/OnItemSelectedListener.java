// Stands in for the WheelView library, which no registry serves: told when the current item changes.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
