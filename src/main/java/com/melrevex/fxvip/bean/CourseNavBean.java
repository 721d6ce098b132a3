/*
 * CourseNavBean itself has no fields; the menu lives in NavsBean entries, each with a name and a
 * list of ChildrenBean items that carry only a name.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

/**
 * The course classification menu: first-level entries (NavsBean) with their sub-entries.
 */
public class CourseNavBean {

    public static class NavsBean {
        private String name;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
