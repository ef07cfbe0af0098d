/*
 * Turns the activity_voice layout into a typed holder with a final public field for each of its
 * twenty required child views and a private RelativeLayout root. The inflate overloads only create
 * the view tree and hand it to bind. bind looks the children up in a fixed order and aborts at the
 * first absent one with an exception that names its resource. The private constructor is reached
 * only from bind, so every field of a returned binding refers to a view found inside the root it
 * was built from.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

/**
 * 语音
 */
public final class ActivityVoiceBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which is typed to the concrete layout class so
     * callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView animLeft;

    @NonNull
    public final ImageView animRight;

    @NonNull
    public final MyGridView gridView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final RelativeLayout ivDelete;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final LinearLayout l1Statue;

    @NonNull
    public final LinearLayout llBackRecordView;

    @NonNull
    public final LinearLayout llRecord;

    @NonNull
    public final LinearLayout llVideo;

    @NonNull
    public final LinearLayout llVoiceIng;

    @NonNull
    public final EditText recognizeResult;

    @NonNull
    public final TextView recognizeState;

    @NonNull
    public final ImageView start;

    @NonNull
    public final ImageView stop;

    @NonNull
    public final TextView submit;

    @NonNull
    public final RelativeLayout tlTitle;

    @NonNull
    public final TextView tvVoiceState;

    @NonNull
    public final TextView volume;

    /**
     * Takes views that bind has already found, in the same order as the fields, and stores them
     * without further checks.
     */
    private ActivityVoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView animLeft,
            @NonNull ImageView animRight, @NonNull MyGridView gridView,
            @NonNull ImageView ivClear, @NonNull RelativeLayout ivDelete, @NonNull ImageView ivPlay,
            @NonNull ImageView ivVideo, @NonNull LinearLayout l1Statue,
            @NonNull LinearLayout llBackRecordView, @NonNull LinearLayout llRecord,
            @NonNull LinearLayout llVideo, @NonNull LinearLayout llVoiceIng,
            @NonNull EditText recognizeResult, @NonNull TextView recognizeState,
            @NonNull ImageView start, @NonNull ImageView stop, @NonNull TextView submit,
            @NonNull RelativeLayout tlTitle, @NonNull TextView tvVoiceState,
            @NonNull TextView volume) {
        this.rootView = rootView;
        this.animLeft = animLeft;
        this.animRight = animRight;
        this.gridView = gridView;
        this.ivClear = ivClear;
        this.ivDelete = ivDelete;
        this.ivPlay = ivPlay;
        this.ivVideo = ivVideo;
        this.l1Statue = l1Statue;
        this.llBackRecordView = llBackRecordView;
        this.llRecord = llRecord;
        this.llVideo = llVideo;
        this.llVoiceIng = llVoiceIng;
        this.recognizeResult = recognizeResult;
        this.recognizeState = recognizeState;
        this.start = start;
        this.stop = stop;
        this.submit = submit;
        this.tlTitle = tlTitle;
        this.tvVoiceState = tvVoiceState;
        this.volume = volume;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent-derived layout params and is not attached
        // anywhere; the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when attachment is wanted, because with attachToRoot true
        // inflate returns the parent and bind would look for the children in the wrong place.
        View root = inflater.inflate(R.layout.activity_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVoiceBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so the error path after the block knows which
        // view was missing.
        int id;
        // Each failed lookup breaks out of this labeled block; the only way to finish it normally
        // is the return of a complete binding.
        missingId: {
            id = R.id.anim_left;
            // findViewById searches this view and all its descendants and returns null when
            // nothing carries the ID.
            ImageView animLeft = rootView.findViewById(id);
            if (animLeft == null) {
                break missingId;
            }

            id = R.id.anim_right;
            ImageView animRight = rootView.findViewById(id);
            if (animRight == null) {
                break missingId;
            }

            id = R.id.grid_view;
            // The lookup is generic, so the declared type of the local is the cast target; a view
            // of another class under this ID throws ClassCastException rather than being reported
            // as missing.
            MyGridView gridView = rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            RelativeLayout ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView ivVideo = rootView.findViewById(id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.l1_statue;
            LinearLayout l1Statue = rootView.findViewById(id);
            if (l1Statue == null) {
                break missingId;
            }

            id = R.id.ll_back_record_view;
            LinearLayout llBackRecordView = rootView.findViewById(id);
            if (llBackRecordView == null) {
                break missingId;
            }

            id = R.id.ll_record;
            LinearLayout llRecord = rootView.findViewById(id);
            if (llRecord == null) {
                break missingId;
            }

            id = R.id.ll_video;
            LinearLayout llVideo = rootView.findViewById(id);
            if (llVideo == null) {
                break missingId;
            }

            id = R.id.ll_voice_ing;
            LinearLayout llVoiceIng = rootView.findViewById(id);
            if (llVoiceIng == null) {
                break missingId;
            }

            id = R.id.recognize_result;
            // Declared as EditText, so the view under recognize_result must be an EditText or a
            // subclass for this assignment to succeed.
            EditText recognizeResult = rootView.findViewById(id);
            if (recognizeResult == null) {
                break missingId;
            }

            id = R.id.recognize_state;
            TextView recognizeState = rootView.findViewById(id);
            if (recognizeState == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = rootView.findViewById(id);
            if (start == null) {
                break missingId;
            }

            id = R.id.stop;
            ImageView stop = rootView.findViewById(id);
            if (stop == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.tl_title;
            RelativeLayout tlTitle = rootView.findViewById(id);
            if (tlTitle == null) {
                break missingId;
            }

            id = R.id.tv_voice_state;
            TextView tvVoiceState = rootView.findViewById(id);
            if (tvVoiceState == null) {
                break missingId;
            }

            id = R.id.volume;
            TextView volume = rootView.findViewById(id);
            if (volume == null) {
                break missingId;
            }

            // Lookups run in alphabetical ID order, from anim_left to volume, and only reaching
            // this line proves all twenty were found; the cast then requires a RelativeLayout
            // root.
            return new ActivityVoiceBinding((RelativeLayout) rootView, animLeft, animRight,
                    gridView, ivClear, ivDelete, ivPlay, ivVideo, l1Statue, llBackRecordView,
                    llRecord, llVideo, llVoiceIng, recognizeResult, recognizeState, start, stop,
                    submit, tlTitle, tvVoiceState, volume);
        }
        // Only the first absent ID is reported; if anim_right and volume were both missing, the
        // message would name anim_right and the volume lookup would never run.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name appended to a fixed prefix, so the
        // failure surfaces at bind time rather than on first field use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
