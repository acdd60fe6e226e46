/*
 * Binds the fragment_track_detail layout, whose root is a RelativeLayout, to fourteen typed child
 * references, including a map view, an avatar image and several text views. Callers get an
 * instance from inflate, which inflates and then delegates to bind, or from bind on an existing
 * tree. bind checks the children in alphabetical order of field name and throws a
 * NullPointerException naming the first absent one, so any instance holds only non-null
 * references.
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
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.dy.brush.R;
import com.dy.dylib.weight.CircleImageView;

/**
 * Only bind builds instances, through the private constructor, so each of the fourteen fields is
 * non-null on any object callers receive.
 */
public final class FragmentTrackDetailBinding implements ViewBinding {
    /**
     * The RelativeLayout returned by getRoot; bind casts the view it is given to this class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * avatarIv is a CircleImageView; the assignment in bind throws ClassCastException if avatar_iv
     * names a view of another class.
     */
    @NonNull
    public final CircleImageView avatarIv;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final TextView calorieTv;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView distanceTv;

    @NonNull
    public final LinearLayout llUserInfo;

    /**
     * A TextureMapView from the Baidu map SDK. This class only stores the reference and calls none
     * of its methods.
     */
    @NonNull
    public final TextureMapView mapView;

    @NonNull
    public final TextView nameTv;

    /**
     * rootFl is a FrameLayout child found by root_fl and is distinct from rootView, the
     * RelativeLayout that getRoot returns.
     */
    @NonNull
    public final FrameLayout rootFl;

    @NonNull
    public final ImageView shareIv;

    @NonNull
    public final TextView speedTv;

    @NonNull
    public final LinearLayout sumInfoLl;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView uploadTv;

    /**
     * Parameter order follows the alphabetical lookup order in bind; several parameters share the
     * TextView type, so a swapped argument would compile yet wire the wrong views.
     */
    private FragmentTrackDetailBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatarIv,
                                       @NonNull ImageView backIv,
                                       @NonNull TextView calorieTv,
                                       @NonNull TextView dateTv,
                                       @NonNull TextView distanceTv,
                                       @NonNull LinearLayout llUserInfo,
                                       @NonNull TextureMapView mapView,
                                       @NonNull TextView nameTv,
                                       @NonNull FrameLayout rootFl,
                                       @NonNull ImageView shareIv,
                                       @NonNull TextView speedTv,
                                       @NonNull LinearLayout sumInfoLl,
                                       @NonNull TextView timeTv,
                                       @NonNull TextView uploadTv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.backIv = backIv;
        this.calorieTv = calorieTv;
        this.dateTv = dateTv;
        this.distanceTv = distanceTv;
        this.llUserInfo = llUserInfo;
        this.mapView = mapView;
        this.nameTv = nameTv;
        this.rootFl = rootFl;
        this.shareIv = shareIv;
        this.speedTv = speedTv;
        this.sumInfoLl = sumInfoLl;
        this.timeTv = timeTv;
        this.uploadTv = uploadTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the caller must place the returned root in a hierarchy.
     */
    @NonNull
    public static FragmentTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout's RelativeLayout as the returned
        // view; with true the parent would come back, and bind would search and cast the parent
        // instead.
        View root = inflater.inflate(R.layout.fragment_track_detail, parent, false);
        // A true attachToParent requires a non-null parent, which receives the root only after
        // inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required child is absent, the exception comes after root was already added to
        // parent.
        return bind(root);
    }

    /**
     * Works on the root of an existing tree as well as a newly inflated one; it searches the
     * subtree by ID and stops at the first absent view.
     */
    @NonNull
    public static FragmentTrackDetailBinding bind(@NonNull View rootView) {
        // Set to the field name before each lookup, so the exception names whichever view was
        // null.
        String id;
        missingId:
        {
            // Example: when every view up to distance_tv is found but ll_user_info is not, id is
            // "llUserInfo" and the call throws "Missing required view with ID: llUserInfo".
            id = "avatarIv";
            CircleImageView avatarIv = rootView.findViewById(R.id.avatar_iv);
            if (avatarIv != null) {
                id = "backIv";
                ImageView backIv = rootView.findViewById(R.id.back_iv);
                if (backIv != null) {
                    id = "calorieTv";
                    TextView calorieTv = rootView.findViewById(R.id.calorie_tv);
                    if (calorieTv != null) {
                        id = "dateTv";
                        TextView dateTv = rootView.findViewById(R.id.date_tv);
                        if (dateTv != null) {
                            id = "distanceTv";
                            TextView distanceTv = rootView.findViewById(R.id.distance_tv);
                            if (distanceTv != null) {
                                id = "llUserInfo";
                                LinearLayout llUserInfo = rootView.findViewById(R.id.ll_user_info);
                                if (llUserInfo != null) {
                                    id = "mapView";
                                    // This ID is already mapView, so the field name equals it; the
                                    // lookup result is cast to TextureMapView.
                                    TextureMapView mapView = rootView.findViewById(R.id.mapView);
                                    if (mapView != null) {
                                        id = "nameTv";
                                        TextView nameTv = rootView.findViewById(R.id.name_tv);
                                        if (nameTv != null) {
                                            id = "rootFl";
                                            FrameLayout rootFl = rootView.findViewById(R.id.root_fl);
                                            if (rootFl != null) {
                                                id = "shareIv";
                                                ImageView shareIv = rootView.findViewById(R.id.share_iv);
                                                if (shareIv != null) {
                                                    id = "speedTv";
                                                    TextView speedTv = rootView.findViewById(R.id.speed_tv);
                                                    if (speedTv != null) {
                                                        id = "sumInfoLl";
                                                        LinearLayout sumInfoLl = rootView.findViewById(R.id.sum_info_ll);
                                                        if (sumInfoLl != null) {
                                                            id = "timeTv";
                                                            TextView timeTv = rootView.findViewById(R.id.time_tv);
                                                            if (timeTv != null) {
                                                                id = "uploadTv";
                                                                TextView uploadTv = rootView.findViewById(R.id.upload_tv);
                                                                if (uploadTv != null) {
                                                                    // Reached only when all fourteen lookups succeed.
                                                                    // The RelativeLayout cast of rootView comes last, so
                                                                    // a wrong root class shows up as ClassCastException
                                                                    // only if every child exists.
                                                                    return new FragmentTrackDetailBinding((RelativeLayout) rootView, avatarIv,
                                                                            backIv, calorieTv, dateTv, distanceTv, llUserInfo,
                                                                            mapView, nameTv, rootFl, shareIv, speedTv, sumInfoLl,
                                                                            timeTv, uploadTv);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names only the first absent view in alphabetical order of field names.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
