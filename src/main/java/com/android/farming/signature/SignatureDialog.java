/*
 * Dialog where the user draws a signature on a SignatureView. Save passes the drawn bitmap to the
 * BitmapBack callback and closes the dialog, and clear wipes the canvas. setData sets the title
 * and name label and resets the canvas only when the type changes. It uses views assigned in
 * onCreate, which runs when the dialog is first shown, so it must be called after show().
 */
package com.android.farming.signature;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.interfaces.BitmapBack;

public class SignatureDialog extends AlertDialog {
    SignatureView signatureView;
    BitmapBack bitmapBack;
    TextView tvName;
    TextView tvTitle;
    /**
     * -1 means no type has been set yet, so the first setData always clears the canvas and loads
     * the given bitmap.
     */
    int currentType = -1;

    public SignatureDialog(Context context, BitmapBack bitmapBack) {
        super(context);
        this.bitmapBack = bitmapBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.signature_dialog, null);
        signatureView = (SignatureView) view.findViewById(R.id.signature);
        tvName = (TextView)  view.findViewById(R.id.tv_name);
        tvTitle = (TextView)  view.findViewById(R.id.tv_title);
        view.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the bitmap before the dialog is dismissed.
                Bitmap  bitmap = signatureView.getSignatureBitmap();
                bitmapBack.onBitmapBack(bitmap);
                dismiss();
            }
        });

        view.findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clear();
            }
        });

        setContentView(view);
    }

    public void setData(int currentType, Bitmap bitmap, String name) {
        // For the same type, the existing drawing is kept and the passed bitmap is ignored. A null
        // bitmap on a type change leaves the canvas blank.
        if(this.currentType != currentType){
            signatureView.clear();
            if(bitmap != null)
                signatureView.setSignatureBitmap(bitmap);
        }
        this.currentType = currentType;
        // Type 3 gets the on-site title, and every other type gets the inspector title.
        if(currentType == 3) {
            tvTitle.setText("现场签字");
        }else {
            tvTitle.setText("巡查人员签字");
        }

        tvName.setText(name + ":");
    }
}
