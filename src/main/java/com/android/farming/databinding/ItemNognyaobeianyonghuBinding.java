/*
 * Binds the item_nognyaobeianyonghu layout, whose root is a CardView, to eight descendants plus
 * the root itself. bind reads the root as the card view without any lookup, then resolves two
 * ImageViews, one LinearLayout and five TextViews in a fixed order. The first one missing aborts
 * construction with a NullPointerException naming it. The inflate overloads only create the tree
 * and hand it to bind.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemNognyaobeianyonghuBinding implements ViewBinding {
    /**
     * getRoot returns this field, which refers to the same object as cardView.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Not looked up by ID: bind assigns the root here, so cardView and getRoot() are
     * interchangeable.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageJiant;

    @NonNull
    public final ImageView isReade;

    @NonNull
    public final LinearLayout llTiaozhuan;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView shenqignrenxingming;

    @NonNull
    public final TextView shenqingshijian;

    @NonNull
    public final TextView zhandianleixing;

    @NonNull
    public final TextView zhuangtai;

    private ItemNognyaobeianyonghuBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull ImageView imageJiant, @NonNull ImageView isReade,
            @NonNull LinearLayout llTiaozhuan, @NonNull TextView name,
            @NonNull TextView shenqignrenxingming, @NonNull TextView shenqingshijian,
            @NonNull TextView zhandianleixing, @NonNull TextView zhuangtai) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageJiant = imageJiant;
        this.isReade = isReade;
        this.llTiaozhuan = llTiaozhuan;
        this.name = name;
        this.shenqignrenxingming = shenqignrenxingming;
        this.shenqingshijian = shenqingshijian;
        this.zhandianleixing = zhandianleixing;
        this.zhuangtai = zhuangtai;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNognyaobeianyonghuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the card is built detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNognyaobeianyonghuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params for the card. Attaching is left to
        // the addView call below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_nognyaobeianyonghu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNognyaobeianyonghuBinding bind(@NonNull View rootView) {
        int id;
        // The root cast comes before any assignment to id, so a non-CardView root fails with
        // ClassCastException and never reaches the missing-ID message.
        missingId: {
            // The root view itself is the card view
            CardView cardView = (CardView) rootView;

            // From here each ID is stored before its lookup, so a break reports the one that
            // failed. For example, ll_tiaozhuan is reported if both image lookups succeed but it
            // does not.
            id = R.id.image_jiant;
            ImageView imageJiant = (ImageView) rootView.findViewById(id);
            if (imageJiant == null) {
                break missingId;
            }

            id = R.id.is_reade;
            ImageView isReade = (ImageView) rootView.findViewById(id);
            if (isReade == null) {
                break missingId;
            }

            id = R.id.ll_tiaozhuan;
            LinearLayout llTiaozhuan = (LinearLayout) rootView.findViewById(id);
            if (llTiaozhuan == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.shenqignrenxingming;
            TextView shenqignrenxingming = (TextView) rootView.findViewById(id);
            if (shenqignrenxingming == null) {
                break missingId;
            }

            id = R.id.shenqingshijian;
            TextView shenqingshijian = (TextView) rootView.findViewById(id);
            if (shenqingshijian == null) {
                break missingId;
            }

            id = R.id.zhandianleixing;
            TextView zhandianleixing = (TextView) rootView.findViewById(id);
            if (zhandianleixing == null) {
                break missingId;
            }

            id = R.id.zhuangtai;
            TextView zhuangtai = (TextView) rootView.findViewById(id);
            if (zhuangtai == null) {
                break missingId;
            }

            // The root is cast a second time here; both casts see the same object, so this one
            // cannot fail once the first has succeeded.
            return new ItemNognyaobeianyonghuBinding((CardView) rootView, cardView, imageJiant,
                    isReade, llTiaozhuan, name, shenqignrenxingming, shenqingshijian,
                    zhandianleixing, zhuangtai);
        }
        // Reached only by break, since every other path through the block returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
