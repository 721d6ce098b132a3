package com.melrevex.fxvip.bean;

import com.melrevex.fxvip.widget.indexlib.indexbar.bean.BaseIndexBean;

import java.io.Serializable;
import java.util.List;

/**
 * The provinces of the location picker. Each province's index tag is its name in pinyin, set on
 * this side before the list is sorted for the index bar.
 */
public class ProvinceBean implements Serializable {
    private List<Province> province;

    public List<Province> getProvince() {
        return province;
    }

    public static class Province extends BaseIndexBean implements Serializable {
        private String province;
        private String goide_code;

        public String getProvince() {
            return province;
        }

        public String getGoide_code() {
            return goide_code;
        }
    }
}
