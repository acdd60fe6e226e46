/*
 * Exercises the post editor EditDynamicActivity end to end: adding pictures, a recorded video, a
 * topic, a section and mentions, the 800-character limit, drafts and publishing, then checks what
 * the server stored through call. Most tests sign in with PublishSupport.signIn, keep the returned
 * token to query the user's posts, and build the editor directly; one opens it from MainActivity's
 * add menu so it can then check the newest feed. Screens started for a result are built by hand
 * from the recorded intent, and their result goes back to the caller through answer. setUp signs
 * out before each test, and the preview and cut tests use temp files instead of an editor.
 */
package com.dy.brush.ui.index;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.follow;
import static com.dy.brush.AppTestSupport.frame;
import static com.dy.brush.AppTestSupport.row;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.tapText;
import static com.dy.brush.AppTestSupport.touch;
import static com.dy.brush.AppTestSupport.waitUntil;
import static com.dy.brush.PublishSupport.answer;
import static com.dy.brush.PublishSupport.pickedPictures;
import static com.dy.brush.PublishSupport.popupView;
import static com.dy.brush.PublishSupport.pressDialog;
import static com.dy.brush.PublishSupport.rows;
import static com.dy.brush.PublishSupport.signIn;
import static com.dy.brush.PublishSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dy.brush.R;
import com.dy.brush.bean.EditArticleBean;
import com.dy.brush.bean.EditDynamicBean;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.ui.index.help.DynamicDraftHelp;
import com.dy.brush.ui.phase3.activity.EditPostActivity;
import com.dy.brush.ui.video.VideoCutActivity;
import com.dy.brush.ui.video.VideoPreviewActivity;
import com.dy.brush.ui.video.qiniu.VideoRecordActivity;
import com.dy.brush.ui.index.fragment.NewestListFragment;
import com.dy.brush.ui.mine.SearchInputActivity;
import com.dy.brush.ui.mine.V2MyAttentionActivity;
import com.dy.brush.ui.phase3.activity.ChoiceCommunityActivity;
import com.dy.brush.ui.top.SelectTopListActivity;
import com.dy.brush.util.UserManager;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Publishing a post (动态) from the home tab's "+", and the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class EditDynamicActivityTest {

    @Before
    public void setUp() {
        // Touches the shared server and clears any signed-in user, so each test's own signIn
        // decides who posts.
        server();
        UserManager.getInstance().endLogin();
    }

    /** The home tab's "+" → 动态. */
    static EditDynamicActivity openEditor(MainActivity main) {
        // The add bar opens a popup; its publishDt item starts the editor, which follow builds
        // from MainActivity's started intent.
        tap(main.findViewById(R.id.addBar));
        tap(popupView(R.id.publishDt));
        return follow(main, EditDynamicActivity.class).get();
    }

    @Test
    public void publishWithPicturesTopicAndSectionShowsInTheNewestFeed() throws Exception {
        // signIn returns the token that is later used to read this user's posts.
        String me = signIn("发布者");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The 最新 tab is chosen first so a NewestListFragment exists for the final feed check.
        tapText(home.get().getWindow().getDecorView(), "最新");
        EditDynamicActivity edit = openEditor(home.get());
        // Paired with the resume further down, as the editor covers the home screen and then
        // leaves it.
        home.pause();
        ((EditText) edit.findViewById(R.id.dynamic_title_edit)).setText("周末刷街");
        ((EditText) edit.findViewById(R.id.editDynamicContent)).setText("滨河路集合");

        // Two pictures from the album, through the add tile.
        tap(((ViewGroup) edit.findViewById(R.id.editDynamicMediaContent)).getChildAt(0));
        // The positive button of the media choice opens the album, which is answered with two
        // picked pictures.
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult album = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(album.intent, Activity.RESULT_OK, pickedPictures(2));
        // Two pictures plus the add tile make 3 children.
        assertEquals(3, ((ViewGroup) edit.findViewById(R.id.editDynamicMediaContent)).getChildCount());

        // A topic.
        tap(edit.findViewById(R.id.choice_topic_tv));
        ShadowActivity.IntentForResult topicRequest = shadowOf(edit).getNextStartedActivityForResult();
        SelectTopListActivity topics = Robolectric.buildActivity(SelectTopListActivity.class, topicRequest.intent).setup().get();
        RecyclerView topicRows = rows(topics.findViewById(R.id.easyRecycler), 3);
        // Earlier starts are cleared so that touching the search box must start exactly one
        // SearchInputActivity; the null check proves no second start.
        shadowOf(topics).clearNextStartedActivities();
        touch(topics.findViewById(R.id.searchEdit));
        assertEquals(SearchInputActivity.class.getName(), shadowOf(topics).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(topics).getNextStartedActivity());
        // Row 1 is the topic later stored as 平花练习.
        tap(row(topicRows, 1));
        answer(edit, topicRequest, topics);

        // A section.
        tap(edit.findViewById(R.id.choice_community_tv));
        ShadowActivity.IntentForResult areaRequest = shadowOf(edit).getNextStartedActivityForResult();
        ChoiceCommunityActivity areas = Robolectric.buildActivity(ChoiceCommunityActivity.class, areaRequest.intent).setup().get();
        // Sections come as groups, each holding a grid; frame() lets the grid lay out its cells
        // before the second cell of the first group is tapped, and that section is later stored as
        // 上海.
        RecyclerView groups = rows(areas.findViewById(R.id.easyRecycler), 2);
        GridView grid = row(groups, 0).findViewById(R.id.item_region_gv);
        frame();
        tap(grid.getChildAt(1));
        answer(edit, areaRequest, areas);

        tap(edit.findViewById(R.id.action_bar_right));
        // action_bar_right publishes, and the editor finishes only after the server work, so the
        // test waits for that.
        waitUntil(edit::isFinishing);

        // Queried with type "0"; the first entry is taken as the post just made.
        JSONObject post = call("GetUserDongTaiList", "token", me, "type", "0").getJSONArray("result").getJSONObject(0);
        assertEquals("周末刷街", post.getString("article_title"));
        assertEquals("滨河路集合", post.getString("content"));
        assertEquals("平花练习", post.getString("topic_name"));
        assertEquals("上海", post.getString("data_name"));
        // pic_urls is a JSON array of stored file keys; both pictures are listed and the second
        // resolves to a stored file.
        JSONArray keys = JSONArray.parseArray(post.getString("pic_urls"));
        assertEquals(2, keys.size());
        assertTrue(server().file(keys.getString(1)) != null);

        // Back on the home tab the newest feed shows the new post first.
        home.resume();
        // The fragments are narrowed to the newest feed, whose first row must become the new
        // post's id.
        List<Fragment> lists = new ArrayList<>(home.get().getSupportFragmentManager().getFragments());
        lists.removeIf(f -> !(f instanceof NewestListFragment));
        RecyclerArrayAdapter<?> rows = (RecyclerArrayAdapter<?>) ((EasyRecyclerView) lists.get(0).getView()
                .findViewById(R.id.easyRecycler)).getRecyclerView().getAdapter();
        waitUntil(() -> rows.getCount() > 0 && post.getString("id").equals(((EntireDynamicBean) rows.getItem(0)).id));
    }

    @Test
    public void recordedVideoIsUploadedAsItsFile() throws Exception {
        String me = signIn("录像");
        EditDynamicActivity edit = Robolectric.buildActivity(EditDynamicActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.editDynamicContent)).setText("第一次倒滑");
        tap(((ViewGroup) edit.findViewById(R.id.editDynamicMediaContent)).getChildAt(0));
        // Two negative presses on successive dialogs lead to recording, which first asks for
        // permissions.
        pressDialog(DialogInterface.BUTTON_NEGATIVE);
        pressDialog(DialogInterface.BUTTON_NEGATIVE);

        // The camera, microphone and storage are asked for; once granted the choice comes back once.
        String[] asked = shadowOf(edit).getLastRequestedPermission().requestedPermissions;
        shadowOf(edit.getApplication()).grantPermissions(asked);
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The callback is called by hand with a zero-filled array, every entry PERMISSION_GRANTED,
        // and must show exactly one more dialog.
        edit.onRequestPermissionsResult(1001, asked, new int[asked.length]);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        pressDialog(DialogInterface.BUTTON_NEGATIVE);

        // The recorder is started for a result; a back-facing camera and a QUALITY_HIGH profile
        // are registered with the shadows before it is built.
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_HIGH, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1));
        ActivityController<VideoRecordActivity> camera = Robolectric.buildActivity(VideoRecordActivity.class, request.intent).setup();
        SurfaceView surface = camera.get().findViewById(R.id.surfaceView);
        // Robolectric does not create surfaces, so each callback registered on the fake holder is
        // told surfaceCreated by hand.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // The first tap starts recording and the second stops it, which finishes the recorder with
        // the file path as its result.
        tap(camera.get().findViewById(R.id.recordButton));
        tap(camera.get().findViewById(R.id.recordButton));
        assertTrue(camera.get().isFinishing());
        String path = shadowOf(camera.get()).getResultIntent().getStringExtra("path");
        // Eight bytes are written to the returned path, and the upload check at the end expects
        // exactly those 8 bytes on the server.
        Files.write(new File(path).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        answer(edit, request, camera.get());

        tap(edit.findViewById(R.id.action_bar_right));
        waitUntil(edit::isFinishing);
        // Queried with type "3"; a video post has an empty picture list.
        JSONObject post = call("GetUserDongTaiList", "token", me, "type", "3").getJSONArray("result").getJSONObject(0);
        assertEquals("[]", post.getString("pic_urls"));
        assertEquals(8, server().file(post.getString("video_url")).length);
    }

    @Test
    public void videoWithoutExtensionOpensInThePreview() throws Exception {
        // The file has no extension; the preview must still open and show its 预览 title.
        File video = new File(Files.createTempDirectory("DCIM.bak").toFile(), "clip");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class,
                new Intent().putExtra("bundleVideoUrl", video.getPath())).setup().get();
        assertEquals("预览", ((TextView) preview.findViewById(R.id.action_bar_title)).getText().toString());
    }

    @Test
    public void failedCutTakesTheWaitAwayAndSaysSo() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class,
                new Intent().putExtra("bundleVideoUrl", video.getPath())).setup().windowFocusChanged(true).get();
        tap(preview.findViewById(R.id.ll_cut_container));
        ShadowActivity.IntentForResult request = shadowOf(preview).getNextStartedActivityForResult();
        VideoCutActivity cut = Robolectric.buildActivity(VideoCutActivity.class, request.intent).setup().get();
        tap(cut.findViewById(R.id.tv_complete));
        // With this 8-byte file the cut fails; the preview must toast 裁剪视频失败 and leave no wait
        // popup showing.
        answer(preview, request, cut);
        assertEquals("裁剪视频失败", ShadowToast.getTextOfLatestToast());
        PopupWindow wait = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertFalse(wait != null && wait.isShowing());
    }

    @Test
    public void ninePicturesTakeTheAddTileAwayUntilOneIsDeleted() throws Exception {
        signIn("九图");
        EditDynamicActivity edit = Robolectric.buildActivity(EditDynamicActivity.class).setup().get();
        ViewGroup media = edit.findViewById(R.id.editDynamicMediaContent);
        // The tile view is kept from the start, so isShown is checked on the same view after the
        // list changes.
        View add = media.getChildAt(0);
        tap(add);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult album = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(album.intent, Activity.RESULT_OK, pickedPictures(9));
        // Nine pictures fill every slot and hide the tile.
        assertFalse(add.isShown());

        // Deleting one brings the tile back, and it opens the album for one more.
        tap(media.getChildAt(0).findViewById(R.id.editDynamicImageDel));
        tap(add);
        album = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(album.intent, Activity.RESULT_OK, pickedPictures(2));
        // Deleting one picture frees one slot, so of the two picked only one is added: 9 pictures
        // plus the tile make 10 children, and the tile hides again.
        assertEquals(9 + 1, media.getChildCount());
        assertFalse(add.isShown());
    }

    @Test
    public void pictureFromTheFilesAppIsAdded() throws Exception {
        signIn("文件图");
        EditDynamicActivity edit = Robolectric.buildActivity(EditDynamicActivity.class).setup().get();
        ViewGroup media = edit.findViewById(R.id.editDynamicMediaContent);
        tap(media.getChildAt(0));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult album = shadowOf(edit).getNextStartedActivityForResult();
        // The files app names the picture by a document id that holds its folder.
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADCIM%2Fa.png");
        // The bytes come from a picture made by pickedPictures and are served for the document Uri
        // through the shadow resolver; the picture plus the tile make 2 children.
        File file = new File(pickedPictures(1).getClipData().getItemAt(0).getUri().getPath());
        shadowOf(edit.getContentResolver()).registerInputStream(picked, new FileInputStream(file));
        shadowOf(edit).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(2, media.getChildCount());
    }

    @Test
    public void over800CharactersOffersThePostEditorWithTheText() throws Exception {
        signIn("长文");
        EditDynamicActivity edit = Robolectric.buildActivity(EditDynamicActivity.class).setup().get();
        EditText content = edit.findViewById(R.id.editDynamicContent);
        // Exactly 800 characters fill the counter to 800/800 without any dialog.
        String text = "轮".repeat(800);
        content.setText(text);
        assertEquals("800/800", ((TextView) edit.findViewById(R.id.editDynamicContentCount)).getText().toString());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // One character over the limit is refused, the text stays as it was, and a dialog offers
        // to move to the post editor.
        content.append("滑");
        assertEquals(text, content.getText().toString());
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(EditPostActivity.class.getName(), next.getComponent().getClassName());
        // Accepting carries the text in EditArticleBean.articleDes and finishes this editor.
        assertEquals(text, ((EditArticleBean) next.getSerializableExtra("bean")).articleDes);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void unsentTextIsKeptAsDraftAndRestored() throws Exception {
        signIn("草稿");
        EditDynamicActivity empty = Robolectric.buildActivity(EditDynamicActivity.class).setup().get();
        // With nothing typed, back finishes at once.
        empty.onBackPressed();
        assertTrue("nothing typed: no offer", empty.isFinishing());

        // A topic given by extras is shown in the editor and kept in the draft.
        EditDynamicActivity edit = Robolectric.buildActivity(EditDynamicActivity.class,
                new Intent().putExtra("topic_id", "1").putExtra("topic_name", "刷街日记")).setup().get();
        ((EditText) edit.findViewById(R.id.dynamic_title_edit)).setText("夜刷");
        ((EditText) edit.findViewById(R.id.editDynamicContent)).setText("今晚八点");
        tap(((ViewGroup) edit.findViewById(R.id.editDynamicMediaContent)).getChildAt(0));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult album = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(album.intent, Activity.RESULT_OK, pickedPictures(2));
        // With content, back does not finish but shows a popup whose save item stores a draft and
        // closes.
        edit.onBackPressed();
        assertFalse(edit.isFinishing());
        tap(popupView(R.id.save));
        assertTrue(edit.isFinishing());

        // The saved draft goes back in as the bean extra; 3 children are its two pictures plus the
        // tile.
        EditDynamicBean draft = drafts(edit).get(0);
        EditDynamicActivity again = Robolectric.buildActivity(EditDynamicActivity.class,
                new Intent().putExtra("bean", draft)).setup().get();
        assertEquals("今晚八点", ((EditText) again.findViewById(R.id.editDynamicContent)).getText().toString());
        assertEquals("夜刷", ((EditText) again.findViewById(R.id.dynamic_title_edit)).getText().toString());
        assertEquals("刷街日记", ((TextView) again.findViewById(R.id.choice_topic_tv)).getText().toString());
        assertEquals(3, ((ViewGroup) again.findViewById(R.id.editDynamicMediaContent)).getChildCount());

        // Saving the reopened draft again keeps one draft, with the change.
        ((EditText) again.findViewById(R.id.editDynamicContent)).append("集合");
        again.onBackPressed();
        tap(popupView(R.id.save));
        // Saving the reopened draft replaces it instead of adding another, so one draft remains
        // and it holds the appended text.
        assertEquals(1, drafts(again).size());
        assertEquals("今晚八点集合", drafts(again).get(0).content);
    }

    private static List<EditDynamicBean> drafts(Activity activity) {
        // Reads every draft stored under the edit_dynamic key as EditDynamicBean.
        return DynamicDraftHelp.getInstance().getAllBeanFromDraft(activity, "edit_dynamic", EditDynamicBean.class);
    }

    @Test
    public void mentionsGoIntoTheTextAndTheLastOneIsNotified() throws Exception {
        String me = signIn("点名");
        String first = user("阿甲");
        String second = user("阿乙");
        // Both users are followed, so they appear in the list the mention button opens.
        call("FollowUser", "token", me, "user_token", first);
        call("FollowUser", "token", me, "user_token", second);
        EditDynamicActivity edit = Robolectric.buildActivity(EditDynamicActivity.class).setup().get();
        EditText content = edit.findViewById(R.id.editDynamicContent);
        content.setText("一起刷");
        // Picked one after the other; the list is sorted by name, 阿甲 before 阿乙.
        for (int at = 0; at < 2; at++) {
            // The cursor goes to the end so each mention is added after the text.
            content.setSelection(content.length());
            tap(edit.findViewById(R.id.startToAiTe));
            ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
            V2MyAttentionActivity follows = Robolectric.buildActivity(V2MyAttentionActivity.class, request.intent).setup().get();
            RecyclerView list = rows(follows.findViewById(R.id.easyRecycler), 2);
            // Row at picks 阿甲 on the first pass and 阿乙 on the second.
            tap(row(list, at).findViewById(R.id.rl_content_container));
            answer(edit, request, follows);
        }
        // Each mention is put in as a space, @name and a space, which leaves two spaces between
        // them.
        assertEquals("一起刷 @阿甲  @阿乙 ", content.getText().toString());
        tap(edit.findViewById(R.id.action_bar_right));
        waitUntil(edit::isFinishing);

        String postId = call("GetUserDongTaiList", "token", me, "type", "0").getJSONArray("result").getJSONObject(0).getString("id");
        // Only the second user's notifications are checked, and the stored content lacks the
        // trailing space of the typed text.
        waitUntil(() -> mentionsOf(second).size() == 1);
        assertEquals(postId, mentionsOf(second).getJSONObject(0).getString("dongtai_id"));
        assertEquals("一起刷 @阿甲  @阿乙", mentionsOf(second).getJSONObject(0).getString("content"));
    }

    private static JSONArray mentionsOf(String token) {
        // The IOException from call is turned into AssertionError, so callers such as the
        // waitUntil condition need not handle it and a failed call fails the test.
        try {
            return call("GetLetMe", "token", token).getJSONArray("result");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
