/* Stand-in for CityPickerView (com.lljjcoder.citypickerview; not served by any registry): a plain working picker
   over a small built-in list of places, shown as dialogs (province, then city, then district). */
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Picks a province, then one of its cities, then one of its districts, each from a list dialog titled with the
 * builder's title, and reports {province, city, district, postcode} to the listener. With onlyShowProvinceAndCity
 * the district and postcode are "". Cancelling any step reports nothing.
 */
public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    /** Province, its cities, each city's districts and their postcodes. */
    private static final String[] PROVINCES = {"广东省", "浙江省", "四川省"};
    private static final String[][] CITIES = {
            {"广州市", "深圳市"},
            {"杭州市", "宁波市"},
            {"成都市", "绵阳市"}};
    private static final String[][][] DISTRICTS = {
            {{"天河区", "越秀区"}, {"南山区", "福田区"}},
            {{"西湖区", "上城区"}, {"海曙区", "江北区"}},
            {{"武侯区", "锦江区"}, {"涪城区", "游仙区"}}};
    private static final String[][][] POSTCODES = {
            {{"510630", "510030"}, {"518052", "518048"}},
            {{"310013", "310002"}, {"315000", "315020"}},
            {{"610041", "610021"}, {"621000", "621022"}}};

    private final Context context;
    private final String title;
    private final boolean onlyShowProvinceAndCity;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        context = builder.context;
        title = builder.title;
        onlyShowProvinceAndCity = builder.onlyShowProvinceAndCity;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        list(PROVINCES, province -> list(CITIES[province], city -> {
            if (onlyShowProvinceAndCity) {
                report(PROVINCES[province], CITIES[province][city], "", "");
                return;
            }
            list(DISTRICTS[province][city], district -> report(PROVINCES[province], CITIES[province][city],
                    DISTRICTS[province][city][district], POSTCODES[province][city][district]));
        }));
    }

    private interface OnPick {
        void onPick(int which);
    }

    private void list(String[] items, OnPick onPick) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (dialog, which) -> onPick.onPick(which))
                .setNegativeButton("取消", null)
                .show();
    }

    private void report(String... place) {
        if (listener != null) {
            listener.onSelected(place);
        }
    }

    /** The picker's settings. Only the title and onlyShowProvinceAndCity change the dialogs; the rest set the look of
     *  the library's wheels and are kept for the call chain. */
    public static class Builder {
        private final Context context;
        private String title;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder textColor(int color) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean onlyShowProvinceAndCity) {
            this.onlyShowProvinceAndCity = onlyShowProvinceAndCity;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
