/*
 * Keeps per-key lists of draft beans as a JSON array in PrefDraftUtil, with each draft identified
 * by its create_time string. Saving reads the whole list, drops the entry whose create_time
 * matches, restamps the bean and appends it, then writes the list back. Lookups parse the stored
 * array into the caller's bean class.
 */
package com.dy.brush.ui.index.help;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dy.brush.bean.EditWzBean;
import com.dy.brush.util.PrefDraftUtil;
import com.dy.dylib.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class DynamicDraftHelp {
    private static DynamicDraftHelp dynamicDraftHelp;

    /**
     * Lazily created single shared instance.
     */
    public static DynamicDraftHelp getInstance() {
        if (dynamicDraftHelp == null) {
            dynamicDraftHelp = new DynamicDraftHelp();
        }
        return dynamicDraftHelp;
    }

    public <T extends EditWzBean> void saveBeanToDraft(Context context, String key, T editWzBean) {
        List<T> list = getAllBeanFromDraft(context, key, editWzBean);
        if (list == null) {
            list = new ArrayList<>();
        }
        T t = null;
        // If several entries share the create_time, the last match is the one removed.
        for (T t1 : list) {
            if (t1 != null) {
                if (editWzBean.create_time.equals(t1.create_time)) {
                    // 更新草稿箱
                    t = t1;
                }
            }
        }
        if (t != null) {
            list.remove(t);
        }
        // The stamp is applied after matching, so a re-saved draft moves to the end of the list
        // with the current time, and a later save must carry this new value to replace it.
        editWzBean.create_time= DateUtil.getCurrentYMDHMS();
        list.add(editWzBean);
        PrefDraftUtil.save(context, key, JSONObject.toJSONString(list));
    }

    public <T extends EditWzBean> void updateDrafts(Context context, String key, List<T> beans) {

        // Overwrites the stored list wholesale, for example after the caller deletes or reorders
        // drafts.
        PrefDraftUtil.save(context, key, JSONObject.toJSONString(beans));
    }

    /**
     * Returns the first draft whose create_time equals createTime, or null when none match or
     * nothing is stored.
     */
    public <T extends EditWzBean> T getItemBeanFromDraft(Context context, String key, String createTime, T editWzBean) {
        List<T> list = getAllBeanFromDraft(context, key, editWzBean);
        if (list == null) {
            return null;
        }
        for (T t : list) {
            if (createTime.equals(t.create_time)) {
                return t;
            }
        }
        return null;
    }

    public  <T extends EditWzBean> List<T> getAllBeanFromDraft(Context context, String key, T editWzBean) {
        // The sample bean only supplies its runtime class as the element type for parsing.
        return getAllBeanFromDraft(context, key, (Class<T>) editWzBean.getClass());
    }

    public  <T extends EditWzBean> List<T> getAllBeanFromDraft(Context context, String key, Class<T> clazz) {
            String json =PrefDraftUtil.getString(context, key);
            // A missing or empty entry yields null rather than an empty list, so callers must
            // check for null.
            if (TextUtils.isEmpty(json))
                return null;

            return JSONObject.parseArray(json, clazz);
    }
}
