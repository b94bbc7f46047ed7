/*
 * Holds the class-type filter as three nested levels of the same shape: selectRank, then
 * ChildrenBeanX, then ChildrenBean. Each level's children list holds the next level down; value is
 * the numeric code and label is the text shown.
 */
package com.zenterio.kxb.bean;

import java.util.List;

/** Class-type filter tree (asset selectRank.json): type, then class item, then sub-class. */
public class selectRank {
    private int value;
    private String label;
    private List<ChildrenBeanX> children;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /**
     * Middle level; the X suffix only keeps its name apart from the innermost ChildrenBean.
     */
    public static class ChildrenBeanX {
        private int value;
        private String label;
        private List<ChildrenBean> children;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Innermost level, and the only one that carries selection state.
         */
        public static class ChildrenBean {
            private int value;
            private String label;
            /**
             * Defaults to false and changes only through setSelected, so a fresh tree starts with
             * nothing selected unless the data sets it.
             */
            private boolean selected;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
