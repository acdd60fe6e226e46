/*
 * Hosts the app's five main tabs and routes launch intents to them. start builds an intent that
 * reuses a running instance, so a repeat launch reaches onNewIntent instead of init. Both paths
 * run handleIntent, which may switch tab and open a notice screen. init builds the fragments and
 * tab views, and selectTab keeps the FragmentChangeManager and the tabs' selected state in step.
 * onResume refreshes the unread badge, while isForeground tracks whether the screen is shown.
 */
package com.dy.brush.ui.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dy.brush.R;
import com.dy.brush.jpush.PushMessageReceiver;
import com.dy.brush.track.fragment.TrackMainFragment;
import com.dy.brush.ui.help.AppHttpConfigProvided;
import com.dy.brush.ui.index.fragment.IndexFragment;
import com.dy.brush.ui.index.fragment.MineFragment;
import com.dy.brush.ui.index.fragment.RacingFragment;
import com.dy.brush.ui.index.fragment.VideoFragment;
import com.dy.brush.util.UserManager;
import com.dy.brush.widget.tab.FragmentChangeManager;
import com.dy.dylib.base.BaseActivity;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The main screen: five tabs (home, match, track, video, mine) whose fragments are shown and
 * hidden in mainContent, and the unread badge on the mine tab.
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    /**
     * Extra "tab" of start(Context, int): 1 opens the home tab, 2 the mine tab.
     */
    private static final String EXTRA_TAB = "tab";

    @ViewInject(R.id.funIndex)
    View funIndex;
    @ViewInject(R.id.funMatch)
    View funMatch;
    @ViewInject(R.id.funTrack)
    View funTrack;
    @ViewInject(R.id.funVideo)
    View funVideo;
    @ViewInject(R.id.funMy)
    public View funMy;
    @ViewInject(R.id.new_msg)
    View newMsg;
    @ViewInject(R.id.new_msg_num)
    TextView newMsgNum;

    /**
     * True between onResume and onPause; it is public, so code outside this class can read whether
     * the screen is shown.
     */
    public boolean isForeground;
    private FragmentChangeManager fragmentChangeManager;
    private View[] tabs;

    public static void start(Context context) {
        context.startActivity(intent(context));
    }

    public static void start(Context context, int tab) {
        context.startActivity(intent(context).putExtra(EXTRA_TAB, tab));
    }

    private static Intent intent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the top and hands it the
        // intent through onNewIntent, instead of creating a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starting an activity from a context that is not an Activity, such as a receiver or
        // service, needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void init() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(IndexFragment.newInstance("", ""));
        fragments.add(RacingFragment.newInstance());
        fragments.add(TrackMainFragment.Companion.newInstance());
        fragments.add(VideoFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        // The list order fixes the tab indexes: 0 is home and 4 is mine, matching the order of the
        // tabs array below.
        fragmentChangeManager = new FragmentChangeManager(getSupportFragmentManager(), R.id.mainContent, fragments);
        tabs = new View[]{funIndex, funMatch, funTrack, funVideo, funMy};
        for (int i = 0; i < tabs.length; i++) {
            // A per-iteration copy, since the lambda can only capture an effectively final value.
            int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        // fragmentChangeManager and tabs must both be set before this call. handleIntent runs
        // afterwards, so a tab extra overrides this default.
        selectTab(0);
        new AppHttpConfigProvided(this).initConfig();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see this one and not the launch
        // intent.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // A value of 0 (also the result when the extra is absent), or any value other than 1 or 2,
        // leaves the current tab as it is.
        int tab = intent.getIntExtra(EXTRA_TAB, 0);
        if (tab == 1) {
            selectTab(0);
        } else if (tab == 2) {
            // The last index, 4, is the mine tab.
            selectTab(tabs.length - 1);
        }
        // Opened from a notification: the notice's own screen opens over this one.
        Bundle extras = intent.getExtras();
        if (extras != null && extras.getBoolean("fromNoticeOpen", false)) {
            Class<?> jump = (Class<?>) extras.getSerializable("fromNoticeJumpActivity");
            if (jump != null) {
                startActivity(new Intent(this, jump));
            }
            if (extras.getBoolean("fromNoticeShowDialog", false)) {
                PushMessageReceiver.showAuthDilog();
            }
            // Clearing the flag stops a second handleIntent on this same intent object from
            // opening the notice screen again.
            intent.removeExtra("fromNoticeOpen");
        }
    }

    private void selectTab(int index) {
        fragmentChangeManager.setFragments(index);
        for (int i = 0; i < tabs.length; i++) {
            // Only the chosen tab is marked selected, and every other tab is cleared.
            tabs[i].setSelected(i == index);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // The badge is refreshed each time the screen comes back to the foreground.
        refreshMessageNum();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    /**
     * The badge on the mine tab: unread chat messages plus the unseen notices.
     */
    public void refreshMessageNum() {
        UserManager.getInstance().httpUpdateMemberInfo(info -> {
            // Example: 3 unread chat messages plus a not_look_count total of 2 show 5. A null
            // not_look_count counts as 0, and a sum of 0 hides the badge.
            int count = EMClient.getInstance().chatManager().getUnreadMessageCount()
                    + (info.not_look_count == null ? 0 : info.not_look_count.getTotal());
            newMsg.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            newMsgNum.setText(String.valueOf(count));
        });
    }
}
