/*
 * Describes one category node with an id, a name, a parent id and a list of child nodes of this
 * same type. Because children nest through that list, one object can hold a whole tree. The
 * accessors only store and return values.
 */
package com.example.txassistant.beans;

import java.util.List;

public class CategorysItmeDTO {

    /**
     * categorysId : 8a8080fb6f8be7d6016f8c53c28f0518
     * categorysName : 经营管理类
     * parentId : 0
     * children : []
     */

    private String categorysId;
    private String categorysName;
    private String parentId;
    /**
     * The list holds the same type, so nesting has no fixed depth; the sample shows an empty list
     * for a node without children.
     */
    private List<CategorysItmeDTO> children;

    public String getCategorysId() {
        return categorysId;
    }

    public void setCategorysId(String categorysId) {
        this.categorysId = categorysId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCategorysName() {
        return categorysName;
    }

    public void setCategorysName(String categorysName) {
        this.categorysName = categorysName;
    }

    /**
     * Returns the stored list reference itself, so a caller that changes it changes this node's
     * children.
     */
    public List<CategorysItmeDTO> getChildren() {
        return children;
    }

    public void setChildren(List<CategorysItmeDTO> children) {
        this.children = children;
    }
}
