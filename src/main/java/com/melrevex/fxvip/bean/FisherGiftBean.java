/*
 * Models a gift listing as a three-level tree. The top object holds an image string, a list of
 * product number strings and a list of per-year groups; each group holds a label, a year and its
 * products; each product holds an image, name, class_hours, count and number. Getters return the
 * stored lists themselves, so changes made through a returned list show up in the bean, and any
 * list stays null until its setter is called.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class FisherGiftBean {

    private String oto_course_image;
    /**
     * product_nums is a separate list of strings; nothing here links it to the number fields of
     * the nested products or keeps the two in step.
     */
    private List<String> product_nums;
    private List<YearProductsBean> year_products;

    public String getOto_course_image() {
        return oto_course_image;
    }

    public void setOto_course_image(String oto_course_image) {
        this.oto_course_image = oto_course_image;
    }

    public List<String> getProduct_nums() {
        return product_nums;
    }

    public void setProduct_nums(List<String> product_nums) {
        this.product_nums = product_nums;
    }

    public List<YearProductsBean> getYear_products() {
        return year_products;
    }

    public void setYear_products(List<YearProductsBean> year_products) {
        this.year_products = year_products;
    }

    /**
     * One group per year entry; year is a plain int and label a free string, with no check that
     * they agree.
     */
    public static class YearProductsBean {

        private String label;
        private int year;
        private List<ProductsBean> products;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        public static class ProductsBean {

            private String image;
            private String name;
            private int class_hours;
            private int count;
            private String number;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getClass_hours() {
                return class_hours;
            }

            public void setClass_hours(int class_hours) {
                this.class_hours = class_hours;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }
}
