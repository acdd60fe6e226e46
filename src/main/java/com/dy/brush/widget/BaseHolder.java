/*
 * Holds a HoerType value behind a getter. The enum gives each of its two constants a string name
 * that getName returns.
 */
package com.dy.brush.widget;

public class BaseHolder {

    private HoerType hoerType;

    public HoerType getHoerType() {
        return hoerType;
    }

    public enum HoerType {
        TOPIC("topic"),
        RECOMENDUSER("recomendUser");

        private String name;

        HoerType(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }
}
