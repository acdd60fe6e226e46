package com.dy.brush.ui.phase3.ble.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends lines to the device logs (e.g. /sdcard/lunhua/lunhuaLog.txt).
 */
public class FileTools {

    /**
     * Appends text as one line led by the current time; the folder is created when missing. A log
     * that cannot be written is skipped, so callers never fail because of it.
     */
    public static void writeFile(String dir, String name, String text) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        try (FileWriter writer = new FileWriter(new File(folder, name), true)) {
            writer.write(time + " " + text + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
