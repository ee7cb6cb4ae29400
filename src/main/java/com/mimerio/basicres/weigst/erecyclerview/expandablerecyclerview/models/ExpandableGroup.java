/*
 * A group in the expandable list, holding only a title fixed at construction.
 */
package com.mimerio.basicres.weigst.erecyclerview.expandablerecyclerview.models;

/**
 * 可展开列表的分组
 */
public class ExpandableGroup {
    private final String title;

    public ExpandableGroup(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
