/*
 * Option entry for a choice list. name is fixed at construction and has no setter, while selected
 * can be flipped later with setSelected.
 */
package com.zenterio.kxb.http.response;

/**
 * A named option of a choice list and whether it is selected.
 */
public class TestBean {
    private String name;
    private boolean selected;

    public TestBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
