/*
 * Selectable option with an int type and a display name fixed at construction, plus a selected
 * flag that starts false and can be toggled.
 */
package com.example.txassistant.beans;

public class SubJectBean {

    private int type;
    private String typeName;
    private boolean selected;

    public SubJectBean(int type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
