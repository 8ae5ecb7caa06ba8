package com.nordetix.photoold.filter;

/**
 * One scene: its era's name and its index in that era.
 */
public class FilterSource {
    private final String category;
    private final int index;

    public FilterSource(String category, int index) {
        this.category = category;
        this.index = index;
    }

    public String getCategory() {
        return category;
    }

    public int getIndex() {
        return index;
    }
}
