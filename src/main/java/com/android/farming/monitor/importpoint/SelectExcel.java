/*
 * Imports points from a spreadsheet. select() starts a picker whose reply reaches the activity
 * under selectFile, and readExcel takes a file path. readExcel stores fileName, shows a loading
 * dialog and parses on a worker thread through read. read maps the header row to column indices
 * and builds one ImportPoint per row with numeric coordinates; the outcome goes back on the UI
 * thread. The activity must be a BaseActivity, since it is cast for the dialog and toasts.
 */
package com.android.farming.monitor.importpoint;

import android.app.Activity;
import android.content.Intent;

import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.importpoint.entity.ImportPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择excel导入坐标: select() opens the system file picker (result 6006 in the host activity),
 * readExcel(path) reads the first sheet of an .xls/.xlsx file. Row 1 holds the column names; the
 * longitude (经度/x) and latitude (纬度/y) columns give the point, every other column goes into
 * the point's attribute as [{"name":"value"},...]. The points reach resultBack as
 * ArrayList<ImportPoint> on the UI thread, and fileName is the file's name without extension.
 */
public class SelectExcel {
    /**
     * Request code the host activity compares in onActivityResult to recognise the picker's reply.
     */
    public static final int selectFile = 6006;
    Activity activity;
    ResultBack resultBack;
    public String fileName = "";

    public SelectExcel(Activity activity, ResultBack resultBack) {
        this.activity = activity;
        this.resultBack = resultBack;
    }

    public void select() {
        // The generic type combined with EXTRA_MIME_TYPES narrows the picker to the two listed
        // spreadsheet types.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, selectFile);
    }

    public void readExcel(final String path) {
        File file = new File(path);
        String name = file.getName();
        // Set on the calling thread before parsing, so it holds a value even if reading fails;
        // "data.xlsx" gives "data", "a.b.xls" gives "a.b", and a name without a dot is kept whole.
        fileName = name.contains(".") ? name.substring(0, name.lastIndexOf(".")) : name;
        ((BaseActivity) activity).showDialog("正在读取...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<ImportPoint> list = null;
                try {
                    list = read(new File(path));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final ArrayList<ImportPoint> pointList = list;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseActivity) activity).dismissDialog();
                        // null means read threw; an empty list means the file opened but no row
                        // had two numeric coordinate cells.
                        if (pointList == null) {
                            ((BaseActivity) activity).makeToast("文件读取失败");
                        } else if (pointList.size() == 0) {
                            ((BaseActivity) activity).makeToast("文件中没有坐标数据");
                        } else {
                            resultBack.onResultBack(pointList);
                        }
                    }
                });
            }
        }).start();
    }

    private ArrayList<ImportPoint> read(File file) throws Exception {
        ArrayList<ImportPoint> list = new ArrayList<>();
        // Opened read-only with no password; the finally block closes the workbook whether parsing
        // succeeds or throws.
        Workbook workbook = WorkbookFactory.create(file, null, true);
        try {
            Sheet sheet = workbook.getSheetAt(0);
            DataFormatter formatter = new DataFormatter();
            // The header is the first row present, not necessarily row 0; if it is missing the
            // result is empty.
            Row titleRow = sheet.getRow(sheet.getFirstRowNum());
            if (titleRow == null) {
                return list;
            }
            List<String> titles = new ArrayList<>();
            int xIndex = -1, yIndex = -1;
            // getLastCellNum is one past the last cell index, so titles gets one entry per column,
            // blanks included, and stays index-aligned with the data cells.
            for (int i = 0; i < titleRow.getLastCellNum(); i++) {
                String title = cellText(formatter, titleRow.getCell(i));
                titles.add(title);
                // The first match wins for each axis, and the else-if keeps one column from being
                // both; a title matching both lists counts as longitude.
                if (xIndex < 0 && isColumn(title, "经度", "x", "lon", "lng", "longitude")) {
                    xIndex = i;
                } else if (yIndex < 0 && isColumn(title, "纬度", "y", "lat", "latitude")) {
                    yIndex = i;
                }
            }
            // Without named columns the first two columns are longitude and latitude.
            if (xIndex < 0 || yIndex < 0) {
                xIndex = 0;
                yIndex = 1;
            }
            for (int r = titleRow.getRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                double x, y;
                try {
                    // A blank cell gives "", which parseDouble rejects, so rows missing a
                    // coordinate or holding text there are skipped without notice.
                    x = Double.parseDouble(cellText(formatter, row.getCell(xIndex)));
                    y = Double.parseDouble(cellText(formatter, row.getCell(yIndex)));
                } catch (NumberFormatException e) {
                    continue;
                }
                ImportPoint point = new ImportPoint(x, y);
                JSONArray attribute = new JSONArray();
                for (int i = 0; i < titles.size(); i++) {
                    // With the fallback, columns 0 and 1 are left out of the attribute even if
                    // their titles say something else.
                    if (i == xIndex || i == yIndex || titles.get(i).equals("")) {
                        continue;
                    }
                    JSONObject obj = new JSONObject();
                    // Each column becomes its own one-key object; a blank cell is stored as ""
                    // rather than left out.
                    obj.put(titles.get(i), cellText(formatter, row.getCell(i)));
                    attribute.put(obj);
                }
                point.attribute = attribute.toString();
                list.add(point);
            }
        } finally {
            workbook.close();
        }
        return list;
    }

    private String cellText(DataFormatter formatter, Cell cell) {
        if (cell == null) {
            return "";
        }
        return formatter.formatCellValue(cell).trim();
    }

    private boolean isColumn(String title, String... names) {
        for (String name : names) {
            // All-lowercase ASCII names must equal the whole title ignoring case, so "Latitude"
            // matches but "extra" does not match "x"; other names match anywhere, so "经度(度)"
            // matches "经度".
            if (title.equalsIgnoreCase(name) || !name.matches("[a-z]+") && title.contains(name)) {
                return true;
            }
        }
        return false;
    }
}
