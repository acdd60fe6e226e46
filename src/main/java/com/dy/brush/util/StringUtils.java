package com.dy.brush.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sendtion.xrichtext.ItemPhotoData;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The rich-text body of an article: plain text with each picture written as a tag
 * {@code <img://{"src":…,"description":…,"width":…,"height":…}>} where it stands. A ">" inside
 * the tag is written as a JSON unicode escape, so the first ">" ends it.
 */
public class StringUtils {

    private static final String IMG_TAG_START = "<img://";
    private static final Pattern IMG_TAG = Pattern.compile("<img://\\{[^>]*\\}>");

    /**
     * The body cut into its parts in order: runs of text, and picture tags whole. Empty runs are
     * left out; null gives an empty list.
     */
    public static List<String> cutStringByImgTag(String body) {
        List<String> parts = new ArrayList<>();
        if (body == null) {
            return parts;
        }
        Matcher matcher = IMG_TAG.matcher(body);
        int last = 0;
        while (matcher.find()) {
            if (matcher.start() > last) {
                parts.add(body.substring(last, matcher.start()));
            }
            parts.add(matcher.group());
            last = matcher.end();
        }
        if (last < body.length()) {
            parts.add(body.substring(last));
        }
        return parts;
    }

    /**
     * The picture written in a tag, or null when the text is not a well-formed tag.
     */
    public static ItemPhotoData getItemPhotoData(String tag) {
        if (tag == null || !tag.startsWith(IMG_TAG_START) || !tag.endsWith(">")) {
            return null;
        }
        try {
            JSONObject json = JSON.parseObject(tag.substring(IMG_TAG_START.length(), tag.length() - 1));
            ItemPhotoData data = new ItemPhotoData();
            data.src = json.getString("src");
            data.description = json.getString("description");
            data.width = json.getIntValue("width");
            data.height = json.getIntValue("height");
            return data;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The tag of a picture at path, of width x height pixels, with its caption.
     */
    public static String createContentToImgTag(String description, int width, int height, String path) {
        JSONObject json = new JSONObject(true);
        json.put("src", path);
        json.put("description", description);
        json.put("width", width);
        json.put("height", height);
        return IMG_TAG_START + json.toJSONString().replace(">", "\\u003e") + ">";
    }
}
