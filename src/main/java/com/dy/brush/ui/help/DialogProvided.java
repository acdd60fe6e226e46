/*
 * Shows an app-update dialog built from a VersionBean, and shows nothing when the bean is null. A
 * custom layout shows "版本号:v" plus the version name, with the brief description on the next line.
 * Its confirm button opens the download URL through an ACTION_VIEW intent. The dialog cannot be
 * cancelled when the bean reports isMustUpdate.
 */
package com.dy.brush.ui.help;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dy.brush.R;
import com.dy.brush.bean.VersionBean;

public class DialogProvided {

    public static void showUpdateVersionDialog(Context context, VersionBean bean){
        if(bean != null){
            View layout = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_version_update, null);
            TextView versionContent = layout.findViewById(R.id.versionContent);
            versionContent.setText("版本号:v"+bean.getVersion_name()+"\n"+bean.getBrief_desc());
            // The click only launches the viewer and never dismisses the dialog, so a
            // mandatory-update dialog stays on screen. A null URL makes the button do nothing.
            layout.findViewById(R.id.confirm).setOnClickListener(v -> {
                String download = bean.getDownload_url();
                if(download != null){
                    if(!download.contains("http")){
                        download = "http://"+download;
                    }
                    Uri uri = Uri.parse(download);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            });
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.loading_dialog_style)
                    .setCancelable(!bean.isMustUpdate())
                    .create();
            dialog.show();
            // The layout is set after show() because an AlertDialog installs its own content when
            // it is first shown, which would replace a layout set earlier.
            dialog.setContentView(layout);
        }
    }
}
