/*
 * Turns a string-array resource into tab entries for a FlycoTabLayout, with one TextTabEntity per
 * string in array order. The strings are read through the resources of the application's current
 * context.
 */
package com.dy.brush.ui.help;

import androidx.annotation.ArrayRes;

import com.dy.brush.AppApplication;
import com.dy.brush.bean.TextTabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class TabDataProvided {

    public static ArrayList<CustomTabEntity> getTextTabData(@ArrayRes int resId){
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        String[] tags = AppApplication.get().getCurrentContext().getResources()
                .getStringArray(resId);
        for (int i = 0; i < tags.length; i++) {
            mTabEntities.add(new TextTabEntity(tags[i]));
        }
        return mTabEntities;
    }
}
