/*
 * Shows a full-screen ranking dialog with a transparent background and three fixed entries. The
 * first call to showDialog inflates the layout, shows the dialog, stretches it to the size of the
 * display and fills the name and number views; later calls only show the stored dialog again. A
 * tap on the rl_view area dismisses it. addView finds each row's views by building resource names
 * such as "tv_name1" and "tv_num1" from the row index.
 */
package com.android.farming.Activity.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.farming.R;

public class IntegralStarDialog {
    AlertDialog dialog;
    Activity activity;

    public IntegralStarDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        // After the first call the dialog is kept and never rebuilt; later calls show it again.
        if (dialog != null) {
            dialog.show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View view = activity.getLayoutInflater().inflate(R.layout.integral_star_dialog, null);

        view.findViewById(R.id.rl_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time a click can happen, dialog has already been assigned from
                // builder.create().
                dialog.dismiss();
            }
        });

        builder.setView(view);

        dialog = builder.create();
        Window alertDialogWindow = dialog.getWindow();
        alertDialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        // 注意要在Dialog的show方法之后，然后才是设置对话框的大小
        DisplayMetrics d = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(d);
        int width = d.widthPixels;
        int height = d.heightPixels;
        // Uses the raw width and height of the default display in pixels, so the dialog fills the
        // whole screen.
        dialog.getWindow().setLayout(width, height);

        addView(view, new Rank("用户一", "58632", 1), 1);
        addView(view, new Rank("用户二", "15369", 2), 2);
        addView(view, new Rank("用户三", "3569", 3), 3);
    }

    // 通过名字来查找控件id
    private int getIdByString(String ImageName) {
        // Looks up a view id in the "id" resource type of this package by its name; rows 1 to 3
        // depend on ids named this way in the layout.
        return activity.getResources().getIdentifier(ImageName, "id", activity.getPackageName());
    }

    private void addView(View view, Rank rank, int index) {
        TextView tv_name = view.findViewById(getIdByString("tv_name" + index));
        TextView tv_num = view.findViewById(getIdByString("tv_num" + index));
        tv_name.setText(rank.name);
        // Appending "" turns num into a display string.
        tv_num.setText(rank.num + "");
    }

    class Rank {
        public String name;
        public String num;
        public int rank;

        public Rank(String name, String num, int rank) {
            this.name = name;
            this.num = num;
            this.rank = rank;
        }
    }

}
