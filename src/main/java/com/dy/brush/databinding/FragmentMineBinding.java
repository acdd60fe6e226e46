/*
 * Binds the views of the fragment_mine layout to typed final fields, so callers reach them without
 * doing their own lookups. Callers get an instance only through inflate or bind. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up thirty-two child views by
 * id in a fixed order and passes them, with the root, to the private constructor. If any lookup
 * fails, bind throws before a binding exists, so every public field of a returned instance refers
 * to a real view. The instance holds no other state and nothing in it changes after construction.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.LevelTextView;
import com.dy.dylib.weight.CircleImageView;

/**
 * Final, with a private constructor that only bind calls, so every instance has passed bind's
 * checks; getRoot meets the ViewBinding contract.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; its RelativeLayout
   * type comes from the cast in bind, so a root of another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and set once in the constructor: callers may change a view's
   * state but cannot change which view a field refers to.
   */
  @NonNull
  public final LinearLayout attentionContainer;

  @NonNull
  public final TextView attentionNumber;

  @NonNull
  public final TextView certifiedPerson;

  /**
   * Here R.id.container is a LinearLayout, while the racing binding looks up the same id as a
   * FrameLayout, so a field's type follows the layout it was found in, not the id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout draftBox;

  @NonNull
  public final TextView draftBoxNumber;

  @NonNull
  public final LinearLayout fanContainer;

  @NonNull
  public final TextView fanNumber;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final ImageView ivIsAuth;

  @NonNull
  public final TextView mineHeadCheckIn;

  /**
   * mineHeadLevel and mineHeadPicture use the custom classes LevelTextView and CircleImageView;
   * the layout must put those classes, or subclasses, at these ids, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LevelTextView mineHeadLevel;

  @NonNull
  public final TextView mineHeadNickName;

  @NonNull
  public final CircleImageView mineHeadPicture;

  @NonNull
  public final TextView mineHeadSignature;

  /**
   * The field name is the camelCase form of the id mine_video_cache_tv; newFanMsg, newFanMsgFl,
   * newMsg, newMsgNum and rlNickNameContainer are renamed the same way, and bind's error message
   * reports the field name.
   */
  @NonNull
  public final TextView mineVideoCacheTv;

  @NonNull
  public final RelativeLayout myCollect;

  @NonNull
  public final TextView myCollectNumber;

  @NonNull
  public final LinearLayout myContainer;

  @NonNull
  public final TextView myDevice;

  @NonNull
  public final TextView myDynamicNumber;

  @NonNull
  public final TextView myHome;

  @NonNull
  public final TextView myLevel;

  @NonNull
  public final ConstraintLayout myMessage;

  @NonNull
  public final ImageView myMessageEnter;

  @NonNull
  public final ImageView myMessageIcon;

  @NonNull
  public final TextView myMessageTxt;

  @NonNull
  public final TextView newFanMsg;

  @NonNull
  public final FrameLayout newFanMsgFl;

  @NonNull
  public final FrameLayout newMsg;

  @NonNull
  public final TextView newMsgNum;

  @NonNull
  public final RelativeLayout rlNickNameContainer;

  /**
   * Only stores references and checks nothing, so the non-null promise on these parameters rests
   * entirely on bind, its one caller.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout attentionContainer, @NonNull TextView attentionNumber,
      @NonNull TextView certifiedPerson, @NonNull LinearLayout container,
      @NonNull RelativeLayout draftBox, @NonNull TextView draftBoxNumber,
      @NonNull LinearLayout fanContainer, @NonNull TextView fanNumber, @NonNull TextView feedback,
      @NonNull ImageView ivIsAuth, @NonNull TextView mineHeadCheckIn,
      @NonNull LevelTextView mineHeadLevel, @NonNull TextView mineHeadNickName,
      @NonNull CircleImageView mineHeadPicture, @NonNull TextView mineHeadSignature,
      @NonNull TextView mineVideoCacheTv, @NonNull RelativeLayout myCollect,
      @NonNull TextView myCollectNumber, @NonNull LinearLayout myContainer,
      @NonNull TextView myDevice, @NonNull TextView myDynamicNumber, @NonNull TextView myHome,
      @NonNull TextView myLevel, @NonNull ConstraintLayout myMessage,
      @NonNull ImageView myMessageEnter, @NonNull ImageView myMessageIcon,
      @NonNull TextView myMessageTxt, @NonNull TextView newFanMsg,
      @NonNull FrameLayout newFanMsgFl, @NonNull FrameLayout newMsg, @NonNull TextView newMsgNum,
      @NonNull RelativeLayout rlNickNameContainer) {
    this.rootView = rootView;
    this.attentionContainer = attentionContainer;
    this.attentionNumber = attentionNumber;
    this.certifiedPerson = certifiedPerson;
    this.container = container;
    this.draftBox = draftBox;
    this.draftBoxNumber = draftBoxNumber;
    this.fanContainer = fanContainer;
    this.fanNumber = fanNumber;
    this.feedback = feedback;
    this.ivIsAuth = ivIsAuth;
    this.mineHeadCheckIn = mineHeadCheckIn;
    this.mineHeadLevel = mineHeadLevel;
    this.mineHeadNickName = mineHeadNickName;
    this.mineHeadPicture = mineHeadPicture;
    this.mineHeadSignature = mineHeadSignature;
    this.mineVideoCacheTv = mineVideoCacheTv;
    this.myCollect = myCollect;
    this.myCollectNumber = myCollectNumber;
    this.myContainer = myContainer;
    this.myDevice = myDevice;
    this.myDynamicNumber = myDynamicNumber;
    this.myHome = myHome;
    this.myLevel = myLevel;
    this.myMessage = myMessage;
    this.myMessageEnter = myMessageEnter;
    this.myMessageIcon = myMessageIcon;
    this.myMessageTxt = myMessageTxt;
    this.newFanMsg = newFanMsg;
    this.newFanMsgFl = newFanMsgFl;
    this.newMsg = newMsg;
    this.newMsgNum = newMsgNum;
    this.rlNickNameContainer = rlNickNameContainer;
  }

  /**
   * Returns the same root object passed to bind on every call, narrowed to RelativeLayout through
   * a covariant override of ViewBinding's View-returning method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflater builds no LayoutParams from a parent and the
   * root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because parent.addView is then called
   * on it; with false, the parent is used only during inflation.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but the attach flag is always false: the inflater can build the root's
    // LayoutParams from the parent, and it returns the layout's own root rather than the parent it
    // would return if asked to attach.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception comes with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants; there is no explicit null check, so a null
   * rootView throws NullPointerException at the first lookup, and a view of the wrong class throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name; the first missing view breaks out to the exception.
    int id;
    // Overwritten before every lookup, so at a break it names the view whose lookup just returned
    // null.
    String missingId;
    // The labeled block lets one throw serve all thirty-two checks: break jumps past the return to
    // the throw, and full success returns from inside the block, so the throw is not reached.
    missingId: {
      // Lookups run alphabetically by field name, and that order decides the message: if both
      // draftBox and feedback are absent, the break comes at draftBox, the fifth lookup, and
      // feedback is never searched.
      id = R.id.attentionContainer;
      missingId = "attentionContainer";
      // Assigning findViewById's generic result to LinearLayout inserts a cast, so a view of
      // another class at this id throws ClassCastException here, before the null check.
      LinearLayout attentionContainer = rootView.findViewById(id);
      if (attentionContainer == null) {
        break missingId;
      }

      id = R.id.attentionNumber;
      missingId = "attentionNumber";
      TextView attentionNumber = rootView.findViewById(id);
      if (attentionNumber == null) {
        break missingId;
      }

      id = R.id.certifiedPerson;
      missingId = "certifiedPerson";
      TextView certifiedPerson = rootView.findViewById(id);
      if (certifiedPerson == null) {
        break missingId;
      }

      id = R.id.container;
      missingId = "container";
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.draftBox;
      missingId = "draftBox";
      RelativeLayout draftBox = rootView.findViewById(id);
      if (draftBox == null) {
        break missingId;
      }

      id = R.id.draftBoxNumber;
      missingId = "draftBoxNumber";
      TextView draftBoxNumber = rootView.findViewById(id);
      if (draftBoxNumber == null) {
        break missingId;
      }

      id = R.id.fanContainer;
      missingId = "fanContainer";
      LinearLayout fanContainer = rootView.findViewById(id);
      if (fanContainer == null) {
        break missingId;
      }

      id = R.id.fanNumber;
      missingId = "fanNumber";
      TextView fanNumber = rootView.findViewById(id);
      if (fanNumber == null) {
        break missingId;
      }

      id = R.id.feedback;
      missingId = "feedback";
      TextView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.ivIsAuth;
      missingId = "ivIsAuth";
      ImageView ivIsAuth = rootView.findViewById(id);
      if (ivIsAuth == null) {
        break missingId;
      }

      id = R.id.mineHeadCheckIn;
      missingId = "mineHeadCheckIn";
      TextView mineHeadCheckIn = rootView.findViewById(id);
      if (mineHeadCheckIn == null) {
        break missingId;
      }

      id = R.id.mineHeadLevel;
      missingId = "mineHeadLevel";
      LevelTextView mineHeadLevel = rootView.findViewById(id);
      if (mineHeadLevel == null) {
        break missingId;
      }

      id = R.id.mineHeadNickName;
      missingId = "mineHeadNickName";
      TextView mineHeadNickName = rootView.findViewById(id);
      if (mineHeadNickName == null) {
        break missingId;
      }

      id = R.id.mineHeadPicture;
      missingId = "mineHeadPicture";
      CircleImageView mineHeadPicture = rootView.findViewById(id);
      if (mineHeadPicture == null) {
        break missingId;
      }

      id = R.id.mineHeadSignature;
      missingId = "mineHeadSignature";
      TextView mineHeadSignature = rootView.findViewById(id);
      if (mineHeadSignature == null) {
        break missingId;
      }

      // The id is mine_video_cache_tv but the recorded name is mineVideoCacheTv; when a renamed
      // view is reported, search the layout for its snake_case id.
      id = R.id.mine_video_cache_tv;
      missingId = "mineVideoCacheTv";
      TextView mineVideoCacheTv = rootView.findViewById(id);
      if (mineVideoCacheTv == null) {
        break missingId;
      }

      id = R.id.myCollect;
      missingId = "myCollect";
      RelativeLayout myCollect = rootView.findViewById(id);
      if (myCollect == null) {
        break missingId;
      }

      id = R.id.myCollectNumber;
      missingId = "myCollectNumber";
      TextView myCollectNumber = rootView.findViewById(id);
      if (myCollectNumber == null) {
        break missingId;
      }

      id = R.id.myContainer;
      missingId = "myContainer";
      LinearLayout myContainer = rootView.findViewById(id);
      if (myContainer == null) {
        break missingId;
      }

      id = R.id.myDevice;
      missingId = "myDevice";
      TextView myDevice = rootView.findViewById(id);
      if (myDevice == null) {
        break missingId;
      }

      id = R.id.myDynamicNumber;
      missingId = "myDynamicNumber";
      TextView myDynamicNumber = rootView.findViewById(id);
      if (myDynamicNumber == null) {
        break missingId;
      }

      id = R.id.myHome;
      missingId = "myHome";
      TextView myHome = rootView.findViewById(id);
      if (myHome == null) {
        break missingId;
      }

      id = R.id.myLevel;
      missingId = "myLevel";
      TextView myLevel = rootView.findViewById(id);
      if (myLevel == null) {
        break missingId;
      }

      id = R.id.myMessage;
      missingId = "myMessage";
      ConstraintLayout myMessage = rootView.findViewById(id);
      if (myMessage == null) {
        break missingId;
      }

      id = R.id.myMessageEnter;
      missingId = "myMessageEnter";
      ImageView myMessageEnter = rootView.findViewById(id);
      if (myMessageEnter == null) {
        break missingId;
      }

      id = R.id.myMessageIcon;
      missingId = "myMessageIcon";
      ImageView myMessageIcon = rootView.findViewById(id);
      if (myMessageIcon == null) {
        break missingId;
      }

      id = R.id.myMessageTxt;
      missingId = "myMessageTxt";
      TextView myMessageTxt = rootView.findViewById(id);
      if (myMessageTxt == null) {
        break missingId;
      }

      id = R.id.new_fan_msg;
      missingId = "newFanMsg";
      TextView newFanMsg = rootView.findViewById(id);
      if (newFanMsg == null) {
        break missingId;
      }

      id = R.id.new_fan_msg_fl;
      missingId = "newFanMsgFl";
      FrameLayout newFanMsgFl = rootView.findViewById(id);
      if (newFanMsgFl == null) {
        break missingId;
      }

      id = R.id.new_msg;
      missingId = "newMsg";
      FrameLayout newMsg = rootView.findViewById(id);
      if (newMsg == null) {
        break missingId;
      }

      id = R.id.new_msg_num;
      missingId = "newMsgNum";
      TextView newMsgNum = rootView.findViewById(id);
      if (newMsgNum == null) {
        break missingId;
      }

      id = R.id.rl_nick_name_container;
      missingId = "rlNickNameContainer";
      RelativeLayout rlNickNameContainer = rootView.findViewById(id);
      if (rlNickNameContainer == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong class shows up as
      // ClassCastException only when all thirty-two children exist.
      return new FragmentMineBinding((RelativeLayout) rootView, attentionContainer, attentionNumber,
          certifiedPerson, container, draftBox, draftBoxNumber, fanContainer, fanNumber, feedback,
          ivIsAuth, mineHeadCheckIn, mineHeadLevel, mineHeadNickName, mineHeadPicture,
          mineHeadSignature, mineVideoCacheTv, myCollect, myCollectNumber, myContainer, myDevice,
          myDynamicNumber, myHome, myLevel, myMessage, myMessageEnter, myMessageIcon, myMessageTxt,
          newFanMsg, newFanMsgFl, newMsg, newMsgNum, rlNickNameContainer);
    }
    // Reached only through a break; concat appends the recorded field name, for example "Missing
    // required view with ID: draftBox".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
