/*
 * Wraps an inflated item_check_massage layout whose root is a CardView, exposing it a second time
 * as cardView along with the ll_view5 layout and five text views, text1 to text5. Both inflate
 * overloads end in bind, which casts the root first and then checks the six child IDs in order,
 * throwing with the first missing ID's name.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * A view Binding object class for the layout {@code item_check_massage.xml}.
 */

@SuppressWarnings("all")
public final class ItemCheckMassageBinding implements ViewBinding {
    @NonNull
    public static ItemCheckMassageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCheckMassageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies the root's layout params here, while attaching waits for the flag
        // check below.
        View root = inflater.inflate(R.layout.item_check_massage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckMassageBinding bind(@NonNull View rootView) {
        // The root view itself is the card view
        CardView cardView = (CardView) rootView;

        // The cast above runs before any lookup, so a root that is not a CardView throws
        // ClassCastException before any ID is checked; the missing-view message covers only the
        // child IDs below.
        int id;
        missingId:
        {
            id = R.id.ll_view5;
            LinearLayout llView5 = rootView.findViewById(id);
            if (llView5 == null) { break missingId; }

            // Lookups run text1 through text5 in order, so if text2 and text4 are both absent,
            // only text2 is named.
            id = R.id.text1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) { break missingId; }

            id = R.id.text2;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) { break missingId; }

            id = R.id.text3;
            TextView text3 = rootView.findViewById(id);
            if (text3 == null) { break missingId; }

            id = R.id.text4;
            TextView text4 = rootView.findViewById(id);
            if (text4 == null) { break missingId; }

            id = R.id.text5;
            TextView text5 = rootView.findViewById(id);
            if (text5 == null) { break missingId; }

            // rootView and cardView receive the same object, so getRoot() and the cardView field
            // return one view.
            return new ItemCheckMassageBinding((CardView) rootView, cardView, llView5, text1, text2,
                    text3, text4, text5);
        }
        // getResourceName turns the failing ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout llView5;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    private ItemCheckMassageBinding(@NonNull CardView rootView, @NonNull CardView cardView,
                                    @NonNull LinearLayout llView5, @NonNull TextView text1,
                                    @NonNull TextView text2, @NonNull TextView text3,
                                    @NonNull TextView text4, @NonNull TextView text5) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.llView5 = llView5;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

}
