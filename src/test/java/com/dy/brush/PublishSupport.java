package com.dy.brush;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.frame;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.brush.util.UserManager;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the publishing tests share: users made on the server as other phones would, pictures in
 * the album, and the rows of the app's lists.
 */
public final class PublishSupport {

    private static final AtomicInteger PHONES = new AtomicInteger();

    private PublishSupport() {
    }

    /** A registered user with a completed profile (nicknames are unique on the server); returns the token. */
    public static String user(String nickname) throws Exception {
        String phone = String.valueOf(15855500000L + PHONES.incrementAndGet());
        String token = AppTestSupport.registerUser(phone, "secret1");
        int code = call("PerfectUser", "token", token, "nickname", nickname, "photo_key", "avatar.png", "gender", "1",
                "birthday", "2000-01-01", "citys", "a-b-c").getIntValue("code");
        if (code != 8000) {
            throw new AssertionError("nickname taken on the server: " + nickname);
        }
        return token;
    }

    /** A new user signed in on this phone; returns the token. */
    public static String signIn(String nickname) throws Exception {
        String token = user(nickname);
        UserManager.getInstance().setToken(token);
        return token;
    }

    /** Picture files as the album hands them back (several picked at once). */
    public static Intent pickedPictures(int count) throws Exception {
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("pic" + i, ".png");
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) {
                clip = new ClipData("pictures", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        return data;
    }

    /** Answers the activity's latest request for a result, as the started screen would. */
    public static void answer(Activity from, ShadowActivity.IntentForResult request, Activity to) {
        shadowOf(from).receiveResult(request.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    /** The list of an EasyRecyclerView, laid out on its screen once it holds at least count rows. */
    public static RecyclerView rows(View easyRecycler, int count) {
        RecyclerView list = ((EasyRecyclerView) easyRecycler).getRecyclerView();
        waitUntil(() -> list.getAdapter() instanceof RecyclerArrayAdapter
                && ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() >= count);
        frame();
        return list;
    }

    /** The rows the list holds (its header and footer views left out). */
    public static int count(RecyclerView list) {
        return ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }

    public static View popupView(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /** Presses a button of the dialog shown last (either kind of AlertDialog). */
    public static void pressDialog(int which) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.app.AlertDialog) {
            tap(((android.app.AlertDialog) dialog).getButton(which));
        } else {
            tap(((androidx.appcompat.app.AlertDialog) dialog).getButton(which));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
